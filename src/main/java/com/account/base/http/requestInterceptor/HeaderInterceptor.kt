/*
 * Adds an authority header carrying the current UserManager token, or an empty value when there is
 * none. If building or proceeding throws, a copy of the original request is sent on without that
 * header.
 */
package com.account.base.http.requestInterceptor

import com.account.base.help.UserManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        return try {
            val request = originalRequest.newBuilder()
                .addHeader("authority", UserManager.token ?: "")
            chain.proceed(request.build())
        } catch (e: Exception) {
            e.printStackTrace()
            chain.proceed(originalRequest.newBuilder().build())
        }
    }
}
