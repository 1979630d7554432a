/*
 * Loads a keyword-filtered city list into letterCityLiveData and reports the current city from the
 * application-wide AppViewModel, whose location state it only reads.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.LetterCityBean

class ProfileCityViewModel : ApiViewModel() {

    /**
     * Uses the application as owner, so this is the same instance any other holder using that
     * owner receives.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }


    val letterCityLiveData: MutableLiveData<BaseResponse<LetterCityBean>> by lazy { MutableLiveData<BaseResponse<LetterCityBean>>() }
    fun getLetterCityList(keywords: String?) {
        launch({
            letterCityLiveData.value = BaseResponse.loading()
            val info = mApiManager.getLetterCityList(keywords)
            executeResponse(info, {
                letterCityLiveData.value = BaseResponse.success(info.data, info.message)
            }, {
                letterCityLiveData.value = BaseResponse.error(info.data, info.message)
            })
        }, {
            // Runs when the request throws, so no data exists and only the exception message is
            // passed on.
            letterCityLiveData.value = BaseResponse.error(null, it.message)
        })
    }


    /**
     * Returns [province, city], or null before a location is known; the !! throws if hasLocation
     * is true but either value is null.
     */
    fun getNowCity():List<String>?{
        return if (appViewModel.hasLocation()) {//已经定位过
            listOf(appViewModel.getProvince()!!, appViewModel.getCity()!!)
        } else null
    }
}
