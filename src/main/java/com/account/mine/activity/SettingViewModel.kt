/*
 * Runs the settings screen's logout and account-removal requests in launch coroutines, each
 * through a new DataRepository. Each request sets its matching LiveData to true inside the lambda
 * handed to handleRequest, and SettingActivity observes these values.
 */
package com.account.mine.activity

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class SettingViewModel : BaseViewModel() {
    val logoutValue = MutableLiveData<Boolean>()
    val userOffValue = MutableLiveData<Boolean>()
    fun logout() {
        launch {
            val result = DataRepository().userLogout()
            handleRequest(result,
                {
                    logoutValue.value = true
                })
        }
    }

    fun userOff() {
        launch {
            val result = DataRepository().userOff()
            handleRequest(result,
                {
                    userOffValue.value = true
                })
        }
    }
    /**
     * Nothing is started up front; requests run only when the activity calls them.
     */
    override fun start() {

    }
}
