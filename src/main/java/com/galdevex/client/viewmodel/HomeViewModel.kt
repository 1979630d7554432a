package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.HomeBannerBean
import com.galdevex.client.bean.HomeMenuBean
import com.galdevex.client.bean.HomeRecommendTopicBean
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.HotQuestionBean
import com.galdevex.client.bean.KePuRecommendBean
import com.galdevex.client.bean.KePuStageBean
import com.galdevex.client.bean.ReportExplainBean

/**
 * 首页使用的ViewModel
 */
class HomeViewModel : ApiViewModel(){

    val appViewModel by lazy{
        createAppViewModel()
    }

    /**
     * Each LiveData is created on first access. An observer attached before the first request gets
     * the same instance the request later writes to.
     */
    val nearHospitalLiveData :MutableLiveData<BaseResponse<CountAbleData<HospitalInfo>>> by lazy {
        createNearHospitalLiveData()
    }

    val hotInstitutionsLiveData :MutableLiveData<BaseResponse<List<HospitalInfo>>> by lazy {
        createHotInstitutionsLiveData()
    }

    val explainLiveData : MutableLiveData<BaseResponse<List<ReportExplainBean>>> by lazy {
        createExplainLiveData()
    }

    val questionLiveData : MutableLiveData<BaseResponse<List<HotQuestionBean>>> by lazy {
        createQuestionLiveData()
    }

    val activitiesLiveData : MutableLiveData<BaseResponse<List<ActivityInfo>>> by lazy {
        createActivitiesLiveData()
    }

    val bannerLiveData : MutableLiveData<BaseResponse<List<HomeBannerBean>>> by lazy {
        createBannerLiveData()
    }

    val menuLiveData : MutableLiveData<BaseResponse<List<HomeMenuBean>>> by lazy {
        createMenuLiveData()
    }

    val toolLiveData : MutableLiveData<BaseResponse<List<HomeMenuBean>>> by lazy {
        createToolLiveData()
    }

    val kePuStageLiveData :MutableLiveData<BaseResponse<KePuStageBean>> by lazy {
        createKePuStageLiveData()
    }

    val setKePuStageLiveData :MutableLiveData<BaseResponse<KePuStageBean>> by lazy {
        createSetKePuStageLiveData()
    }

    val kePuListLiveData : MutableLiveData<BaseResponse<KePuRecommendBean>> by lazy {
        createKePuListLiveData()
    }

    val recommendTopicLiveData : MutableLiveData<BaseResponse<List<HomeRecommendTopicBean>>> by lazy {
        createRecommendTopicLiveData()
    }

    /**
     *实例化请求参数，发起请求
     */
    fun getNearHospital(lat: String?, lon: String?,countAble :Boolean = true) {
        launch(
                {
                    // Loading is set before the suspend call, so an observer always sees loading
                    // before success or error for this request.
                    nearHospitalLiveData.value = BaseResponse.loading()
                    val resp = mApiManager.queryNearby(0, true, lat, lon, 1, 5)
                    // countAble is passed to both handlers, so the same request can serve either
                    // mode and the observer can tell which mode produced the result.
                    executeResponse(
                            resp,
                            nearHospitalOnSuccess(countAble,resp),
                            nearHospitalOnError(countAble,resp)
                        )
                },
                {
                    // Unlike the other failure paths, this one wraps the flag in CountAbleData, so
                    // observers still get countAble even when the request throws before any
                    // response arrives.
                    nearHospitalLiveData.value = BaseResponse.error(CountAbleData(countAble,null), it.message)
                }
        )
    }


