/*
 * Loads one page of institutions and publishes each stage (loading, success or error) into one
 * LiveData for observers.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.HospitalInfo

class InstitutionsModel : ApiViewModel() {

    val institutionsListLiveData: MutableLiveData<BasePageResponse<HospitalInfo>> by lazy { MutableLiveData()}

    fun getInstitutionsList(page: Int, pageSize: Int) {
        launch(
            {
                // The loading state is posted before the request starts, so observers can show
                // progress.
                institutionsListLiveData.value = BasePageResponse.loading()

                val response = mApiManager.getInstitutionsList(page, pageSize)
                executeResponse(response, {
                        // Page and pageSize go into the success value, so observers know which
                        // page the data belongs to.
                        institutionsListLiveData.value = BasePageResponse.success(response.data,
                            response.message, page, pageSize)
                }, {
                    institutionsListLiveData.value = BasePageResponse.error(response.data,
                        response.message, response.code)
                })

            }, {
                // The second lambda builds an error from the throwable's message alone, with no
                // data and no code, and logs the throwable.
                institutionsListLiveData.value = BasePageResponse.error(null, it.message)
                LogUtils.e(it)
            })
    }

}
