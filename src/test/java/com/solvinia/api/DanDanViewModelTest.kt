/*
 * Checks how executeResponse on an anonymous DanDanViewModel picks its success or error block by
 * the response code. Code 7003 is also handed, with its message, to the application's
 * handleAuthError, which TestApplication records.
 */
package com.solvinia.api

import com.selvenor.api.BaseApiManager
import com.solvinia.bean.BaseResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class DanDanViewModelTest {
    private val viewModel = object : DanDanViewModel<BaseApiManager<Any>>() {}
    private val app get() = RuntimeEnvironment.getApplication() as TestApplication

    /**
     * executeResponse is called inside runBlocking and the result reports which block ran. It
     * stays "" if neither block runs.
     */
    private fun outcome(code: Int?): String {
        var result = ""
        runBlocking {
            viewModel.executeResponse(BaseResp(code, "消息", null), { result = "success" }, { result = "error" })
        }
        return result
    }

    @Test
    fun successCodeRunsTheSuccessBlock() {
        assertEquals("success", outcome(0))
        assertEquals(emptyList<Pair<Int?, String?>>(), app.authErrors)
    }

    @Test
    fun authCodeGoesToTheApplicationAndStillToTheErrorBlock() {
        assertEquals("error", outcome(7003))
        // 7003 reaches both the application and the error block, in a single call.
        assertEquals(listOf<Pair<Int?, String?>>(7003 to "消息"), app.authErrors)
    }

    @Test
    fun otherCodesRunOnlyTheErrorBlock() {
        assertEquals("error", outcome(500))
        // A null code is treated like any other non-zero code: error block only, no auth report.
        assertEquals("error", outcome(null))
        assertEquals(emptyList<Pair<Int?, String?>>(), app.authErrors)
    }
}
