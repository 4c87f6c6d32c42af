package i.a.a.e

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window

/**
 * A dialog wrapper (its readable name is not known): l sets the content and the window's size and
 * gravity, g cancelable, h canceled on touch outside, m the dim amount; r shows, c dismisses, e
 * tells whether it shows.
 */
class p(activity: Activity) {
    private val dialog = Dialog(activity).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    fun l(view: View, width: Int, height: Int, gravity: Int): p {
        dialog.setContentView(view)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(width, height)
            setGravity(gravity)
        }
        return this
    }

    fun g(cancelable: Boolean) = apply { dialog.setCancelable(cancelable) }

    fun h(canceledOnTouchOutside: Boolean) = apply { dialog.setCanceledOnTouchOutside(canceledOnTouchOutside) }

    fun m(dimAmount: Float) = apply { dialog.window?.setDimAmount(dimAmount) }

    fun c() = dialog.dismiss()

    fun e() = dialog.isShowing

    fun r() = dialog.show()
}
