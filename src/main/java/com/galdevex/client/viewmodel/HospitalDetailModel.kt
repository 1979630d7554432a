/*
 * Fetches and submits hospital detail data through mApiManager and publishes each result on its
 * own MutableLiveData. Most request methods follow the same path: inside launch they post a
 * loading state and await the mApiManager call. They then pass the response to executeResponse,
 * whose first block posts success and whose second posts an error carrying the response message.
 * The second block given to launch posts an error carrying the caught message. The comment members
 * implement CommentVM by exposing private LiveData through overridden getters, and the list result
 * goes to commentListSuccess instead of being set directly.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ActivityItem
import com.galdevex.client.bean.CommentBean
import com.galdevex.client.bean.ConsultInfo
import com.galdevex.client.bean.DetailInfo
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.ScopeBean

/**
 *@Describe：医院详情vm
 */
class HospitalDetailModel : ApiViewModel(), CommentVM<CommentBean> {

    /**
     * Created by lazy on first access; getHospitalCooperation fills it, always asking for page 1
     * with 20 entries.
     */
    val cooperationListLiveData by lazy { MutableLiveData<BasePageResponse<HospitalInfo>>() }

    fun getHospitalCooperation(id: String?) {
        launch({
            cooperationListLiveData.value = BasePageResponse.loading()
            // Paging is fixed here, so only the first 20 entries are ever requested; the same two
            // numbers go into the success response so observers can tell which page it holds.
            val pageNumber = 1
            val pageSize = 20
            val resp = mApiManager.getHospitalCooperation(pageNumber, pageSize, id)
            executeResponse(resp, {
                cooperationListLiveData.value = BasePageResponse.success(resp.data, resp.message, pageNumber, pageSize)
            }, {
                // Error states carry null data, so observers that read data after an error must
                // handle null.
                cooperationListLiveData.value = BasePageResponse.error(null, resp.message)
            })
        }, {
            // This block receives what launch caught; its message, which may be null, becomes the
            // error text.
            cooperationListLiveData.value = BasePageResponse.error(null, it.message)
        })
    }

    val hospitalDetailLiveData by lazy { MutableLiveData<BaseResponse<DetailInfo>>() }

