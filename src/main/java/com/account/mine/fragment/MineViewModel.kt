/*
 * Fetches an evaluation notice list and a paged user evaluation list through DataRepository inside
 * launch. Each response goes to handleRequest, whose block can set the matching LiveData. The two
 * loads share no state.
 */
package com.account.mine.fragment

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.UserEvaluateBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class MineViewModel : BaseViewModel() {
    val userEvaluateListValue = MutableLiveData<MutableList<UserEvaluateBean>>()
    val evaluateNoticeListValue = MutableLiveData<ArrayList<String>>()
    fun getEvaluateNotice() {
        launch {
            val notice = DataRepository().getEvaluateNotice()
            handleRequest(notice) {
                evaluateNoticeListValue.value =  notice.data
            }
        }
    }

    /**
     * Each call overwrites the list with that page alone and does not append earlier pages.
     */
    fun getUserEvaluateList(page: Int) {
        launch {
            val evaluateList = DataRepository().getUserEvaluate(page)
            handleRequest(evaluateList){
                userEvaluateListValue.value = evaluateList.data
            }
        }
    }

    override fun start() {

    }
}
