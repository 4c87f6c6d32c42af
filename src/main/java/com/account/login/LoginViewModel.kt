/*
 * Drives a two-step mobile login: getAuthCode asks the repository to send a code and sets
 * sendSuccess, then login submits that code with optional device identifiers and publishes the
 * returned User in userData. Each call builds a fresh DataRepository inside launch, and this class
 * writes its LiveData only from the block passed to handleRequest.
 */
package com.account.login

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.LoginParams
import com.account.base.bean.SendCodeParams
import com.account.base.bean.User
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class LoginViewModel : BaseViewModel() {

    val sendSuccess = MutableLiveData<Boolean>()

    val userData = MutableLiveData<User>()

    override fun start() {

    }

    fun getAuthCode(mobile: String, type: String, ticket: String, randStr: String) {
        launch {
            val params = SendCodeParams(mobile, type, ticket, randStr)
            val response = DataRepository().sendCode(params)
            handleRequest(response) {
                sendSuccess.value = true
            }
        }
    }

    /**
     * imei and oaid may be null and go into LoginParams unchanged.
     */
    fun login(mobile: String, code: String, imei: String?, oaid: String?) {
        launch {
            val params = LoginParams(mobile, code, imei, oaid)
            val response = DataRepository().login(params)
            handleRequest(response) {
                userData.value = response.data
            }
        }
    }
}
