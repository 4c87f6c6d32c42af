/*
 * Binds one selectable option, showing its value and setting the TextView's selected state from
 * selected == 1, so a state-list background or colour can reflect the choice.
 */
package com.account.home.adapter

import android.widget.TextView
import com.account.base.bean.AddsGoodsInfoBean
import com.account.home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StepValueAdapter : BaseQuickAdapter<AddsGoodsInfoBean.ItemValueList, BaseViewHolder>(R.layout.step_value_item_layout) {

    override fun convert(holder: BaseViewHolder, item: AddsGoodsInfoBean.ItemValueList) {
        val tvValue = holder.getView<TextView>(R.id.tv_value)

        tvValue.isSelected = item.selected == 1
        item.value?.let {
            tvValue.text = it
        }

    }

}
