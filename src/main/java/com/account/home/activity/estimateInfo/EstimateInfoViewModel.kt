/*
 * Loads estimate details for an id from DataRepository inside launch, and hands the response data
 * to evaluateDetailValue through handleRequest. EstimateInfoActivity observes that value to hide
 * loading and fill its list. start is left empty.
 */
package com.account.home.activity.estimateInfo

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.EvaluateDetailBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class EstimateInfoViewModel : BaseViewModel(){
    val evaluateDetailValue=MutableLiveData<EvaluateDetailBean>()
    fun getEvaluateDetail(id:String)=launch {
        val response=DataRepository().getEvaluateDetail(id)
        handleRequest(response, {
            evaluateDetailValue.value=response.data
        })
    }
    override fun start() {

    }

}
