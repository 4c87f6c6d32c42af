package com.account.base.help.router

import android.content.Context

import i.d.a.a.e.a

class RouterManager {

    companion object {

        /**
         * Volatile so a thread passing the unlocked null check sees a fully built instance, not a
         * half-set reference.
         */
        @Volatile
        private var cached: RouterManager? = null

        val instance: RouterManager
            get() {
                if (null == cached) {
                    // The second check inside the lock stops two threads that both saw null from
                    // creating two instances.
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
        a.i()
            .c(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", index)
            .navigation()
    }

    fun openMainActivity(index: Int, schema: String) {
        a.i()
            .c(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", index)
            .withString("schema", schema)
            .navigation()
    }

    /**
     * Same extras as openMainActivity(index), but the given context is handed to navigation.
     */
    fun openMainActivity(index: Int, context: Context) {
        a.i()
            .c(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", index)
            .navigation(context)
    }

    fun openEstimateReportActivity(id: String, price: String) {
        a.i()
            .c(RouterConstants.Home.ESTIMATE_REPORT_ACTIVITY)
            .withString("id", id)
            .withString("price", price)
            .navigation()
    }

    fun openEstimateInfoActivity(id: String, price: String) {
        a.i()
            .c(RouterConstants.Home.ESTIMATE_INFO_ACTIVITY)
            .withString("id", id)
            .withString("price", price)
            .navigation()
    }

    fun openSettingActivity() {
        a.i()
            .c(RouterConstants.Mine.SETTING_ACTIVITY)
            .navigation()
    }

    fun openLoginActivity() {
        a.i()
            .c(RouterConstants.Login.LOGIN_ACTIVITY)
            .navigation()
    }

    fun openAgreementActivity(type: String) {
        a.i().c(RouterConstants.Login.AGREEMENT_ACTIVITY)
            .withString("type", type)
            .navigation()
    }

    fun openWebViewActivity(url: String, title: String?) {
        a.i().c(RouterConstants.BASE.WEB_ACTIVITY)
            .withString("url", url)
            .withString("title", title)
            .navigation()
    }

    /**
     * Always sends index 2. The index argument travels as the string extra pageIndex, e.g.
     * openMessagePage("1", g) gives index 2, pageIndex "1".
     */
    fun openMessagePage(index: String, groupId: String) {
        a.i().c(RouterConstants.App.MAIN_ACTIVITY)
            .withInt("index", 2)
            .withString("pageIndex", index)
            .withString("groupId", groupId).navigation()
    }

}
