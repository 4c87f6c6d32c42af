package com.account.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.account.base.http.ApiResult

/**
 *  ViewModel的基类
 */
abstract class BaseViewModel  : ViewModel() {
    // 请求异常
    val exception = MutableLiveData<Exception>()
    //服务端错误
    val errorResponse = MutableLiveData<ApiResult<*>>()
    //初始化函数
    abstract fun start()
}
