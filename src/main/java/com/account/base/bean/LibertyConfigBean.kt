package com.account.base.bean

/**
 * One entry of the process list; end marks the last one.
 */
data class LibertyConfigBean(
    var title: String? = null,
    var content: String? = null,
    var end: Boolean = false
)
