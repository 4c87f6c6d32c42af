/*
 * Shared base for Robolectric tests that run the app against a local MockWebServer. Before each
 * test, the dispatcher falls back to a 404 ApiResult when no answer matches, and the server's root
 * URL goes into the "base_url" system property. After each test, the launched activities are torn
 * down newest first, the server stops and the property is cleared. Helpers build ApiResult JSON,
 * wait on the main looper while network threads work, launch activities, set privacy consent and a
 * logged-in user, and search view trees for text.
 */
package com.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.account.base.BaseApplication
import com.account.base.bean.User
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Base of the app's tests: the app runs under Robolectric against a MockWebServer that the base URL
 * setting points at. Answers are set per path; every request is recorded.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val answers = ConcurrentHashMap<String, (RecordedRequest) -> MockResponse>()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // Only the encoded path is the key, so query parameters never choose the answer; a
                // path without an answer still gets HTTP 200, with status_code "404" in the body.
                return answers[request.requestUrl.encodedPath()]?.invoke(request)
                    ?: MockResponse().setBody(result(null, "404", "no answer"))
            }
        }
        server.start()
        System.setProperty("base_url", server.url("/").toString())
        BaseApplication.hasUploadAction = false
    }

    @After
    fun stopAll() {
        // runCatching stops one failing teardown from skipping the server shutdown and the
        // property reset.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
        System.clearProperty("base_url")
    }

    fun result(data: Any?, status: String = "200", message: String = "ok"): String =
        Gson().toJson(mapOf("data" to data, "status_code" to status, "message" to message))

    /** Answers /api/<path> with an ApiResult holding data. */
    fun answer(path: String, data: Any?, status: String = "200", message: String = "ok") {
        // Keys carry the "/api/" prefix, while answerWith takes the full path as given:
        // answer("indexData", x) and answerWith("/api/indexData", ...) fill the same key.
        answers["/api/$path"] = { MockResponse().setBody(result(data, status, message)) }
    }

    fun answerWith(path: String, respond: (RecordedRequest) -> MockResponse) {
        answers[path] = respond
    }

    /** The requests made to /api/<path>, waiting until there is at least one. */
    fun requestsTo(path: String): List<RecordedRequest> {
        idleUntil { requests.any { it.requestUrl.encodedPath() == "/api/$path" } }
        return requests.filter { it.requestUrl.encodedPath() == "/api/$path" }
    }

    /**
     * clone keeps the recorded body readable for later calls, and pieces without "=" are dropped.
     * Only values are URL-decoded, so "a=1&b=x%20y" gives {a=1, b=x y}, and for a repeated key the
     * last value wins.
     */
    fun form(request: RecordedRequest): Map<String, String> = request.body.clone().readUtf8().split("&")
        .filter { it.contains("=") }
        .associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** Runs the main looper, while the network threads work, until cond holds. */
    fun idleUntil(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The looper is drained before each check, so callbacks that network threads posted
            // count toward cond; the 10 ms sleep gives those threads time to run.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("condition not met in $timeoutMs ms")
    }

    /** Lets pending work of the main looper and the network settle for a while. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        // setup takes the activity through create, start and resume; the controller is kept so
        // stopAll can destroy it.
        val controller = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup()
        controllers.add(controller)
        return controller.get()
    }

    /** The next activity that the app started, from any context. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun agreePrivacy() {
        CacheManager.isAgreePrivacy = true
        CacheManager.saveFirstUse(false)
    }

    fun login(token: String = "token-1"): User {
        val user = User(id = "7", nickname = "玩家", avatar = "", current_token = token)
        UserManager.saveUser(user)
        UserManager.saveToken(token)
        return user
    }

    fun texts(view: View): List<String> = when {
        // A hidden view drops its whole branch, so a GONE parent hides its children's text even
        // when they are VISIBLE; texts come back in depth-first child order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun findText(view: View, text: String): TextView? = when {
        // Unlike texts, this also matches hidden views, and it returns the first exact match found
        // depth-first.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
