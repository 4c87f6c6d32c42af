/*
 * Builds a centred privacy-summary dialog whose text ends in two tappable document links, with
 * decline and accept buttons that hand the tap to the caller's listeners and then close the
 * dialog. All views, spans and listeners are set up in the constructor, so `show()` only has to
 * display the finished dialog. The dialog cannot be closed with Back or by tapping outside, so the
 * user must press one of the two buttons.
 */
package com.account.base.dialog

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.account.base.R
import com.account.base.help.router.RouterManager
import com.account.base.utils.ConfigUtils
import com.account.base.utils.OnMultiClickListener
import com.account.base.utils.ScreenUtil


class PrivacyDialog(context: Activity, cancelListener: OnMultiClickListener, confirmListener: OnMultiClickListener) {
    private var mDialog: DialogWrapper? = null

    init {
        if (mDialog == null) {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_common_ios_layout, null)
            // Width is the screen width minus 120dp, height wraps the content, and the dialog is
            // centred.
            mDialog = DialogWrapper(context)
                .setContentView(view, ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 120f), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setDimAmount(0.5f)
            val title = view.findViewById<TextView>(R.id.dialog_title)
            val desc = view.findViewById<TextView>(R.id.dialog_desc)
            val left = view.findViewById<TextView>(R.id.dialog_left)
            val right = view.findViewById<TextView>(R.id.dialog_right)
            left.visibility = View.VISIBLE
            val builder = SpannableStringBuilder()
            builder.append(
                context.resources?.getString(R.string.app_name) +
                    "深知个人信息对您的重要性，因此，我们将竭尽全力保障您的隐私信息安全。我们承诺，" +
                    "未经您的同意，不会从第三方获取、共享或向第三方提供您的隐私信息。我们致力于维持您对我们的信" +
                    "任，将按业界成熟的安全标准，采取各种安全保护措施及配套的管理体系来保护您的个人信息。详情请点击链接" +
                    "查看：\n" +
                    "《隐私政策》、《用户协议》"
            )
            // The offsets from the end cover the trailing privacy policy and user agreement links
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        // A missing or non-String config value makes the cast throw. The catch
                        // below swallows it, so the tap just opens nothing.
                        val pkey = ConfigUtils().getConfigValue("privacy_key") as String
                        RouterManager.getInstance().openAgreementActivity(pkey)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, builder.length - 13, builder.length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        val pkey = ConfigUtils().getConfigValue("agreement_key") as String
                        RouterManager.getInstance().openAgreementActivity(pkey)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, builder.length - 6, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // These colour spans reuse the same two ranges as the clickable spans so the link text
            // is tinted with `main_color`.
            builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.main_color)), builder.length - 13, builder.length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.main_color)), builder.length - 6, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            title.text = "用户隐私政策概要"
            desc.text = builder
            left.text = "拒绝"
            right.text = "同意"
            // Without `LinkMovementMethod` the `TextView` does not pass touches to the
            // `ClickableSpan`s, and the links would not respond.
            desc.movementMethod = LinkMovementMethod.getInstance()
            // The caller's callback runs before the dialog closes, and the dialog closes whatever
            // the callback does.
            left.setOnClickListener {
                cancelListener.onMultiClick(it)
                dismiss()
            }
            right.setOnClickListener {
                confirmListener.onMultiClick(it)
                dismiss()
            }
        }
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    fun show() {
        mDialog?.show()
    }
}
