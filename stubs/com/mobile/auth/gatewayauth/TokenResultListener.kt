// Stand-in for TokenResultListener of Aliyun's one-key login SDK (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(s: String?)

    fun onTokenFailed(s: String?)
}
