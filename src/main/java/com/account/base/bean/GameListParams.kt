/*
 * Game list request parameters: a page number and a type, both optional.
 */
package com.account.base.bean

data class GameListParams(
    var page: Int? = null,
    var type: Int? = null
)
