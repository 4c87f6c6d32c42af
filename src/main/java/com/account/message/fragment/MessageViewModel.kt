/*
 * Loads one page of user messages from the repository inside the base view model's launch, and
 * posts the page's data to userMessageList, which the fragment observes.
 */
package com.account.message.fragment

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.UserMessageBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class MessageViewModel : BaseViewModel(){
    var userMessageList = MutableLiveData<ArrayList<UserMessageBean>>()
    override fun start() {
    }

    fun getUserMessage(page:Int){
        launch {
            val response = DataRepository().getUserMessage(page)
            handleRequest(response, {
                userMessageList.value = response.data
            })
        }
    }
}
