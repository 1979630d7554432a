/*
 * Loads two paged hospital lists and the full city list through mApiManager, publishing each
 * request's progress on its own lazily created MutableLiveData. Every loader posts a loading state
 * first, then a success or error from the two callbacks given to executeResponse. The launch
 * failure block posts an error with null data and logs the throwable. Assigning value directly, as
 * LiveData's setValue does, needs these blocks to run on the main thread. The fields after the
 * loaders have no request logic and only hold shared screen state.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.IntervalInfo
import com.galdevex.client.bean.ParameterInfo
import com.galdevex.client.ui.dialog.CityInfo
import com.galdevex.client.ui.dialog.CityResponse
import com.galdevex.client.ui.dialog.ProvinceBean

class HospitalModel: ApiViewModel() {

    /**
     * 机构/医院/门诊
     */
    val hospitalListLiveData: MutableLiveData<BasePageResponse<HospitalInfo>> by lazy { MutableLiveData() }

    /**
     * Each call replaces the previous value, so an observer sees loading and then exactly one
     * outcome per request.
     */
    fun getHospitalList(parameterInfo: ParameterInfo) {
        launch({
            hospitalListLiveData.value = BasePageResponse.loading()
            val basePageResponse = mApiManager.getHospitalList(parameterInfo = parameterInfo)
            executeResponse(basePageResponse, {
                // The page number is taken from the caller's parameterInfo, not from the response,
                // and the constant 20 is passed with it.
                hospitalListLiveData.value =
                    BasePageResponse.success(basePageResponse.data, basePageResponse.message, parameterInfo.currentPage, 20)
            }, {
                // A server-side failure keeps the returned data and message for the observer.
                hospitalListLiveData.value =
                    BasePageResponse.error(basePageResponse.data, basePageResponse.message)
            })
        }, {
            // Data is null here because no response object exists when the request itself fails.
            // The error is posted before the throwable is logged.
            hospitalListLiveData.value = BasePageResponse.error(null, it.message)
            LogUtils.e(it)
        })
    }

    /**
     * 咨询机构
     */
    val institutionsLiveData: MutableLiveData<BasePageResponse<HospitalInfo>> by lazy { MutableLiveData() }

    /**
     * Uses the same getHospitalList endpoint as getHospitalList. Only the target LiveData differs,
     * so the two lists never overwrite each other's state.
     */
    fun getInstitutionsList(parameterInfo: ParameterInfo) {
        launch({
            institutionsLiveData.value = BasePageResponse.loading()
            val basePageResponse = mApiManager.getHospitalList(parameterInfo = parameterInfo)
            executeResponse(basePageResponse, {
                institutionsLiveData.value =
                    BasePageResponse.success(basePageResponse.data, basePageResponse.message, parameterInfo.currentPage, 20)
            }, {
                institutionsLiveData.value =
                    BasePageResponse.error(basePageResponse.data, basePageResponse.message)
            })
        }, {
            institutionsLiveData.value = BasePageResponse.error(null, it.message)
            LogUtils.e(it)
        })
    }

    /**
     * 全国城市列表获取
     */
    val cityAllLiveData: MutableLiveData<BaseResponse<List<ProvinceBean>>> by lazy { MutableLiveData() }

    fun getAllCity() {
        launch({
            cityAllLiveData.value = BaseResponse.loading()
            // Takes no parameters and is not paged, so the whole province list arrives in one
            // BaseResponse with no page number attached.
            val baseResponse = mApiManager.getAllCity()
            executeResponse(baseResponse, {
                cityAllLiveData.value = BaseResponse.success(baseResponse.data, baseResponse.message)
            }, {
                cityAllLiveData.value =
                    BaseResponse.error(baseResponse.data, baseResponse.message)
            })
        }, {
            cityAllLiveData.value = BaseResponse.error(null, it.message)
            LogUtils.e(it)
        })
    }

    /**
     * 城市
     */
    val cityLiveData: MutableLiveData<CityResponse> by lazy { MutableLiveData() }

    /**
     * 省份
     */
    val provinceLiveData: MutableLiveData<CityInfo> by lazy { MutableLiveData() }

    /**
     * 检测服务范围
     */
    val serviceScopeLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * 热门
     */
    val hotLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 排序方式
     */
    val sortLiveData: MutableLiveData<Int> by lazy { MutableLiveData() }

    /**
     * 筛选
     */
    val filterLiveData: MutableLiveData<IntervalInfo> by lazy { MutableLiveData() }

    /**
     * 是否展开
     */
    val isSpreadLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

}
