/*
 * Shows a bottom popup with a close icon and a vertical list of `LibertyConfigBean` steps drawn by
 * `GoodsProcessAdapter`, with an `EmptyView` when there are no items. `with` must run before the
 * popup is created, because `onCreate` reads the stored list.
 */
package com.account.base.dialog

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.account.base.R
import com.account.base.adapter.GoodsProcessAdapter
import com.account.base.bean.LibertyConfigBean
import com.account.base.widgets.EmptyView
import com.lxj.xpopup.core.BottomPopupView

class TransactionBottomPop(context: Context) : BottomPopupView(context) {

    /**
     * Stays null until `with` is called. It holds the caller's own list, not a copy.
     */
    private var bean: MutableList<LibertyConfigBean>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.transaction_bottom_pop_layout
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_process).apply {
            val empty= EmptyView(context, null)
            layoutManager = LinearLayoutManager(context)
            adapter = GoodsProcessAdapter().apply {
              setNewInstance(bean)
              setEmptyView(empty)
            }
        }
    }

    /**
     * The list must not be empty, since indexing `size-1` on an empty list throws. The last
     * element is flagged `end=true` in the caller's list itself.
     */
    fun with(list: MutableList<LibertyConfigBean>): TransactionBottomPop {
        list[list.size-1].end=true
        this.bean = list
        return this
    }

}
