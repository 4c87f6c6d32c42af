/*
 * Binds each UserEvaluateBean to one row of estimate_item_layout, showing a circular game icon,
 * the game name, the estimated price, a fixed status label and the creation time.
 */
package com.account.mine.adapter

import android.widget.ImageView
import android.widget.TextView

import com.account.base.bean.UserEvaluateBean
import com.account.base.utils.ImageUtils
import com.account.mine.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EstimateListAdapter :
    BaseQuickAdapter<UserEvaluateBean, BaseViewHolder>(R.layout.estimate_item_layout) {

    /**
     * Null fields empty that view, so a recycled row keeps no text or image of an earlier item.
     */
    override fun convert(holder: BaseViewHolder, item: UserEvaluateBean) {
        val ivGameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
        val tvGameName = holder.getView<TextView>(R.id.tv_game_name)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        val tvEstimatePrice = holder.getView<TextView>(R.id.tv_estimate_price)
        val tvEstimateTime = holder.getView<TextView>(R.id.tv_estimate_time)

        ImageUtils.loadImageWithCircle(context, item.game_icon, ivGameIcon)
        tvGameName.text = item.game_name
        tvEstimatePrice.text = item.evaluate_price?.let { "账号预估价：$it" }
        // The label is the same on every row; MineFragment registers tv_status as the only
        // clickable child, so this text is what opens the estimate report.
        tvStatus.text = "查看估号报告"
        tvEstimateTime.text = item.created_at
    }
}
