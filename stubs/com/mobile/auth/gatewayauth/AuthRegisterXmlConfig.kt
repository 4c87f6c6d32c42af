// Stand-in for AuthRegisterXmlConfig of Aliyun's one-key login SDK (com.mobile.auth.gatewayauth): there is
// no auth page here, so the layout is kept nowhere.
package com.mobile.auth.gatewayauth

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class AuthRegisterXmlConfig {

    class Builder {
        fun setLayout(layoutId: Int, delegate: AbstractPnsViewDelegate) = this

        fun build() = AuthRegisterXmlConfig()
    }
}
