/*
 * Keeps a single LiveData holding the evaluate result. `submitEvaluate` calls
 * `DataRepository.submitEvaluate` inside `launch`. Only on the `handleRequest` success path does
 * it store `response.data` for `EstimatingActivity` to observe.
 */
package com.account.home.activity.estimating

import androidx.lifecycle.MutableLiveData

import com.account.base.base.BaseViewModel
import com.account.base.bean.SimilarGoodsParams
import com.account.base.bean.SubmitEvaluateBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

/**
 * 正在估价
 */
class EstimatingViewModel : BaseViewModel() {

    val similarGoodsValue = MutableLiveData<SubmitEvaluateBean>()

    override fun start() {
    }
    fun submitEvaluate(params: SimilarGoodsParams) {
        launch {
            val dataRepository = DataRepository()
            val response = dataRepository.submitEvaluate(params)
            handleRequest(response, {
                similarGoodsValue.value = response.data
            })
        }
    }

}
