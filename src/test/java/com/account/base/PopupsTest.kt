/*
 * Checks the base module's popups and two small helpers, using a bare AppCompatActivity as host.
 * Each popup test opens a popup and asserts on its views: the copy-writing pop's title and
 * coloured span, the transaction pop's process rows, how image popups dim and restore the window,
 * and the dialog's button visibility and confirm click. The last two tests check two things:
 * LiveEvent delivers only values set after an observer joins, once each, and OnMultiClickListener
 * drops a click within 300 ms of the last one.
 */
package com.account.base

import android.app.Activity
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.account.AppTest
import com.account.base.bean.CopyWritingBean
import com.account.base.bean.LibertyConfigBean
import com.account.base.dialog.CommonV1Dialog
import com.account.base.dialog.CompensatePop
import com.account.base.dialog.CopyWritingBottomPop
import com.account.base.dialog.TransactionBottomPop
import com.account.base.dialog.showCopyWritingBottomPop
import com.account.base.dialog.showTransactionBottomPop
import com.account.base.http.LiveEvent
import com.account.base.utils.OnMultiClickListener
import com.account.home.pop.ImagePopUp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class PopupsTest : AppTest() {

    private fun host() = launch(AppCompatActivity::class.java)

    /**
     * The pop is expected as a direct child of the content frame; single() fails the test on zero
     * matches or on several.
     */
    private fun <T : View> shown(activity: Activity, cls: Class<T>): T = activity.findViewById<ViewGroup>(android.R.id.content)
        .let { content -> (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance(cls).single() }

    @Test
    fun copyWritingPopShowsTitleAndColoursItsSpan() {
        val activity = host()
        showCopyWritingBottomPop(activity, CopyWritingBean("估号说明", "<p>先看<span style=\"color:#ff0000\">重点</span>再看</p>"))
        val pop = shown(activity, CopyWritingBottomPop::class.java)
        assertEquals("估号说明", pop.findViewById<TextView>(R.id.tv_pop_title).text.toString())
        val content = pop.findViewById<TextView>(R.id.tv_pop_content).text as Spanned
        assertEquals("先看重点再看", content.toString().trim())
        val span = content.getSpans(0, content.length, ForegroundColorSpan::class.java).single()
        assertEquals("重点", content.substring(content.getSpanStart(span), content.getSpanEnd(span)))
        // The inline colour in the HTML is not what the span keeps: the test expects the app's
        // main_color.
        assertEquals(ContextCompat.getColor(activity, R.color.main_color), span.foregroundColor)
    }

    @Test
    fun transactionPopListsTheProcessWithTheLastMarkedEnd() {
        val activity = host()
        showTransactionBottomPop(activity, mutableListOf(LibertyConfigBean("拍下", "a"), LibertyConfigBean("验号", "b"), LibertyConfigBean("完成", "c")))
        val rows = shown(activity, TransactionBottomPop::class.java).findViewById<RecyclerView>(R.id.rv_process)
        // Rows are laid out on a later main-looper pass, so the test waits until all three are
        // attached before it reads them.
        idleUntil { rows.childCount == 3 }
        val items = (0..2).map { rows.getChildAt(it) }
        assertEquals(listOf("拍下", "验号", "完成"), items.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        // Every row except the last shows its connecting line.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), items.map { it.findViewById<View>(R.id.v_line).visibility })
    }

    @Test
    fun imagePopupsDimTheWindowUntilDismissed() {
        val activity = host()
        for (open in listOf<() -> PopupWindow>({ CompensatePop(activity, "") }, { ImagePopUp(activity, "") })) {
            val pop = open()
            assertTrue(pop.isShowing)
            // The alpha is 0.7 while shown and 1 after dismiss, checked with zero tolerance; each
            // popup is already showing when its constructor returns.
            assertEquals(0.7f, activity.window.attributes.alpha, 0f)
            pop.dismiss()
            assertEquals(1f, activity.window.attributes.alpha, 0f)
        }
    }

    @Test
    fun commonDialogModesAndConfirm() {
        val activity = host()
        var confirmed = 0
        fun show(mode: CommonV1Dialog.Mode) = CommonV1Dialog.Builder(activity).setMode(mode).setTitle("提示").setContent("内容")
            .setConfirm("好", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) { confirmed++ }
            }).create().also { it.show() }
        // getLatestDialog reads the newest dialog, so each call sees the one just shown.
        fun visibility(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).visibility

        show(CommonV1Dialog.Mode.SINGLE_MODE).dismiss()
        // Single mode hides the left button; the first dialog is dismissed before the second one
        // opens.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(visibility(R.id.dialog_left), visibility(R.id.dialog_right)))
        val dialog = show(CommonV1Dialog.Mode.DOUBLE_MODE)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(visibility(R.id.dialog_left), visibility(R.id.dialog_right)))
        // One click on dialog_right runs the confirm listener once and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_right).performClick()
        assertEquals(1, confirmed)
        assertFalse(dialog.isShowing())
    }

    @Test
    fun liveEventHandsEachNewValueOnceToEachObserverAndNoOldOne() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        val event = LiveEvent<String>()
        // "old" is set before any observer joins, so neither list may ever receive it.
        event.value = "old"
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        event.observe(owner) { first += it }
        event.observeForever { second += it }
        assertEquals(emptyList<String>(), first + second)
        event.value = "new"
        // Dropping to CREATED and back to RESUMED makes LiveData offer the value to the lifecycle
        // observer again; the single "new" shows that it is not handed over twice.
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf("new"), first)
        assertEquals(listOf("new"), second)
    }

    @Test
    fun multiClickListenerIgnoresASecondClickWithin300ms() {
        var clicks = 0
        val listener = object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) { clicks++ }
        }
        listener.onClick(null)
        listener.onClick(null)
        assertEquals(1, clicks)
        // 310 ms clears the 300 ms window by 10 ms.
        Thread.sleep(310)
        listener.onClick(null)
        assertEquals(2, clicks)
    }
}
