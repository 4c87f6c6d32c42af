// Stand-in for AuthUIControlClickListener of Aliyun's one-key login SDK (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth

import android.content.Context

fun interface AuthUIControlClickListener {
    fun onClick(code: String?, context: Context?, json: String?)
}
