package com.account.base

import android.app.Application
import com.account.base.utils.ConfigUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        // assets/config.json must be loaded before any request, since the interceptors read it.
        ConfigUtils().init(this)
        ARouter.init(this)
        // The pull-to-refresh header and load-more footer of every list.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }

    companion object {
        lateinit var app: BaseApplication

        // The login state shared by every screen.
        val appViewModel = AppViewModel()

        // True once the activation request has succeeded in this run.
        var hasUploadAction = false
    }
}
