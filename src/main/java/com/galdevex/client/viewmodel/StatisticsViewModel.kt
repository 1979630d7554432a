/*
 * Builds date ranges for today, the current week and the current month as yyyy-MM-dd strings, then
 * passes them with paging and filter arguments to an abstract getData, which subclasses implement
 * to post a page of T results into clueLiveData. Saving a remark runs through launch and posts
 * loading, then success or error states, into clueRemarkLiveData. Each LiveData is created lazily
 * on first access.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selvenor.api.BaseResponse
import com.solvinia.api.BasePageResponse
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.ClueFilterStatus
import com.galdevex.client.bean.ClueNote
import com.galdevex.client.bean.RemarkParam
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class StatisticsViewModel<T> : ApiViewModel() {
    // list数据
    val clueLiveData: MutableLiveData<BasePageResponse<T>>
        by lazy { MutableLiveData() }

    val todayTotalLiveData: MutableLiveData<Int>
        by lazy { MutableLiveData() }

    val clueRemarkLiveData: MutableLiveData<BaseResponse<ClueNote>>
        by lazy { MutableLiveData() }

    val clueFilterLiveData: MutableLiveData<ClueFilterStatus>
        by lazy { MutableLiveData() }

    fun getTodayClueList(
        currentPage: Int,
        userId: String,
        nick: String?,
        phone: String?,
        status: Int?
    ) {
        // Start and end get the same string, and only this caller passes isToday as true.
        val time = Date(System.currentTimeMillis())
        val timeStr = getTimeStr(time)
        getData(currentPage, timeStr, timeStr, userId, true, nick, phone, status)
    }

    fun getWeekClueList(
        currentPage: Int,
        userId: String,
        nick: String?,
        phone: String?,
        status: Int?
    ) {
        val calendar = Calendar.getInstance()
        // The end bound is taken before the same calendar instance is moved back to the week's
        // start.
        val endTimeStr = getTimeStr(calendar.time)
        // Setting Monday as the first day before assigning DAY_OF_WEEK makes the start the Monday
        // of the current week, whatever the locale's default first day is.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        val startTimeStr = getTimeStr(calendar.time)
        getData(currentPage, startTimeStr, endTimeStr, userId, nick = nick, phone = phone, status = status)
    }

    fun getMonthClueList(
        currentPage: Int,
        userId: String,
        nick: String?,
        phone: String?,
        status: Int?
    ) {
        val calendar = Calendar.getInstance()
        val endTimeStr = getTimeStr(calendar.time)
        // Only the day changes, so on the 15th the range runs from the 1st to the 15th of the same
        // month.
        calendar[Calendar.DATE] = 1
        val startTimeStr = getTimeStr(calendar.time)
        getData(currentPage, startTimeStr, endTimeStr, userId, nick = nick, phone = phone, status = status)
    }

    private fun getTimeStr(date: Date): String {
        return try{
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
        }catch (e:Exception){
            ""
        }

    }

    fun addOrModify(remarkParam: RemarkParam) {
        launch({
            // Loading is posted before the request so observers can react while it runs.
            clueRemarkLiveData.value = BaseResponse.loading()
            val response = mApiManager.addOrModify(remarkParam)
            executeResponse(response, {
                clueRemarkLiveData.value =
                    BaseResponse.success(response.data, response.message)
            }, {
                clueRemarkLiveData.value =
                    BaseResponse.error(response.data, response.message)
            })
        }, {
            // Errors thrown during the call end up here, with null data and the exception's
            // message.
            clueRemarkLiveData.value = BaseResponse.error(null, it.message)
        })
    }

    /**
     * isToday defaults to false, so the week and month callers leave it unset.
     */
    abstract fun getData(
        currentPage: Int,
        start: String,
        end: String,
        userId: String,
        isToday: Boolean = false,
        nick: String? = null,
        phone: String? = null,
        status: Int? = null
    )

}
