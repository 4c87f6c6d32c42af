/*
 * A configuration entry: its name and its content text.
 */
package com.account.base.bean

data class ConfigBean(
    var name: String? = null,
    var content: String? = null
)
