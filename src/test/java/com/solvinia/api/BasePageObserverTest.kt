/*
 * Feeds BasePageResponse values to a BasePageObserver and records which SmartRefreshLayout finish
 * method and which observer callbacks each one triggers. Page 1 ends the refresh gesture and later
 * pages end load-more. When the current page equals the page count, the matching "no more data"
 * variant is used. An error ends both gestures. Without a refresh view the observer reports
 * hasNext.
 */
package com.solvinia.api

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.solvinia.bean.Page
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasePageObserverTest {

    /** Records which finish call the observer makes. */
    private class RecordingRefresh(context: Context) : SmartRefreshLayout(context) {
        /**
         * Calls are appended in order, so the assertions check the order as well as the set of
         * calls.
         */
        val calls = mutableListOf<String>()
        override fun finishRefresh(): RefreshLayout = also { calls += "refresh" }
        override fun finishRefreshWithNoMoreData(): RefreshLayout = also { calls += "refreshNoMore" }
        override fun finishLoadMore(): RefreshLayout = also { calls += "loadMore" }
        override fun finishLoadMoreWithNoMoreData(): RefreshLayout = also { calls += "loadMoreNoMore" }
    }

    /**
     * refreshView may be null, which lets one test follow the observer's path when it has no
     * layout to finish.
     */
    private class Recorder(override val refreshView: SmartRefreshLayout?) : BasePageObserver<String> {
        val events = mutableListOf<String>()
        override fun onSuccess(t: List<String>?, msg: String?, page: Int) {
            events += "success $page $t"
        }
        override fun onError(t: List<String>?, msg: String?) {
            events += "error $msg"
        }
        override fun onTotal(total: Int) {
            events += "total $total"
        }
        override fun onHasNext(hasNext: Boolean) {
            events += "hasNext $hasNext"
        }
    }

    /**
     * Only the current page, the page count and the records vary. The last argument, 25, is the
     * value the assertions expect back through onTotal.
     */
    private fun page(current: Int, pages: Int, records: List<String>) =
        Page<String>(0, current, null, null, null, null, pages, records, null, 10, 25)

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun firstMiddleAndLastPagesFinishTheRightGesture() {
        val refresh = RecordingRefresh(context)
        val observer = Recorder(refresh)
        // Page 1 of 3 gives "refresh", page 2 of 3 gives "loadMore", and page 3 of 3 gives
        // "loadMoreNoMore".
        observer.onChanged(BasePageResponse.success(page(1, 3, listOf("a")), null, 1, 10))
        observer.onChanged(BasePageResponse.success(page(2, 3, listOf("b")), null, 2, 10))
        observer.onChanged(BasePageResponse.success(page(3, 3, listOf("c")), null, 3, 10))
        assertEquals(listOf("refresh", "loadMore", "loadMoreNoMore"), refresh.calls)
        // Each success is followed by a total event with 25. No hasNext event appears while a
        // refresh view is set.
        assertEquals(listOf("success 1 [a]", "total 25", "success 2 [b]", "total 25", "success 3 [c]", "total 25"),
            observer.events)

        val single = RecordingRefresh(context)
        // Page 1 of 1 is both first and last, so it ends the refresh gesture with the no-more-data
        // variant.
        Recorder(single).onChanged(BasePageResponse.success(page(1, 1, listOf("a")), null, 1, 10))
        assertEquals(listOf("refreshNoMore"), single.calls)
    }

    @Test
    fun errorFinishesBothGestures() {
        val refresh = RecordingRefresh(context)
        val observer = Recorder(refresh)
        observer.onChanged(BasePageResponse.error(null, "网络错误"))
        // An error finishes load-more first, then refresh. It reports only onError, with no total.
        assertEquals(listOf("loadMore", "refresh"), refresh.calls)
        assertEquals(listOf("error 网络错误"), observer.events)
    }

    @Test
    fun withoutRefreshViewTheNextPageStateIsReported() {
        val observer = Recorder(null)
        observer.onChanged(BasePageResponse.success(page(2, 2, listOf("x")), null, 2, 10))
        // With no view, page 2 of 2 adds "hasNext false" after success and total.
        assertEquals(listOf("success 2 [x]", "total 25", "hasNext false"), observer.events)
    }
}
