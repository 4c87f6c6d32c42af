/*
 * Binds message records to rows of the message list. The base adapter inflates the row layout and
 * calls convert for each row it shows. convert looks up the row's text views and sets time, title
 * and body text from the record.
 */
package com.account.message.adapter

import android.widget.TextView
import com.account.base.bean.UserMessageBean
import com.account.message.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageAdapter :
    BaseQuickAdapter<UserMessageBean, BaseViewHolder>(R.layout.message_item_layout) {
    /**
     * This runs on every bind, including a reused holder, so each field is set on each call.
     */
    override fun convert(holder: BaseViewHolder, item: UserMessageBean) {
        val tvMessageTime = holder.getView<TextView>(R.id.tv_create_time)
        val tvMessageContent = holder.getView<TextView>(R.id.tv_message_content)
        val tvMessageTitle = holder.getView<TextView>(R.id.tv_message_title)
        val tvLookDetail = holder.getView<TextView>(R.id.tv_look_detail)
        // A null field empties its view, so a recycled row keeps nothing of an earlier item.
        tvMessageTime.text = item.created_at
        tvMessageTitle.text = item.title
        tvMessageContent.text = item.content
    }
}
