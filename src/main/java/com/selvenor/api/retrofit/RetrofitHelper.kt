/*
 * Adds the given interceptors to the OkHttp client in list order, and adds none when the list is
 * null.
 */
package com.selvenor.api.retrofit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class RetrofitHelper(val interceptors: List<Interceptor>?) : BaseRetrofit() {

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        interceptors?.let {
            for (interceptor in it) {
                builder.addInterceptor(interceptor)
            }
        }
    }
}
