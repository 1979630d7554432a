/*
 * Fetches chapter lists and KePu content lists through mApiManager and publishes each request's
 * state to its own LiveData. Each fetcher posts loading, then calls the API inside launch and
 * passes the response to executeResponse, whose two callbacks post success with data or error with
 * the server message. An exception handled by launch's second lambda also posts error, carrying
 * the exception message.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.api.BaseResponse
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean

class KePuRecommendViewModel: ApiViewModel() {

    /**
     * Taken from the application's ViewModelStore, so this state is shared across screens.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(
            ClientApplication.instant,
        ).get(AppViewModel::class.java)

    }

    /**
     * Observers first get loading, then success or error, and every error state carries null data.
     */
    val kePuListLiveData: MutableLiveData<BaseResponse<List<KePuBean>>>  by lazy {
        MutableLiveData<BaseResponse<List<KePuBean>>> ()
    }

    val chapterListLiveData: MutableLiveData<BaseResponse<List<KePuChapterBean>>>  by lazy {
        MutableLiveData<BaseResponse<List<KePuChapterBean>>> ()
    }


    fun getChapterList(stage: Int){

        launch({
            chapterListLiveData.setValue(BaseResponse.loading())
            val resp  = mApiManager.getChapterList(stage)
            executeResponse(resp,{
                chapterListLiveData.setValue(BaseResponse.success(resp.data,resp.message))
            },{
                chapterListLiveData.setValue(BaseResponse.error(null,resp.message))
            })
        },{e->
            chapterListLiveData.setValue(BaseResponse.error(null,e.message))
        })

    }



    /**
     * The read ids and user id come from the shared appViewModel and are read on each call, so
     * every request uses their current values.
     */
    fun getKePuList( pieceId:  Int){

        launch({
            kePuListLiveData.setValue(BaseResponse.loading())
            val readKePuIds = appViewModel.readKePuIds
            val userId =  appViewModel.getUserId()
            val resp  = mApiManager.getKePuContentsList(pieceId,readKePuIds,userId)
            executeResponse(resp,{
                kePuListLiveData.setValue(BaseResponse.success(resp.data,resp.message))
            },{
                kePuListLiveData.setValue(BaseResponse.error(null,resp.message))
            })
        },{e->
            kePuListLiveData.setValue(BaseResponse.error(null,e.message))
        })

    }
}
