/*
 * Backs a KePu details screen by loading chapters, content lists, details and paged comments, and
 * by sending collect, comment and chapter-update requests. Each request runs inside launch and
 * reports through its own LiveData. It first posts loading, then executeResponse picks the success
 * or error branch, and the second lambda turns a thrown exception into an error carrying its
 * message. The application-level AppViewModel supplies the user id and read ids, and it receives
 * the chapter change after updateChapter succeeds.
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
import com.galdevex.client.bean.KePuCommentBean
import com.galdevex.client.bean.KePuDetailsIntentData

class KePuDetailsViewModel : ApiViewModel() {
    /**
     * Fetched from the ViewModelProvider of ClientApplication.instant, so every lookup through
     * that owner gets the same instance, not one tied to this view model; lazy delays the lookup
     * until first use.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    val kePuListLiveData: MutableLiveData<BaseResponse<List<KePuBean>>> by lazy {
        MutableLiveData<BaseResponse<List<KePuBean>>>()
    }
    val chapterListLiveData: MutableLiveData<BaseResponse<List<KePuChapterBean>>> by lazy {
        MutableLiveData<BaseResponse<List<KePuChapterBean>>>()
    }
    val kePuDetailsLiveData: MutableLiveData<BaseResponse<KePuBean>> by lazy {
        MutableLiveData<BaseResponse<KePuBean>>()
    }
    /**
     * On a failed response this stream keeps resp.data beside the message, while the chapter, list
     * and details streams send null data on failure.
     */
    val collectLiveDate by lazy {
        MutableLiveData<BaseResponse<Int>>()
    }
    val commentListLiveData: MutableLiveData<BasePageResponse<KePuCommentBean>> by lazy {
        MutableLiveData<BasePageResponse<KePuCommentBean>>()
    }
    val commentLiveData: MutableLiveData<BaseResponse<KePuCommentBean>> by lazy {
        MutableLiveData<BaseResponse<KePuCommentBean>>()
    }

    fun getChapterList(stage: Int) {
        launch(
            {
                // Loading is posted before the request, so observers can show progress until
                // success or error replaces it.
                chapterListLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getChapterList(stage)
                executeResponse(resp, {
                    chapterListLiveData.value = BaseResponse.success(resp.data, resp.message)
                }, {
                    chapterListLiveData.value = BaseResponse.error(null, resp.message)
                })
            }, { e ->
                chapterListLiveData.value = BaseResponse.error(null, e.message)
            })
    }

    fun getKePuList(pieceId: Int) {
        launch(
            {
                kePuListLiveData.value = BaseResponse.loading()
                // readKePuIds and the user id are read when the call is made, so ids marked read
                // later are not sent until the next call.
                val resp = mApiManager.getKePuContentsList(
                    pieceId,
                    appViewModel.readKePuIds,
                    appViewModel.getUserId()
                )
                executeResponse(resp, {
                    kePuListLiveData.value = BaseResponse.success(resp.data, resp.message)
                }, {
                    kePuListLiveData.value = BaseResponse.error(null, resp.message)
                })
            }, { e ->
                kePuListLiveData.value = BaseResponse.error(null, e.message)
            })
    }

    fun getKePuDetails(id: Int) {
        launch(
            {
                kePuDetailsLiveData.value = BaseResponse.loading()
                val resp = mApiManager.getKePuDetails(id)
                executeResponse(resp, {
                    kePuDetailsLiveData.value = BaseResponse.success(resp.data, resp.message)
                }, {
                    kePuDetailsLiveData.value = BaseResponse.error(null, resp.message)
                })
            }, { e ->
                kePuDetailsLiveData.value = BaseResponse.error(null, e.message)
            })
    }

    /**
     * The id arrives as a String here, unlike the Int ids of the other methods, and it is passed
     * on unchanged.
     */
    fun addCollect(id: String) {
        launch({
            collectLiveDate.value = BaseResponse.loading()
            // collect type of KePu content
            val resp = mApiManager.addCollect("5", id, appViewModel.getUserId())
            executeResponse(resp, {
                collectLiveDate.value = BaseResponse.success(resp.data, resp.message)
            }, {
                collectLiveDate.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { e ->
            collectLiveDate.value = BaseResponse.error(null, e.message)
        })
    }

    fun getKePuCommentList(id: Int, page: Int, pageSize: Int) {
        launch(
            {
                commentListLiveData.value = BasePageResponse.loading()
                val resp = mApiManager.getKePuCommentList(id, page, pageSize)
                executeResponse(resp, {
                    // The requested page and pageSize are echoed into the success response, so a
                    // call with page 2 and pageSize 20 is tagged 2 and 20. Error responses carry
                    // no page numbers.
                    commentListLiveData.value = BasePageResponse.success(
                        resp.data,
                        resp.message,
                        page,
                        pageSize
                    )
                }, {
                    commentListLiveData.value = BasePageResponse.error(resp.data, resp.message)
                })
            }, { e ->
                commentListLiveData.value = BasePageResponse.error(null, e.message)
            })
    }

    fun comment(id: Int, content: String?) {
        // Null or blank content returns before launch, so commentLiveData gets neither loading nor
        // error. After this check the compiler treats content as a non-null String for
        // kePuComment.
        if (content.isNullOrBlank()) {
            return
        }
        launch({
            commentLiveData.value = BaseResponse.loading()
            val resp = mApiManager.kePuComment(id, content)
            executeResponse(resp, {
                commentLiveData.value = BaseResponse.success(resp.data, resp.message)
            }, {
                commentLiveData.value = BaseResponse.error(resp.data, resp.message)
            })
        }, { e ->
            commentLiveData.value = BaseResponse.error(null, e.message)
        })
    }

    /**
     * No loading value is posted, and only a success branch is given to executeResponse, so a
     * failed response posts nothing.
     */
    fun updateChapter(pieceId: Int, stage: Int) {
        launch({
            val resp = mApiManager.updateChapter(pieceId, stage)
            executeResponse(resp, {
                // The changed piece and stage go to the shared AppViewModel rather than to this
                // view model, so observers of kePuStageChapterChangedLiveData are told of the
                // change.
                appViewModel.kePuStageChapterChangedLiveData.value =
                    KePuDetailsIntentData(0, pieceId, stage)
            })
        })
    }
}
