/*
 * View model for the welcome screen; its start hook does nothing.
 */
package com.account.estimate.welcome

import com.account.base.base.BaseViewModel

class WelcomeViewModel : BaseViewModel() {
    override fun start() {

    }
}
