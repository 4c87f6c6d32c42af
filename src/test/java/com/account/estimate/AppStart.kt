/*
 * Drives the app under Robolectric from its launcher activity through every activity it goes on to
 * start, then prints the visible texts of the last screen. A StubServer is started first, and its
 * URL is set as the base_url system property before any activity is built. Each pass of the loop
 * builds and sets up one activity and lets the main looper settle. If a dialog is showing, the
 * loop clicks its matching text. It then follows the next started intent, looking at the
 * application's queue before the activity's own queue.
 */
package com.account.estimate

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.server.StubServer

/**
 * The start: Robolectric is the app's host. It launches the manifest's launcher activity with the
 * launcher intent, against the server stand-in on loopback, starts each activity the app asks for,
 * agrees to the privacy dialog like a first-time user, and prints what the main screen shows.
 * Run by build/start.sh.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Port 0 lets the server pick a free port, so runs never clash over a fixed one.
        val server = StubServer.start(0)
        System.setProperty("base_url", server.url)
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // Only the component class name is used; an intent with no component would throw here.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            settle()
            (ShadowDialog.getLatestDialog() as Dialog?)?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog: " + texts(dialog.window!!.decorView).joinToString(" | "))
                clickText(dialog.window!!.decorView, "同意")
                settle()
            }
            // The loop ends when neither queue holds a started intent, which leaves activity
            // holding the last screen built.
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
        }
        println("Screen: " + activity!!.javaClass.name)
        texts(activity.window.decorView).forEach { println("  $it") }
        server.stop()
    }

    private fun settle() {
        // Twenty rounds of 100 ms looper time and 50 ms real sleep give background work about one
        // second of wall time to post results, and two seconds of looper time for delayed
        // messages.
        repeat(20) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first in child order; a group that is not visible drops its whole subtree, and blank
     * texts are skipped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Clicks the first exact match found depth-first; `any` stops the search there, and the result
     * is false when nothing matches.
     */
    private fun clickText(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
        else -> false
    }
}
