/*
 * Tests SelectOptionActivity, which lists the steps returned by vest/getGuhaoItemInfo. Mode 1
 * steps are text inputs, and mode 2 steps are rows that open a GameOptionsBottomPop. open() logs
 * in, answers that request with the given steps and waits until every step has a row. Views are
 * read only after lay() measures them at 1080 px, and the pop is found as a direct child of the
 * content view. The tests cover input types, the chained pops, the search box, when commit is
 * enabled and the explain popup.
 */
package com.account.home

import android.content.Intent
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.account.AppTest
import com.account.base.help.CacheManager
import com.account.home.activity.SelectOptionActivity
import com.account.home.activity.estimating.EstimatingActivity
import com.account.home.pop.GameOptionsBottomPop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SelectOptionTest : AppTest() {

    /**
     * value stays null unless given, as it does for the single item of an input step.
     */
    private fun v(id: Int, value: String? = null) = mapOf("item_value_id" to "$id", "value" to value)

    /**
     * All flags are sent as ints, 0 or 1, under the field names the screen reads.
     */
    private fun step(name: String, mode: Int, required: Int, values: List<Map<String, Any?>>, number: Int = 0,
                     multi: Int = 0, img: String? = null) = mapOf("name" to name, "mode" to mode,
        "is_required" to required, "is_number" to number, "is_multi_select" to multi, "img" to img, "itemValueList" to values)

    private fun open(vararg steps: Map<String, Any?>): SelectOptionActivity {
        login()
        answer("vest/getGuhaoItemInfo", mapOf("stepOne" to steps.toList()))
        val a = launch(SelectOptionActivity::class.java, Intent().putExtra("gameId", 32).putExtra("gameName", "原神"))
        idleUntil { a.mBinding.rvBaseInfo.adapter!!.itemCount == steps.size }
        return a
    }

    private fun lay(v: View) = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        layout(0, 0, 1080, measuredHeight)
    }

    private fun row(a: SelectOptionActivity, i: Int): View = (lay(a.mBinding.rvBaseInfo) as ViewGroup).getChildAt(i)

    private fun <T : View> SelectOptionActivity.at(i: Int, id: Int): T = row(this, i).findViewById(id)

    /**
     * Yields null when no pop is attached, and also when more than one is.
     */
    private fun pop(a: SelectOptionActivity) = a.findViewById<ViewGroup>(android.R.id.content).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<GameOptionsBottomPop>().singleOrNull()?.let { lay(it) }
    }

    /** Taps the text, or the list row that holds it. */
    private fun pick(a: SelectOptionActivity, text: String) {
        var v: View = findText(lay(pop(a)!!), text)!!
        // Climbs to the nearest ancestor with a click listener, but stops below a RecyclerView so
        // that a tap on an option lands on its row and not on the list.
        while (v.parent is ViewGroup && v.parent !is RecyclerView && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun title(a: SelectOptionActivity) = pop(a)!!.findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun fillsTheStepsAndConfirmOpensEstimating() {
        val a = open(
            step("等级", 1, 1, listOf(mapOf("item_value_id" to "11", "placeholder" to "请输入等级")), number = 1),
            step("昵称", 1, 0, listOf(v(12))),
            step("区服", 2, 1, listOf(v(21, "安卓"), v(22, "苹果"))),
            step("皮肤", 2, 1, (1..10).map { v(30 + it, "皮肤$it") }, multi = 1),
            step("备注", 2, 0, listOf(v(41, "无"))))
        assertEquals("32", form(requestsTo("vest/getGuhaoItemInfo")[0])["game_id"])
        assertEquals("原神", a.mBinding.tvSelectGame.text.toString())
        val level = a.at<EditText>(0, R.id.et_value)
        assertEquals("请输入等级", level.hint.toString())
        // is_number 1 gives numeric decimal input; other steps use plain text.
        assertEquals(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, level.inputType)
        assertEquals(InputType.TYPE_CLASS_TEXT, a.at<EditText>(1, R.id.et_value).inputType)
        // The space is dropped before saving, since the cached value checked below is "60".
        level.setText("6 0")

        row(a, 2).performClick()
        // With only two options, the search box stays hidden.
        assertEquals(View.GONE, pop(a)!!.findViewById<View>(R.id.et_dialog_input).visibility)
        pick(a, "苹果")
        assertEquals("苹果", a.at<TextView>(2, R.id.tv_value).text.toString())
        // the next select step without a choice opens by itself, with a search box for its 10 options
        assertEquals("皮肤", title(a))
        pop(a)!!.findViewById<EditText>(R.id.et_dialog_input).apply { assertEquals(View.VISIBLE, visibility) }.setText("皮肤1")
        // The filter keeps the options whose names contain the typed text: two of the ten.
        assertEquals(listOf("皮肤1", "皮肤10"), texts(pop(a)!!.findViewById(R.id.rv_options_pop)))
        pick(a, "皮肤10")
        // Once an option is chosen, the title shows the count of chosen options in brackets.
        assertEquals("皮肤（1）", title(a))
        pick(a, "确定")
        assertEquals("已选中1个", a.at<TextView>(3, R.id.tv_value).text.toString())
        assertEquals("备注", title(a))
        pick(a, "确定")
        // Confirming the last select step closes the chain of pops.
        assertNull(pop(a))

        assertTrue(a.mBinding.tvCommit.isEnabled)
        a.mBinding.tvCommit.performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(dialog).contains("是否确认提交估价"))
        findText(dialog, "确认")!!.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(EstimatingActivity::class.java.name, next.component?.className)
        assertEquals(32, next.getIntExtra("gameId", 0))
        val kept = CacheManager.addsGoodsInfo.stepOne!!
        assertEquals("60", kept[0].itemValueList!![0].value)
        assertEquals(listOf("22"), kept[2].itemValueList!!.filter { it.selected == 1 }.map { it.item_value_id })
        // "40" is 30 + 10, the id of the tenth skin.
        assertEquals(listOf("40"), kept[3].itemValueList!!.filter { it.selected == 1 }.map { it.item_value_id })
    }

    @Test
    fun submitNeedsAValueInEveryRequiredStep() {
        val a = open(
            step("账号", 1, 1, listOf(v(1))),
            step("区服", 2, 1, listOf(v(2, "安卓"), v(3, "苹果"))),
            step("昵称", 1, 0, listOf(v(4))),
            step("备注", 2, 0, listOf(v(5, "无"))))
        val commit = a.mBinding.tvCommit
        val input = a.at<EditText>(0, R.id.et_value)
        assertFalse(commit.isEnabled)
        input.setText("abc")
        // The required input is filled, but the required select still has no choice.
        assertFalse("a required select has no choice", commit.isEnabled)
        row(a, 1).performClick()
        pick(a, "安卓")
        pick(a, "确定")
        assertTrue("optional steps may stay empty", commit.isEnabled)
        input.setText("   ")
        assertFalse("a blank input counts as empty", commit.isEnabled)
        // a single select keeps its choice when it is tapped again
        row(a, 1).performClick()
        pick(a, "安卓")
        // The pop stays on the same step after the repeat tap.
        assertEquals("区服", title(a))
    }

    @Test
    fun explainShowsTheImageWithTheScreenDimmed() {
        val a = open(step("等级", 1, 1, listOf(v(1)), img = server.url("/explain.png").toString()),
            step("昵称", 1, 0, listOf(v(2))))
        // The explain view shows only for steps with an img.
        assertEquals(View.GONE, a.at<View>(1, R.id.tv_explain).visibility)
        a.at<View>(0, R.id.tv_explain).performClick()
        val popup = shadowOf(app).latestPopupWindow!!
        assertTrue(popup.isShowing)
        // While the popup shows, the window alpha is dimmed to 0.7; dismissing it restores 1.
        assertEquals(0.7f, a.window.attributes.alpha)
        popup.dismiss()
        assertEquals(1f, a.window.attributes.alpha)
    }
}
