/*
 * Drives the login screen through the SMS and one-key paths against recorded server answers. Each
 * case checks what was sent, then what the app keeps: the user and token in UserManager, a sticky
 * is_login_success event, and the token on later requests. Other cases cover the input checks, a
 * refused code, and a 401 that ends the session and must send the next login to the home screen
 * once.
 */
package com.account.login

import android.content.Intent
import com.account.AppTest
import com.account.base.BaseApplication
import com.account.base.bean.EventBean
import com.account.base.bean.User
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.account.base.http.DataRepository
import com.account.base.utils.OneKeyLoginUtil
import com.account.estimate.MainActivity
import com.account.login.agreement.AgreementActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    @Before
    fun noOldEvents() = EventBus.getDefault().removeAllStickyEvents()

    /**
     * Idles until an activity start is recorded and returns that intent.
     */
    private fun started(): Intent {
        var intent: Intent? = null
        idleUntil { nextStarted().also { intent = it } != null }
        return intent!!
    }

    private fun sticky() = EventBus.getDefault().getStickyEvent(EventBean::class.java)

    @Test
    fun oneKeyLoginFallsBackToLoginActivity() {
        val main = launch(MainActivity::class.java)
        // Discards the starts made while launching main, so started() sees only the one toLogin
        // makes.
        while (nextStarted() != null) Unit
        OneKeyLoginUtil().toLogin(main)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun smsLoginKeepsUserAndTokenTellsOthersAndCloses() {
        answer("sendCode", null)
        answer("userLogin", mapOf("id" to "9", "nickname" to "新人", "current_token" to "tk-9"))
        val screen = launch(LoginActivity::class.java)
        screen.mBinding.etPhone.setText("13800000000")
        screen.mBinding.tvSendCode.performClick()
        // Reads a copy of the body buffer, since reading a buffer consumes it.
        val send = JSONObject(requestsTo("sendCode")[0].body.clone().readUtf8())
        assertEquals("13800000000", send.getString("mobile"))
        assertEquals("login", send.getString("type"))
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }

        screen.mBinding.etCode.setText("2468")
        screen.mBinding.tvLogin.performClick()
        val login = JSONObject(requestsTo("userLogin")[0].body.clone().readUtf8())
        assertEquals("13800000000", login.getString("mobile"))
        assertEquals("2468", login.getString("code"))
        // The screen finishing is the sign that the login answer has been handled; only then are
        // the user, token and event checked.
        idleUntil { screen.isFinishing }
        assertEquals("新人", UserManager.getUser()?.nickname)
        assertEquals("tk-9", UserManager.token)
        assertEquals(EventBean("is_login_success", true), sticky())

        // A later request must carry the saved token tk-9 in its authority header.
        runBlocking { DataRepository().getEvaluateNotice() }
        assertEquals("tk-9", requestsTo("vest/evaluateNotice")[0].getHeader("authority"))
    }

    @Test
    fun emptyNumberOrCodeAndServerRefusalKeepTheScreen() {
        val screen = launch(LoginActivity::class.java)
        screen.mBinding.tvSendCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        screen.mBinding.etPhone.setText("13800000000")
        screen.mBinding.tvLogin.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        // Lets pending work run, so an empty request list shows that neither failed check reached
        // the server.
        settle()
        assertTrue(requests.isEmpty())

        // A 500 answer whose message the screen must show as a toast while it stays open and
        // logged out.
        answer("userLogin", null, "500", "验证码错误")
        screen.mBinding.etCode.setText("1")
        screen.mBinding.tvLogin.performClick()
        requestsTo("userLogin")
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun oneKeyTokenLogsInThroughAliAutoLogin() {
        answer("aliAutoLogin", mapOf("id" to "5", "nickname" to "一键", "current_token" to "tk-5"))
        launch(LoginActivity::class.java)
        // Calls the view model directly; the three arguments must arrive as the accessToken, imei
        // and oaid form fields.
        BaseApplication.appViewModel.aliAutoLogin("one-key", "imei-1", "oaid-1")
        val sent = form(requestsTo("aliAutoLogin")[0])
        assertEquals(listOf("one-key", "imei-1", "oaid-1"), listOf(sent["accessToken"], sent["imei"], sent["oaid"]))
        idleUntil { UserManager.token == "tk-5" }
        assertEquals("一键", UserManager.getUser()?.nickname)
    }

    @Test
    fun a401LogsOutAndTheNextLoginReturnsToMainOnce() {
        login()
        agreePrivacy()
        answer("getConfig", null, "401", "请重新登录")
        launch(AgreementActivity::class.java, Intent().putExtra("type", "privacy"))
        idleUntil { !UserManager.isLogin() }
        assertFalse(CacheManager.isAgreePrivacy)
        assertEquals(EventBean("is_login_success", false), sticky())

        while (nextStarted() != null) Unit
        val user = User(id = "7", current_token = "tk-2")
        // Setting the login value once starts MainActivity on tab 0; setting the same user again
        // must start nothing.
        BaseApplication.appViewModel.loginValue.value = user
        val main = started()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(0, main.getIntExtra("index", -1))
        BaseApplication.appViewModel.loginValue.value = user
        settle()
        assertNull(nextStarted())
    }
}
