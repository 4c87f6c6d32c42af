/*
 * apiCall runs a suspend APi request on Dispatchers.IO, returning its ApiResult and rethrowing
 * failures to the caller.
 */
package com.account.base.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {

    suspend fun <T : Any> apiCall(api: suspend () -> ApiResult<T>): ApiResult<T> {
        return withContext(Dispatchers.IO) {
            api.invoke()
        }
    }

}
