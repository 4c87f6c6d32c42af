package com.account.base.help

import android.content.Context
import com.account.base.BaseApplication
import com.account.base.bean.AddsGoodsInfoBean
import com.google.gson.Gson

/**
 * App settings kept across starts.
 */
object CacheManager {
    private val sp get() = BaseApplication.app.getSharedPreferences("cache", Context.MODE_PRIVATE)

    private fun put(key: String, value: Any?) = sp.edit().apply {
        if (value is Boolean) putBoolean(key, value) else putString(key, value as String?)
    }.apply()

    var is401ErrorLogin: Boolean
        get() = sp.getBoolean("is_401_error_login", false)
        set(value) = put("is_401_error_login", value)

    var isAgreePrivacy: Boolean
        get() = sp.getBoolean("is_agree_privacy", false)
        set(value) = put("is_agree_privacy", value)

    var oaid: String?
        get() = sp.getString("oaid", null)
        set(value) = put("oaid", value)

    /**
     * Null until AppUtil.getImei has read it once.
     */
    var imei: String?
        get() = sp.getString("imei", null)
        set(value) = put("imei", value)

    var deviceId: String?
        get() = sp.getString("device_id", null)
        set(value) = put("device_id", value)

    val isFirstUse get() = sp.getBoolean("is_first_use", true)

    fun saveFirstUse(value: Boolean) = put("is_first_use", value)

    /**
     * The options of the game being valued; an empty bean when none are kept.
     */
    val addsGoodsInfo: AddsGoodsInfoBean
        get() = sp.getString("adds_goods_info", null)?.let { Gson().fromJson(it, AddsGoodsInfoBean::class.java) }
            ?: AddsGoodsInfoBean()

    fun saveAddsGoodsInfo(bean: AddsGoodsInfoBean) = put("adds_goods_info", Gson().toJson(bean))

    /**
     * The path of the downloaded update APK, offered again until its install starts.
     */
    var updateApkFilePath: String?
        get() = sp.getString("update_apk_file", null)
        set(value) = put("update_apk_file", value)

    fun getLastUpdateVersion() = sp.getString("last_update_version", null)

    fun setLastUpdateVersion(version: String) = put("last_update_version", version)
}
