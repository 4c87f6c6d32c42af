/*
 * Shows a full-width, 330dp-tall image popup at the bottom of the activity as soon as it is
 * constructed, so callers never call show themselves. It dims the activity window to 0.7 alpha
 * while showing and restores full alpha from its dismiss listener.
 */
package com.account.base.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.PopupWindow
import com.account.base.R
import com.account.base.utils.ImageUtils
import com.account.base.utils.ScreenUtil

class CompensatePop(activity: Activity, url: String) : PopupWindow() {
    init {
        contentView = LayoutInflater.from(activity).inflate(R.layout.compensate_pop_layout, null)
        isTouchable = true
        // Focusable plus outside-touchable means a back press or a tap outside dismisses the
        // popup, which also triggers the alpha restore.
        isFocusable = true
        isOutsideTouchable = true
        isClippingEnabled = true
        height = ScreenUtil.dp2px(activity, 330f)
        width = ScreenUtil.getScreenWidth(activity)
        animationStyle = R.style.popup_bottom_anim
        val iv_img = contentView.findViewById<ImageView>(R.id.iv_img)
        ImageUtils.loadImage(activity, url, iv_img )
        // The listener is set before the window is dimmed and shown, so any dismiss path puts
        // alpha back to 1.
        setOnDismissListener {
            val attributes = activity.window.attributes
            attributes.alpha = 1f;
            activity.window.attributes = attributes;
        }
        val attributes = activity.window.attributes
        attributes.alpha = 0.7f
        activity.window.attributes = attributes
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }
}
