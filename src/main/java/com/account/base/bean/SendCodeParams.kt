/*
 * Mutable holder for mobile, type, ticket and randStr, each nullable but defaulting to an empty
 * string.
 */
package com.account.base.bean

data class SendCodeParams(
    var mobile: String? = "",
    var type: String? = "",
    var ticket: String? = "",
    var randStr: String? = ""
)
