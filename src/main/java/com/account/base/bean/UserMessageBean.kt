/*
 * A user message with its time, plus a skip type and url.
 */
package com.account.base.bean

data class UserMessageBean(
    var title: String? = null,
    var content: String? = null,
    var created_at: String? = null,
    var skip_type: String? = null,
    var url: String? = null
)
