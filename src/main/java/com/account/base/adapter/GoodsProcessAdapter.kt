package com.account.base.adapter

import com.account.base.R
import com.account.base.bean.LibertyConfigBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The process list: title and content per entry, with no line after the last one.
 */
class GoodsProcessAdapter :
    BaseQuickAdapter<LibertyConfigBean, BaseViewHolder>(R.layout.goods_process_item_layout) {

    override fun convert(holder: BaseViewHolder, item: LibertyConfigBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
            .setGone(R.id.v_line, item.end)
    }
}
