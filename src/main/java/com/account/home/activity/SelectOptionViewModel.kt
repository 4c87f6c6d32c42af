/*
 * Fetches goods information for a game id from DataRepository inside launch, and posts the
 * response data to goodsInfoValue through handleRequest so observers receive it. start is left
 * empty.
 */
package com.account.home.activity

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.AddsGoodsInfoBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class SelectOptionViewModel : BaseViewModel(){
    val goodsInfoValue=MutableLiveData<AddsGoodsInfoBean>()
    fun getAddsGoodsInfo(gameId:String)=launch {
        val response=DataRepository().getAddGoodsInfo(gameId)
        handleRequest(response, {
            goodsInfoValue.value=response.data
        })
    }
    override fun start() {

    }

}
