// Stand-in for TokenRet of Aliyun's one-key login SDK (com.mobile.auth.gatewayauth.model): the code and
// token of a token answer.
package com.mobile.auth.gatewayauth.model

import com.google.gson.Gson

class TokenRet {
    var code: String? = null
    var token: String = ""

    companion object {
        fun fromJson(json: String?): TokenRet = Gson().fromJson(json, TokenRet::class.java) ?: TokenRet()
    }
}
