/*
 * Fetches an explanation report's details, adds an item to a user's collection, loads paged
 * comments and posts a comment, each through mApiManager inside launch. Each request first
 * publishes a loading state to its own LiveData. It then publishes success or error from
 * executeResponse, or an error with the throwable's message from launch's second block. The four
 * holders are created lazily on first access and never share values. The comment members meet
 * CommentVM through getters that return internal holders.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData

import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.CommentBean
import com.galdevex.client.bean.ReportExplainBean

class ExplainDetailsViewModel:ApiViewModel(),CommentVM<CommentBean> {
    val detailsLiveData by lazy {
        MutableLiveData<BaseResponse<ReportExplainBean>>()
    }

    val collectLiveDate by lazy {
        MutableLiveData<BaseResponse<Int>>()
    }

    /**
     * A non-success response still reaches observers with its data and message in the error state.
     */
    fun getHomeExplain(reportId: Int,userId:String?) {
        launch({
            detailsLiveData.value = BaseResponse.loading()
            val response = mApiManager.getExplainDetails(reportId, userId)
            executeResponse(response, {
                detailsLiveData.value = BaseResponse.success(response.data, response.message)
            }, {
                detailsLiveData.value = BaseResponse.error(response.data, response.message)
            })
        }, {
            detailsLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun addCollect(id:String,userId: String?){
        launch({
            collectLiveDate.value = BaseResponse.loading()
            // The fixed "2" goes first, ahead of the id and userId.
            val response = mApiManager.addCollect("2",id, userId)
            executeResponse(response, {
                collectLiveDate.value = BaseResponse.success(response.data, response.message)
            }, {
                collectLiveDate.value = BaseResponse.error(response.data, response.message)
            })
        }, {
            collectLiveDate.value = BaseResponse.error(null, it.message)
        })
    }
    /**
     * The getter returns the lazy commentListLiveDate, so both names give one instance, built on
     * first read of either.
     */
    override val commentsLiveDate:MutableLiveData<BasePageResponse<CommentBean>>
        get() = commentListLiveDate
    internal val commentListLiveDate by lazy {
        MutableLiveData<BasePageResponse<CommentBean>>()
    }

    /**
     * On success, total becomes a string, or "0" when data or total is null, and page and pageSize
     * are passed through; for example, total 45 on page 2 of size 20 gives success(data, "45", 2,
     * 20).
     */
    override fun getCommentList(page: Int, pageSize: Int,id:String?,userId: String?) {
        launch({
            commentListLiveDate.value = BasePageResponse.loading()
            val response = mApiManager.getCommentList(id,userId, page, pageSize,1)
            executeResponse(response, {
                commentListLiveDate.value = BasePageResponse.success(response.data
                    ,(response.data?.total ?: 0).toString()
                    ,page
                    ,pageSize)
            }, {
                commentListLiveDate.value = BasePageResponse.error(response.data, response.message)
            })
        }, {
            commentListLiveDate.value = BasePageResponse.error(null, it.message)
        })
    }

    override val commentLiveData: MutableLiveData<BaseResponse<String>>
        get() = commentLiveDate
    internal val commentLiveDate by lazy {
        MutableLiveData<BaseResponse<String>>()
    }

    /**
     * Of all four requests, only this one also logs the throwable in its failure block.
     */
    override fun comment(id:String?,userId: String?,content: String?) {
        launch({
            commentLiveDate.value = BaseResponse.loading()
            val response = mApiManager.comment(id,userId, content,1)
            executeResponse(response, {
                commentLiveDate.value = BaseResponse.success(response.data, response.message)
            }, {
                commentLiveDate.value = BaseResponse.error(response.data, response.message)
            })
        }, {
            commentLiveDate.value = BaseResponse.error(null, it.message)
            LogUtils.e(it)
        })
    }
}