    /**
     * All five arguments are forwarded unchanged and may be null; nothing is checked here.
     */
    fun getHospitalDetail(userId: String?, id: String?, type: String?, lat: String?, lon: String?) {
        launch({
            // Setting value directly, as every method here does, is only allowed by LiveData on
            // the main thread.
            hospitalDetailLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getHospitalDetail(userId, id, type, lat, lon)
            executeResponse(resp, {
                hospitalDetailLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                hospitalDetailLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            hospitalDetailLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    val discountsActivityLiveData by lazy { MutableLiveData<BaseResponse<ActivityItem>>() }

    fun getDiscountsById(id: String?) {
        launch({
            discountsActivityLiveData.value = BaseResponse.loading()
            val resp = mApiManager.activityById(id)
            executeResponse(resp, {
                discountsActivityLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                discountsActivityLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            discountsActivityLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    val serviceScopeLiveData by lazy { MutableLiveData<BaseResponse<List<ScopeBean>>>() }

    fun getServiceScope(id: String?) {
        launch({
            serviceScopeLiveData.value = BaseResponse.loading()
            val resp = mApiManager.getServiceScopes(id)
            executeResponse(resp, {
                serviceScopeLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                serviceScopeLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            serviceScopeLiveData.value = BaseResponse.error(null, it.message)
        })
    }


    /**
     * Both freeConsult overloads share this, so an observer cannot tell which overload produced a
     * given state.
     */
    val freeConsultLiveData by lazy { MutableLiveData<BaseResponse<String>>() }

    fun freeConsult(hospitalInstitutionsId: String?, name: String?, gender: Int, age: String?, phone: String?, remark: String?) {
        launch({
            freeConsultLiveData.value = BaseResponse.loading()
            val resp = mApiManager.freeConsult(hospitalInstitutionsId, name, gender, age, phone, remark)
            executeResponse(resp, {
                freeConsultLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                freeConsultLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            freeConsultLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * Same flow as the field-by-field overload, but sends the whole ConsultInfo in one call.
     */
    fun freeConsult(consultInfo: ConsultInfo) {
        launch({
            freeConsultLiveData.value = BaseResponse.loading()
            val resp = mApiManager.freeConsult(consultInfo)
            executeResponse(resp, {
                freeConsultLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                freeConsultLiveData.value = BaseResponse.error(null, resp.message)
            })
        }, {
            freeConsultLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * No LiveData and no error block are used here, so neither success nor failure reaches
     * observers.
     */
    fun addClickNum(id: String?) {
        launch({
            executeResponse(mApiManager.addClickNum(id))
        })
    }

    val addPraiseLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }

    fun addPraise(id: String?, userId: String?) {
        launch({
            addPraiseLiveDate.value = BaseResponse.loading()
            // The third argument is always 0 from this method, whatever the caller passes.
            val resp = mApiManager.addPraise(
                id, userId,
                0
            )
            executeResponse(resp, {
                addPraiseLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, {
                addPraiseLiveDate.value = BaseResponse.error(null, resp.message)
            })
        }, {
            addPraiseLiveDate.value = BaseResponse.error(null, it.message)
        })
    }

    val addCollectLiveDate by lazy { MutableLiveData<BaseResponse<Int>>() }

    fun addCollect(type: String?, id: String?, userId: String?) {
        launch({
            addCollectLiveDate.value = BaseResponse.loading()
            val resp = mApiManager.addCollect(
                type,
                id, userId
            )
            executeResponse(resp, {
                addCollectLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, {
                addCollectLiveDate.value = BaseResponse.error(null, resp.message)
            })
        }, {
            addCollectLiveDate.value = BaseResponse.error(null, it.message)
        })
    }

    private val commentListLiveDate by lazy { MutableLiveData<BasePageResponse<CommentBean>>() }

    /**
     * Exposes the private list LiveData as the CommentVM property; both names refer to the same
     * instance.
     */
    override val commentsLiveDate: MutableLiveData<BasePageResponse<CommentBean>>
        get() = commentListLiveDate

    override fun getCommentList(page: Int, pageSize: Int, id: String?, userId: String?) {
        launch({
            commentListLiveDate.value = BasePageResponse.loading()
            // mApiManager takes id and userId before page and pageSize, the reverse of this
            // method's parameter order.
            val resp = mApiManager.getCommentList(id, userId, page, pageSize)
            executeResponse(resp, {
                // Success is not set here; the response with its page and pageSize is handed to
                // commentListSuccess along with this model.
                commentListSuccess(this@HospitalDetailModel, resp, page, pageSize)
            }, {
                commentListLiveDate.value = BasePageResponse.error(null, resp.message)
            })
        }, {
            commentListLiveDate.value = BasePageResponse.error(null, it.message)
        })
    }

    private val commentLiveDate by lazy { MutableLiveData<BaseResponse<String>>() }

    /**
     * Same pattern as commentsLiveDate: a getter over the private commentLiveDate, so both names
     * refer to one instance.
     */
    override val commentLiveData: MutableLiveData<BaseResponse<String>>
        get() = commentLiveDate

    override fun comment(id: String?, userId: String?, content: String?) {
        launch({
            commentLiveDate.value = BaseResponse.loading()
            val resp = mApiManager.comment(id, userId, content)
            executeResponse(resp, {
                commentLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, {
                commentLiveDate.value = BaseResponse.error(null, resp.message)
            })
        }, {
            commentLiveDate.value = BaseResponse.error(null, it.message)
            // Only this method also logs what launch caught, after posting the error state.
            LogUtils.e(it)
        })
    }


    /**
     * Holds comment text for callers; nothing in this class sets or reads it, so it stays null
     * until set from outside.
     */
    var commentTextCache: String? = null
}
