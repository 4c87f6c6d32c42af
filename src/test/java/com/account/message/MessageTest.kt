/*
 * Exercises the message tab of the home screen against a paged userMessage endpoint. Each case
 * opens the tab logged in and answers each page by its page form field. It then drives the refresh
 * layout to check paging, retry after a failure, row recycling, the empty view, and where a tapped
 * row leads.
 */
package com.account.message

import android.content.Intent
import android.os.Looper
import com.account.AppTest
import com.account.base.activity.WebViewActivity
import com.account.estimate.MainActivity
import com.account.message.adapter.MessageAdapter
import com.account.message.fragment.MessageFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class MessageTest : AppTest() {

    /**
     * Builds n rows titled by page and position; messages(2, 1) gives 消息1-1 and 消息1-2.
     */
    private fun messages(n: Int, page: Int) = (1..n).map { mapOf("title" to "消息$page-$it", "content" to "内容") }

    private fun open(): MessageFragment {
        login()
        val main = launch(MainActivity::class.java, Intent().putExtra("index", 1))
        // single() fails unless tab 1 holds exactly one MessageFragment.
        return main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
    }

    /** Runs the refresh layout's pull animation, after the last one has settled. */
    private fun pull(start: () -> Boolean): Boolean {
        // Idles two seconds first so the previous pull has settled and the layout can start
        // another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Returns whether the layout started the pull; the tests read false from autoLoadMore as
        // paging having ended.
        return start().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
    }

    private val MessageFragment.adapter get() = mBinding.rvMessage.adapter as MessageAdapter

    @Test
    fun loadsTheFirstPageAndShowsItsRows() {
        answer("userMessage", messages(2, 1))
        val fragment = open()
        assertEquals("1", form(requestsTo("userMessage")[0])["page"])
        idleUntil { findText(fragment.mBinding.rvMessage, "消息1-2") != null }
    }

    @Test
    fun loadMoreAppendsAShortPageEndsItAndRefreshReplaces() {
        answerWith("/api/userMessage") {
            // Page 1 gets 10 rows and any later page 9, so page 2 is the short page that should
            // end loading more.
            val page = form(it)["page"]!!.toInt()
            MockResponse().setBody(result(messages(if (page == 1) 10 else 9, page)))
        }
        val fragment = open()
        idleUntil { fragment.adapter.data.size == 10 }
        assertTrue(pull { fragment.mBinding.srlMessage.autoLoadMore() })
        // The 10 rows of page 1 plus the 9 of page 2 make 19, with page 2's first row at index 10.
        idleUntil { fragment.adapter.data.size == 19 }
        assertEquals("2", form(requestsTo("userMessage").last())["page"])
        assertEquals("消息2-1", fragment.adapter.data[10].title)
        assertFalse(pull { fragment.mBinding.srlMessage.autoLoadMore() })

        // Refresh asks for page 1 again, replaces the 19 rows with 10 and opens loading more once
        // more.
        pull { fragment.mBinding.srlMessage.autoRefresh() }
        idleUntil { fragment.adapter.data.size == 10 }
        assertEquals("1", form(requestsTo("userMessage").last())["page"])
        assertTrue(pull { fragment.mBinding.srlMessage.autoLoadMore() })
    }

    @Test
    fun aFailedLoadMoreAsksForTheSamePageAgain() {
        var failed = false
        answerWith("/api/userMessage") {
            val page = form(it)["page"]!!.toInt()
            // Only the first request for page 2 fails; every later one succeeds.
            if (page == 2 && !failed) MockResponse().setBody(result(null, "500", "稍后再试")).also { failed = true }
            else MockResponse().setBody(result(messages(if (page == 1) 10 else 9, page)))
        }
        val fragment = open()
        idleUntil { fragment.adapter.data.size == 10 }
        pull { fragment.mBinding.srlMessage.autoLoadMore() }
        idleUntil { failed }
        assertTrue(pull { fragment.mBinding.srlMessage.autoLoadMore() })
        idleUntil { fragment.adapter.data.size == 19 }
        // The failed request and its retry both asked for page 2, so a failure does not advance
        // the page.
        assertEquals(listOf("2", "2"), requestsTo("userMessage").map { form(it)["page"] }.takeLast(2))
    }

    @Test
    fun aRowShowsNothingOfTheMessageItHeldBefore() {
        answer("userMessage", messages(1, 1).map { it + ("created_at" to "2026-12-01") })
        val fragment = open()
        idleUntil { findText(fragment.mBinding.rvMessage, "消息1-1") != null }
        // The refreshed row has no title, content or time, so any text left in the row would come
        // from the earlier message.
        answer("userMessage", listOf(mapOf("skip_type" to "0")))
        pull { fragment.mBinding.srlMessage.autoRefresh() }
        idleUntil { fragment.adapter.data.single().title == null }
        settle()
        val row = fragment.mBinding.rvMessage.getChildAt(0)
        assertEquals(listOf("", "", ""), listOf(R.id.tv_create_time, R.id.tv_message_title, R.id.tv_message_content)
            .map { row.findViewById<android.widget.TextView>(it).text.toString() })
    }

    @Test
    fun anEmptyAnswerShowsTheEmptyView() {
        answer("userMessage", messages(2, 1))
        val fragment = open()
        idleUntil { findText(fragment.mBinding.rvMessage, "消息1-1") != null }
        // An empty list must replace the rows with the 暂无数据 view.
        answer("userMessage", emptyList<Any>())
        pull { fragment.mBinding.srlMessage.autoRefresh() }
        idleUntil { findText(fragment.mBinding.rvMessage, "暂无数据") != null }
        assertEquals(null, findText(fragment.mBinding.rvMessage, "消息1-1"))
    }

    @Test
    fun aTapFollowsTheMessageSchema() {
        // A skip_type of 0 opens its url in the web view; a skip_type of 1 with the mineMain link
        // opens home on tab 2.
        answer("userMessage", listOf(
            mapOf("title" to "网页", "skip_type" to "0", "url" to "https://example.com/notice"),
            mapOf("title" to "我的", "skip_type" to "1", "url" to "maigehao://mineMain")))
        val rows = open().mBinding.rvMessage
        idleUntil { rows.childCount == 2 }
        // Drops the starts from opening the tab, so each nextStarted() below belongs to the tap.
        while (nextStarted() != null) Unit

        rows.getChildAt(0).performClick()
        val web = nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://example.com/notice", web.getStringExtra("url"))

        rows.getChildAt(1).performClick()
        val mine = nextStarted()!!
        assertEquals(MainActivity::class.java.name, mine.component!!.className)
        assertEquals(2, mine.getIntExtra("index", -1))
    }
}
