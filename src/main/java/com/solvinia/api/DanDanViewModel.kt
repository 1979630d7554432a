/*
 * Routes a BaseResp to a success or an error coroutine block by comparing its code with an
 * expected success code. The shorter overloads fill in DanDanService.HTTP_SUCCESS_CODE and no-op
 * blocks, then delegate to the four-argument version. On a mismatch, handleError runs first, and
 * errorBlock runs only when handleError returns false. The base handleError forwards the auth
 * error code to the application and always returns false, so errorBlock still runs unless a
 * subclass overrides handleError to return true.
 */
package com.solvinia.api

import com.selvenor.api.BaseApiManager
import com.selvenor.base.BaseViewModel
import com.solvinia.base.DanDanApplication
import com.solvinia.bean.BaseResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class DanDanViewModel<AM : BaseApiManager<*>> : BaseViewModel<AM>() {

    /**
     * 1.请求是否成功
     * 2.请求成功后处理数据
     * 3.请求失败，错误提示
     * 4.请求失败，错误码处理，如退出登录等
     */
    suspend fun executeResponse(response: BaseResp<*>) {
        executeResponse(response, { }, { })
    }

    suspend fun executeResponse(
        response: BaseResp<*>,
        successBlock: suspend CoroutineScope.() -> Unit,
    ) {
        executeResponse(response, DanDanService.HTTP_SUCCESS_CODE, successBlock, { })
    }

    suspend fun executeResponse(
        response: BaseResp<*>,
        successBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.() -> Unit,
    ) {
        executeResponse(response, DanDanService.HTTP_SUCCESS_CODE, successBlock, errorBlock)
    }

    suspend fun executeResponse(
        response: BaseResp<*>,
        successCode: Int,
        successBlock: suspend CoroutineScope.() -> Unit,
        errorBlock: suspend CoroutineScope.() -> Unit,
    ) {
        // coroutineScope gives both blocks a CoroutineScope receiver and suspends until any
        // coroutines they launch have finished.
        coroutineScope {

            if (response.code != successCode) {
                //错误码处理
                if (!handleError(response.code, response.message)) {
                    errorBlock()
                }
            } else {
                successBlock()
            }
        }

    }

    open fun handleError(errorCode: Int?, msg: String?): Boolean {
        if (errorCode == DanDanService.HTTP_AUTH_ERROR_CODE) {
            DanDanApplication.instant.handleAuthError(errorCode, msg)
        }
        return false
    }

}
