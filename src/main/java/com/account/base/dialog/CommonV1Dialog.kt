/*
 * Builds a centred dialog with a title, a message and one or two buttons from settings collected
 * in the nested Builder. Builder.create passes the builder to the constructor, whose init inflates
 * the layout, wraps it in a DialogWrapper, fills texts and visibility once, and wires both
 * buttons. The click handlers keep the builder itself, so they read its dismiss flag and listeners
 * when a button is clicked, not when the dialog is built. show, dismiss and isShowing all go
 * through the wrapper.
 */
package com.account.base.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.account.base.R
import com.account.base.utils.OnMultiClickListener
import com.account.base.utils.ScreenUtil

class CommonV1Dialog(context: Activity, builder: Builder) {

	private var mDialog: DialogWrapper? = null
	private var dialogTitle: TextView? = null
	private var dialogDesc: TextView? = null
	private var dialogLeft: TextView? = null
	private var dialogRight: TextView? = null


	/**
	 * Every setter returns this same builder, so calls chain; each create() call makes a new
	 * dialog that shares this builder.
	 */
	class Builder(var context: Activity) {
		var mode: Mode = Mode.DOUBLE_MODE
		var title: String? = null
		var content: CharSequence? = null
		var cancel: String = "取消"
		var cancelListener: OnMultiClickListener? = null
		var confirm: String = "确定"
		var confirmListener: OnMultiClickListener? = null
		var isCancelable: Boolean = true                //物理返回键
		var isCanceledOnTouchOutside: Boolean = true    //外部点击取消
		var isClickDismiss: Boolean = true  //左右点击默认关闭，如需要不关闭请设置false

		fun setMode(mode: Mode): Builder {
			this.mode = mode
			return this
		}

		fun setTitle(title: String?): Builder {
			this.title = title
			return this
		}

		fun setContent(content: CharSequence?): Builder {
			this.content = content
			return this
		}

		fun setCancel(cancel: String, cancelListener: OnMultiClickListener?): Builder {
			this.cancel = cancel
			this.cancelListener = cancelListener
			return this
		}

		fun setConfirm(confirm: String, confirmListener: OnMultiClickListener?): Builder {
			this.confirm = confirm
			this.confirmListener = confirmListener
			return this
		}

		fun setCancelable(cancelable: Boolean): Builder {
			this.isCancelable = cancelable
			return this
		}

		fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
			this.isCanceledOnTouchOutside = canceledOnTouchOutside
			return this
		}

		fun setClickDismiss(clickDismiss: Boolean): Builder {
			this.isClickDismiss = clickDismiss
			return this
		}
		fun create() = CommonV1Dialog(context, this)
	}

	init {
		if (mDialog == null) {
			val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_common_v1_layout, null)
			// Width is the screen width less 60dp: for example, if dp2px gives 180 on a 1080-pixel
			// screen, the dialog is 900 pixels wide and as tall as its content.
			mDialog = DialogWrapper(context).setContentView(rootView,
				ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 60f), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
				.setCancelable(builder.isCancelable)
				.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside)
				.setDimAmount(0.5f)
			dialogTitle = rootView.findViewById(R.id.dialog_title)
			dialogDesc = rootView.findViewById(R.id.dialog_desc)
			dialogLeft = rootView.findViewById(R.id.dialog_left)
			dialogRight = rootView.findViewById(R.id.dialog_right)
		}
		when {
			builder.mode == Mode.SINGLE_MODE -> {//单选模式
				dialogLeft?.visibility = View.GONE
			}
			builder.mode == Mode.DOUBLE_MODE -> {//双选模式
				dialogLeft?.visibility = View.VISIBLE
				dialogRight?.visibility = View.VISIBLE
			}
		}
		// TextUtils.isEmpty treats both null and "" as empty, so either one hides the title view
		// instead of leaving a blank line.
		if (!TextUtils.isEmpty(builder.title)) {
			dialogTitle?.visibility = View.VISIBLE
			dialogTitle?.text = builder.title
		} else {
			dialogTitle?.visibility = View.GONE
		}
		if (!TextUtils.isEmpty(builder.content)) {
			dialogDesc?.visibility = View.VISIBLE
			dialogDesc?.text = builder.content
		} else {
			dialogDesc?.visibility = View.GONE
		}
		dialogLeft?.text = builder.cancel
		dialogRight?.text = builder.confirm
		// The dialog is dismissed before confirmListener runs. If isClickDismiss is false, only
		// the listener can close it, by calling dismiss().
		dialogRight?.setOnClickListener(object : OnMultiClickListener() {
			override fun onMultiClick(v: View?) {
				if (builder.isClickDismiss) {
					try {
						mDialog!!.dismiss()
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				builder.confirmListener?.onMultiClick(v)
			}
		})
		// Unlike the confirm button, the cancel button with no cancelListener still closes the
		// dialog through dismiss(), even when isClickDismiss is false.
		dialogLeft?.setOnClickListener(object : OnMultiClickListener() {
			override fun onMultiClick(v: View?) {
				if (builder.isClickDismiss) {
					try {
						mDialog!!.dismiss()
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
				if (builder.cancelListener != null) {
					builder.cancelListener?.onMultiClick(v)
				} else {
					dismiss()//默认取消点击直接关闭弹框
				}
			}
		})
	}

    /**
     * Exceptions are printed, not thrown, so callers can call this at any time without guarding
     * it.
     */
    fun dismiss() {
		try {
			// This uses the same check as isShowing(), so the dialog is dismissed only while it shows.
			if (mDialog!!.isShowing()) {
				mDialog!!.dismiss()
			}
        } catch (e: Exception) {
            e.printStackTrace()
        }
	}

	/**
	 * This is not wrapped in try, so its exceptions reach the caller.
	 */
	fun isShowing()= mDialog!!.isShowing()

    /**
     * Show is skipped while the wrapper already reports showing, so repeated calls do not show it
     * twice; failures are only printed.
     */
    fun show() {
        try {
			if (!mDialog!!.isShowing()) {
				mDialog!!.show()
			}
        } catch (e: Exception) {
            e.printStackTrace()
        }
	}

	/**
	 * Chooses how many buttons the init block leaves visible.
	 */
	enum class Mode {
		/**
		 * 单选按钮模式
		 */
		SINGLE_MODE,

		/**
		 * 双选按钮模式
		 */
		DOUBLE_MODE;
	}

}
