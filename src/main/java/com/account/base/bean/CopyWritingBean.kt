/*
 * A piece of display text: a title and its content.
 */
package com.account.base.bean

data class CopyWritingBean(
    var title: String? = null,
    var content: String? = null
)
