/*
 * Login request parameters: mobile, code, and the imei and oaid values.
 */
package com.account.base.bean

data class LoginParams(
    var mobile: String? = null,
    var code: String? = null,
    var imei: String? = null,
    var oaid: String? = null
)
