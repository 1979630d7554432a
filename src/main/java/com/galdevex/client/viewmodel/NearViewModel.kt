/*
 * Loads one page of nearby hospitals for the given coordinates and publishes a loading state, then
 * success or error, through one lazily created LiveData. The first block passed to launch runs the
 * request, and the second block handles anything it throws; executeResponse picks the success or
 * failure branch for the response.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HospitalInfo

class NearViewModel : ApiViewModel() {

    val nearLiveData by lazy { MutableLiveData<BasePageResponse<HospitalInfo>>() }

    fun getNearHospitalList(page: Int, lat: String?, lon: String?) {
        launch({
            nearLiveData.value = BasePageResponse.loading()
            // The page size is fixed at 20, and the same 20 goes into the success state so its
            // page metadata matches the request.
            val response = mApiManager.queryNearby(0, true, lat, lon, page, 20)
            executeResponse(response, {
                nearLiveData.value =
                    BasePageResponse.success(response.data, response.message, page, 20)
            }, {

                nearLiveData.value = BasePageResponse.error(response.data, response.message)
            })

        }, { e ->
            nearLiveData.value = BasePageResponse.error(null, e.message)
            // A thrown exception yields an error state with no data and is also logged.
            LogUtils.e(e)
        })
    }
}
