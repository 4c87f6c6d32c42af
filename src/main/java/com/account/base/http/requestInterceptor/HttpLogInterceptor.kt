/*
 * Reads the request body and a copy of the buffered response body as text, decoding with the
 * content type's charset or UTF-8. It then returns the response unchanged.
 */
package com.account.base.http.requestInterceptor

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

class HttpLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var charset: Charset? = Charset.forName("UTF-8")
        val request = chain.request()
        var response: Response? = null
        return try {
            request.body()?.let {
                val requestBuffer = Buffer()
                it.writeTo(requestBuffer)
                val requestCharset = it.contentType()?.charset(charset) ?: charset
                requestCharset?.let { charset -> requestBuffer.readString(charset) }
            }
            response = chain.proceed(request)
            response.body().let {
                it?.source()?.let { source ->
                    source.request(Long.MAX_VALUE)
                    val buffer = source.buffer()
                    try {
                        // An unknown charset name in the content type is caught here, and the
                        // previous charset is kept.
                        charset = it?.contentType()?.charset(charset) ?: charset
                    } catch (e: UnsupportedCharsetException) {
                        e.printStackTrace()
                    }
                    charset?.let { charset ->
                        val tempBuffer = buffer.clone()
                        tempBuffer.readString(charset)
                    }
                }
            }

            response
        } catch (e: Exception) {
            e.printStackTrace()
            // A response that arrived is handed on, not asked for again.
            response ?: chain.proceed(request)
        }
    }
}
