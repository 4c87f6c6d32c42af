/*
 * Shows the report for one evaluated account. `initView` reads the id and price extras set by
 * `launch`. It derives the take-home price and market range from the price, wires three buttons to
 * one shared listener and asks the view model for the one-key-sell config. Two observers react to
 * the results. The config value decides whether the sell button shows. The accepted judgment text
 * picks a toast. The judgment dialog sends the exact strings that the second observer compares
 * against.
 */
package com.account.home.activity.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.account.base.base.BaseVMBActivity
import com.account.base.dialog.CommonV1Dialog
import com.account.base.utils.OnMultiClickListener
import com.account.base.utils.ToastUtil
import com.account.home.R
import com.account.home.activity.estimateInfo.EstimateInfoActivity
import com.account.home.databinding.ActivityEstimateReportBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.analytics.MobclickAgent

/**
 * 估号报告
 */
@Route(path = "/ModuleHome/EstimateReportActivity")
class EstimateReportActivity : BaseVMBActivity<EstimateReportViewModel, ActivityEstimateReportBinding>(R.layout.activity_estimate_report) {

    companion object {
        fun launch(context: Context, price: String, id: String) {
            val intent = Intent(context, EstimateReportActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("price", price)
            context.startActivity(intent)
        }
    }

    /**
     * Both fields stay empty unless the matching extras are present. They are passed on to
     * `EstimateInfoActivity` and to the judgment request.
     */
    private var evaluateId: String = ""
    private var price: String = ""

    /**
     * One listener serves all three buttons and dispatches on the view id. Views with other ids do
     * nothing.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_estimate_info -> {
                    EstimateInfoActivity.launch(this@EstimateReportActivity, evaluateId, price)
                }
                R.id.tv_appraise_estimate -> {
                    CommonV1Dialog.Builder(this@EstimateReportActivity)
                        .setTitle("估号评价")
                        .setContent("您对本次估号给出的价格评价是...")
                        .setMode(CommonV1Dialog.Mode.DOUBLE_MODE)
                        .setCancel("不准确", object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                // The button label itself is sent as the judgment. The observer
                                // below matches these same two strings, so changing one side needs
                                // the other.
                                mViewModel.getEvaluateJudgment(evaluateId, "不准确")
                            }
                        })
                        .setConfirm("很准确", object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                mViewModel.getEvaluateJudgment(evaluateId, "很准确")
                            }
                        })
                        .create().show()
                }
                R.id.tv_one_key_sell -> {
                    // The analytics event is logged before the notice dialog opens. The feature
                    // itself only shows a notice.
                    MobclickAgent.onEvent(this@EstimateReportActivity, "one_key_sell_click")
                    CommonV1Dialog.Builder(this@EstimateReportActivity)
                        .setTitle("温馨提示")
                        .setContent("一键转卖功能即将开放，敬请期待~")
                        .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
                        .setConfirm("我知道了", null)
                        .create().show()
                }
            }
        }

    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.run {
            getConfigValue().observe(this@EstimateReportActivity) { bean ->
                if (bean.content == "1") {
                    mBinding.tvOneKeySell.visibility = View.VISIBLE
                } else {
                    mBinding.tvOneKeySell.visibility = View.INVISIBLE
                }
            }
            // Values other than the two judgment strings show no toast.
            getSendJudgmentSuccess().observe(this@EstimateReportActivity) {
                if (it == "不准确") {
                    ToastUtil.showShort("我们会继续努力的！")
                } else if (it == "很准确") {
                    ToastUtil.showShort("感谢您的认可！")
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("估号报告")
        mBinding.tvEstimateInfo.setOnClickListener(clickListener)
        mBinding.tvAppraiseEstimate.setOnClickListener(clickListener)
        mBinding.tvOneKeySell.setOnClickListener(clickListener)
        intent?.also {
            it.getStringExtra("id")?.also { id ->
                evaluateId = id
            }
            it.getStringExtra("price")?.let { s ->
                price = s
                // The raw extra string is shown unformatted here, while the derived prices below
                // pass through `toDecimal`.
                mBinding.tvEstimatePrice.text = "账号预估价：￥$s"
                // 账号到手价
                val takeHomePrice = toDecimal(s.toFloat() * 0.9f)
                mBinding.tvTakeHomePrice.text = "￥$takeHomePrice"
                // 市场价格区间
                val sectionS = toDecimal(s.toFloat() * 0.8f)
                val sectionE = toDecimal(s.toFloat() * 1.2f)
                mBinding.tvEstimateSection.text = "市场价格区间：￥$sectionS~￥$sectionE"
            }
        }
        // The answer arrives through the `getConfigValue` observer, which sets the sell button's
        // visibility.
        mViewModel.getConfigCopyWriting("is_show_one_key_estimate")
    }

    /**
     * Formats to two decimals with the default locale. If formatting throws, it falls back to
     * "0.00".
     */
    private fun toDecimal(str: Float?): String {
        val s: String
        try {
            s = String.format("%.2f", str)
        } catch (e: Exception) {
            e.printStackTrace()
            return "0.00"
        }
        return s
    }

}
