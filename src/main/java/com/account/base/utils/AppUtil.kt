/*
 * Groups app and device helpers: version, package and channel lookups, device identifiers cached
 * through CacheManager, hiding the keyboard, and installing a downloaded APK. installApkO is the
 * entry for installation. On Android O and later it checks the unknown-sources permission before
 * calling installApk, which builds the install intent according to the platform's file URI rules.
 * Several lookups fall back to an empty string or "master" instead of throwing.
 */
package com.account.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import com.account.base.BaseApplication
import com.account.base.dialog.CommonV1Dialog
import com.account.base.help.CacheManager
import com.meituan.android.walle.WalleChannelReader
import java.io.File

object AppUtil {

    fun getAppVersionCode(context: Context): Long {
        val packageInfo = context.applicationContext.packageManager
            .getPackageInfo(context.packageName, 0)
        // From Android P the long version code is used, which also carries the major version.
        // Older versions widen the int code.
        val appVersionCode: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
        return appVersionCode
    }

    fun getAppVersionName(context: Context): String {
        return context.applicationContext.packageManager
            .getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * Returns an empty string if the package lookup throws.
     */
    fun getPackageName() = try{
        BaseApplication.app.packageManager.getPackageInfo(
            BaseApplication.app.packageName,
            0
        ).packageName
    }catch (e:Exception){
        e.printStackTrace()
        ""
    }

    fun getChannel(): String? {
        return try {
            BaseApplication.app.packageManager.getApplicationInfo(
                getPackageName(),
                PackageManager.GET_META_DATA
            )
                .metaData.getString("CHANNEL").let {
                // A missing or empty CHANNEL meta-data value gives "master", and so does a
                // NameNotFoundException.
                if(TextUtils.isEmpty(it)){
                    "master"
                }else it
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "master"
        }
    }

    /**
     * A null or empty result from WalleChannelReader.getChannel, or any exception, gives "master".
     */
    fun getWalleChannel(): String? = try{
        WalleChannelReader.getChannel(BaseApplication.app)?.let{
            if(!it.isNullOrEmpty()){
                WalleChannelReader.getChannel(BaseApplication.app).toString()
            }else{
                "master"
            }
        } ?: "master"
    }catch (e:Exception){
        e.printStackTrace()
        "master"
    }

    /**
     * Reads Settings.Secure.ANDROID_ID and returns an empty string instead of null.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidID(): String? = Settings.Secure.getString(
        BaseApplication.app.contentResolver,
        Settings.Secure.ANDROID_ID
    ) ?: ""

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String? {
        // Results are cached in CacheManager.imei. Above Android Q, or on any exception, it stores
        // an empty string and returns null. So on such a device the first call gives null and
        // later calls return the cached empty string.
        val imei = CacheManager.imei
        return if (imei == null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                CacheManager.imei = "";
                return null;
            }
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                tm.deviceId.apply {
                    CacheManager.imei = this
                }
            } catch (e: Exception) {
                CacheManager.imei = "";
                return null;
            }
        } else {
            imei
        }
    }

    fun hideKeyboard(context: Activity) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's window token is used, so the keyboard closes whichever view in the
        // activity has focus.
        imm.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
    }

    fun installApkO(activity: Activity, file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (activity.packageManager.canRequestPackageInstalls()) {
                installApk(activity, file)
            } else {
                // Without the permission, a dialog lets the user open the unknown-sources settings
                // page for this package. Installation does not resume by itself after the user
                // returns.
                CommonV1Dialog.Builder(activity)
                    .setTitle("提示")
                    .setContent("安装应用需要打开安装未知来源应用权限，请去设置中开启权限")
                    .setCancel("取消", null)
                    .setConfirm("确认", object : OnMultiClickListener() {
                        override fun onMultiClick(v: View?) {
                            val selfPackageUri: Uri =
                                Uri.parse("package:" + AppUtil.getPackageName())
                            val intent = Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                selfPackageUri
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activity.startActivity(intent)
                        }
                    })
                    .create().show()
            }
        } else {
            installApk(activity, file)
        }
    }

    private fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the file is passed as a content URI from the FileProvider whose
            // authority is the package name plus ".fileprovider", with read access granted to the
            // installer. Older versions pass the file URI directly.
            val uriForFile = FileProvider.getUriForFile(
                context,
                AppUtil.getPackageName() + ".fileprovider",
                file)
            //对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(
                Uri.fromFile(file),
                "application/vnd.android.package-archive"
            )
        }
        // The stored APK path is cleared before the installer starts.
        CacheManager.updateApkFilePath = ""
        context.startActivity(intent)
    }

}
