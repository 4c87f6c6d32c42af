/*
 * The dialog is fixed on screen: neither back nor an outside touch closes it while DownloadUtils
 * fetches the file. setData must be called before show so the download gets its url and version.
 * Progress and the outcome come back through the listener and are moved to the UI thread. On
 * success the file path is recorded in CacheManager, the dialog closes and the install starts; on
 * failure a toast is shown and the dialog closes.
 */
package com.account.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.account.base.R
import com.account.base.help.CacheManager
import com.account.base.utils.AppUtil
import com.account.base.utils.DownloadUtils
import com.account.base.utils.ScreenUtil
import com.account.base.utils.ToastUtil
import java.io.File

/**
 * Downloads the update APK with its progress, keeps its path and hands it to the installer.
 */
class ApkDownDialog(private val activity: Activity) {
    private val view = LayoutInflater.from(activity).inflate(R.layout.dialog_apk_down_layout, null)
    private val tvProgress = view.findViewById<TextView>(R.id.tv_progress)
    private val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
    /**
     * 275dp wide and not cancelable, so only the download's own callbacks close it.
     */
    private val mDialog = DialogWrapper(activity)
        .setContentView(view, ScreenUtil.dp2px(activity, 275f), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .setDimAmount(0.5f)
    private var url = ""
    private var version = ""

    fun setData(url: String, version: String): ApkDownDialog {
        this.url = url
        this.version = version
        return this
    }

    fun show() {
        mDialog.show()
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's cache
        // directory is used instead.
        val dir = activity.getExternalFilesDir(null) ?: activity.cacheDir
        // The listener is called on the download thread.
        DownloadUtils.downloadApk(url, version, dir.path, object : DownloadUtils.OnDownloadListener {
            override fun onDownloadStart() {}

            @SuppressLint("SetTextI18n")
            override fun onDownloading(progress: Int) = activity.runOnUiThread {
                progressBar.progress = progress
                // The value is shown as received followed by a percent sign, so 42 shows "42%".
                tvProgress.text = "$progress%"
            }

            override fun onDownloadSuccess(file: File) = activity.runOnUiThread {
                // The path is stored before the install starts, so it is already kept if the
                // install screen is left.
                CacheManager.updateApkFilePath = file.path
                mDialog.dismiss()
                AppUtil.installApkO(activity, file)
            }

            override fun onDownloadFailed() = activity.runOnUiThread {
                ToastUtil.showShort("下载失败")
                mDialog.dismiss()
            }
        })
    }
}
