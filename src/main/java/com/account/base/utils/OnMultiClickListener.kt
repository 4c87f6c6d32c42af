/*
 * Click listener base that drops any click arriving less than 300 ms after the last accepted one;
 * subclasses put their action in onMultiClick.
 */
package com.account.base.utils

import android.view.View

abstract class OnMultiClickListener : View.OnClickListener {
    //两次点击按钮之间的点击间隔不能少于300毫秒
    private val MIN_CLICK_DELAY_TIME = 300
    private var lastClickTime: Long = 0
    override fun onClick(v: View?) {
        try {
            val currentTime = System.currentTimeMillis()
            // The first click always passes because lastClickTime starts at 0.
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime
                onMultiClick(v)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    abstract fun onMultiClick(v: View?)
}
