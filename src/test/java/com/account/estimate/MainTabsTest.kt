/*
 * Checks MainActivity's bottom navigation and lifecycle behaviour through the AppTest helpers. Tab
 * switches are judged by the fragments attached to fl_container: exactly one must be visible, it
 * must be of the expected class, and the same instances must be reused. Other tests cover the
 * index extra, keeping the tab across recreate, the login redirect for the message tab, the
 * double-back exit toast, and when resume sends the activation request.
 */
package com.account.estimate

import android.content.Intent
import androidx.fragment.app.Fragment
import com.account.AppTest
import com.account.base.BaseApplication
import com.account.base.help.CacheManager
import com.account.home.fragment.HomeFragment
import com.account.login.LoginActivity
import com.account.message.fragment.MessageFragment
import com.account.mine.fragment.MineFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

class MainTabsTest : AppTest() {
    /**
     * Set only by tests that build the activity themselves; after each test, destroy() drives it
     * through pause, stop and destroy, and does nothing while it is null.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun destroy() {
        controller?.run { pause().stop().destroy() }
    }

    /**
     * Settles after each click so that the fragment transaction has run before the next check.
     */
    private fun tap(activity: MainActivity, item: Int) {
        activity.findViewById<android.view.View>(item).performClick()
        settle(50)
    }

    /** The fragments in fl_container, checking that only the one of the given class shows. */
    private fun shown(activity: MainActivity, cls: Class<out Fragment>): List<Fragment> {
        // The filter on the container id keeps fragments held elsewhere by the manager out of the
        // count.
        val fragments = activity.supportFragmentManager.fragments.filter { it.id == R.id.fl_container }
        // Fails unless exactly one non-hidden fragment is in the container and it is of class cls;
        // the full list is returned so callers can compare instances.
        assertEquals(listOf(cls), fragments.filter { !it.isHidden }.map { it.javaClass })
        return fragments
    }

    @Test
    fun bottomNavigationSwitchesFragmentsAddedOnceThenShownAndHidden() {
        login()
        val activity = launch(MainActivity::class.java)
        settle(50)
        shown(activity, HomeFragment::class.java)
        tap(activity, R.id.menu_massage)
        shown(activity, MessageFragment::class.java)
        tap(activity, R.id.menu_mine)
        val all = shown(activity, MineFragment::class.java)
        tap(activity, R.id.menu_home)
        shown(activity, HomeFragment::class.java)
        tap(activity, R.id.menu_massage)
        // Revisiting a tab yields the same list of instances, and its size of 3 shows that each
        // fragment was added once and is afterwards only shown or hidden.
        assertEquals(all, shown(activity, MessageFragment::class.java))
        assertEquals(3, all.size)
    }

    @Test
    fun indexExtraPicksTheTab() {
        val activity = launch(MainActivity::class.java, Intent().putExtra("index", 2))
        settle(50)
        shown(activity, MineFragment::class.java)
        // The extra index 2 selects both the mine fragment and the mine menu item.
        assertEquals(R.id.menu_mine, activity.mBinding.bottomNav.selectedItemId)
    }

    @Test
    fun savedStateKeepsTheTab() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(controller!!.get(), R.id.menu_mine)
        // recreate goes through saved instance state, so the mine tab must come back from it and
        // not from a fresh start.
        controller!!.recreate()
        settle(50)
        shown(controller!!.get(), MineFragment::class.java)
        assertEquals(R.id.menu_mine, controller!!.get().mBinding.bottomNav.selectedItemId)
    }

    @Test
    fun messageTabAsksForLoginWhenLoggedOut() {
        val activity = launch(MainActivity::class.java)
        tap(activity, R.id.menu_massage)
        // Drains the started intents until one targets LoginActivity; the sequence ends at the
        // first null.
        assertTrue(generateSequence { nextStarted() }.any { it.component!!.className == LoginActivity::class.java.name })
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val activity = launch(MainActivity::class.java)
        // The first press only shows the toast; the second press comes at once, well within the
        // two-second window, and finishes the activity.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resumeSendsActivationAfterConsentUntilOneSucceeds() {
        CacheManager.oaid = "oaid-1"
        CacheManager.imei = "imei-1"
        // The first activation answer is an error with code 500 and the message "busy".
        answer("getActivation", null, "500", "busy")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        settle()
        // Before consent, resume sends no activation request at all.
        assertTrue(requests.none { it.requestUrl.encodedPath() == "/api/getActivation" })

        agreePrivacy()
        // Pausing and resuming runs onResume again, now with consent stored.
        controller!!.pause().resume()
        form(requestsTo("getActivation")[0]).let {
            assertEquals("oaid-1", it["oaid"])
            assertEquals("imei-1", it["imei"])
        }
        // The failure only reaches the view model's errorResponse, and hasUploadAction stays
        // false, so a later resume tries again.
        idleUntil { activity.mViewModel.errorResponse.value?.message == "busy" }
        assertFalse(BaseApplication.hasUploadAction)

        // The same endpoint now answers with success and null data.
        answer("getActivation", null)
        controller!!.pause().resume()
        idleUntil { BaseApplication.hasUploadAction }
        // Two requests are the failed one and the successful one; after hasUploadAction turns
        // true, the third resume sends nothing more.
        assertEquals(2, requestsTo("getActivation").size)
        controller!!.pause().resume()
        settle()
        assertEquals(2, requestsTo("getActivation").size)
    }
}
