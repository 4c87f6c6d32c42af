/*
 * Shows an animated loading image while it submits the answers cached from the earlier option
 * steps for evaluation, then hands the result to the report screen. `launch` passes the game id to
 * `initView`, which calls `sendData`. `sendData` flattens `CacheManager.addsGoodsInfo.stepOne`
 * through `getSimilar` into a JSON map and gives it to `EstimatingViewModel.submitEvaluate`. The
 * observer on `similarGoodsValue` finishes this screen and `SelectOptionActivity`, and
 * `requestError` also finishes it.
 */
package com.account.home.activity.estimating

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.account.base.base.BaseVMBActivity
import com.account.base.bean.AddsGoodsInfoBean
import com.account.base.bean.SimilarGoodsParams
import com.account.base.help.AppManager
import com.account.base.help.CacheManager
import com.account.home.R
import com.account.home.activity.SelectOptionActivity
import com.account.home.activity.report.EstimateReportActivity
import com.account.home.databinding.ActivityEstimatingBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson

/**
 * 正在估价
 */
class EstimatingActivity : BaseVMBActivity<EstimatingViewModel, ActivityEstimatingBinding>(R.layout.activity_estimating) {

    companion object {
        fun launch(context: Context, gameId: Int) {
            val intent = Intent(context, EstimatingActivity::class.java)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("正在估价")
        Glide.with(this).asGif().load(com.account.base.R.mipmap.estimate_loading).into(mBinding.ivEstimatingLoading)
        intent?.let {
            // A missing extra gives 0, which is then submitted as the id "0".
            val gameId = it.getIntExtra("gameId", 0)
            sendData(gameId)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            similarGoodsValue.observe(this@EstimatingActivity) { bean ->
                if (bean.valuation_price != null && bean.evaluate_id != null) {
                    EstimateReportActivity.launch(this@EstimatingActivity, bean.valuation_price!!, bean.evaluate_id!!)
                }
                AppManager.getInstance().finishActivity(SelectOptionActivity::class.java)
                finish()
            }
        }
    }


    /**
     * Any failed request closes the screen, so the user never waits on the loading image after an
     * error.
     */
    override fun requestError(msg: String?) {
        super.requestError(msg)
        finish()
    }

    /**
     *  发送账号信息
     */
    private fun sendData(id: Int) {
        val addsGoodsInfo = CacheManager.addsGoodsInfo
        try {
            val stepOne = addsGoodsInfo.stepOne
            if (stepOne != null) {
                val map = getSimilar(stepOne)
                val json = Gson().toJson(map)
                mViewModel.submitEvaluate(
                    SimilarGoodsParams(json, id.toString())
                )
            }
        } catch (e: Exception) {
            finish()
            e.printStackTrace()
        }

    }

    /**
     * 获取最终要提交的json数据
     */
    private fun getSimilar(list: List<AddsGoodsInfoBean.StepOne>?): Map<String, Any> {
        // Keys are `item_value_id` strings, so a repeated id keeps the value written last.
        val map = hashMapOf<String, Any>()
        if (list != null) {
            for (step in list) {
                // Mode 1 uses only the first entry and stores its text. An empty `itemValueList`
                // throws here, and `sendData` catches that.
                if (step.mode == 1) {
                    step.itemValueList?.let { values ->
                        val valueBean = values[0]
                        if (valueBean.value.isNullOrEmpty().not()) {
                            map[valueBean.item_value_id.toString()] = valueBean.value!!
                        }
                    }
                } else if (step.mode == 2) {
                    step.itemValueList?.let { values ->
                        for (valueBean in values) {
                            if (valueBean.selected == 1) {
                                map[valueBean.item_value_id.toString()] = 1
                            }
                        }
                    }
                }
            }
        }
        return map
    }
}