    fun getHotInstitutions(){
        launch(
            {
                hotInstitutionsLiveData.value = BaseResponse.loading()
                // This is the same endpoint as getNearHospital but with null coordinates. Its
                // result goes to hotInstitutionsLiveData, so the two lists never overwrite each
                // other.
                val resp = mApiManager.queryNearby(1, false,  null,  null, 1, 3)
                executeResponse(
                    resp,
                    hotInstitutionsOnSuccess(resp),
                    hotInstitutionsOnError(resp)
                )
            },
            {
                hotInstitutionsLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getHomeExplain(){
        launch(
            {
                explainLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getHomeExplain(1, 5)
                executeResponse(
                    resp,
                    homeExplainOnSuccess(resp),
                    homeExplainOnError(resp)
                )
            },
            {
                explainLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getHomeQuestion(){
        launch(
            {
                questionLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getHomeQuestion(1, 6)
                executeResponse(
                    resp,
                    homeQuestionOnSuccess(resp),
                    homeQuestionOnError(resp)
                )
            },
            {
                questionLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }


    fun getHomeActivities(userId: String?){
        launch(
            {
                activitiesLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getHomeActivities(1, 4,userId)
                executeResponse(
                    resp,
                    homeActivitiesOnSuccess(resp),
                    homeActivitiesOnError(resp)
                )
            },
            {
                activitiesLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun updateRegistrationID(registrationId: String, userId: String?){
        launch(
            {
                // No LiveData is updated and no failure block is given, so callers get no loading,
                // success or error state from this request.
                val resp = mApiManager.updateRegistrationID(registrationId, userId)
                executeResponse(
                    resp
                )
            }
        )
    }

    fun getHomeBanner(){
        launch(
            {
                bannerLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getHomeBanner()
                executeResponse(
                    resp,
                    homeBannerOnSuccess(resp),
                    homeBannerOnError(resp)
                )
            },
            {
                bannerLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getHomeMenu(){
        launch(
            {
                menuLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getHomeMenu(null)
                executeResponse(
                    resp,
                    homeMenuOnSuccess(resp),
                    homeMenuOnError(resp)
                )
            },
            {
                menuLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getHomeTool(){
        launch(
            {
                toolLiveData.value = BaseResponse.loading()
                // The only difference from getHomeMenu is the argument to getHomeMenu. Menu and
                // tool results are kept apart by writing them to separate LiveData.
                val resp = mApiManager.getHomeMenu(1)
                executeResponse(
                    resp,
                    homeToolOnSuccess(resp),
                    homeToolOnError(resp)
                )
            },
            {
                toolLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getKePuStage(){
        launch(
            {
                kePuStageLiveData.value = BaseResponse.loading()
                // This is the first access to appViewModel on this path, so it may create it here
                // through the lazy delegate.
                val resp = mApiManager.getKePuStage(appViewModel.getUserId())
                executeResponse(
                    resp,
                    kePuStageOnSuccess(resp),
                    kePuStageOnError(resp)
                )
            },
            {
                kePuStageLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun setKePuStage(stage: Int){
        launch(
            {
                setKePuStageLiveData.value = BaseResponse.loading()
                val resp = mApiManager.setKePuStage(stage, null)
                executeResponse(
                    resp,
                    setKePuStageOnSuccess(stage,resp),
                    setKePuStageOnError(resp)
                )
            },
            {
                setKePuStageLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getKePuList(stage: Int){
        launch(
            {
                kePuListLiveData.value = BaseResponse.loading()
                // The read ids and user id are taken from appViewModel when the request starts.
                // Items marked as read after that are not reflected until the next call.
                val resp = mApiManager.getKePuList(1, 2,stage,appViewModel.getReadKePuIds(),appViewModel.getUserId())
                executeResponse(
                    resp,
                    kePuListOnSuccess(resp),
                    kePuListOnError(resp)
                )
            },
            {
                kePuListLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getHomeRecommendTopic(stage: Int){
        launch(
            {
                recommendTopicLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getHomeRecommendTopic(stage)
                executeResponse(
                    resp,
                    homeRecommendTopicOnSuccess(resp),
                    homeRecommendTopicOnError(resp)
                )
            },
            {
                recommendTopicLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getSignInState() {
        launch({
            // Like updateRegistrationID, this publishes no loading or error state. Only the
            // success handler sees the result.
            val resp = mApiManager.getSignInState()
            executeResponse(resp,signInStateOnSuccess(resp))
        })
    }
}
