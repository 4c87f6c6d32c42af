/*
 * Generic envelope around each APi method's decoded response body.
 */
package com.account.base.http

data class ApiResult<out T>(
    val data: T,
    val status_code: String,
    val message: String
)
