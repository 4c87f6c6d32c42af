/*
 * Opens a `TransactionBottomPop` for the given list through `XPopup`, with no shadow backdrop, and
 * destroys the popup when it is dismissed.
 */
@file:JvmName("TransactionBottomPopKt")

package com.account.base.dialog

import android.content.Context

import com.account.base.bean.LibertyConfigBean

import com.lxj.xpopup.XPopup

fun showTransactionBottomPop(context: Context, list: MutableList<LibertyConfigBean>) {
    XPopup.Builder(context)
        .isDestroyOnDismiss(true)
        .hasShadowBg(false)
        .asCustom(TransactionBottomPop(context).with(list))
        .show()
}
