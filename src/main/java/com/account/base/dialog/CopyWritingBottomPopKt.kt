/*
 * Builds a new bottom popup for the bean and shows it with no shadow background, destroying it on
 * dismiss so each call uses a fresh instance.
 */
package com.account.base.dialog

import android.content.Context
import com.account.base.bean.CopyWritingBean
import com.lxj.xpopup.XPopup

fun showCopyWritingBottomPop(context: Context, bean: CopyWritingBean){
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .hasShadowBg(false)
        .asCustom(CopyWritingBottomPop(context).with(bean))
        .show()
}
