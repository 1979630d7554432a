/*
 * Backs the care-member screens by turning each request to mApiManager into states on a LiveData
 * of its own. Each of the four methods follows the same steps: it posts a loading response, makes
 * one request and then posts success or error. executeResponse decides between the success and
 * error lambdas from resp. The second lambda given to launch handles e and posts an error with
 * null data and e's message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.CareBean

class CareViewModel : ApiViewModel() {
	/**
	 * Lazy delegation creates each LiveData on its first read, whether that read comes from an
	 * observer or from a request method.
	 */
	val codeLiveData: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }

	val careListLiveData: MutableLiveData<BaseResponse<List<CareBean>>> by lazy { MutableLiveData<BaseResponse<List<CareBean>>>() }

	val editLiveData: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }

	val unbindLiveData: MutableLiveData<BaseResponse<Any>> by lazy { MutableLiveData<BaseResponse<Any>>() }

	//生成关爱码
	fun getCareCode(userId: String?) {
		launch({
			// Loading is posted before the request, so observers see it before any result.
			codeLiveData.value = BaseResponse.loading()
			val resp = mApiManager.getCareCode(userId)
			executeResponse(resp, {
				codeLiveData.value = BaseResponse.success(resp.data, resp.message)
			}, {
				codeLiveData.value = BaseResponse.error(resp.data, resp.message)
			})
		}, { e ->
			codeLiveData.value = BaseResponse.error(null, e.message)
		})
	}

	//获取关爱列表
	fun getCareList(userId: String?) {
		launch({
			careListLiveData.value = BaseResponse.loading()
			val resp = mApiManager.getCareList(userId)
			executeResponse(resp, {
				careListLiveData.value = BaseResponse.success(resp.data, resp.message)
			}, {
				careListLiveData.value = BaseResponse.error(resp.data, resp.message)
			})
		}, { e ->
			careListLiveData.value = BaseResponse.error(null, e.message)
		})
	}

	//对关爱成员修改角色
	fun editCare(bean: CareBean, roleName: String?) {
		launch({
			editLiveData.value = BaseResponse.loading()
			val resp = mApiManager.editCare(bean.id.toString(), roleName)
			executeResponse(resp, {
				// The caller's bean is changed only on success, so every list holding that same
				// object sees the new roleName; success carries roleName rather than resp.data.
				bean.roleName = roleName
				editLiveData.value = BaseResponse.success(roleName, resp.message)
			}, {
				editLiveData.value = BaseResponse.error(resp.data, resp.message)
			})
		}, { e ->
			editLiveData.value = BaseResponse.error(null, e.message)
		})
	}

	//解绑关爱成员
	fun unbindCare(bindUserId: String?, id: String?) {
		launch({
			unbindLiveData.value = BaseResponse.loading()
			val resp = mApiManager.unbindCare(bindUserId, id)
			executeResponse(resp, {
				// Unlike editCare, nothing local changes on success, and resp.data is passed on
				// unchanged.
				unbindLiveData.value = BaseResponse.success(resp.data, resp.message)
			}, {
				unbindLiveData.value = BaseResponse.error(resp.data, resp.message)
			})
		}, { e ->
			unbindLiveData.value = BaseResponse.error(null, e.message)
		})
	}

}
