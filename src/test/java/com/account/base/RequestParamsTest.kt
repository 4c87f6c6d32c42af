/*
 * Checks the query parameters and the header that API calls carry, using getHomeData as the sample
 * request. Before consent and login, there is no device_id and the authority header is empty.
 * After agreePrivacy and login, the Android id and the token appear. A second test checks that a
 * body cut off mid-transfer is not requested a second time.
 */
package com.account.base

import android.provider.Settings
import com.account.AppTest
import com.account.base.http.DataRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RequestParamsTest : AppTest() {

    /**
     * With no answer set, the server returns the 404 fallback, and only the recorded request is
     * used; removing it keeps the next call's request at index 0.
     */
    private fun homeRequest() = runBlocking { DataRepository().getHomeData() }.let { requests.removeAt(0) }

    @Test
    fun everyRequestCarriesTheCommonParamsTheTokenAndTheDeviceIdAfterConsent() {
        // "aid-7" is written as ANDROID_ID so that it can be seen coming back as device_id.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid-7")
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        val before = homeRequest()
        val url = before.requestUrl
        assertEquals("/api/indexData", url.encodedPath())
        assertEquals("android", url.queryParameter("platform"))
        assertEquals("master", url.queryParameter("channel"))
        assertEquals("1000", url.queryParameter("app_version"))
        assertEquals(version, url.queryParameter("version"))
        assertEquals("master", url.queryParameter("channel_key"))
        assertNull(url.queryParameter("device_id"))
        assertEquals("", before.getHeader("authority"))

        agreePrivacy()
        login("tok-9")
        val after = homeRequest()
        assertEquals("aid-7", after.requestUrl.queryParameter("device_id"))
        assertEquals("master", after.requestUrl.queryParameter("channel"))
        assertEquals("tok-9", after.getHeader("authority"))
    }

    @Test
    fun aBodyCutShortIsNotAskedForAgain() {
        answerWith("/api/indexData") {
            MockResponse().setBody(result(mapOf("banner" to "x".repeat(100_000))))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
        }
        // runCatching swallows the failed read of the cut-off body.
        runCatching { runBlocking { DataRepository().getHomeData() } }
        assertEquals(1, requests.size)
    }
}
