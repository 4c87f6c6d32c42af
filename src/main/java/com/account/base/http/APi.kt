/*
 * Declares the Retrofit service for the backend: each suspend method is one POST endpoint whose
 * decoded response is wrapped in ApiResult. Methods marked FormUrlEncoded send their @Field
 * parameters as form pairs, and a null imei or oaid is left out of the form. Methods taking @Body
 * send a params object through the configured converter, and methods with neither send no
 * parameters. As suspend functions they return the parsed body and throw on a non-2xx HTTP
 * response, so ApiResult.status_code carries the server's own result code.
 */
package com.account.base.http

import com.account.base.bean.AddsGoodsInfoBean
import com.account.base.bean.ConfigBean
import com.account.base.bean.CopyWritingBean
import com.account.base.bean.EvaluateDetailBean
import com.account.base.bean.GameListBean
import com.account.base.bean.GameListParams
import com.account.base.bean.HomeDataBean
import com.account.base.bean.LoginParams
import com.account.base.bean.SendCodeParams
import com.account.base.bean.SimilarGoodsParams
import com.account.base.bean.SubmitEvaluateBean
import com.account.base.bean.User
import com.account.base.bean.UserEvaluateBean
import com.account.base.bean.UserMessageBean

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Paths with a leading slash resolve from the root of the base URL's host. The four starting with
 * api/vest/ and no slash resolve relative to the base URL's path, so both forms reach the same
 * server path only when the base URL has no path beyond its root. Endpoints with no useful payload
 * return ApiResult<Any>, and userEvaluate and userMessage page through an integer page field.
 */
interface APi {

    //获取配置
    @FormUrlEncoded
    @POST("/api/getConfig")
    suspend fun getConfig(@Field("key") key: String): ApiResult<ConfigBean>

    //获取用户信息
    @POST("/api/getUserInfoByToken")
    suspend fun getUserInfoByToken (): ApiResult<User>

    //游戏列表
    @POST("/api/gameList")
    suspend fun getGameListData(@Body params: GameListParams): ApiResult<ArrayList<GameListBean>>

    //文案
    @FormUrlEncoded
    @POST("/api/getCopyWriting")
    suspend fun getCopyWriting(@Field("key") key: String): ApiResult<CopyWritingBean>

    //首页数据
    @POST("/api/indexData")
    suspend fun getHomeData(): ApiResult<HomeDataBean>

    //获取用户评估项
    @FormUrlEncoded
    @POST("api/vest/getGuhaoItemInfo")
    suspend fun getAddGoodsInfo(@Field("game_id") gameId: String): ApiResult<AddsGoodsInfoBean>

    //提交评估订单
    @POST("/api/vest/submitEvaluate")
    suspend fun submitEvaluate(@Body params: SimilarGoodsParams):ApiResult<SubmitEvaluateBean>

    //获取评估通知
    @POST("/api/vest/evaluateNotice")
    suspend fun getEvaluateNotice(): ApiResult<ArrayList<String>>

    //获取评估详情
    @FormUrlEncoded
    @POST("api/vest/evaluateDetail")
    suspend fun getEvaluateDetail(@Field("evaluate_id") evaluateId: String): ApiResult<EvaluateDetailBean>

    //获取用户评估列表
    @FormUrlEncoded
    @POST("api/vest/userEvaluate")
    suspend fun getUserEvaluate(@Field("page") page: Int): ApiResult<ArrayList<UserEvaluateBean>>

    //获取用户的消息
    @FormUrlEncoded
    @POST("/api/userMessage")
    suspend fun getUserMessage(@Field("page") page: Int): ApiResult<ArrayList<UserMessageBean>>

    //判断意见
    @FormUrlEncoded
    @POST("api/vest/evaluateJudgment")
    suspend fun getEvaluateJudgment(@Field("evaluate_id") evaluateId: String, @Field("judgment") judgment: String): ApiResult<Any>




    //登陆
    @POST("/api/userLogin")
    suspend fun login(@Body params: LoginParams): ApiResult<User>

    //发送验证码
    @POST("/api/sendCode")
    suspend fun sendCode(@Body params: SendCodeParams): ApiResult<Any>

    //退出登录
    @POST("/api/userLogout")
    suspend fun userLogout(): ApiResult<Any>

    //注销账号
    @POST("/api/userOff")
    suspend fun userOff(): ApiResult<Any>


    //阿里免密登录
    @FormUrlEncoded
    @POST("/api/aliAutoLogin")
    suspend fun aliAutoLogin(
        @Field("accessToken") accessToken: String,
        @Field("imei") imei: String?,
        @Field("oaid") oaid: String?
    ): ApiResult<User>

    //激活
    @FormUrlEncoded
    @POST("/api/getActivation")
    suspend fun getActivation(
        @Field("imei") imei: String?,
        @Field("oaid") oaid: String?
    ): ApiResult<Any>

    //提交错误日志
    @FormUrlEncoded
    @POST("/api/im/reportError")
    suspend fun reportError(
        @Field("msg") msg: String, @Field("code") code: Int
    ): ApiResult<Any>

}
