/*
 * Renders the form steps of a goods entry in two layouts: type 1 is a free-text field, and type 2
 * is a selection row that shows the chosen value or a count. Text edits are written back into the
 * bound item's first itemValueList entry with spaces removed. Each change posts an EventBean
 * tagged "base_info" on the default EventBus, so listeners read the latest values from the shared
 * item objects. Selection rows only display their selected flags and never change them here.
 */
package com.account.home.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.account.base.bean.AddsGoodsInfoBean
import com.account.base.bean.EventBean
import com.account.home.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

class StepOptionsAdapter : BaseMultiItemQuickAdapter<AddsGoodsInfoBean.StepOne, BaseViewHolder>() {

    init {
        // View types 1 and 2 map each step to the input layout or the selection layout.
        addItemType(1, R.layout.step_input_item_layout)
        addItemType(2, R.layout.step_select_item_layout)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AddsGoodsInfoBean.StepOne) {
        // Holders are kept out of reuse because each bind adds another TextWatcher to the
        // EditText, and a reused holder would keep earlier watchers writing into a previous item.
        holder.setIsRecyclable(false)
        when (holder.itemViewType) {
            1 -> {
                val tvStar = holder.getView<TextView>(R.id.tv_star)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvExplain = holder.getView<TextView>(R.id.tv_explain)
                val etValue = holder.getView<EditText>(R.id.et_value)
                // A required step shows the star. Otherwise INVISIBLE keeps the star's space, so
                // the row layout does not shift.
                if (item.is_required == 1) {
                    tvStar.visibility = View.VISIBLE
                } else {
                    tvStar.visibility = View.INVISIBLE
                }

                item.name?.let {
                    tvTitle.text = it
                }
                // Numeric steps accept digits with a decimal point, and all other steps accept
                // plain text.
                if (item.is_number == 1) {
                    etValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }else{
                    etValue.inputType = InputType.TYPE_CLASS_TEXT
                }

                // The explanation label is shown only when the step has an image.
                if (item.img.isNullOrEmpty()){
                    tvExplain.visibility = View.GONE
                }else{
                    tvExplain.visibility = View.VISIBLE
                }

                // Only the first entry feeds the field: its placeholder becomes the hint, and a
                // non-empty value pre-fills the text.
                item.itemValueList?.let {
                    val placeholder = it[0].placeholder
                    placeholder?.let {
                        etValue.hint = placeholder
                    }
                   val value:String ?= it[0].value
                    if (!value.isNullOrEmpty()){
                        etValue.setText(value)
                    }
                }
                // This watcher is attached after the pre-fill above, so that setText does not
                // reach it; typing does.
                etValue.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val itemValueList = item.itemValueList?.get(0)
                        // Spaces are stripped before storing, so "12 3" is saved as "123" while
                        // the field still shows the space.
                        itemValueList?.value = s.toString().replace(" ","")
                        EventBus.getDefault().post(EventBean("base_info", true))
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
            }
            2 -> {
                val tvStar = holder.getView<TextView>(R.id.tv_star)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvExplain = holder.getView<TextView>(R.id.tv_explain)
                val tvValue = holder.getView<TextView>(R.id.tv_value)

                if (item.is_required == 1) {
                    tvStar.visibility = View.VISIBLE
                } else {
                    tvStar.visibility = View.INVISIBLE
                }

                item.name?.let {
                    tvTitle.text = it
                }
                // Same rule as the input row: the explanation label appears only when an image is
                // set.
                if (item.img.isNullOrEmpty()){
                    tvExplain.visibility = View.GONE
                }else{
                    tvExplain.visibility = View.VISIBLE
                }
                // The hint reads 请选择 plus the step name and shows only while no value text has
                // been set.
                tvValue.hint = "请选择" + item.name
                item.itemValueList?.let {
                    // For single choice, every selected entry overwrites the text, so if several
                    // are flagged the last one is shown.
                    if (item.is_multi_select == 0){//单项选择
                        for(itemValue in it){
                            //selected 为1时表示选中
                            if (itemValue.selected == 1){
                                tvValue.text = itemValue.value
                            }
                        }
                    }else{//多选 展示选中数量
                        // For multiple choice, selected entries are counted: two flagged gives
                        // "已选中2个", and zero leaves the hint visible.
                        var count = 0
                        for(itemValue in it){
                            if (itemValue.selected == 1){
                                count++
                            }
                        }
                        if(count > 0){
                            tvValue.text = "已选中"+ count +"个"
                        }
                    }

                }
            }
        }
    }
}
