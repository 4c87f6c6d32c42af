/*
 * One game in a list: its id, name and icon.
 */
package com.account.base.bean

data class GameListBean(
    var id: Int = 0,
    var name: String? = null,
    var icon: String? = null
)
