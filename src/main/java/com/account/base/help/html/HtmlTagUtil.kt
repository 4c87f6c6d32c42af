package com.account.base.help.html

object HtmlTagUtil {

    /**
     * Returns content with each <span ...> and </span> turned into the custom tag newSpan, which
     * HtmlTagHandler colours. e.g. "<span style=\"x\">a</span>" gives "<newSpan>a</newSpan>".
     */
    fun replaceSpan(content: String): String =
        content.replace(Regex("<span(\\s[^>]*)?>", RegexOption.IGNORE_CASE), "<newSpan>")
            .replace(Regex("</span>", RegexOption.IGNORE_CASE), "</newSpan>")
}
