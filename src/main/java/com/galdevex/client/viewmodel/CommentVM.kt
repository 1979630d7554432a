/*
 * Declares a comment contract for view models: a LiveData of string responses, a LiveData of paged
 * T lists, and methods to post a comment and to request a page of comments by id and user.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.CommentInfo

/**
 * 评论接口
 */
interface CommentVM<T: CommentInfo> {
    /**
     * 评论内容回调
     */
    val commentLiveData : MutableLiveData<BaseResponse<String>>

    val commentsLiveDate: MutableLiveData<BasePageResponse<T>>

    /**
     * 评论内容
     */
    fun comment(id: String?, userId: String?,content: String?)


    /**
     * 获取评论列表
     */
    fun getCommentList(page:Int, pageSize:Int,id: String?, userId: String?)

}
