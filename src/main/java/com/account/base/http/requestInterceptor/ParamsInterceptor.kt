/*
 * Appends fixed platform, channel, version and channel_key query parameters to every request URL.
 * It adds device_id only once the privacy agreement is accepted.
 */
package com.account.base.http.requestInterceptor

import com.account.base.BaseApplication
import com.account.base.help.CacheManager
import com.account.base.utils.AppUtil
import com.account.base.utils.ConfigUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class ParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val baseUrl: HttpUrl = request.url()
            .newBuilder()
            .addQueryParameter("platform", "android")
            .addQueryParameter("channel", ConfigUtils().run { getConfigValue("productType") as String })
            .addQueryParameter("app_version", "1000")
            .addQueryParameter("version", AppUtil.getAppVersionName(BaseApplication.app))
            .addQueryParameter("channel_key",AppUtil.getWalleChannel().toString())
            .run {
                if(CacheManager.isAgreePrivacy){
                    with(CacheManager.deviceId){
                        // With no cached id, the Android ID is added and stored in CacheManager so
                        // later requests reuse it. The result of with is discarded, and run
                        // returns the builder either way.
                        return@with if(this.isNullOrEmpty()){
                            AppUtil.getAndroidID().apply {
                                addQueryParameter("device_id", this)
                                CacheManager.deviceId = this
                            }
                        }else{
                            addQueryParameter("device_id",CacheManager.deviceId)
                        }
                    }
                }
                return@run this
            }
            .build()
        return chain.proceed(request.newBuilder().url(baseUrl).build())
    }
}
