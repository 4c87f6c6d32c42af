/*
 * Binds a game row: it loads the icon clipped to a circle when one is present and shows the game
 * name.
 */
package com.account.home.adapter

import android.widget.ImageView
import android.widget.TextView
import com.account.base.bean.GameListBean
import com.account.base.utils.ImageUtils
import com.account.home.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class GameSelectAdapter : BaseQuickAdapter<GameListBean, BaseViewHolder>(R.layout.game_list_item_layout) {

    override fun convert(holder: BaseViewHolder, item: GameListBean) {
        val ivGameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
        val tvGameName = holder.getView<TextView>(R.id.tv_game_name)

        // With a null icon no image load is started, so the ImageView keeps whatever it showed
        // before.
        item.icon?.let {
            ImageUtils.loadImageWithCircle(context, it, ivGameIcon)
        }

        tvGameName.text = item.name
    }
}
