/*
 * Loads the data a hospital screen needs from the server: provinces, country flag tags, service
 * scopes and a paged hospital query. Each of the four methods sets its own LiveData to a loading
 * state first, then to success or error. The shared path is: launch runs the block, mApiManager
 * returns a BaseResp, and executeResponse picks the success or failure callback. The second lambda
 * passed to launch turns a thrown exception into an error with null data. filterLiveData and
 * isSpreadLiveData are not written by these methods.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.solvinia.bean.BaseResp
import com.solvinia.bean.Page
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.CountryBean
import com.galdevex.client.bean.CountryItem
import com.galdevex.client.bean.IntervalInfo
import com.galdevex.client.bean.ScopeBean
import com.galdevex.client.ui.dialog.ProvinceBean

class MainHospitalModel : ApiViewModel() {
    val cityAllLiveData by lazy { MutableLiveData<BaseResponse<List<ProvinceBean>>>() }
    val filterLiveData by lazy { MutableLiveData<IntervalInfo>() }
    val isSpreadLiveData by lazy { MutableLiveData<Boolean>() }
    val serviceAllLiveData by lazy { MutableLiveData<BaseResponse<List<ScopeBean>>>() }
    val countryLiveData by lazy { MutableLiveData<BasePageResponse<CountryBean>>() }
    val countryData by lazy { MutableLiveData<BaseResponse<List<CountryItem>>>() }

    fun getAllCity(showType: String) {
        launch({
            cityAllLiveData.value = BaseResponse.loading()
            val resp: BaseResp<out List<ProvinceBean>> = mApiManager.getAllCity()
            executeResponse(resp, {
                // The success state carries the caller's showType where the other methods pass
                // resp.message, so observers get back the display type that started the request.
                cityAllLiveData.value = BaseResponse.success(resp.data,showType)
            }, {
                // A server-side failure still forwards resp.data, unlike the exception path below.
                cityAllLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            cityAllLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * 获取该地区的 国旗 标签
     */
    fun getCountryTag() {
        launch({
            countryData.value = BaseResponse.loading()
            val resp: BaseResp<out List<CountryItem>> = mApiManager.getCountryList()
            executeResponse(resp, {
                countryData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                countryData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            countryData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * 获取医院擅长 服务
     */
    fun getService() {
        launch({
            serviceAllLiveData.value = BaseResponse.loading()
            val resp: BaseResp<out List<ScopeBean>> = mApiManager.getServiceAll()
            executeResponse(resp, {
                serviceAllLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                serviceAllLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, {
            serviceAllLiveData.value = BaseResponse.error(null, it.message)
        })
    }



    /**
     *  查询该地区 医院
     */
    fun queryCountry(type: Int?, county: String?, page: Int) {
        launch({
            countryLiveData.value = BasePageResponse.loading()
            // The page size is fixed at 20 and is also passed to success with page, so the request
            // and the response describe the same page; changing only one would make them disagree.
            val resp: BaseResp<Page<CountryBean>> = mApiManager.queryCountry(county, page, 20, type)
            executeResponse(resp, {
                countryLiveData.value = BasePageResponse.success(resp.data, resp.message,page, 20)
            }, {
                countryLiveData.value = BasePageResponse.error(resp.data, resp.message)
            })
        }, {
            // Exceptions yield null data, so observers must handle error states without a page.
            countryLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
