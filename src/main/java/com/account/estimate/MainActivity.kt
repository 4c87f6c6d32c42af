/*
 * Hosts the app's three bottom-navigation tabs (home, message, mine) and switches between them by
 * hiding the current fragment and adding or showing the chosen one in fl_container. The starting
 * tab comes from saved state, or else from the intent's "index" extra, and a non-empty "schema"
 * extra is passed to SchemaUtil; onNewIntent does both again. When privacy is agreed it
 * initialises Umeng and reads device identifiers. On each resume it asks MainViewModel for
 * activation until BaseApplication.hasUploadAction becomes true, and the view model's
 * hasUploadSuccess signal is what sets that flag. A one-key login listener passes its token to the
 * shared app view model.
 */
package com.account.estimate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.account.base.BaseApplication
import com.account.base.base.BaseVMBActivity
import com.account.base.ext.clearLongClickToast
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.account.base.listener.OneKeyLoginListener
import com.account.base.utils.AppUtil
import com.account.base.utils.ConfigUtils
import com.account.base.utils.OneKeyLoginUtil
import com.account.base.utils.SchemaUtil
import com.account.base.utils.ToastUtil
import com.account.estimate.databinding.ActivityMainBinding
import com.account.home.fragment.HomeFragment
import com.account.message.fragment.MessageFragment
import com.account.mine.fragment.MineFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.commonsdk.UMConfigure

/**
 * 主页
 */
@Route(path = "/app/MainActivity")
class MainActivity : BaseVMBActivity<MainViewModel, ActivityMainBinding>(R.layout.activity_main) {
    /**
     * Each tab fragment is created lazily on first access. The nullable holders are filled in
     * initView, and tab selection only reaches switchFragment through them, so it does nothing
     * until then.
     */
    private val mHomeFragment: HomeFragment by lazy { HomeFragment.newInstance() }
    private var homeFragment: Fragment? = null

    private val mMessageFragment: MessageFragment by lazy { MessageFragment.newInstance() }
    private var messageFragment: Fragment? = null

    private val mMineFragment: MineFragment by lazy { MineFragment.newInstance() }
    private var mineFragment: Fragment? = null

    /**
     * Fragment currently visible in fl_container; switchFragment hides it before showing another.
     */
    private var mCurrentFragment: Fragment? = null
    /**
     * Tab index 0, 1 or 2 for home, message and mine, written to the saved state under
     * CURRENT_NAV_POSITION.
     */
    private var mCurrentNavPosition = 0

    private var lastBackMills: Long = 0 //上次点击返回键的时间戳
    private var productType: String = ""

