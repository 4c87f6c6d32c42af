/*
 * Loads assets/config.json through init into a JSON object held in the companion, so every
 * ConfigUtils instance reads the same values. Before init, or if loading failed, getConfigValue
 * returns null.
 */
package com.account.base.utils

import android.content.Context
import android.content.res.AssetManager
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader

class ConfigUtils {

    fun init(context: Context){
        try {
            val assetManger: AssetManager = context.assets
            val bf = BufferedReader(InputStreamReader(assetManger.open("config.json")))
            val sbuilder = StringBuffer()
            for(line in bf.readLines()){
                sbuilder.append(line)
            }
            jsonObject = JSONObject(sbuilder.toString())
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * JSONObject.get throws JSONException when the key is absent.
     */
    fun getConfigValue(key:String) = jsonObject?.get(key)

    companion object{
        private var config: ConfigUtils? =null
        private var jsonObject: JSONObject? =null

        fun getInstance() = config ?: ConfigUtils().apply { config = this }
    }
}
