/*
 * Inflates title_layout into this FrameLayout, exposes the title TextView's text as titleText, and
 * finishes the hosting Activity when iv_back is clicked.
 */
package com.account.base.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.account.base.R

/**
 * A back arrow that closes the screen, and the title.
 */
class TitleLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val tvTitle: TextView

    init {
        // Passing this as the parent attaches the inflated views as children, which the two
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.title_layout, this)
        tvTitle = findViewById(R.id.tv_title)
        // When the context is not an Activity, the as? cast yields null and the click does
        // nothing.
        findViewById<View>(R.id.iv_back).setOnClickListener { (context as? Activity)?.finish() }
    }

    var titleText: CharSequence?
        get() = tvTitle.text
        set(value) {
            tvTitle.text = value
        }

    fun setTitleText(title: String) {
        titleText = title
    }
}
