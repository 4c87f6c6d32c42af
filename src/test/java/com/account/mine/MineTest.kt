/*
 * Exercises the mine tab of the home screen and the settings screen. Logged out, the tab shows a
 * prompt and requests nothing under /vest/. Logged in, it shows the user, the evaluateNotice lines
 * in a flipper, and evaluation records paged by userEvaluate. Other cases check the retry after a
 * failed page, cleared rows, a login event, a 401 logout, router and click navigation, and the
 * settings rows that log out, cancel the account or open agreement texts.
 */
package com.account.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.account.AppTest
import com.account.base.BaseApplication
import com.account.base.bean.EventBean
import com.account.base.bean.User
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.account.estimate.MainActivity
import com.account.home.activity.report.EstimateReportActivity
import com.account.login.LoginActivity
import com.account.login.agreement.AgreementActivity
import com.account.mine.activity.SettingActivity
import com.account.mine.adapter.EstimateListAdapter
import com.account.mine.fragment.MineFragment
import okhttp3.mockwebserver.MockResponse
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class MineTest : AppTest() {

    /**
     * Builds n records; for page 1 and position 1 that gives id 1-1, game 游戏1-1 and price 100.
     */
    private fun records(n: Int, page: Int) = (1..n).map { mapOf("id" to "$page-$it", "game_name" to "游戏$page-$it", "evaluate_price" to "${it}00", "created_at" to "2026-12-01") }

    /**
     * Opens tab 2 without logging in, so each test chooses its own session.
     */
    private fun open(): MineFragment {
        val main = launch(MainActivity::class.java, Intent().putExtra("index", 2))
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * Idles until an activity start is recorded and returns it.
     */
    private fun started(): Intent {
        var intent: Intent? = null
        idleUntil { nextStarted().also { intent = it } != null }
        return intent!!
    }

    /** Runs the refresh layout's pull animation, after the last one has settled. */
    private fun pull(start: () -> Boolean): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Returns whether the pull started; the tests read false from autoLoadMore as paging
        // having ended.
        return start().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
    }

    /**
     * Discards the recorded activity starts so the next one checked belongs to the tap.
     */
    private fun drain() { while (nextStarted() != null) Unit }

    private val MineFragment.adapter get() = mBinding.rvRecord.adapter as EstimateListAdapter

    @Test
    fun loggedOutShowsThePromptAndAsksForNoRecords() {
        val fragment = open()
        settle()
        assertEquals("未登录", fragment.mBinding.tvName.text.toString())
        assertEquals(app.getString(R.string.mine_login_tips), fragment.mBinding.tvId.text.toString())
        // With no session, no request under /vest/ may go out, even after pending work has run.
        assertTrue(requests.none { it.path.contains("/vest/") })
    }

    @Test
    fun loggedInShowsUserNoticesAndPagedRecords() {
        login()
        answer("vest/evaluateNotice", listOf("通知一", "通知二"))
        answerWith("/api/vest/userEvaluate") {
            val page = form(it)["page"]!!.toInt()
            // Page 1 gets 20 records and any later page 19: 20 plus 19 gives the 39 awaited below,
            // and the short page ends loading more.
            MockResponse().setBody(result(records(if (page == 1) 20 else 19, page)))
        }
        val fragment = open()
        val flipper = fragment.mBinding.viewFlipper
        // Waits for both notices and the full first page, which arrive through separate requests.
        idleUntil { flipper.childCount == 2 && fragment.adapter.data.size == 20 }
        assertEquals("玩家", fragment.mBinding.tvName.text.toString())
        // The name and ID are those of the user that login() stores.
        assertEquals("ID:7", fragment.mBinding.tvId.text.toString())
        assertEquals(listOf("通知一", "通知二"), (0..1).map { (flipper.getChildAt(it) as TextView).text.toString() })

        pull { fragment.mBinding.srlRecord.autoLoadMore() }
        idleUntil { fragment.adapter.data.size == 39 }
        assertEquals("2", form(requestsTo("vest/userEvaluate").last())["page"])
        assertFalse(pull { fragment.mBinding.srlRecord.autoLoadMore() })

        // Refresh must go back to page 1 and replace the 39 records with 20.
        pull { fragment.mBinding.srlRecord.autoRefresh() }
        idleUntil { fragment.adapter.data.size == 20 }
        assertEquals("1", form(requestsTo("vest/userEvaluate").last())["page"])
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgainAndRowsKeepNothingOfEarlierRecords() {
        login()
        var failed = false
        answerWith("/api/vest/userEvaluate") {
            val page = form(it)["page"]!!.toInt()
            // Only the first request for page 2 fails, so the retry must ask for page 2 again.
            if (page == 2 && !failed) MockResponse().setBody(result(null, "500", "稍后再试")).also { failed = true }
            else MockResponse().setBody(result(records(if (page == 1) 20 else 19, page)))
        }
        val fragment = open()
        idleUntil { fragment.adapter.data.size == 20 }
        pull { fragment.mBinding.srlRecord.autoLoadMore() }
        idleUntil { failed }
        assertTrue(pull { fragment.mBinding.srlRecord.autoLoadMore() })
        idleUntil { fragment.adapter.data.size == 39 }
        assertEquals(listOf("2", "2"), requestsTo("vest/userEvaluate").map { form(it)["page"] }.takeLast(2))

        // A record holding only an id, so any text left in the row would come from an earlier
        // record.
        answer("vest/userEvaluate", listOf(mapOf("id" to "9")))
        pull { fragment.mBinding.srlRecord.autoRefresh() }
        idleUntil { fragment.adapter.data.size == 1 }
        settle()
        val row = fragment.mBinding.rvRecord.getChildAt(0)
        assertEquals(listOf("", "", ""), listOf(R.id.tv_game_name, R.id.tv_estimate_price, R.id.tv_estimate_time)
            .map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aLoginEventRefreshesMine() {
        // The user is not logged in when the tab opens; setting the login value must show the new
        // user and load records without reopening the tab.
        answer("vest/userEvaluate", records(1, 1))
        val fragment = open()
        settle()
        BaseApplication.appViewModel.loginValue.value = User(id = "8", nickname = "新玩家", current_token = "tk-8")
        idleUntil { fragment.mBinding.tvName.text.toString() == "新玩家" && fragment.adapter.data.size == 1 }
        assertEquals("ID:8", fragment.mBinding.tvId.text.toString())
    }

    @Test
    fun a401ToMinesRequestLogsOutAndShowsThePrompt() {
        login()
        agreePrivacy()
        // A 401 on the records request must end the session, clear the privacy consent and bring
        // back the logged-out prompt.
        answer("vest/userEvaluate", null, "401", "登录失效")
        val fragment = open()
        idleUntil { fragment.mBinding.tvName.text.toString() == "未登录" }
        assertFalse(UserManager.isLogin())
        assertFalse(CacheManager.isAgreePrivacy)
    }

    @Test
    fun aRecordOpensItsReportThroughTheRouter() {
        login()
        answer("vest/userEvaluate", records(1, 1))
        val rows = open().mBinding.rvRecord
        idleUntil { rows.childCount == 1 }
        drain()
        // The status view starts the report through the router; id 1-1 and price 100 come from
        // records(1, 1).
        rows.getChildAt(0).findViewById<View>(R.id.tv_status).performClick()
        val report = nextStarted()!!
        assertEquals(EstimateReportActivity::class.java.name, report.component!!.className)
        assertEquals(listOf("1-1", "100"), listOf(report.getStringExtra("id"), report.getStringExtra("price")))
    }

    @Test
    fun loggedInTheAvatarPreviewsAndSettingsOpens() {
        login()
        val fragment = open()
        drain()
        fragment.mBinding.ivHead.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        Thread.sleep(310)
        fragment.mBinding.ivSetting.performClick()
        assertEquals(SettingActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun loggedOutSettingsAsksForLoginAndToEstimateGoesHome() {
        val fragment = open()
        drain()
        fragment.mBinding.ivSetting.performClick()
        // Logged out, settings must lead to the login screen instead.
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        Thread.sleep(310)
        fragment.mBinding.tvToEstimate.performClick()
        val home = started()
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // The estimate button returns to home on tab 0.
        assertEquals(0, home.getIntExtra("index", -1))
    }

    /**
     * Logs in with privacy agreed and taps the given settings row. It then confirms with the
     * dialog's right button and expects a request to path, the screen closed, the session ended
     * and the privacy consent cleared.
     */
    private fun confirmIn(row: (SettingActivity) -> View, path: String) {
        login()
        agreePrivacy()
        answer(path, null)
        val screen = launch(SettingActivity::class.java)
        row(screen).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.account.base.R.id.dialog_right).performClick()
        requestsTo(path)
        idleUntil { screen.isFinishing }
        assertFalse(UserManager.isLogin())
        assertFalse(CacheManager.isAgreePrivacy)
    }

    @Test
    fun logoutAndCancelAccountClearTheSessionAndClose() {
        // Cleared before each flow, so the false event checked after it comes from that flow and
        // not the one before.
        EventBus.getDefault().removeAllStickyEvents()
        confirmIn({ it.mBinding.tvLogout }, "userLogout")
        assertEquals(EventBean("is_login_success", false), EventBus.getDefault().getStickyEvent(EventBean::class.java))
        EventBus.getDefault().removeAllStickyEvents()
        confirmIn({ it.mBinding.clAccount }, "userOff")
        assertEquals(EventBean("is_login_success", false), EventBus.getDefault().getStickyEvent(EventBean::class.java))
    }

    @Test
    fun agreementAndPrivacyRowsOpenTheirTexts() {
        // Pairs each settings row with the type extra its agreement screen must receive.
        for ((row, type) in listOf(R.id.cl_user_agreement to "agreement", R.id.cl_privacy to "privacy")) {
            launch(SettingActivity::class.java).findViewById<View>(row).performClick()
            val text = nextStarted()!!
            assertEquals(AgreementActivity::class.java.name, text.component!!.className)
            assertEquals(type, text.getStringExtra("type"))
        }
    }
}
