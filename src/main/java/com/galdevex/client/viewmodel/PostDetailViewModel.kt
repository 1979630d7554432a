/*
 * Backs a post detail screen: it loads one post and pages of its replies, posts replies, files
 * reports, deletes comments or posts, and sends read and share updates. Each action runs its
 * request inside `launch` from `StateViewModel` and calls `mApiManager`. `executeResponse` then
 * picks a success or an error lambda, and each lambda writes to that action's own LiveData. The
 * methods that publish state set loading before the request, so observers see loading followed by
 * success or error. Exceptions thrown inside the block go to the `error` lambda.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.blankj.utilcode.util.LogUtils
import com.solvinia.api.BasePageResponse
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.ReplyItem

class PostDetailViewModel : StateViewModel() {

    /**
     * Created lazily on first access, so the UI observer and the first load share one instance.
     */
    val replyListLiveData by lazy { MutableLiveData<BasePageResponse<ReplyItem>>() }

    val postsItemLiveData by lazy { MutableLiveData<BaseResponse<PostsItem>>() }

    val replyLiveData by lazy { MutableLiveData<BaseResponse<ReplyItem>>() }

    val reportLiveData by lazy { MutableLiveData<BaseResponse<Any?>>() }

    val deleteCommentLiveData by lazy { MutableLiveData<BaseResponse<Any?>>() }

    val deletePostLiveData by lazy { MutableLiveData<BaseResponse<Any?>>() }

    val addNumLiveData by lazy { MutableLiveData<BaseResponse<Any?>>() }

    val commentTextCache by lazy { hashMapOf<String, String?>() }

    /**
     * Page size is fixed at 20 for both the request and the success wrapper. For example,
     * currentPage 3 asks for rows 41–60 and publishes page 3 with size 20.
     */
    fun findReplyList(userId: String?, diaryId: Int?, currentPage: Int) {
        launch(
            block = {
                replyListLiveData.value = BasePageResponse.loading()

                val resp = mApiManager.findReplyList(userId, diaryId, currentPage, 20)
                executeResponse(resp, {
                    // The total is passed as a string; if resp.data is null the safe call yields
                    // null, so the string becomes "null".
                    replyListLiveData.value =
                        BasePageResponse.success(
                            resp.data,
                            resp.data?.total.toString(),
                            currentPage,
                            20
                        )
                }, {
                    // On a non-success response the error still carries whatever data the server
                    // returned.
                    replyListLiveData.value = BasePageResponse.error(resp.data, resp.message)
                }
                )
            },
            error = {
                replyListLiveData.value = BasePageResponse.error(null, it.message)
                LogUtils.e(it)
            })
    }

    /**
     * The API takes the id first and userId second, the reverse of this method's parameters.
     */
    fun getDiaryDetail(userId: String?, id: Int?) {
        launch(
            block = {
                postsItemLiveData.value = BaseResponse.loading()

                val resp = mApiManager.getDiaryDetail(id, userId)
                executeResponse(resp, {
                    postsItemLiveData.value = BaseResponse.success(resp.data, resp.message)
                }, {
                    postsItemLiveData.value = BaseResponse.error(resp.data, resp.message)
                }
                )
            },
            error = {
                postsItemLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    /**
     * parentId defaults to null and is forwarded unchanged; the same LiveData reports results for
     * every reply call.
     */
    fun addDiaryReply(
        userId: String?,
        diaryId: String,
        content: String?,
        parentId: String? = null
    ) {
        launch(
            block = {
                replyLiveData.value = BaseResponse.loading()

                val resp = mApiManager.addDiaryReply(userId, diaryId, content, parentId)
                executeResponse(resp, {
                    replyLiveData.value = BaseResponse.success(resp.data, resp.message)
                }, {
                    replyLiveData.value = BaseResponse.error(resp.data, resp.message)
                }
                )
            },
            error = {
                replyLiveData.value = BaseResponse.error(null, it.message)
            }
        )
    }

    /**
     * Fire-and-forget: no loading state, no LiveData and no error lambda, so the outcome is not
     * surfaced to observers. The literal 1 is always sent.
     */
    fun updateDiaryRead(id: Int?, userId: String?) {
        launch({
            val resp = mApiManager.updateDiaryRead(id, 1, userId)
            executeResponse(resp)
        })
    }

    fun addShareSats(id: Int?, userId: String?) {
        launch({
            // A null id stays null through the safe call instead of becoming the text "null".
            val resp = mApiManager.addShareSats(id?.toString(), userId)
            executeResponse(resp)
        })
    }

    /**
     * Uses the positional form of `launch`: the second lambda is the exception handler. The
     * constant 1 is always passed as the last API argument.
     */
    fun report(content: String?, passiveUserId: String?, resourceId: String?, userId: String?) {
        launch({
            reportLiveData.value = BaseResponse.loading()

            val resp =
                mApiManager.report(content, passiveUserId, resourceId, userId, 1)
            executeResponse(resp, {
                reportLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                reportLiveData.value = BaseResponse.error(resp.data, resp.message)
            }
            )
        }, {
            reportLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * Same loading/success/error sequence as deletePost but on its own LiveData, so the two
     * deletions can be observed separately.
     */
    fun deleteComment(id: String?) {
        launch({
            deleteCommentLiveData.value = BaseResponse.loading()

            val resp = mApiManager.deleteComment(id)
            executeResponse(resp, {
                deleteCommentLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                deleteCommentLiveData.value = BaseResponse.error(resp.data, resp.message)
            }
            )
        }, {
            deleteCommentLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    fun deletePost(id: String?) {
        launch({
            deletePostLiveData.value = BaseResponse.loading()

            val resp = mApiManager.deletePost(id)
            executeResponse(resp, {
                deletePostLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                deletePostLiveData.value = BaseResponse.error(resp.data, resp.message)
            }
            )
        }, {
            deletePostLiveData.value = BaseResponse.error(null, it.message)
        })
    }

}
