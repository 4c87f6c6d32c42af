/*
 * Shows toasts on the application context; getInstance returns the object itself for Java-style
 * calls.
 */
package com.account.base.utils

import android.widget.Toast
import com.account.base.BaseApplication

object ToastManager {

    fun getInstance() = this

    fun showToast(msg: String, duration: Int) {
        Toast.makeText(BaseApplication.app, msg, duration).show()
    }
}
