/*
 * Loads one ConfigBean for a given type: getConfig fetches it from a new DataRepository inside
 * launch, and the block given to handleRequest publishes response.data through configValue, which
 * AgreementActivity observes.
 */
package com.account.login.agreement

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.ConfigBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class AgreementViewModel : BaseViewModel() {

    val configValue = MutableLiveData<ConfigBean>()

    override fun start() {

    }

    fun getConfig(type: String) {
        launch {
            val response = DataRepository().getConfig(type)
            handleRequest(response) {
                configValue.value = response.data
            }
        }
    }
}
