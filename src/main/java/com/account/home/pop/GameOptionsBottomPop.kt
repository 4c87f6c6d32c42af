/*
 * Bottom popup that lists option values in a three-column grid and lets the user pick one item or
 * toggle several. Callers must call with() before the popup is created, because onCreate reads
 * mTitle, mList and single to fill the adapter, the title and the search box. The choice is stored
 * as 1 or 0 in each item's selected field on the same objects the caller passed in. In multi mode
 * the title shows how many are selected, and lists of ten or more get a search box that filters
 * the grid.
 */
package com.account.home.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.account.base.bean.AddsGoodsInfoBean
import com.account.base.utils.CustomTextWatcher
import com.account.base.utils.ScreenUtil
import com.account.base.widgets.MyItemDecoration
import com.account.home.R
import com.account.home.adapter.StepValueAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.core.BottomPopupView

class GameOptionsBottomPop(context: Context) : BottomPopupView(context) {

    private var mTitle: String? = null
    private var mList: MutableList<AddsGoodsInfoBean.ItemValueList>? = null
    /**
     * When true, a tap selects one item and closes the popup; when false, taps toggle items and
     * the popup stays open until confirm.
     */
    private var single = true

    fun with(
        title: String,
        isSingle: Boolean,
        list: MutableList<AddsGoodsInfoBean.ItemValueList>
    ): GameOptionsBottomPop {
        mList = list
        mTitle = title
        single = isSingle
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.game_option_bottom_pop
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val etInput = findViewById<EditText>(R.id.et_dialog_input)
        val rvOptions = findViewById<RecyclerView>(R.id.rv_options_pop)
        tvConfirm.setOnClickListener {
            dismiss()
        }
        val adapter = StepValueAdapter()

        // Each edit replaces the adapter data with the matching items from mList, or with all of
        // them for a blank query. The items are the same objects, so selections survive filtering.
        etInput.addTextChangedListener(object : CustomTextWatcher() {
            override fun afterChanged(s: Editable?) {
                val result = mList?.let { localSearch("$s", it) }
                adapter.setNewInstance(result?.toMutableList())
            }
        })

        rvOptions.layoutManager = GridLayoutManager(rvOptions.context, 3)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bean = adapter.data[position] as AddsGoodsInfoBean.ItemValueList
                // Tapping the item that is already chosen in single mode does nothing and leaves
                // the popup open.
                if (single && bean.selected == 1) return
                if (single) {
                    // Single mode hides the search box, so adapter.data holds the whole list and
                    // exactly one item ends up with selected set to 1.
                    adapter.data.forEachIndexed { index, any ->
                        (adapter.data[index] as AddsGoodsInfoBean.ItemValueList).selected =
                            if (index == position) 1 else 0
                    }
                } else {
                    bean.selected = if (bean.selected == 1) 0 else 1
                    // Counts over mList rather than the filtered grid, so the title still includes
                    // selections that the search is hiding.
                    mList?.let { changeTitle(it, tvTitle) }
                }
                adapter.notifyDataSetChanged()
                if (single) {
                    dismiss()
                }
            }
        })
        adapter.setNewInstance(mList)
        rvOptions.adapter = adapter
        // Adds the spacing decoration only when none is attached, so the gaps do not stack if
        // onCreate runs again on the same RecyclerView.
        if (rvOptions.getItemDecorationCount() > 0) {
            rvOptions.getItemDecorationAt(0)
        } else {
            val space =
                ScreenUtil.dp2px(rvOptions.context, 12f)
            rvOptions.addItemDecoration(
                MyItemDecoration(
                    space, 3
                )
            )
        }
        mList?.let { list ->
            if (single || list.size < 10) {
                etInput.visibility = View.GONE
            } else {
                etInput.visibility = View.VISIBLE
            }
            tvTitle.text = mTitle
            if (!single) {
                changeTitle(list, tvTitle)
            }
        }
    }

    private fun changeTitle(
        list: List<AddsGoodsInfoBean.ItemValueList>,
        tvTitle: TextView
    ) {
        val selected = list.count {
            it.selected == 1
        }
        if (selected > 0) {
            // For example, a title of Server with 3 items selected reads Server（3）, using
            // full-width parentheses.
            tvTitle.text = mTitle + "（" + selected + "）"
        } else {
            tvTitle.text = mTitle
        }

    }

    private fun localSearch(
        key: String?,
        list: MutableList<AddsGoodsInfoBean.ItemValueList>
    ): List<AddsGoodsInfoBean.ItemValueList> {
        // Matching is a case-sensitive substring test on value, and a null or blank key returns
        // the full list unchanged.
        return if (key.isNullOrBlank()) {
            list
        } else {
            list.filter {
                it.value!!.contains(key)
            }
        }
    }
}
