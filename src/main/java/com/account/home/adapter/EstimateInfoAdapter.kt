/*
 * Binds one evaluation detail row: the item name goes in the key view, and its sub-list is joined
 * with "、" in the value view.
 */
package com.account.home.adapter

import android.widget.TextView
import com.account.base.bean.EvaluateDetailBean
import com.account.home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EstimateInfoAdapter : BaseQuickAdapter<EvaluateDetailBean.ItemList, BaseViewHolder>(R.layout.estimate_info_item_layout) {

    override fun convert(holder: BaseViewHolder, item: EvaluateDetailBean.ItemList) {

        val tvKey = holder.getView<TextView>(R.id.tv_key)
        val tvValue = holder.getView<TextView>(R.id.tv_value)

        item.item_name?.let {
            tvKey.text = it
        }

        item.itemList?.let {
            val str = StringBuilder()
            for (text in it) {
                // Each entry gets a trailing separator and the last character is removed
                // afterwards; for ["a", "b"] the builder holds "a、b、" and ends as "a、b", while an
                // empty list skips the delete and sets empty text.
                str.append(text + "、")
            }
            if (str.isNotEmpty()) {
                str.deleteCharAt(str.lastIndex)
            }
            tvValue.text = str
        }
    }
}
