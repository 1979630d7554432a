/*
 * Uploads a local path as a picture or a file through mApiManager and reports progress on one
 * LiveData. It posts loading first, then success or error from the response, or an error with the
 * exception message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.solvinia.bean.BaseResp
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.UploadResultBean

class UploadFileViewModel : ApiViewModel() {

    /**
     * Both upload kinds share this one LiveData, so an observer cannot tell from it which kind
     * finished.
     */
    val uploadFileLiveData by lazy { MutableLiveData<BaseResponse<UploadResultBean>>() }

    fun uploadPicture(path: String) = upload(path, 0)

    fun uploadFile(path: String) = upload(path, 1)

    // type 0 uploads a picture, any other value uploads a file
    private fun upload(path: String, type: Int) {
        launch({
            uploadFileLiveData.setValue(BaseResponse.loading())
            val resp: BaseResp<UploadResultBean> = if (type != 0)
                mApiManager.uploadFile(path)
            else
                mApiManager.uploadPicture(path)
            executeResponse(resp, {
                uploadFileLiveData.setValue(BaseResponse.success(resp.data, resp.message))
            }, {
                // The error state still carries resp.data and resp.message.
                uploadFileLiveData.setValue(BaseResponse.error(resp.data, resp.message))
            })
        }, { e ->
            uploadFileLiveData.setValue(BaseResponse.error(null, e.message))
        })
    }

}
