/*
 * Popup that shows one image loaded from url, as wide as the screen and 600dp tall, and slides in
 * from the bottom. Building it also shows it: the init block dims the activity window to 70%
 * opacity and shows the popup at the bottom of the decor view.
 */
package com.account.home.pop

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.PopupWindow
import com.account.base.utils.ImageUtils
import com.account.base.utils.ScreenUtil
import com.account.home.R

class ImagePopUp(
    activity: Activity,
    url: String
) : PopupWindow() {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.popup_img_layout, null)
        contentView = view
        isTouchable = true
        isFocusable = true
        // Touching outside the popup dismisses it, and that also runs the dismiss listener below.
        isOutsideTouchable = true
        isClippingEnabled = true
        height = ScreenUtil.dp2px(activity, 600f)
        width = ScreenUtil.getScreenWidth(activity)
        animationStyle = com.account.base.R.style.popup_bottom_anim
        val ivImg = view.findViewById<ImageView>(R.id.iv_img)
        ImageUtils.loadImage(activity, url, ivImg)
        // restore the window's full opacity when the popup closes
        setOnDismissListener {
            val lp = activity.window.attributes
            lp.alpha = 1f
            activity.window.attributes = lp
        }
        // The listener is set before the window is dimmed, so every way of closing brings the
        // opacity back.
        val params = activity.window.attributes
        params.alpha = 0.7f
        activity.window.attributes = params
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
