/*
 * Lazily builds one Retrofit service for each manager from the subclass's interface class, base
 * URL and optional interceptors.
 */
package com.selvenor.api

import com.selvenor.api.retrofit.RetrofitHelper
import okhttp3.Interceptor

abstract class BaseApiManager<AS> {

    open fun getInterceptor(): List<Interceptor>? {
        return null
    }

    /**
     * Built on first access only.
     */
    protected val mApi: AS by lazy {
        val retrofitHelper = RetrofitHelper(getInterceptor())
        retrofitHelper.getService(providerASClass(), providerBaseUrl())
    }

    abstract fun providerBaseUrl(): String
    abstract fun providerASClass(): Class<AS>
}
