/*
 * Evaluation detail as a list of named items, each holding strings.
 */
package com.account.base.bean

data class EvaluateDetailBean(
    var itemList: MutableList<ItemList>? = null
) {
    data class ItemList(
        var item_name: String? = null,
        var itemList: List<String>? = null
    )
}
