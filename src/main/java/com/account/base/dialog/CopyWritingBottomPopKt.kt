package com.account.base.dialog

import android.content.Context
import com.account.base.bean.CopyWritingBean
import i.i.b.b

fun showCopyWritingBottomPop(context: Context, bean: CopyWritingBean){
    // with(bean) runs before the popup is created, so onCreate sees the bean.
    b.b_2(context)
        .S(true)
        .U(false)
        .t(CopyWritingBottomPop(context).with(bean))
        .show()
}
