/*
 * Points a DanDanApiManager subclass at a MockWebServer and inspects the headers of one real ping
 * call. The token saved on TestApplication is sent as "token" only when one is set, and the
 * subclass's doHeader header "version" is sent in both cases.
 */
package com.solvinia.api

import com.solvinia.bean.BaseResp
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class DanDanApiManagerTest {
    interface PingService {
        @GET("ping")
        suspend fun ping(): BaseResp<String>
    }

    /**
     * The server starts when the test instance is built, because the manager reads its URL to set
     * the base URL. stop() shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }

    private val manager = object : DanDanApiManager<PingService>() {
        // The base URL ends in "/", so Retrofit resolves the relative path "ping" to
        // /gateway/ping.
        override fun providerBaseUrl() = server.url("/gateway/").toString()
        override fun providerASClass() = PingService::class.java
        override fun doHeader(builder: Request.Builder) {
            builder.addHeader("version", "3")
        }
        fun ping() = runBlocking { mApi.ping() }
    }

    @After
    fun stop() = server.shutdown()

    private fun headersOfOneCall(): okhttp3.Headers {
        // The canned JSON body is queued before the call. takeRequest() then returns the request
        // the manager actually sent.
        server.enqueue(MockResponse().setBody("""{"code":0,"message":"ok","data":"pong"}"""))
        assertEquals("pong", manager.ping().data)
        return server.takeRequest().headers
    }

    @Test
    fun savedTokenAndSubclassHeadersAreSent() {
        (RuntimeEnvironment.getApplication() as TestApplication).token = "t-42"
        val headers = headersOfOneCall()
        assertEquals("t-42", headers["token"])
        assertEquals("3", headers["version"])
    }

    @Test
    fun noTokenHeaderWhenLoggedOut() {
        // No token is set here. Robolectric builds a fresh application for each test, so the token
        // from the other test is absent.
        val headers = headersOfOneCall()
        assertNull(headers["token"])
        assertEquals("3", headers["version"])
    }
}
