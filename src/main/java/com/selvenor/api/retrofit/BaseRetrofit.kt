/*
 * Builds a Retrofit service over an OkHttp client with fixed timeouts, connection retry, no proxy
 * and a Gson converter. Subclasses add to the client builder through handleBuilder before it is
 * built.
 */
package com.selvenor.api.retrofit

import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseRetrofit {

    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private fun getOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        val builder = OkHttpClient.Builder()
        // TIME_OUT is 10, so connect, read and write each time out after 10 seconds.
        builder.connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        // 错误重连
        builder.retryOnConnectionFailure(true)
        // 禁用代理
        builder.proxy(Proxy.NO_PROXY)
        // Runs after the defaults are set, so a subclass can replace them, and its interceptors
        // come before the logging interceptor.
        handleBuilder(builder)
        builder.addInterceptor(loggingInterceptor)
        return builder.build()
    }

    /**
     * Each call creates a new OkHttpClient and a new Retrofit instance.
     */
    fun <T> getService(clazz: Class<T>, baseUrl: String): T {
        return Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(clazz)
    }

    companion object {
        private const val TIME_OUT = 10
    }
}
