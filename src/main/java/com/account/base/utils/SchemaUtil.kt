/*
 * Routes a link string to an app screen. Web URLs open in the in-app web view. Other values are
 * read as a function name plus query parameters and mapped to RouterManager calls. Any exception
 * is printed and the link is dropped.
 */
package com.account.base.utils

import android.content.Context

import com.account.base.help.router.RouterManager

class SchemaUtil {

    private fun formatParam(key: String): Map<String, String>{
        val map = HashMap<String, String>()
        try {
            val pairs = key.split("&")
            for (pair in pairs) {
                val keyValue = pair.split("=")
                // For example, "page=2&x" gives {page=2, x=""}: a missing value becomes an empty
                // string, and a repeated key keeps its last value.
                map[keyValue[0]] = keyValue.getOrElse(1) { "" }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return map
    }

    fun startIntent(context: Context, schema: String) {
        try {
            if (schema.isEmpty()) return
            // Strips the custom scheme prefix; other strings are used as they are.
            val key = if (schema.startsWith("maigehao://")) schema.split("maigehao://")[1] else schema
            when{
                key.startsWith("http://") || key.startsWith("https://") -> {
                    when {
                        // The image test checks the full schema, not the stripped key. Images pass
                        // "" as the second argument, and other URLs pass null.
                        schema.endsWith(".jpg") || schema.endsWith(".png") || schema.endsWith(".jpeg") -> {
                            RouterManager.getInstance().openWebViewActivity(
                                key,
                                ""
                            )
                        }
                        else -> {
                            RouterManager.getInstance().openWebViewActivity(
                                key,
                                null
                            )
                        }
                    }
                }
                else -> {
                    // For example, "groupChat?groupId=7" gives funKey groupChat and params
                    // {groupId=7}.
                    val funKey = key.split("\\?".toRegex())[0]
                    val funparam = formatParam(
                        if (key.split("\\?".toRegex()).size > 1)
                            key.split("\\?".toRegex())[1]
                        else
                            ""
                    )
                    // Unknown names are ignored, and messageMain or groupChat do nothing when
                    // their parameter is absent.
                    when (funKey) {
                        "publishMain" -> RouterManager.getInstance().openMainActivity(1)
                        "messageMain" -> funparam["page"]?.let { RouterManager.getInstance().openMessagePage(
                            it, ""
                        ) }
                        "mineMain" -> RouterManager.getInstance().openMainActivity(2)
                        "mineSetting" -> RouterManager.getInstance().openSettingActivity()
                        "groupChat" -> {
                            val groupId = funparam["groupId"]
                            if (groupId != null) {
                                RouterManager.getInstance().openMessagePage("1", groupId)
                            }
                        }
                        else -> {}
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
