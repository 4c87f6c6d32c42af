/*
 * One of the user's evaluations: game name and icon, price, creation time.
 */
package com.account.base.bean

data class UserEvaluateBean(
    var id: String? = null,
    var game_name: String? = null,
    var game_icon: String? = null,
    var evaluate_price: String? = null,
    var created_at: String? = null
)
