/*
 * Loads the home screen's data and exposes each result as a separate LiveData that the screen can
 * observe. Most fetch methods follow the same path: set their LiveData to a loading state, call
 * one mApiManager endpoint inside launch, and pass the response to executeResponse with a success
 * handler and an error handler. The second lambda given to launch receives an object with a
 * message and publishes that message as an error state on the same LiveData. updateRegistrationID
 * and getSignInState skip the loading state and pass no failure lambda.
 */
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

    /**
     * Created on first read. getKePuStage and getKePuList read it for the user id, and getKePuList
     * also reads readKePuIds from it.
     */
    val appViewModel by lazy{
        AppViewModelInit()
    }

    /**
     * Each LiveData below is lazy, so it is first built when a fetch method or an observer touches
     * it. The value is a BaseResponse wrapping CountAbleData, so the error path can still carry
     * the countAble flag alongside the hospital list.
     */
    val nearHospitalLiveData :MutableLiveData<BaseResponse<CountAbleData<HospitalInfo>>> by lazy {
        NearHospitalLiveDataFactory()
    }

    val hotInstitutionsLiveData :MutableLiveData<BaseResponse<List<HospitalInfo>>> by lazy {
        HotInstitutionsLiveDataFactory()
    }

    val explainLiveData : MutableLiveData<BaseResponse<List<ReportExplainBean>>> by lazy {
        ExplainLiveDataInit()
    }

    val questionLiveData : MutableLiveData<BaseResponse<List<HotQuestionBean>>> by lazy {
        QuestionLiveDataFactory()
    }

    val activitiesLiveData : MutableLiveData<BaseResponse<List<ActivityInfo>>> by lazy {
        ActivitiesLiveDataInit()
    }

    val bannerLiveData : MutableLiveData<BaseResponse<List<HomeBannerBean>>> by lazy {
        BannerLiveDataInit()
    }

    val menuLiveData : MutableLiveData<BaseResponse<List<HomeMenuBean>>> by lazy {
        MenuLiveDataFactory()
    }

    val toolLiveData : MutableLiveData<BaseResponse<List<HomeMenuBean>>> by lazy {
        ToolLiveDataFactory()
    }

    /**
     * kePuStageLiveData and setKePuStageLiveData share a type but are kept apart. setKePuStage
     * writes its loading and error states only to setKePuStageLiveData, so observers of the
     * fetched stage do not see the write's states.
     */
    val kePuStageLiveData :MutableLiveData<BaseResponse<KePuStageBean>> by lazy {
        KePuStageLiveDataFactory()
    }

    val setKePuStageLiveData :MutableLiveData<BaseResponse<KePuStageBean>> by lazy {
        SetKePuStageLiveDataFactory()
    }

    val kePuListLiveData : MutableLiveData<BaseResponse<KePuRecommendBean>> by lazy {
        KePuListLiveDataFactory()
    }

    val recommendTopicLiveData : MutableLiveData<BaseResponse<List<HomeRecommendTopicBean>>> by lazy {
        RecommendTopicLiveDataFactory()
    }

    /**
     *实例化请求参数，发起请求
     */
    fun getNearHospital(lat: String?, lon: String?,countAble :Boolean = true) {
        // The first lambda does the request. The second lambda handles the object carrying
        // `it.message` and turns it into an error state.
        launch(
                {
                    // Loading is published before the suspend call, so observers see it first.
                    // Assigning value (setValue) is only allowed on the main thread, so this block
                    // must run there.
                    nearHospitalLiveData.value = BaseResponse.loading()
                    // This uses the same endpoint as getHotInstitutions, but with different
                    // arguments: 0 and true instead of 1 and false, the caller's coordinates
                    // instead of nulls, and 5 instead of 3 as the last value.
                    val resp = mApiManager.queryNearby(0, true, lat, lon, 1, 5)
                    // Both handlers receive countAble, so success and failure alike can tag their
                    // result with the caller's flag (default true).
                    executeResponse(
                            resp,
                            { publishNearHospitalSuccess(countAble, resp) },
                            { publishNearHospitalError(countAble, resp) }
                        )
                },
                {
                    // The error still wraps CountAbleData with the countAble flag and a null
                    // payload, so observers can read the flag even when nothing was loaded.
                    nearHospitalLiveData.value = BaseResponse.error(CountAbleData(countAble,null), it.message)
                }
        )
    }


    fun getHotInstitutions(){
        launch(
            {
                hotInstitutionsLiveData.value = BaseResponse.loading()
                // There are no coordinates here: lat and lon are passed as null.
                val resp = mApiManager.queryNearby(1, false,  null,  null, 1, 3)
                executeResponse(
                    resp,
                    { hotInstitutionsSuccess(this@HomeViewModel, resp) },
                    { hotInstitutionsError(this@HomeViewModel, resp) }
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
                // The fixed arguments (1, 5) here, and in the calls below, are the only values
                // sent. Callers cannot change them.
                val resp = mApiManager.getHomeExplain(1, 5)
                executeResponse(
                    resp,
                    { ExplainSuccessUpdate(this@HomeViewModel, resp).update() },
                    { ExplainErrorUpdate(this@HomeViewModel, resp).update() }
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
                    { homeQuestionSuccess(this@HomeViewModel, resp) },
                    { homeQuestionError(this@HomeViewModel, resp) }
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
                // userId may be null and is passed through unchanged.
                val resp = mApiManager.getHomeActivities(1, 4,userId)
                executeResponse(
                    resp,
                    { ActivitiesSuccessUpdate(this@HomeViewModel, resp).update() },
                    { ActivitiesErrorUpdate(this@HomeViewModel, resp).update() }
                )
            },
            {
                activitiesLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    /**
     * This is fire-and-forget. No LiveData reports its progress, and executeResponse gets no
     * success or error handlers. Launch also gets no second lambda, so failures are not published
     * anywhere here.
     */
    fun updateRegistrationID(registrationId: String, userId: String?){
        launch(
            {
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
                    { BannerSuccessUpdate(this@HomeViewModel, resp).update() },
                    { BannerErrorUpdate(this@HomeViewModel, resp).update() }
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
                // getHomeMenu and getHomeTool call the same endpoint. This one passes null, while
                // getHomeTool passes 1. Their results go to different LiveData.
                val resp = mApiManager.getHomeMenu(null)
                executeResponse(
                    resp,
                    { MenuSuccessUpdate(this@HomeViewModel, resp).update() },
                    { MenuErrorUpdate(this@HomeViewModel, resp).update() }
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
                val resp = mApiManager.getHomeMenu(1)
                executeResponse(
                    resp,
                    { homeToolSuccess(this@HomeViewModel, resp) },
                    { homeToolError(this@HomeViewModel, resp) }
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
                // The user id comes from appViewModel at call time, so the request uses whatever
                // user is current when this runs.
                val resp = mApiManager.getKePuStage(appViewModel.getUserId())
                executeResponse(
                    resp,
                    { publishKePuStageSuccess(resp) },
                    { publishKePuStageError(resp) }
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
                // Unlike getKePuStage, no user id is sent here; the second argument is null.
                val resp = mApiManager.setKePuStage(stage, null)
                executeResponse(
                    resp,
                    { publishSetKePuStageSuccess(stage, resp) },
                    { publishSetKePuStageError(resp) }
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
                // appViewModel.readKePuIds is sent along with the stage and the current user id.
                // The fixed values 1 and 2 are passed as-is.
                val resp = mApiManager.getKePuList(1, 2,stage,appViewModel.readKePuIds,appViewModel.getUserId())
                executeResponse(
                    resp,
                    { kePuListSuccess(this@HomeViewModel, resp) },
                    { kePuListError(this@HomeViewModel, resp) }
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
                // The stage is passed straight through. Results land in recommendTopicLiveData
                // whatever stage was asked for, so a later call overwrites an earlier one.
                val resp = mApiManager.getHomeRecommendTopic(stage)
                executeResponse(
                    resp,
                    { homeRecommendTopicSuccess(this@HomeViewModel, resp) },
                    { homeRecommendTopicError(this@HomeViewModel, resp) }
                )
            },
            {
                recommendTopicLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    fun getSignInState() {
        // There is no loading state and no failure lambda. Only the success path publishes,
        // through publishSignInState.
        launch({
            val resp = mApiManager.getSignInState()
            executeResponse(resp,{ publishSignInState(resp) })
        })
    }
}
