/*
 * Tests the home tab of MainActivity. It covers two GameSelectFragment lists fed by a paged
 * /api/gameList handler, taps on games, and the update dialog driven by versionInfo in indexData.
 * home() stores consent, installs the game handler and the index answer, launches main and returns
 * it with the HomeFragment found by tag. Load-more is started by calling into SmartRefreshLayout
 * through reflection, since no real scrolling happens. The update tests check the download and
 * install steps through Robolectric shadows.
 */
package com.account.home

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.account.AppTest
import com.account.base.help.CacheManager
import com.account.estimate.MainActivity
import com.account.home.activity.SelectOptionActivity
import com.account.home.fragment.HomeFragment
import com.account.home.fragment.gameSelect.GameSelectFragment
import com.account.login.LoginActivity
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class HomeTest : AppTest() {

    /**
     * The body is cloned so that reading it leaves the recorded buffer intact, and body() can be
     * called on the same request again.
     */
    private fun body(r: RecordedRequest) = Gson().fromJson(r.body.clone().readUtf8(), Map::class.java)

    /** Type 1 has full pages 1 and 2 and a short page 3; type 2 has a single short page. */
    private fun games(r: RecordedRequest): MockResponse {
        val b = body(r)
        // Gson reads numbers as Double, hence the conversion here and the 2.0 comparison below.
        val page = (b["page"] as Double).toInt()
        // Worked example: type 1 gives 20, 20 and then 3 rows, so 43 in all, while type 2 gives 5
        // on every page.
        val n = if (b["type"] == 2.0) 5 else if (page < 3) 20 else 3
        // Ids encode page and position, so page 1 item 2 is id 102, named with 1-2, which the tap
        // test expects.
        val games = (1..n).map { mapOf("id" to page * 100 + it, "name" to "游戏$page-$it") }
        return MockResponse().setBody(result(games))
    }

    private fun answerGames() = answerWith("/api/gameList", ::games)

    private fun home(version: Map<String, Any>? = null): Pair<MainActivity, HomeFragment> {
        agreePrivacy()
        answerGames()
        answer("indexData", mapOf("versionInfo" to version))
        val main = launch(MainActivity::class.java)
        // The fragment is looked up by the tag "HomeFragment".
        return main to main.supportFragmentManager.findFragmentByTag("HomeFragment") as HomeFragment
    }

    private fun lists(home: HomeFragment): List<GameSelectFragment> {
        // Waits until both child lists have views, then sorts by the type argument so index 0 is
        // type 1.
        idleUntil { home.childFragmentManager.fragments.count { it.view != null } == 2 }
        return home.childFragmentManager.fragments.map { it as GameSelectFragment }
            .sortedBy { it.requireArguments().getInt("type") }
    }

    private fun rows(f: GameSelectFragment) = f.mBinding.rvGameList.adapter!!.itemCount

    /**
     * Reads the private mEnableLoadMore field, since the layout offers no public getter for it
     * here.
     */
    private fun loadMoreOn(f: GameSelectFragment) = SmartRefreshLayout::class.java
        .getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(f.mBinding.srlGameList)

    /** What the layout does when the list is scrolled to its end: it must be idle, then it loads. */
    private fun loadMore(f: GameSelectFragment, page: Int, times: Int = 1) {
        val srl = f.mBinding.srlGameList
        // Each check advances looper time by 100 ms until the layout is back to RefreshState.None,
        // because loading is only started from an idle state.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); srl.state == RefreshState.None }
        // Calls the private setStateDirectLoading(true), the same step the layout takes when the
        // list reaches its end.
        SmartRefreshLayout::class.java.getDeclaredMethod("setStateDirectLoading", Boolean::class.java)
            .apply { isAccessible = true }.invoke(srl, true)
        // Waits until this page has been requested exactly times; a retry passes 2.
        idleUntil { requests.count { r -> r.requestUrl.encodedPath() == "/api/gameList" && body(r)["page"] == page.toDouble() } == times }
    }

    @Test
    fun twoTabsListTheirGamesInFourColumnsAndLoadMorePages() {
        val (_, home) = home()
        assertEquals("手游", home.mBinding.slidingTabLayout.getTitleView(0).text.toString())
        assertEquals("端游", home.mBinding.slidingTabLayout.getTitleView(1).text.toString())
        // No tab title may be drawn in white.
        assertTrue((0..1).none { home.mBinding.slidingTabLayout.getTitleView(it).currentTextColor == Color.WHITE })
        val (mobile, pc) = lists(home)
        // At start, each tab requests page 1 of its own type exactly once.
        assertEquals(setOf(mapOf("page" to 1.0, "type" to 1.0), mapOf("page" to 1.0, "type" to 2.0)),
            requestsTo("gameList").map { body(it) }.toSet())
        idleUntil { rows(mobile) == 20 && rows(pc) == 5 }
        assertEquals(4, (mobile.mBinding.rvGameList.layoutManager as GridLayoutManager).spanCount)
        // A full page of 20 leaves load-more on, while the short page of 5 turns it off.
        assertTrue(loadMoreOn(mobile))
        assertFalse(loadMoreOn(pc))

        loadMore(mobile, 2)
        idleUntil { rows(mobile) == 40 }
        loadMore(mobile, 3)
        idleUntil { rows(mobile) == 43 }
        // The short page 3 brings the list to 43 rows and turns load-more off.
        assertFalse(loadMoreOn(mobile))
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        val (_, home) = home()
        var failed = false
        // Only the first page-2 request fails, with a 500 result; after that the normal handler
        // serves every page.
        answerWith("/api/gameList") { r ->
            if (body(r)["page"] == 2.0 && !failed) MockResponse().setBody(result(null, "500", "稍后再试")).also { failed = true }
            else games(r)
        }
        val mobile = lists(home)[0]
        idleUntil { rows(mobile) == 20 }
        loadMore(mobile, 2)
        idleUntil { failed }
        // A second request for page 2, not page 3, shows the failed page was not skipped.
        loadMore(mobile, 2, times = 2)
        idleUntil { rows(mobile) == 40 }
    }

    @Test
    fun aTapOpensOptionsWhenLoggedInElseLogin() {
        val (_, home) = home()
        val mobile = lists(home)[0]
        idleUntil { rows(mobile) == 20 }
        val rv = mobile.mBinding.rvGameList
        // Laying out creates the rows; child 1 is the second game of page 1, id 102.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.getChildAt(1).performClick()
        settle()
        // While logged out, the tap opens LoginActivity instead of the options screen.
        assertEquals(LoginActivity::class.java.name, nextStarted()?.component?.className)

        login()
        rv.getChildAt(1).performClick()
        val open = nextStarted()!!
        assertEquals(SelectOptionActivity::class.java.name, open.component?.className)
        assertEquals(102, open.getIntExtra("gameId", 0))
        assertEquals("游戏1-2", open.getStringExtra("gameName"))

        // This shortcut always opens game 32.
        home.mBinding.tvGenshin.performClick()
        assertEquals(32, nextStarted()!!.getIntExtra("gameId", 0))
    }

    private fun updateDialog(version: String, forced: Int): View? {
        val (_, home) = home(mapOf("version" to version, "upgrade_content" to "<p>新功能</p>",
            "is_force_upgrade" to forced, "download_url" to server.url("/app.apk").toString()))
        // Waiting for homeData means the dialog decision has already been made when the dialog is
        // read.
        idleUntil { home.mViewModel.homeData.value != null }
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    }

    @Test
    fun aNewerVersionOffersTheUpdate() {
        val shown = texts(updateDialog("1.0.1", 0)!!).joinToString("|")
        listOf("V1.0.1", "新功能", "暂不更新", "立即更新").forEach { assertTrue(shown, shown.contains(it)) }
    }

    @Test
    fun aForcedUpdateHidesCancel() {
        val dialog = updateDialog("1.1.0", 1)!!
        // A forced update either drops the cancel text or hides it.
        assertNull(findText(dialog, "暂不更新")?.takeIf { it.visibility == View.VISIBLE })
    }

    @Test
    fun anOlderOrEqualVersionOffersNothing() {
        assertNull(updateDialog("0.9.9", 1))
        assertNull(updateDialog("1.0.0", 1))
        assertNull(updateDialog("0.9.10", 1))
        // None of these versions, including one with a longer last part and one with a suffix, may
        // show the dialog.
        assertNull(updateDialog("1.0.0-beta", 1))
    }

    @Test
    fun updateDownloadsTheApkThenAsksForTheInstallPermission() {
        // Bytes run 0 to 255 repeatedly, so the content check catches a truncated or reordered
        // file.
        val apk = ByteArray(5000) { it.toByte() }
        answerWith("/app.apk") { MockResponse().setBody(Buffer().write(apk)) }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With install permission denied, the finished download leads to a dialog asking for that
        // permission.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        findText(updateDialog("1.0.1", 0)!!, "立即更新")!!.performClick()
        // The stored path is set only once the download is done.
        idleUntil { !CacheManager.updateApkFilePath.isNullOrEmpty() }
        assertTrue(File(CacheManager.updateApkFilePath!!).readBytes().contentEquals(apk))
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true &&
            texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("安装未知来源应用权限") } }
    }

    @Test
    fun aStoredUpdateIsInstalledOnTheNextStart() {
        // A stored apk path together with the granted install permission makes the next home start
        // fire an ACTION_VIEW install intent for that file.
        val apk = File(app.getExternalFilesDir(null), "gogo_1.0.1.apk").apply { writeBytes(ByteArray(10)) }
        CacheManager.updateApkFilePath = apk.path
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        home()
        val install: Intent = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false) // Robolectric keeps it for later tests
    }
}
