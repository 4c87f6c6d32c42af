package com.account.base.utils

import android.app.Activity
import android.graphics.Color
import android.view.View

object StatusBarUtil {

    /**
     * The content is laid out under a transparent status bar; paddingByStatusBar keeps it clear.
     */
    fun setNoStatus(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * A white status bar above the content.
     */
    fun setImmersionStatus(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
    }

    /**
     * Dark status bar icons, for the light backgrounds.
     */
    fun setStatusBarLightMode(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun paddingByStatusBar(view: View) {
        val res = view.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) res.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
