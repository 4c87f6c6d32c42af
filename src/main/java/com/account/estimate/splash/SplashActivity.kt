/*
 * Forwards the launch intent's data URI, as a string, to the welcome screen and closes itself so
 * it does not stay on the back stack.
 */
package com.account.estimate.splash

import android.os.Bundle
import com.account.base.base.BaseVMBActivity
import com.account.estimate.R
import com.account.estimate.databinding.ActivitySplashBinding
import com.account.estimate.welcome.WelcomeActivity

class SplashActivity : BaseVMBActivity<SplashViewModel, ActivitySplashBinding>(
    R.layout.activity_splash
) {
    override fun initView(savedInstanceState: Bundle?) {
        var schema = ""
        try {
            schema = intent.dataString ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs in finally, so the welcome screen opens even if reading the data throws,
            // and the schema then stays empty.
            WelcomeActivity.launch(this@SplashActivity, schema)
            finish()
        }
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }
}
