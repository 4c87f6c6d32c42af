@file:JvmName("TransactionBottomPopKt")

package com.account.base.dialog

import android.content.Context

import com.account.base.bean.LibertyConfigBean

import i.i.b.b

/**
 * with(list) runs here, so an empty list throws before anything is shown.
 */
fun showTransactionBottomPop(context: Context, list: MutableList<LibertyConfigBean>) {
    b.b(context)
        .S(true)
        .U(false)
        .t(TransactionBottomPop(context).with(list))
        .show()
}
