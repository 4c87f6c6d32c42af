/*
 * Downloads an APK over HTTP with OkHttp into a versioned file under a given directory, and
 * reports start, progress, success or failure through an optional listener. downloadApk builds the
 * target path and hands off to the private download. download calls onDownloadStart on the
 * caller's thread and then queues the request. Every later callback runs on an OkHttp worker
 * thread. The single client is shared by all downloads.
 */
package com.account.base.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtils {

    interface OnDownloadListener {
        /**
         * 下载成功
         */
        fun onDownloadSuccess(file: File)

        /**
         * @param progress 下载进度
         */
        fun onDownloading(progress: Int)

        /**
         * 下载失败
         */
        fun onDownloadFailed()

        /**
         * 下载开始
         */
        fun onDownloadStart()
    }

    /**
     * One client is reused by every call, so concurrent downloads share its connection pool and
     * dispatcher.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient()

    /**
     * @param url      下载连接
     * @param saveFile 储存下载内容的文件
     * @param listener 下载监听
     */
    private fun download(
        url: String,
        saveFile: File,
        listener: OnDownloadListener?
    ) {
        listener?.onDownloadStart()
        // Asking for identity encoding keeps the body uncompressed, so contentLength counts the
        // same bytes that are written to the file.
        val request = Request.Builder().url(url)
            .addHeader("Accept-Encoding", "identity")
            .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onDownloadFailed()
            }

            override fun onResponse(call: Call, response: Response) {
                val buf = ByteArray(2048)
                var len: Int
                var stream: InputStream? = null
                var fos: FileOutputStream? = null
                try {
                    stream = response.body()?.byteStream()
                    // A non-2xx status becomes an exception, so the catch reports failure before
                    // the output file is opened or truncated.
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
                    val total = response.body()?.contentLength()!!
                    // Opening the stream truncates any existing file with the same name.
                    fos = FileOutputStream(saveFile)
                    var sum: Long = 0
                    while (stream?.read(buf).also {
                            len = it!!
                        } != -1) {
                        fos.write(buf, 0, len)
                        sum += len.toLong()
                        // Float math avoids integer division; for example, 1024 of 4096 bytes
                        // gives 0.25 × 100 = 25.
                        val progress = (sum * 1.0f / total * 100).toInt()
                        listener?.onDownloading(progress)
                    }
                    fos.flush()
                    //下载完成
                    if (saveFile.exists()) {
                        listener?.onDownloadSuccess(saveFile)
                    } else {
                        listener?.onDownloadFailed()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    listener?.onDownloadFailed()
                } finally {
                    // Both streams are closed whether the copy finished, failed or threw.
                    try {
                        stream?.close()
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 下载APK
     */
    fun downloadApk(
        url: String,
        version: String,
        path: String,
        listener: OnDownloadListener?
    ) {
        val dir = File(path)
        // Creates missing directories so FileOutputStream can open the target.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // For example, path "dl" and version "1.2" give dl/gogo_1.2.apk.
        val savePath = dir.toString() + File.separator + "gogo_" + version + ".apk"
        val apkFile = File(savePath)
        download(url, apkFile, listener)
    }

}
