package com.solvinia.api

import com.selvenor.api.BaseApiManager
import com.solvinia.base.DanDanApplication
import okhttp3.Interceptor
import okhttp3.Request

/**
 * Every request gets the headers of [doHeader] and, when logged in, the saved token.
 */
abstract class DanDanApiManager<AS> : BaseApiManager<AS>() {

    open fun doHeader(builder: Request.Builder) {
    }

    override fun getInterceptor(): List<Interceptor>? {
        return listOf(Interceptor { chain ->
            val builder = chain.request().newBuilder()
            doHeader(builder)
            val token = DanDanApplication.instant.token
            if (token.isNotBlank()) {
                builder.header("token", token)
            }
            chain.proceed(builder.build())
        })
    }
}
