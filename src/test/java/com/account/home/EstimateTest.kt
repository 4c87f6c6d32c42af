/*
 * Tests the estimate flow across three screens. EstimatingActivity submits the cached choices,
 * EstimateReportActivity shows prices and config-driven actions, and EstimateInfoActivity lists
 * the evaluated items. estimate() logs in, caches a four-step AddsGoodsInfoBean and launches
 * EstimatingActivity for game 32. report() answers the copy-writing config and then opens a report
 * for id 88 and price 100. Server answers are set with answer or answerWith before each launch,
 * and the sent requests are read back through requestsTo and form.
 */
package com.account.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.account.AppTest
import com.account.base.bean.AddsGoodsInfoBean
import com.account.base.bean.AddsGoodsInfoBean.ItemValueList
import com.account.base.bean.AddsGoodsInfoBean.StepOne
import com.account.base.help.CacheManager
import com.account.home.activity.SelectOptionActivity
import com.account.home.activity.estimateInfo.EstimateInfoActivity
import com.account.home.activity.estimating.EstimatingActivity
import com.account.home.activity.report.EstimateReportActivity
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class EstimateTest : AppTest() {

    private fun estimate(): EstimatingActivity {
        login()
        // Worked example of the body built from this cache: mode 1 steps send their value unless
        // it is empty ("11" to "60"; "12" is dropped). Mode 2 steps send each option whose
        // selected is 1 ("22", "31", "33"), while "21" with selected 0 is dropped.
        CacheManager.saveAddsGoodsInfo(AddsGoodsInfoBean(mutableListOf(
            StepOne(mode = 1, itemValueList = mutableListOf(ItemValueList("11", "60"))),
            StepOne(mode = 1, itemValueList = mutableListOf(ItemValueList("12", ""))),
            StepOne(mode = 2, itemValueList = mutableListOf(ItemValueList("21", "安卓", selected = 0),
                ItemValueList("22", "苹果", selected = 1))),
            StepOne(mode = 2, itemValueList = mutableListOf(ItemValueList("31", selected = 1), ItemValueList("33", selected = 1))))))
        return launch(EstimatingActivity::class.java, Intent().putExtra("gameId", 32))
    }

    @Test
    fun sendsTheChoicesOpensTheReportAndClosesTheSelection() {
        answer("vest/getGuhaoItemInfo", mapOf("stepOne" to emptyList<Any>()))
        // The selection screen is opened first so the test can check that a successful estimate
        // also finishes it.
        val select = launch(SelectOptionActivity::class.java, Intent().putExtra("gameId", 32))
        requestsTo("vest/getGuhaoItemInfo")
        answer("vest/submitEvaluate", mapOf("evaluate_id" to "88", "valuation_price" to "100"))
        val a = estimate()
        // The body is JSON. Gson reads numbers as Double, so the selected flags come back as 1.0,
        // while game_id arrives as the string "32".
        val body = Gson().fromJson(requestsTo("vest/submitEvaluate")[0].body.readUtf8(), Map::class.java)
        assertEquals("32", body["game_id"])
        assertEquals(mapOf("11" to "60", "22" to 1.0, "31" to 1.0, "33" to 1.0),
            Gson().fromJson(body["valueList"] as String, Map::class.java))
        // On success the activity finishes and starts the report with the response's price and
        // evaluate id.
        idleUntil { a.isFinishing }
        val report = shadowOf(a).nextStartedActivity
        assertEquals(EstimateReportActivity::class.java.name, report.component?.className)
        assertEquals("100", report.getStringExtra("price"))
        assertEquals("88", report.getStringExtra("id"))
        assertTrue(select.isFinishing)
    }

    @Test
    fun aFailedRequestClosesIt() {
        // Both a 500 result and a dropped connection must close the estimating screen.
        answer("vest/submitEvaluate", null, "500", "估价失败")
        val failed = estimate()
        idleUntil { failed.isFinishing }
        // DISCONNECT_AT_START closes the socket before any response, so this is a network failure
        // rather than an error code.
        answerWith("/api/vest/submitEvaluate") { MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) }
        val lost = estimate()
        idleUntil { lost.isFinishing }
    }

    private fun report(sell: String = "0"): EstimateReportActivity {
        // sell becomes the config content: "1" shows the one-key sell button, and "0" leaves it
        // invisible.
        answer("getCopyWriting", mapOf("title" to "", "content" to sell))
        return launch(EstimateReportActivity::class.java, Intent().putExtra("id", "88").putExtra("price", "100"))
    }

    private fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    fun showsThePricesAndTheEstimateInfo() {
        val a = report()
        // Worked numbers for price 100: take-home 90.00 and range 80.00 to 120.00, that is 0.9,
        // 0.8 and 1.2 times the estimate with two decimals.
        assertEquals("账号预估价：￥100", a.mBinding.tvEstimatePrice.text.toString())
        assertEquals("￥90.00", a.mBinding.tvTakeHomePrice.text.toString())
        assertEquals("市场价格区间：￥80.00~￥120.00", a.mBinding.tvEstimateSection.text.toString())

        a.mBinding.tvEstimateInfo.performClick()
        // The intent started by the report is launched directly, so the info screen gets exactly
        // the extras the report passed.
        val open = shadowOf(a).nextStartedActivity
        answer("vest/evaluateDetail", mapOf("itemList" to listOf(
            mapOf("item_name" to "区服", "itemList" to listOf("安卓", "QQ")), mapOf("item_name" to "等级", "itemList" to listOf("60")))))
        val info = launch(EstimateInfoActivity::class.java, open)
        assertEquals("88", form(requestsTo("vest/evaluateDetail")[0])["evaluate_id"])
        assertEquals("￥100", info.mBinding.tvEstimatePrice.text.toString())
        val rv = info.mBinding.rvEstimateInfo
        idleUntil { rv.adapter!!.itemCount == 2 }
        // A height spec of 0 is UNSPECIFIED, so the RecyclerView creates every row and texts() can
        // read them all.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // Each item gives a name text and its values joined with "、", in server order.
        assertEquals(listOf("区服", "安卓、QQ", "等级", "60"), texts(rv as ViewGroup))
    }

    @Test
    fun theJudgmentIsSentAndThanked() {
        val a = report()
        answer("vest/evaluateJudgment", null)
        a.mBinding.tvAppraiseEstimate.performClick()
        assertTrue(texts(dialog()).containsAll(listOf("估号评价", "不准确", "很准确")))
        findText(dialog(), "很准确")!!.performClick()
        // The judgment is posted as a form with the report's evaluate id and the tapped option's
        // text.
        assertEquals(mapOf("evaluate_id" to "88", "judgment" to "很准确"), form(requestsTo("vest/evaluateJudgment")[0]))
        idleUntil { ShadowToast.getTextOfLatestToast() == "感谢您的认可！" }

        settle(350) // the report's buttons ignore a second tap within 300 ms
        a.mBinding.tvAppraiseEstimate.performClick()
        findText(dialog(), "不准确")!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "我们会继续努力的！" }
        // The second recorded request carries the second judgment.
        assertEquals("不准确", form(requestsTo("vest/evaluateJudgment")[1])["judgment"])
    }

    @Test
    fun oneKeySellShowsOnlyWhenConfiguredAndNotifies() {
        val hidden = report("0")
        // The report asks for the config under this key before deciding whether to show the
        // button.
        assertEquals("is_show_one_key_estimate", form(requestsTo("getCopyWriting")[0])["key"])
        idleUntil { hidden.mViewModel.getConfigValue().value != null }
        assertEquals(View.INVISIBLE, hidden.mBinding.tvOneKeySell.visibility)

        // A config error shows its message as a toast and leaves the button invisible.
        answer("getCopyWriting", null, "500", "配置不存在")
        val failed = launch(EstimateReportActivity::class.java, Intent().putExtra("id", "88").putExtra("price", "100"))
        idleUntil { ShadowToast.getTextOfLatestToast() == "配置不存在" }
        assertEquals(View.INVISIBLE, failed.mBinding.tvOneKeySell.visibility)

        val a = report("1")
        idleUntil { a.mViewModel.getConfigValue().value != null }
        assertEquals(View.VISIBLE, a.mBinding.tvOneKeySell.visibility)
        // Counts earlier events so that only the events caused by this click are compared.
        val sent = MobclickAgent.getEvents().size
        a.mBinding.tvOneKeySell.performClick()
        assertEquals(listOf("one_key_sell_click"), MobclickAgent.getEvents().drop(sent))
        assertTrue(texts(dialog()).contains("一键转卖功能即将开放，敬请期待~"))
    }
}
