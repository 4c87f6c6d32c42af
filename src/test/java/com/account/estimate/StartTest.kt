/*
 * Covers the start path from SplashActivity to WelcomeActivity to MainActivity, with the schema
 * string carried as an extra at each step. welcome() launches WelcomeActivity with the schema and
 * shows that it acts at exactly 500 ms of looper time. On first use, a privacy dialog waits for
 * the agree text, which stores consent, clears the first-use flag and saves ANDROID_ID as deviceId
 * before main opens. Once consent is stored, welcome goes straight to main. The dialog's two links
 * open AgreementActivity with a type, and MainActivity passes a https schema on to
 * WebViewActivity.
 */
package com.account.estimate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.account.AppTest
import com.account.base.activity.WebViewActivity
import com.account.base.help.CacheManager
import com.account.estimate.splash.SplashActivity
import com.account.estimate.welcome.WelcomeActivity
import com.account.login.agreement.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class StartTest : AppTest() {
    /**
     * Used both as the splash data URI and as the schema extra expected at each later step.
     */
    private val schema = "maigehao://mineMain"

    private fun welcome(): Activity {
        val activity = launch(WelcomeActivity::class.java, Intent().putExtra("schema", schema))
        // At 499 ms no dialog exists yet; one more millisecond lets welcome act, either by showing
        // the dialog or by opening main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        return activity
    }

    /**
     * Returns the latest dialog and fails unless it is showing.
     */
    private fun privacyDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Main must carry the same schema as the one welcome received, and welcome must be finishing.
     */
    private fun assertOpensMain(activity: Activity) {
        val main = nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(schema, main.getStringExtra("schema"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun splashForwardsItsDataUriToWelcomeAndCloses() {
        val splash = launch(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(schema)))
        val next = nextStarted()!!
        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertEquals(schema, next.getStringExtra("schema"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstUseAgreeingStoresConsentAndDeviceIdAndOpensMain() {
        // A known ANDROID_ID lets the test check the deviceId stored on agreeing.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid-1")
        val activity = welcome()
        val dialog = privacyDialog()
        // While the dialog waits, nothing is started and consent is not stored.
        assertNull(nextStarted())
        assertFalse(CacheManager.isAgreePrivacy)
        findText(dialog.window!!.decorView, "同意")!!.performClick()
        assertTrue(CacheManager.isAgreePrivacy)
        assertFalse(CacheManager.isFirstUse)
        assertEquals("aid-1", CacheManager.deviceId)
        assertOpensMain(activity)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun afterConsentWelcomeGoesStraightToMain() {
        agreePrivacy()
        val activity = welcome()
        assertNull(ShadowDialog.getLatestDialog())
        assertOpensMain(activity)
    }

    @Test
    fun privacyDialogLinksOpenTheAgreementsOfTheConfiguredKeys() {
        welcome()
        val text = privacyDialog().findViewById<TextView>(com.account.base.R.id.dialog_desc).text as Spanned
        // Keys each clickable span by the text it covers, so links are found by their visible
        // label.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).associateBy {
            text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString()
        }
        assertEquals(setOf("《隐私政策》", "《用户协议》"), links.keys)
        for ((link, type) in listOf("《隐私政策》" to "privacy", "《用户协议》" to "agreement")) {
            // A fresh TextView is passed as the clicked widget; each click must start
            // AgreementActivity with its own type extra.
            links.getValue(link).onClick(TextView(app))
            val opened = nextStarted()!!
            assertEquals(AgreementActivity::class.java.name, opened.component!!.className)
            assertEquals(type, opened.getStringExtra("type"))
        }
    }

    @Test
    fun mainHandsItsSchemaOnToSchemaUtil() {
        agreePrivacy()
        launch(MainActivity::class.java, Intent().putExtra("schema", "https://example.com/help"))
        // Drains started intents until one targets WebViewActivity; first throws if none does.
        val web = generateSequence { nextStarted() }.first { it.component!!.className == WebViewActivity::class.java.name }
        assertEquals("https://example.com/help", web.getStringExtra("url"))
    }
}
