/*
 * Sends the activation request for MainActivity and reports success through hasUploadSuccess,
 * which MainActivity observes.
 */
package com.account.estimate

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class MainViewModel: BaseViewModel() {
    override fun start() {

    }
    val hasUploadSuccess = MutableLiveData<Boolean>()

    fun getActivation(imei:String?,oaid:String?) {
            launch {
                // Only the success callback sets the LiveData, always to true.
                handleRequest(DataRepository().getActivation(imei,oaid),
                        { hasUploadSuccess.value = true }
                )

            }
    }
}
