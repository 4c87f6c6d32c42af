package com.account.base.ext

import androidx.lifecycle.viewModelScope
import com.account.base.base.BaseViewModel
import com.account.base.http.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope; an exception it throws is posted to exception.
 */
fun BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch {
    try {
        block()
    } catch (e: Exception) {
        exception.value = e
    }
}

/**
 * Status "200" runs onSuccess; any other answer goes to errorResponse.
 */
fun BaseViewModel.handleRequest(result: ApiResult<*>, onSuccess: () -> Unit) {
    if (result.status_code == "200") onSuccess() else errorResponse.value = result
}
