/*
 * Supplies the view-model base with a new ApiManager from providerAM.
 */
package com.galdevex.client.api

import com.solvinia.api.DanDanViewModel

open class ApiViewModel : DanDanViewModel<ApiManager>() {
    //apiManager更改为自定义的ApiManager
    override fun providerAM(): ApiManager?{
        return ApiManager()
    }
}
