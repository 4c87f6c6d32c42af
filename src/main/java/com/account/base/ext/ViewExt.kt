package com.account.base.ext

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView

private const val LOADING_TAG = "loading"

/**
 * Covers the content with a spinner that takes the touches; shown once however often it is called.
 */
fun Activity.showLoading() {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    if (content.findViewWithTag<View>(LOADING_TAG) != null) return
    val overlay = FrameLayout(this).apply {
        tag = LOADING_TAG
        isClickable = true
        addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    content.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

fun Activity.hideLoading() {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return
    content.findViewWithTag<View>(LOADING_TAG)?.let { content.removeView(it) }
}

fun Fragment.hideLoading() {
    activity?.hideLoading()
}

/**
 * A long press on these menu items no longer shows their title as a toast.
 */
fun BottomNavigationView.clearLongClickToast(ids: MutableList<Int>) {
    ids.forEach { findViewById<View>(it)?.setOnLongClickListener { true } }
}
