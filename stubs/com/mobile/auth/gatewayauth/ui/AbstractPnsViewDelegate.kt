// Stand-in for AbstractPnsViewDelegate of Aliyun's one-key login SDK (com.mobile.auth.gatewayauth.ui).
package com.mobile.auth.gatewayauth.ui

import android.view.View

abstract class AbstractPnsViewDelegate {
    abstract fun onViewCreated(view: View)
}
