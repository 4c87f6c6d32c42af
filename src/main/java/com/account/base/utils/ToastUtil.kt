/*
 * Short toasts, shown either on the application context or centred on a given context.
 */
package com.account.base.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import com.account.base.BaseApplication

object ToastUtil {

    fun showShort(msg: String) {
        Toast.makeText(BaseApplication.app, msg, Toast.LENGTH_SHORT).show()
    }

    fun showShortInCenter(context: Context, msg: String) {
        // Gravity CENTER with zero offsets puts the toast in the middle of the screen.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).apply { setGravity(Gravity.CENTER, 0, 0) }.show()
    }
}
