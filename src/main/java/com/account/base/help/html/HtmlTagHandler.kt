/*
 * Html calls handleTag for tags it does not know itself. This handler keeps the output length when
 * its tag opens, then colours the text from there to the current end when the tag closes.
 */
package com.account.base.help.html

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.account.base.R
import org.xml.sax.XMLReader

/**
 * Colours the text inside the custom tag with main_color.
 */
class HtmlTagHandler(private val tag: String, private val context: Context) : Html.TagHandler {
    private var start = 0

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        // Tags are matched ignoring case, so "newSpan" and "NEWSPAN" are both handled; other
        // unknown tags are left alone.
        if (!tag.equals(this.tag, ignoreCase = true)) return
        if (opening) {
            start = output.length
        } else {
            val color = ContextCompat.getColor(context, R.color.main_color)
            // The exclusive flags keep text added right after the closing tag out of the colour.
            output.setSpan(ForegroundColorSpan(color), start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
