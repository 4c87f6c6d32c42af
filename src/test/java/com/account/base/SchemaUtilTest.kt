/*
 * Passes schema strings to SchemaUtil().startIntent and reads the next intent the app started,
 * checking the target activity and its extras. Web links open WebViewActivity with a url extra.
 * The app's own scheme leads either to a MainActivity tab, chosen by the "index" extra, or to
 * SettingActivity. Unknown schemas and the empty string start nothing.
 */
package com.account.base

import com.account.AppTest
import com.account.base.activity.WebViewActivity
import com.account.base.utils.SchemaUtil
import com.account.estimate.MainActivity
import com.account.mine.activity.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SchemaUtilTest : AppTest() {

    private fun open(schema: String) = SchemaUtil().startIntent(app, schema).let { nextStarted() }

    /**
     * opened fails both on a null intent, through !!, and on a different target class.
     */
    private fun opened(schema: String, cls: Class<*>) = open(schema)!!.also { assertEquals(cls.name, it.component!!.className) }

    @Test
    fun webLinksOpenTheWebViewWithTheirUrl() {
        opened("https://example.com/page", WebViewActivity::class.java).let {
            assertEquals("https://example.com/page", it.getStringExtra("url"))
            assertNull(it.getStringExtra("title"))
        }
        // With the app scheme in front, an http link has that prefix stripped and gets an empty
        // title, while a bare https link has no title extra at all.
        opened("maigehao://http://example.com/a.png", WebViewActivity::class.java).let {
            assertEquals("http://example.com/a.png", it.getStringExtra("url"))
            assertEquals("", it.getStringExtra("title"))
        }
    }

    @Test
    fun appSchemasOpenTheirScreensAndTabs() {
        assertEquals(1, opened("maigehao://publishMain", MainActivity::class.java).getIntExtra("index", -1))
        assertEquals(2, opened("maigehao://mineMain", MainActivity::class.java).getIntExtra("index", -1))
        opened("maigehao://messageMain?page=3", MainActivity::class.java).let {
            assertEquals(2, it.getIntExtra("index", -1))
            assertEquals("3", it.getStringExtra("pageIndex"))
        }
        opened("maigehao://groupChat?groupId=g", MainActivity::class.java).let {
            assertEquals(2, it.getIntExtra("index", -1))
            assertEquals("1", it.getStringExtra("pageIndex"))
            assertEquals("g", it.getStringExtra("groupId"))
        }
        opened("maigehao://mineSetting", SettingActivity::class.java)
        assertNull(open("maigehao://unknown?x=1"))
        assertNull(open(""))
    }
}
