/*
 * Login screen that asks LoginViewModel to send an SMS code and then logs in with the phone number
 * and that code. Both buttons read and trim the text fields, and they show a toast instead of
 * calling the view model when a field is empty. When userData delivers a user, it is set on
 * BaseApplication.appViewModel.loginValue and the screen closes.
 */
package com.account.login

import android.os.Bundle
import com.account.base.BaseApplication
import com.account.base.base.BaseVMBActivity
import com.account.base.help.CacheManager
import com.account.base.utils.AppUtil
import com.account.base.utils.ToastUtil
import com.account.login.databinding.ActivityLoginBinding
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Phone number and SMS code login. No captcha service is used, so ticket and randStr go empty.
 */
@Route(path = "/ModuleLogin/LoginActivity")
class LoginActivity : BaseVMBActivity<LoginViewModel, ActivityLoginBinding>(R.layout.activity_login) {

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("登录")
        mBinding.tvSendCode.setOnClickListener {
            val mobile = mBinding.etPhone.text.toString().trim()
            if (mobile.isEmpty()) {
                ToastUtil.showShort("请输入手机号")
            } else {
                mViewModel.getAuthCode(mobile, "login", "", "")
            }
        }
        mBinding.tvLogin.setOnClickListener {
            val mobile = mBinding.etPhone.text.toString().trim()
            val code = mBinding.etCode.text.toString().trim()
            // The phone is checked before the code, so with both fields empty only the phone
            // prompt shows.
            if (mobile.isEmpty()) {
                ToastUtil.showShort("请输入手机号")
            } else if (code.isEmpty()) {
                ToastUtil.showShort("请输入验证码")
            } else {
                // Each login call sends the device id from AppUtil.getImei and the cached oaid
                // along with the phone number and code.
                mViewModel.login(mobile, code, AppUtil.getImei(this), CacheManager.oaid)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.sendSuccess.observe(this) {
            ToastUtil.showShort("验证码已发送")
        }
        // BaseVMBActivity's observer of loginValue keeps the user and tells the other screens.
        mViewModel.userData.observe(this) {
            BaseApplication.appViewModel.loginValue.value = it
            finish()
        }
    }
}
