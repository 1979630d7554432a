/*
 * Routes each paged response state from an Observer to overridable callbacks. When a
 * SmartRefreshLayout is supplied, it also re-enables refresh and load-more and ends whichever
 * gesture is pending. A success on page 1 ends a refresh and any other page ends a load-more, each
 * flagged as no more data when the page reports no next page. Implementers must supply onSuccess
 * and onError; the other callbacks default to doing nothing.
 */
package com.solvinia.api

import androidx.lifecycle.Observer
import com.solvinia.bean.Page
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/*
 * 后台接口返回的分页格式使用
 */
interface BasePageObserver<T>: Observer<BasePageResponse<T>> {
    /**
     * When null, no layout calls are made, and paging state reaches the observer through onHasNext
     * instead.
     */
    val refreshView: SmartRefreshLayout?

    override fun onChanged(response: BasePageResponse<T>) {
        when (response) {
            is BasePageResponse.StatusInit -> {
                onInit(response.data?.records)
            }
            is BasePageResponse.StatusLoading -> {
                onLoading()
            }
            is BasePageResponse.StatusSuccess -> {
                refreshView?.apply {
                    setEnableLoadMore(true)
                    setEnableRefresh(true)
                    // Example: page 2 with hasNext false calls finishLoadMoreWithNoMoreData, so
                    // the footer stops offering more.
                    when (response.page) {
                        1 -> {
                            if (response.data?.hasNext() == true) {
                                finishRefresh()
                            } else {
                                finishRefreshWithNoMoreData()
                            }
                        }
                        else -> {
                            if (response.data?.hasNext() == true) {
                                finishLoadMore()
                            } else {
                                finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
                onSuccess(response.data?.records, response.msg, response.page ?: 1)
                // A missing page body reports a total of 0.
                onTotal(response.data?.total ?: 0)
                // The elvis operator means onHasNext runs only when refreshView is null; a null
                // body counts as no next page.
                refreshView ?: onHasNext(response.data?.hasNext() ?: false)
            }
            is BasePageResponse.StatusError -> {
                // The failed request may have been a refresh or a load-more, so both are finished.
                refreshView?.apply {
                    setEnableLoadMore(true)
                    setEnableRefresh(true)
                    finishLoadMore()
                    finishRefresh()
                }
                onError(response.data?.records, response.msg)
            }
            is BasePageResponse.StatusPendingError -> {
                refreshView?.apply {
                    setEnableLoadMore(true)
                    setEnableRefresh(true)
                    finishLoadMore()
                    finishRefresh()
                }
                onPendingError(response.data?.records, response.msg, response.code)
            }
        }
    }

    fun onInit(t: List<T>?){}

    fun onLoading(){}

    fun onSuccess(t: List<T>?, msg: String?, page: Int)

    fun onError(t: List<T>?, msg: String?)

    fun onPendingError(t: List<T>?, msg: String?, code: Int?){}

    fun onTotal(total: Int){}

    fun onHasNext(hasNext: Boolean){}
}
