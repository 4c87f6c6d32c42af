/*
 * Supplies the API base URL, which the base_url system property can override, and the H5 base URL.
 */
package com.account.base.utils

object BaseUrlUtils {

    /**
     * Read once when the object is first used, so ConfigUtils.init must run before that.
     */
    val type = ConfigUtils().run {
        getConfigValue("productType") as String
    }

    fun getBaseUrl(): String{
        return System.getProperty("base_url") ?: "https://api.service.example"
    }

    fun getBaseH5Url(): String{
        return "https://protocol.service.example"
    }
}
