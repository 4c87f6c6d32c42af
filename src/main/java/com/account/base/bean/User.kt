/*
 * The user profile and tokens, which UserManager stores as Gson JSON.
 */
package com.account.base.bean

data class User(
    var id: String? = null,
    var nickname: String? = null,
    var avatar: String? = null,
    var current_token: String? = null,
    var is_certified: String? = null,
    var rongcloud_token: String? = null,
    var mobile: String? = null
)
