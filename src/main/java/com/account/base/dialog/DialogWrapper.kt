/*
 * Builds a title-less Dialog whose window is transparent, so the content view draws its own
 * background. Each setter returns this wrapper, which allows the chained set-up.
 */
package com.account.base.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/**
 * A title-less dialog on a transparent window, set up by chained calls.
 */
class DialogWrapper(activity: Activity) {
    /**
     * The no-title feature must be requested before any content is set, which is why it is done at
     * construction.
     */
    private val dialog = Dialog(activity).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    fun setContentView(view: View, width: Int, height: Int, gravity: Int): DialogWrapper {
        dialog.setContentView(view)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width and height are in pixels or LayoutParams constants, e.g. ApkDownDialog passes
            // 275dp converted to px and WRAP_CONTENT.
            setLayout(width, height)
            setGravity(gravity)
        }
        return this
    }

    fun setCancelable(cancelable: Boolean) = apply { dialog.setCancelable(cancelable) }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) = apply { dialog.setCanceledOnTouchOutside(canceledOnTouchOutside) }

    /**
     * The window can be null, in which case the dim amount is left as it was.
     */
    fun setDimAmount(dimAmount: Float) = apply { dialog.window?.setDimAmount(dimAmount) }

    fun dismiss() = dialog.dismiss()

    fun isShowing() = dialog.isShowing

    fun show() = dialog.show()
}
