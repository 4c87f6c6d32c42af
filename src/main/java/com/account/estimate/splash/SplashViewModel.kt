/*
 * View model for the splash screen; its start hook does nothing.
 */
package com.account.estimate.splash

import com.account.base.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
    override fun start() {

    }
}
