/*
 * Runs a settings screen with four actions: log out, remove the account, and open the user
 * agreement or privacy pages. All four rows share one click listener that switches on view id.
 * Logout and account removal first ask for confirmation in a two-button dialog and then call the
 * view model. The view model's LiveData only emits from inside its request handling, and the
 * observers registered in createObserve then clear the local session and privacy consent, post a
 * sticky login-state event and close the screen. The agreement rows read a URL from config and
 * open it through the router.
 */
package com.account.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.account.base.base.BaseVMBActivity
import com.account.base.bean.EventBean
import com.account.base.dialog.CommonV1Dialog
import com.account.base.ext.hideLoading
import com.account.base.ext.showLoading
import com.account.base.help.CacheManager
import com.account.base.help.UserManager
import com.account.base.help.router.RouterManager
import com.account.base.utils.ConfigUtils
import com.account.base.utils.OnMultiClickListener
import com.account.mine.R
import com.account.mine.databinding.ActivitySettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import org.greenrobot.eventbus.EventBus

/**
 * The route path lets other modules open this screen through ARouter without referring to the
 * class.
 */
@Route(path = "/ModuleMine/SettingActivity")
class SettingActivity : BaseVMBActivity<SettingViewModel, ActivitySettingBinding>(R.layout.activity_setting) {
    companion object {
        /**
         * This is a direct-launch alternative to the route; it passes no extras or flags.
         */
        fun launch(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * One instance serves all four rows, and ids not matched below are ignored.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_logout -> {
                    CommonV1Dialog.Builder(this@SettingActivity)
                        .setTitle("提示")
                        .setContent("确定要退出登录吗？")
                        .setMode(CommonV1Dialog.Mode.DOUBLE_MODE)
                        .setCancel("取消", null)
                        .setConfirm("确定", object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                // Logout shows no loading indicator, so the screen simply stays
                                // open until logoutValue emits.
                                mViewModel.logout()
                            }
                        })
                        .create().show()
                }
                R.id.cl_account -> {
                    CommonV1Dialog.Builder(this@SettingActivity)
                        .setMode(CommonV1Dialog.Mode.DOUBLE_MODE)
                        .setTitle("提示")
                        .setContent("确定要注销账号吗？")
                        .setCancel("取消", null)
                        .setConfirm("确定", object : OnMultiClickListener() {
                            override fun onMultiClick(v: View?) {
                                // The loader is shown here and only dismissed in the userOffValue
                                // observer.
                                showLoading()
                                mViewModel.userOff()
                            }
                        })
                        .create().show()

                }
                R.id.cl_user_agreement -> {
                    try {
                        // The cast throws if the config value is null or not a String; the catch
                        // absorbs this, so the tap just prints a stack trace.
                        val url = ConfigUtils().getConfigValue("agreement_key") as String
                        RouterManager.getInstance().openAgreementActivity(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.cl_privacy -> {
                    try {
                        // This uses the same pattern as the agreement row, with the privacy key.
                        val url = ConfigUtils().getConfigValue("privacy_key") as String
                        RouterManager.getInstance().openAgreementActivity(url)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        // The emitted Boolean is ignored, so any emission triggers the cleanup; the observer is
        // tied to this activity's lifecycle.
        mViewModel.logoutValue.observe(this, Observer {
            UserManager.logout()
            CacheManager.isAgreePrivacy = false
            // The event is posted sticky so that subscribers registering later still receive the
            // logged-out state.
            EventBus.getDefault().postSticky(
                EventBean(
                    "is_login_success",
                    false
                )
            )
            // The screen closes only after the local state is cleared and the event is posted.
            finish()
        })
        // Account removal clears the same local state as logout and sends the same EventBean.
        mViewModel.userOffValue.observe(this, Observer {
            // This dismisses the loader that was shown when account removal was confirmed.
            hideLoading()
            UserManager.logout()
            CacheManager.isAgreePrivacy = false
            EventBus.getDefault().postSticky(EventBean("is_login_success", false))
            finish()
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.titleText = "设置"
        mBinding.apply {
            tvLogout.setOnClickListener(clickListener)
            clAccount.setOnClickListener(clickListener)
            clUserAgreement.setOnClickListener(clickListener)
            clPrivacy.setOnClickListener(clickListener)
        }
    }
}
