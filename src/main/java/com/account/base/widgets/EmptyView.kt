package com.account.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.account.base.R

/**
 * What a list shows when it has no entries.
 */
class EmptyView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this)
    }
}
