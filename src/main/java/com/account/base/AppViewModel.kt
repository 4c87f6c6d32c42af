package com.account.base

import com.account.base.bean.User
import com.account.base.http.ApiResult
import com.account.base.http.DataRepository
import com.account.base.http.LiveEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * App-wide login results: each is handed only to the observers present when it happens.
 */
class AppViewModel {
    val loginValue = LiveEvent<User?>()
    val loginError = LiveEvent<ApiResult<*>?>()

    fun aliAutoLogin(token: String, imei: String?, oaid: String?) {
        MainScope().launch {
            try {
                val result = DataRepository().aliAutoLogin(token, imei, oaid)
                if (result.status_code == "200") loginValue.value = result.data else loginError.value = result
            } catch (e: Exception) {
                // A failed request reaches the observers as a result with its message.
                loginError.value = ApiResult(null, "", e.message ?: e.toString())
            }
        }
    }
}
