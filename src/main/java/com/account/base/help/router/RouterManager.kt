/*
 * Wraps ARouter navigation for the app's screens behind one lazily created shared instance. Each
 * open method builds a postcard from a path in RouterConstants, attaches its arguments as named
 * extras and calls navigation(). The receiving screen must read the same keys: index, schema, id,
 * price, type, url, title, pageIndex and groupId.
 */
package com.account.base.help.router

import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

class RouterManager {

    companion object {

        /**
         * Volatile makes a write by one thread visible to the unlocked first check in getInstance
         * on other threads.
         */
        @Volatile
        private var cached: RouterManager? = null

        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check under the lock stops two racing threads from each building one.
         */
        fun getInstance(): RouterManager {
                if (null == cached) {
                    synchronized(this) {
                        if (null == cached) {
                            cached = RouterManager()
                        }
                    }
                }
                return cached!!
            }

    }

    fun openMainActivity(index: Int) {
        ARouter.getInstance()
            .build(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", index)
            .navigation()
    }

    fun openMainActivity(index: Int, schema: String) {
        ARouter.getInstance()
            .build(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", index)
            .withString("schema", schema)
            .navigation()
    }

    /**
     * Unlike the other overloads, this starts the activity from the given Context instead of
     * ARouter's default one.
     */
    fun openMainActivity(index: Int, context: Context) {
        ARouter.getInstance()
            .build(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", index)
            .navigation(context)
    }

    fun openEstimateReportActivity(id: String, price: String) {
        ARouter.getInstance()
            .build(RouterConstants.Home.ESTIMATE_REPORT_ACTIVITY)
            .withString("id", id)
            .withString("price", price)
            .navigation()
    }

    fun openEstimateInfoActivity(id: String, price: String) {
        ARouter.getInstance()
            .build(RouterConstants.Home.ESTIMATE_INFO_ACTIVITY)
            .withString("id", id)
            .withString("price", price)
            .navigation()
    }

    fun openSettingActivity() {
        ARouter.getInstance()
            .build(RouterConstants.Mine.SETTING_ACTIVITY)
            .navigation()
    }

    fun openLoginActivity() {
        ARouter.getInstance()
            .build(RouterConstants.Login.LOGIN_ACTIVITY)
            .navigation()
    }

    fun openAgreementActivity(type: String) {
        ARouter.getInstance().build(RouterConstants.Login.AGREEMENT_ACTIVITY)
            .withString("type", type)
            .navigation()
    }

    /**
     * title is nullable and is passed through unchanged, so the web screen has to cope with a
     * missing title.
     */
    fun openWebViewActivity(url: String, title: String?) {
        ARouter.getInstance().build(RouterConstants.BASE.WEB_ACTIVITY)
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    /**
     * Always opens the main screen with index 2, and the parameter named index goes under the
     * pageIndex key, so openMessagePage("1", g) sends index 2, pageIndex "1" and groupId g.
     */
    fun openMessagePage(index: String, groupId: String) {
        ARouter.getInstance().build(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", 2)
            .withString("pageIndex", index)
            .withString("groupId", groupId).navigation()
    }

}
