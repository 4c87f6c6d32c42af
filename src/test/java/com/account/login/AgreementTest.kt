/*
 * Checks that the agreement screen sends its type extra as the getConfig key, and shows the
 * answer's name in the title bar and its content as rendered HTML.
 */
package com.account.login

import android.content.Intent
import com.account.AppTest
import com.account.login.agreement.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AgreementTest : AppTest() {

    @Test
    fun loadsTheTextOfItsKeyAndShowsTitleAndHtml() {
        answer("getConfig", mapOf("name" to "隐私政策", "content" to "<p>我们<b>保护</b>您的信息</p>"))
        val activity = launch(AgreementActivity::class.java, Intent().putExtra("type", "privacy"))
        assertEquals("privacy", form(requestsTo("getConfig")[0])["key"])
        // The content arrives wrapped in tags, so the tag-free 我们保护您的信息 shows it was rendered as
        // HTML rather than shown raw.
        idleUntil { activity.mBinding.tvContent.text.toString().contains("我们保护您的信息") }
        assertTrue(texts(activity.mBinding.titleLayout).contains("隐私政策"))
    }
}
