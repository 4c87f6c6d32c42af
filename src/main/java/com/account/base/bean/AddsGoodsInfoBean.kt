package com.account.base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The option steps of one game. A step's mode (1 input, 2 select) is its item type in the list.
 */
data class AddsGoodsInfoBean(
    var stepOne: MutableList<StepOne>? = null
) {
    data class StepOne(
        var name: String? = null,
        var mode: Int? = null,
        var is_required: Int? = null,
        var is_number: Int? = null,
        var is_multi_select: Int? = null,
        var img: String? = null,
        var itemValueList: MutableList<ItemValueList>? = null
    ) : MultiItemEntity {
        override val itemType: Int
            get() = mode ?: 0
    }

    data class ItemValueList(
        var item_value_id: String? = null,
        var value: String? = null,
        var placeholder: String? = null,
        var selected: Int? = null
    )
}
