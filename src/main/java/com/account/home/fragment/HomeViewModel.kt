/*
 * Holds home-screen data for HomeFragment. getHomeData runs a repository request inside launch and
 * passes handleRequest a callback that publishes the response data to homeData, which HomeFragment
 * observes.
 */
package com.account.home.fragment

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.HomeDataBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class HomeViewModel : BaseViewModel() {

    var homeData= MutableLiveData<HomeDataBean?>()
    override fun start() {
    }

    fun getHomeData(){
        launch {
            var respond = DataRepository().getHomeData()
            handleRequest(respond,{
                homeData.value = respond.data
            })
        }
    }
}
