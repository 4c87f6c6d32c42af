/*
 * Fetches a copywriting config entry by key and submits an evaluation for an id, and exposes each
 * outcome through its own LiveData. Each request builds a new DataRepository inside launch. The
 * LiveData is set only from the block passed to handleRequest, so observers of getConfigValue and
 * getSendJudgmentSuccess get a value only when that block runs.
 */
package com.account.home.activity.report

import androidx.lifecycle.MutableLiveData
import com.account.base.base.BaseViewModel
import com.account.base.bean.CopyWritingBean
import com.account.base.ext.handleRequest
import com.account.base.ext.launch
import com.account.base.http.DataRepository

class EstimateReportViewModel : BaseViewModel() {

    //配置文件单独接口
    private val configValue = MutableLiveData<CopyWritingBean>()

    //评价发送成功字段
    private val sendJudgmentSuccess = MutableLiveData<String>()

    override fun start() {

    }

    fun getConfigCopyWriting(key: String) {
        launch({
            val result = DataRepository().getCopyWriting(key)
            handleRequest(result, {
                configValue.value = result.data
            })
        })
    }

    fun getConfigValue(): MutableLiveData<CopyWritingBean> {
        return configValue
    }


    fun getEvaluateJudgment(id: String, content: String) {
        launch({
            val result = DataRepository().getEvaluateJudgment(id, content)
            handleRequest(result, {
                // Posts the content that was submitted, not response data, so observers learn
                // which text was sent.
                sendJudgmentSuccess.value = content
            })
        })
    }

    fun getSendJudgmentSuccess(): MutableLiveData<String> {
        return sendJudgmentSuccess
    }


}