    companion object {
        private const val CURRENT_NAV_POSITION: String = "currentNavPosition"
        /**
         * A null context starts nothing.
         */
        fun launch(context: Context?) {
            context?.also {
                val intent = Intent(it, MainActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    /**
     * 切换底部选项
     */
    private fun onNavBarItemSelected(itemId: Int): Boolean {
            // Every branch returns true, so the tapped item always stays selected. Any id other
            // than home or message goes to the mine tab.
            when (itemId) {
                R.id.menu_home -> {
                    mCurrentNavPosition = 0
                    homeFragment?.run { switchFragment(this) }
                    return true
                }
                R.id.menu_massage -> {
                    // If the user is not logged in, the login flow opens, but the message tab is
                    // still switched to behind it.
                    if (!UserManager.isLogin()) {
                        OneKeyLoginUtil().toLogin(this)
                    }
                    mCurrentNavPosition = 1
                    messageFragment?.run { switchFragment(this) }
                    return true
                }
                else -> {
                    mCurrentNavPosition = 2
                    mineFragment?.run { switchFragment(this) }
                    return true
                }
            }
    }

    /**
     * 替换当前Fragment
     */
    private fun switchFragment(fragment: Fragment) {
        try {
            // Selecting the fragment that is already visible starts no transaction.
            if (fragment != mCurrentFragment) {
                supportFragmentManager.beginTransaction().run {
                    hide(mCurrentFragment!!)
                    when {
                        // A fragment that has not been added yet is added to fl_container on first
                        // use. Later switches only show it, so its views are kept while it is
                        // hidden.
                        !fragment.isAdded -> add(R.id.fl_container, fragment).show(fragment)
                        else -> show(fragment)
                    }
                    // Allowing state loss lets the switch commit even after state has been saved,
                    // for example when it is reached from onNewIntent.
                    commitAllowingStateLoss()
                }
                // This is set only after the commit, so if the transaction throws, the previous
                // fragment stays current.
                mCurrentFragment = fragment
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Closes the activation loop: once the view model reports success, the app-wide flag stops
        // onResume from requesting activation again.
        mViewModel.hasUploadSuccess.observe(this, {
            BaseApplication.hasUploadAction = true
        })
    }

    override fun setFullScreen(): Boolean {
        return false
    }

    override fun isSetStatusMargin():Boolean{
        return false
    }
    override fun initView(savedInstanceState: Bundle?) {
        try {
            productType = ConfigUtils().getConfigValue("productType") as String
            when(productType){
                "master" -> {
                    homeFragment = mHomeFragment
                    messageFragment = mMessageFragment
                    mineFragment = mMineFragment
                }
                else -> {
                    homeFragment = mHomeFragment
                    messageFragment = mMessageFragment
                    mineFragment = mMineFragment
                }
            }
            // Home is the starting fragment; it is added under the tag "HomeFragment", or shown if
            // it is already added.
            mCurrentFragment = homeFragment
            homeFragment?.run home@{
                if (!isAdded) {
                    supportFragmentManager.beginTransaction().run {
                        add(R.id.fl_container, this@home, "HomeFragment")
                        commitAllowingStateLoss()
                    }
                } else {
                    supportFragmentManager.beginTransaction().run {
                        show(this@home)
                        commitAllowingStateLoss()
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This default is used only if neither saved state nor the intent supplies a tab.
        var selectedItemId = R.id.menu_mine
        savedInstanceState?.also {
            val position = savedInstanceState.getInt(CURRENT_NAV_POSITION)
            // A restored position maps 0 to home, 1 to message and anything else to mine.
            selectedItemId = when (position) {
                0 -> R.id.menu_home
                1 -> R.id.menu_massage
                else -> R.id.menu_mine
            }
            // This is set before the listener is registered, so on its own it does not switch
            // fragments; the selection is applied again at the end of this method.
            mBinding.bottomNav.selectedItemId = selectedItemId
        }
        UserManager.isLogin()
        if (CacheManager.isAgreePrivacy){
            val umKey = resources.getString(R.string.um_key)
            // Umeng and the device identifiers are only touched after privacy has been agreed.
            UMConfigure.init(this, umKey, AppUtil.getWalleChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
            // The OAID arrives through a callback and is stored in CacheManager, where onResume
            // and the login listener read it.
            UMConfigure.getOaid(this, {
                CacheManager.oaid = it
            })
            AppUtil.getImei(this)
        }
        OneKeyLoginUtil().initSdk(this,object : OneKeyLoginListener{
            override fun getTokenSuccess(token: String) {
                // Receiving a token counts as agreeing to privacy. If reading the IMEI throws,
                // both identifiers stay null and the auto-login is still attempted.
                CacheManager.isAgreePrivacy = true
                var imei :String? = null
                var oaid:String? = null
                try {
                    imei = AppUtil.getImei(this@MainActivity)
                    oaid = CacheManager.oaid
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                BaseApplication.appViewModel.aliAutoLogin(token,imei,oaid)
            }
        })
        // A null tint list keeps the menu icons in their own colours.
        mBinding.bottomNav.itemIconTintList = null
        val menuItemList = mutableListOf<Int>(
                R.id.menu_home, R.id.menu_massage, R.id.menu_mine
        )
        mBinding.bottomNav.clearLongClickToast(menuItemList)
        mBinding.bottomNav.run {
            setOnNavigationItemSelectedListener { onNavBarItemSelected(it.itemId) }
        }
        // A saved tab wins over the "index" extra; a missing extra means 0, the home tab.
        if (savedInstanceState == null) intent?.also {
            // Example: index 1 selects the message tab and index 5 selects the mine tab.
            selectedItemId = when (it.getIntExtra("index", 0)) {
                0 -> R.id.menu_home
                1 -> R.id.menu_massage
                else -> R.id.menu_mine
            }
        }
        // The listener is registered by now, so this selection also switches the fragment.
        mBinding.bottomNav.selectedItemId = selectedItemId
        intent?.also {
            val schema = it.getStringExtra("schema")
            // Only a non-null, non-empty schema is forwarded.
            if (schema != null && schema.isNotEmpty()) {
                SchemaUtil().startIntent(this, schema)
            }
        }
    }
    override fun onBackPressed() {
        val mills = System.currentTimeMillis()
        // The app exits only if the second press comes within 2000 ms. A press at 10000 ms shows
        // the toast, a press at 11500 ms exits, and a press at 12500 ms instead would show the
        // toast again.
        if (mills - lastBackMills > 2000) {
            lastBackMills = mills
            ToastUtil.showShortInCenter(this, "再按一次退出程序")
        } else {
            super.onBackPressed()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike initView, a new intent without "index" always switches to the home tab.
        var selectedItemId = R.id.menu_home
        intent?.also { it ->
            selectedItemId = when (it.getIntExtra("index", 0)) {
                0 -> R.id.menu_home
                1 -> R.id.menu_massage
                else -> R.id.menu_mine
            }
            mBinding.bottomNav.selectedItemId = selectedItemId
        }
        intent?.also {
            val schema = it.getStringExtra("schema")
            if (schema != null && schema.isNotEmpty()) {
                SchemaUtil().startIntent(this, schema)
            }
        }
    }
    override fun onResume() {
        super.onResume()

        try {
            if (!BaseApplication.hasUploadAction && CacheManager.isAgreePrivacy){
                val imei = AppUtil.getImei(this)
                val oaid = CacheManager.oaid
                // Activation is requested on every resume while hasUploadAction is false and privacy is
                // agreed, and only if at least one identifier is non-empty.
                if (!imei.isNullOrEmpty()||!oaid.isNullOrEmpty()){
                    mViewModel.getActivation(imei,oaid)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
        // Stores the current tab index, which initView reads back on recreation.
        outState.putInt(CURRENT_NAV_POSITION, mCurrentNavPosition)
    }
}
