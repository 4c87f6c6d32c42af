// Stand-in for AuthUIConfig of Aliyun's one-key login SDK (com.mobile.auth.gatewayauth): there is no auth
// page here, so the builder's settings are kept nowhere.
package com.mobile.auth.gatewayauth

import android.graphics.drawable.Drawable

/**
 * Every setter here ignores its argument and hands back the same builder, and create() returns a
 * bare AuthUIConfig, whereas the SDK's builder records each setting for the auth page it draws.
 */
class AuthUIConfig {

    class Builder {
        fun setStatusBarColor(color: Int) = this
        fun setNavHidden(hidden: Boolean) = this
        fun setNavReturnHidden(hidden: Boolean) = this
        fun setNavColor(color: Int) = this
        fun setLightColor(light: Boolean) = this
        fun setNavText(text: String?) = this
        fun setNavTextColor(color: Int) = this
        fun setNavReturnImgPath(path: String?) = this
        fun setWebNavColor(color: Int) = this
        fun setWebViewStatusBarColor(color: Int) = this
        fun setWebNavTextColor(color: Int) = this
        fun setLogoImgDrawable(drawable: Drawable?) = this
        fun setLogoWidth(width: Int) = this
        fun setLogoHeight(height: Int) = this
        fun setLogBtnWidth(width: Int) = this
        fun setLogBtnHeight(height: Int) = this
        fun setLogBtnBackgroundDrawable(drawable: Drawable?) = this
        fun setLogoOffsetY(offset: Int) = this
        fun setLogBtnText(text: String?) = this
        fun setLogBtnOffsetY(offset: Int) = this
        fun setNumberSizeDp(size: Int) = this
        fun setNumberColor(color: Int) = this
        fun setNumFieldOffsetY(offset: Int) = this
        fun setSloganTextSizeDp(size: Int) = this
        fun setSloganOffsetY(offset: Int) = this
        fun setSloganTextColor(color: Int) = this
        fun setLogBtnTextSizeDp(size: Int) = this
        fun setSwitchAccHidden(hidden: Boolean) = this
        fun setSwitchAccText(text: String?) = this
        fun setSwitchOffsetY(offset: Int) = this
        fun setSwitchAccTextColor(color: Int) = this
        fun setSwitchAccTextSizeDp(size: Int) = this
        fun setPrivacyTextSizeDp(size: Int) = this
        fun setAppPrivacyColor(baseColor: Int, color: Int) = this
        fun setVendorPrivacyPrefix(prefix: String?) = this
        fun setVendorPrivacySuffix(suffix: String?) = this
        fun setAppPrivacyOne(name: String?, url: String?) = this
        fun setAppPrivacyTwo(name: String?, url: String?) = this
        fun create() = AuthUIConfig()
    }
}
