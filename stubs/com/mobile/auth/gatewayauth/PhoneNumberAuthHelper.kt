// Stand-in for PhoneNumberAuthHelper of Aliyun's one-key login SDK (com.mobile.auth.gatewayauth), a carrier
// sign-in service served by no registry: no auth page can be had here, so every token request fails.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper

class PhoneNumberAuthHelper private constructor(private val listener: TokenResultListener) {

    companion object {
        fun getInstance(context: Context, listener: TokenResultListener) = PhoneNumberAuthHelper(listener)
    }

    class Reporter {
        fun setLoggerEnable(enable: Boolean) {}
    }

    val reporter = Reporter()

    fun setAuthSDKInfo(info: String) {}

    fun expandAuthPageCheckedScope(expand: Boolean) {}

    fun setUIClickListener(listener: AuthUIControlClickListener) {}

    fun addAuthRegisterXmlConfig(config: AuthRegisterXmlConfig) {}

    fun setAuthUIConfig(config: AuthUIConfig) {}

    fun hideLoginLoading() {}

    fun quitLoginPage() {}

    fun checkEnvAvailable(type: Int) {}

    /** Answers on the main thread through onTokenFailed: no carrier sign-in is reachable here. */
    fun getLoginToken(context: Context, timeout: Int) {
        Handler(Looper.getMainLooper()).post {
            listener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"one-key login is not available\"}")
        }
    }
}
