/*
 * Lets subclasses handle only the text after a change: the other two TextWatcher callbacks do
 * nothing, and afterTextChanged forwards to afterChanged.
 */
package com.account.base.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * @description: EditTextWatcher
 */
abstract class CustomTextWatcher : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        afterChanged(s)
    }

    abstract fun afterChanged(s: Editable?)
}
