/*
 * Loads three lists for a KePu home screen, each filtered by stage: a recommended set, a hot list
 * and the chapters. Each fetch method first posts a loading value, then calls mApiManager inside
 * launch and hands the reply to executeResponse, which picks the success or error block. Failures
 * passed to launch's second block also become an error value with null data. The recommended and
 * hot requests also send readKePuIds and the user id taken from the shared AppViewModel.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.bean.KePuRecommendBean

class KePuHomeViewModel : ApiViewModel() {

    /**
     * Created lazily on first use and resolved through a ViewModelProvider built on the
     * application instance, so every caller going through that provider gets the same
     * AppViewModel.
     */
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    //推荐科普
    val kePuRecommendLiveData by lazy { MutableLiveData<BaseResponse<KePuRecommendBean>>() }

    //科普热门列表
    val kePuHotListLiveData by lazy { MutableLiveData<BasePageResponse<KePuBean>>() }

    //科普章节
    val chapterListLiveData by lazy { MutableLiveData<BaseResponse<List<KePuChapterBean>>>() }

    /**
     * 推荐科普
     */
    fun getKePuList(stage: Int) {
        launch({
            kePuRecommendLiveData.value = BaseResponse.loading()
            // Requests the first page with three items.
            val resp = mApiManager.getKePuList(1, 3, stage,
                appViewModel.readKePuIds, appViewModel.getUserId())
            executeResponse(resp, {
                kePuRecommendLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                kePuRecommendLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            kePuRecommendLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * 章节
     *
     * @param stage 阶段
     */
    fun getChapterList(stage: Int) {
        launch({
            chapterListLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getChapterList(stage)
            executeResponse(resp, {
                chapterListLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                chapterListLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            chapterListLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * 科普热门列表
     *
     * @param stage 阶段
     */
    fun getKePuHotList(stage: Int) {
        launch({
            kePuHotListLiveData.value = BasePageResponse.loading()
            val resp = mApiManager.getKePuHotList(1, 6, stage,
                appViewModel.readKePuIds, appViewModel.getUserId())
            executeResponse(resp, {
                kePuHotListLiveData.value = BasePageResponse.success(resp.data, resp.message, 1, 6)
            }, {
                kePuHotListLiveData.value = BasePageResponse.error(null, resp.message)
            })
        }, {
            kePuHotListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }
}
