/*
 * Shows the detail of one estimate as a list. launch puts an id and a price into the Intent.
 * initView shows the price and asks the view model for details by id. The observer in
 * createObserve then fills the list when evaluateDetailValue emits. Loading is shown before the
 * request and hidden in that observer.
 */
package com.account.home.activity.estimateInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.account.base.base.BaseVMBActivity
import com.account.base.ext.hideLoading
import com.account.base.ext.showLoading
import com.account.home.R
import com.account.home.adapter.EstimateInfoAdapter
import com.account.home.databinding.ActivityEstimateInfoBinding
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/ModuleHome/EstimateInfoActivity")
class EstimateInfoActivity : BaseVMBActivity<EstimateInfoViewModel,ActivityEstimateInfoBinding>(R.layout.activity_estimate_info) {
    /**
     * Built on first access in initRecycle, so every later setNewInstance call goes to the adapter
     * attached to the list.
     */
    private val mAdapter by lazy {
        EstimateInfoAdapter()
    }
    private fun initRecycle() {
        mBinding.rvEstimateInfo.layoutManager=LinearLayoutManager(this)
        mBinding.rvEstimateInfo.adapter=mAdapter
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.evaluateDetailValue.observe(this) {
            hideLoading()
            // Replaces the adapter's whole data set with the new item list each time the value
            // emits.
            mAdapter.setNewInstance(it.itemList)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("估号信息")
        initRecycle()
        intent?.let {
            // Without an id, no request is made and the loading indicator is never shown.
            it.getStringExtra("id")?.let {
                showLoading()
                mViewModel.getEvaluateDetail(it)
            }
            it.getStringExtra("price")?.let {
                // The price string is shown as passed, with only a currency sign in front.
                mBinding.tvEstimatePrice.text="￥${it}"
            }

        }
    }
    companion object{
        fun launch(context: Context, id:String,price:String){
             val intent=Intent(context,EstimateInfoActivity::class.java)
            intent.putExtra("id",id)
            intent.putExtra("price",price)
            context.startActivity(intent)
        }
    }
}
