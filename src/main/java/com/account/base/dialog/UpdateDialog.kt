/*
 * Shows an update prompt only when the installed version name differs from the server's
 * `VersionInfo`. When `is_force_upgrade` is 1 the prompt can't be cancelled. Tapping update
 * requests storage read and write permissions. If granted, `toNext` opens `ApkDownDialog` with the
 * download URL and version and then closes the prompt. If denied, a single-button notice explains
 * that local upgrade won't work. When `bean` is null or the versions match, `mDialog` stays null
 * and `show()` does nothing.
 */
package com.account.base.dialog

import android.Manifest
import android.app.Activity
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.account.base.R
import com.account.base.bean.HomeDataBean
import com.account.base.utils.AppUtil
import com.account.base.utils.OnMultiClickListener
import com.account.base.utils.ScreenUtil

import com.yanzhenjie.permission.AndPermission

class UpdateDialog(val activity: Activity,var bean: HomeDataBean.VersionInfo?) {

    private var mDialog: DialogWrapper? = null

    init {
        bean?.let {
            // This is a plain inequality, not an ordering. Installed "1.2.0" against server
            // "1.1.0" still builds the prompt.
            if (AppUtil.getAppVersionName(activity) != it.version) {
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_update_layout, null)
                val versionTxt = view.findViewById<TextView>(R.id.tv_version)
                val contentTxt = view.findViewById<TextView>(R.id.tv_content)
                val noUpdateTxt = view.findViewById<TextView>(R.id.tv_cancel)
                val updateTxt = view.findViewById<TextView>(R.id.tv_update)
                // Only exactly 1 forces the upgrade. Any other value, including 0, gives a
                // dismissable prompt.
                if(it.is_force_upgrade==1){
                    mDialog = DialogWrapper(activity)
                        .setContentView(view,
                            ScreenUtil.dp2px(activity, 275f),
                            ScreenUtil.dp2px(activity, 376f),
                            Gravity.CENTER
                        )
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setDimAmount(0.5f)
                    // With cancel hidden and Back and outside taps disabled, the update button is
                    // the only way forward.
                    noUpdateTxt.visibility=View.GONE
                }else{
                    mDialog = DialogWrapper(activity)
                        .setContentView(view,
                            ScreenUtil.dp2px(activity, 275f),
                            ScreenUtil.dp2px(activity, 376f),
                            Gravity.CENTER
                        )
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .setDimAmount(0.5f)
                }
                // The inner `it` is the version string, so "2.0.1" shows as "V2.0.1".
                it.version?.let {
                    versionTxt.text="V$it"
                }
                it.upgrade_content?.let {
                    // `upgrade_content` is parsed as HTML. Scrolling lets long notes fit inside
                    // the fixed 376dp dialog height.
                    contentTxt.text=Html.fromHtml(it)
                    contentTxt.movementMethod = ScrollingMovementMethod.getInstance()
                }

                noUpdateTxt.setOnClickListener {
                   mDialog?.dismiss()
                }

                updateTxt.setOnClickListener(object : OnMultiClickListener() {
                    override fun onMultiClick(v: View?) {
                        showDownloadDialog()
                    }
                })
            }
        }
    }

    fun show(){
        mDialog?.show()
    }

    /**
     * Storage permissions are requested at runtime each time update is tapped. Only the granted
     * branch continues to the download.
     */
    private fun showDownloadDialog() {
        AndPermission.with(activity)
            .runtime()
            .permission(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
            .onGranted { _ ->
                toNext()
            }
            .onDenied { _ ->
                CommonV1Dialog.Builder(activity)
                    .setTitle("提示")
                    .setContent("禁止访问本地存储,本地升级功能无法使用。")
                    .setMode(CommonV1Dialog.Mode.SINGLE_MODE)
                    .setConfirm("我知道了", null)
                    .create().show()
            }
            .start()
    }

    /**
     * The download dialog opens only when both `download_url` and `version` are non-null.
     */
    private fun toNext() {
        bean?.let {
            it.download_url?.let { url ->
                it.version?.let { version ->
                    ApkDownDialog(activity)
                        .setData(url, version)
                        .show()
                }
            }
            // This runs whenever `bean` is non-null, so a missing URL or version closes the prompt
            // without opening any download, even for a forced upgrade.
            mDialog?.dismiss()
        }
    }
}
