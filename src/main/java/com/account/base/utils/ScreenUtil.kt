package com.account.base.utils

import android.content.Context

object ScreenUtil {

    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /**
     * Rounded to the nearest pixel, e.g. 12dp at density 3 gives 36px.
     */
    fun dp2px(context: Context, dp: Float) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
