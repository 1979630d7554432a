package com.solvinia.api

import com.solvinia.base.DanDanApplication
import com.tencent.imsdk.v2.V2TIMSDKListener

/** The application of the base-library tests: records the auth errors it is handed. */
class TestApplication : DanDanApplication() {
    override val APPID = "1400000000"
    override val v2TIMSDKListener = object : V2TIMSDKListener() {}
    val authErrors = mutableListOf<Pair<Int?, String?>>()

    override fun handleAuthError(code: Int?, msg: String?) {
        authErrors += code to msg
    }
}
