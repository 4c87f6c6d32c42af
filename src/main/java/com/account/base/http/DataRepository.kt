/*
 * Gives one suspend method per endpoint, each passing the APi call to apiCall from BaseRepository.
 * Every instance takes its service from service(), which keeps a single Retrofit service in the
 * companion. A new service is built only when the base URL from BaseUrlUtils changes. The OkHttp
 * client adds the header, params and log interceptors in that order, so the log sees each request
 * after the first two have changed it.
 */
package com.account.base.http

import com.account.base.bean.GameListParams
import com.account.base.bean.LoginParams
import com.account.base.bean.SendCodeParams
import com.account.base.bean.SimilarGoodsParams
import com.account.base.http.requestInterceptor.HeaderInterceptor
import com.account.base.http.requestInterceptor.HttpLogInterceptor
import com.account.base.http.requestInterceptor.ParamsInterceptor
import com.account.base.utils.BaseUrlUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DataRepository : BaseRepository() {

    /**
     * Fixed when the repository is made, so a base URL change is picked up only by repositories
     * made afterwards.
     */
    private val api = service()

    suspend fun getConfig(key: String) = apiCall { api.getConfig(key) }

    suspend fun getGameListData(params: GameListParams) = apiCall { api.getGameListData(params) }

    suspend fun getCopyWriting(key: String) = apiCall { api.getCopyWriting(key) }

    suspend fun getHomeData() = apiCall { api.getHomeData() }

    suspend fun getAddGoodsInfo(gameId: String) = apiCall { api.getAddGoodsInfo(gameId) }

    suspend fun submitEvaluate(params: SimilarGoodsParams) = apiCall { api.submitEvaluate(params) }

    suspend fun getEvaluateNotice() = apiCall { api.getEvaluateNotice() }

    suspend fun getEvaluateDetail(evaluateId: String) = apiCall { api.getEvaluateDetail(evaluateId) }

    suspend fun getUserEvaluate(page: Int) = apiCall { api.getUserEvaluate(page) }

    suspend fun getUserMessage(page: Int) = apiCall { api.getUserMessage(page) }

    suspend fun getEvaluateJudgment(evaluateId: String, judgment: String) =
        apiCall { api.getEvaluateJudgment(evaluateId, judgment) }

    suspend fun login(params: LoginParams) = apiCall { api.login(params) }

    suspend fun sendCode(params: SendCodeParams) = apiCall { api.sendCode(params) }

    suspend fun userLogout() = apiCall { api.userLogout() }

    suspend fun userOff() = apiCall { api.userOff() }

    suspend fun aliAutoLogin(accessToken: String, imei: String?, oaid: String?) =
        apiCall { api.aliAutoLogin(accessToken, imei, oaid) }

    suspend fun getActivation(imei: String?, oaid: String?) = apiCall { api.getActivation(imei, oaid) }

    companion object {
        private var baseUrl: String? = null
        private var cached: APi? = null

        /**
         * One service for the current base URL; it is built again when the setting changes.
         * Retrofit wants a base URL that ends in "/".
         */
        @Synchronized
        fun service(): APi {
            // A trailing slash is added when missing, e.g. a base of "x/api" becomes "x/api/".
            val url = BaseUrlUtils.getBaseUrl().let { if (it.endsWith("/")) it else "$it/" }
            // The client and the service are rebuilt together on the first call and whenever the
            // normalised URL differs from the last one.
            if (cached == null || url != baseUrl) {
                val client = OkHttpClient.Builder()
                    .addInterceptor(HeaderInterceptor())
                    .addInterceptor(ParamsInterceptor())
                    .addInterceptor(HttpLogInterceptor())
                    .build()
                cached = Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(APi::class.java)
                baseUrl = url
            }
            // Never null here, since the branch above has set it whenever it was missing.
            return cached!!
        }
    }
}
