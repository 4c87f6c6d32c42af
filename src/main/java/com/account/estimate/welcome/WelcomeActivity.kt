/*
 * Shows the welcome screen for half a second, then either asks a first-time user to accept the
 * privacy terms or goes straight to the main screen, passing on the schema string received from
 * the splash screen. The delayed task is posted on a handler held by the activity, and onDestroy
 * clears it so nothing fires after the screen is gone. Refusing the terms ends the process, while
 * accepting stores the consent, the device id and the first-use flag before the main screen opens.
 */
package com.account.estimate.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.account.base.base.BaseVMBActivity
import com.account.base.dialog.PrivacyDialog
import com.account.base.help.CacheManager
import com.account.base.help.router.RouterManager
import com.account.base.utils.AppUtil
import com.account.base.utils.OnMultiClickListener
import com.account.estimate.R
import com.account.estimate.databinding.ActivityWelcomeBinding
import kotlin.system.exitProcess

class WelcomeActivity : BaseVMBActivity<WelcomeViewModel, ActivityWelcomeBinding>(
    R.layout.activity_welcome
) {
    companion object {
        /**
         * Puts the schema under the "schema" extra, which initView reads back; a missing extra
         * becomes an empty string there.
         */
        fun launch(
            context: Context,
            schema: String,
        ) {
            context.startActivity(
                Intent(context, WelcomeActivity::class.java).putExtra(
                    "schema",
                    schema
                )
            )
        }
    }

    private val handler = Handler()

    override fun initView(savedInstanceState: Bundle?) {
        val schema = intent.getStringExtra("schema") ?: ""
        handler.postDelayed({
            // The dialog appears only when the first-use flag is set and no consent is stored;
            // every other case opens the main screen at once.
            if (CacheManager.isFirstUse && !CacheManager.isAgreePrivacy) {
                PrivacyDialog(
                    this,
                    cancelListener = object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            CacheManager.isAgreePrivacy = false
                            // First use stays true, so the dialog comes back on the next launch
                            // after the process is killed.
                            CacheManager.saveFirstUse(true)
                            android.os.Process.killProcess(android.os.Process.myPid())
                            exitProcess(0)
                        }
                    },
                    confirmListener = object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            CacheManager.isAgreePrivacy = true
                            CacheManager.deviceId = AppUtil.getAndroidID()
                            CacheManager.saveFirstUse(false)

                            AppUtil.getImei(this@WelcomeActivity)
                            RouterManager.getInstance().openMainActivity(0, schema)
                            finish()
                        }
                    }
                ).show()
            } else {
                RouterManager.getInstance().openMainActivity(0, schema)
                finish()
            }
        }, 500)
    }

    override fun isSetStatusMargin(): Boolean {
        return false
    }

    override fun onDestroy() {
        // A welcome screen left within the delay neither shows the dialog nor opens the main screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
