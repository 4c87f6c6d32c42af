/*
 * Wraps the phone-number auth SDK's one-tap login. initSdk builds the shared
 * PhoneNumberAuthHelper, wires its token and UI-click callbacks, and styles the login page.
 * toLogin then runs the environment check and requests a token. The helper lives in the companion
 * object, so all instances share it, and quitPage and toLogin do nothing until initSdk has run. On
 * success the page closes and the token goes to the caller's OneKeyLoginListener. Failures other
 * than 700000 and 700001 close the page and open the regular login screen through RouterManager.
 */
package com.account.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View

import com.account.base.R
import com.account.base.bean.TokenBean
import com.account.base.help.CacheManager
import com.account.base.help.router.RouterManager
import com.account.base.listener.OneKeyLoginListener
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import com.google.gson.Gson

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class OneKeyLoginUtil {


    companion object{
        /**
         * Shared by every instance; each initSdk call replaces it.
         */
        private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    }

    fun initSdk(context: Context, tokenListener: OneKeyLoginListener){
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, object :
            TokenResultListener{
            override fun onTokenSuccess(s: String?) {
                try {
                    // Parse errors are only printed, so a malformed payload produces no callback
                    // to the listener.
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600001" == tokenRet.code) {

                    }
                    // Only code 600000 closes the page and passes the token on; other success
                    // codes leave the page open.
                    if ("600000" == tokenRet.code) {
                        //"一键登录获取token成功，正在登录"
                        quitPage()
                        tokenListener.getTokenSuccess(tokenRet.token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String?) {
                // Codes 700000 and 700001 only close the page. Every other code closes it and
                // opens the regular login activity.
                val tokenRet = Gson().fromJson(s, TokenBean::class.java)
                when (tokenRet.code) {
                    "600008", "600009" -> {
                    }
                    "700000" -> {
                        quitPage()
                        return
                    }
                    "700001" -> {
                        quitPage()
                        return
                    }
                    else -> {
                        quitPage()
                        RouterManager.getInstance().openLoginActivity()
                        return
                    }
                }
                // Reached only for 600008 and 600009, because every other branch returns.
                quitPage()
                RouterManager.getInstance().openLoginActivity()
            }
        })
        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true)
        // The SDK key comes from string resources.
        mPhoneNumberAuthHelper?.setAuthSDKInfo(context.resources.getString(R.string.one_key_login_key)
        )
        mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)
        // On 700000 the page closes and CacheManager.is401ErrorLogin is cleared. On 700001 the
        // regular login activity opens without closing the one-tap page.
        mPhoneNumberAuthHelper?.setUIClickListener { s, clickContext, jsonString ->

            if ("700000" == s) {

                quitPage()

                CacheManager.is401ErrorLogin = false


            }

            else if ("700001" == s) {
                RouterManager.getInstance().openLoginActivity()

            }
        }
        // Registers a custom layout for the auth page; its delegate does nothing when the view is
        // created.
        mPhoneNumberAuthHelper?.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
            .setLayout(R.layout.one_key_login_layout, object : AbstractPnsViewDelegate() {
                @SuppressLint("SetTextI18n")
                override fun onViewCreated(view: View) {
                }
            }).build())
        // Per the inline comments, vertical offsets are measured from the bottom of the navigation
        // bar. Top to bottom they are logo 110, number 230, slogan 260, button 316 and switch link
        // 450. The agreement and policy URLs join the H5 base URL with paths from string
        // resources.
        mPhoneNumberAuthHelper?.setAuthUIConfig(
            AuthUIConfig.Builder()
                .setStatusBarColor(Color.WHITE) //  //状态栏颜色
                .setNavHidden(false) //是否隐藏navigationbar(导航栏)
                .setNavReturnHidden(false) //导航返回键是否隐藏
                .setNavColor(Color.WHITE) // 导航栏背景色 这里是navigation背景色
                .setLightColor(true) //白底 黑图 黑字
                .setNavText("") // 导航栏标题 这里是navigation文字
                .setNavTextColor(Color.parseColor("#444444")) // navigation文字颜色
                .setNavReturnImgPath(R.mipmap.ic_back.toString())
                .setWebNavColor(Color.WHITE)
                .setWebViewStatusBarColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setLogoImgDrawable(context.getDrawable(R.mipmap.icon_one_key_login)) // logo图片资源引用
                .setLogoWidth(100) // logo宽度
                .setLogoHeight(100) // logo高度
                .setLogBtnWidth(335) // 登录按钮宽度
                .setLogBtnHeight(44) // 登录按钮高度
                .setLogBtnBackgroundDrawable(context.getDrawable(R.drawable.bt_23_radius_main_bg))
                .setLogoOffsetY(110) // 到导航栏下边界 的偏移量
                .setLogBtnText("本机号码一键登录")
                .setLogBtnOffsetY(316) // 到导航栏下边界 的偏移量
                .setNumberSizeDp(16) // 手机号文字尺寸
                .setNumberColor(Color.parseColor("#444444")) // 手机号文字颜色
                .setNumFieldOffsetY(230) // 到导航栏下边界 的偏移量
                .setSloganTextSizeDp(12)
                .setSloganOffsetY(260) //到导航栏下边界 的偏移量
                .setSloganTextColor(Color.parseColor("#777777")) // sloganTextColor
                .setLogBtnTextSizeDp(18)  // 登录按钮文字大小
                .setSwitchAccHidden(false) //是否隐藏切换账号
                .setSwitchAccText("其他方式登录") //切换账号文字
                .setSwitchOffsetY(450) //到导航栏下边界 的偏移量
                .setSwitchAccTextColor(context.resources.getColor(R.color.main_color))
                .setSwitchAccTextSizeDp(14)
                .setPrivacyTextSizeDp(14)
                .setAppPrivacyColor(Color.parseColor("#777777"),context.resources.getColor(
                    R.color.main_color))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("《用户协议》", BaseUrlUtils.getBaseH5Url() + context.resources.getString(R.string.useragreement_url))
                .setAppPrivacyTwo("《隐私政策》", BaseUrlUtils.getBaseH5Url() + context.resources.getString(R.string.privacy_url))
                .create())
    }



    fun quitPage(){
        // Hides the loading indicator, then closes the page; both calls are skipped if initSdk
        // never ran.
        mPhoneNumberAuthHelper?.hideLoginLoading()
        mPhoneNumberAuthHelper?.quitLoginPage()
    }

    fun toLogin(context: Context){
        // Results come back through the TokenResultListener set in initSdk, not as return values.
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
        mPhoneNumberAuthHelper?.getLoginToken(context, 5000)
    }
}
