/*
 * Clue statistics screen that draws a line chart in a header above the list. The type argument
 * chooses the date range. Types 1 and 3 pass the inherited startDate and endDate to the chart
 * unchanged. Type 2 builds the range from the first of the current month to today. A refresh asks
 * the view model for data by type, dates and userId, and the observer feeds each successful result
 * into the chart's lineData.
 */
package com.galdevex.client.ui.statistics.clue

import android.os.Bundle
import android.view.View
import com.selvenor.api.BaseObserver
import com.blankj.utilcode.util.TimeUtils
import com.galdevex.client.bean.ClueChartData
import com.galdevex.client.databinding.HeaderClueChartBinding
import com.galdevex.client.viewmodel.ClueChartViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar

class ClueChartFragment: ClueFragment<ClueChartViewModel>() {
    companion object {
        @JvmStatic
        fun newInstance(type: Int): ClueChartFragment {
            val fragment = ClueChartFragment()
            val arguments = Bundle()
            arguments.putInt(fragment.ARG_PARAM3, type)
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun newInstance(type: Int, start: String, end: String): ClueChartFragment {
            val fragment = ClueChartFragment()
            val arguments = Bundle()
            arguments.putString(fragment.ARG_PARAM1, start)
            arguments.putString(fragment.ARG_PARAM2, end)
            arguments.putInt(fragment.ARG_PARAM3, type)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Created lazily in getHeaderView. The safe calls in initView skip setDate while it is still
     * null.
     */
    private var headerBinding: HeaderClueChartBinding? = null

    override fun initView() {
        super.initView()
        when(type) {
            1 -> {
                headerBinding?.chartView?.setDate(startDate, endDate)
            }
            2 -> {
                val today = Calendar.getInstance()
                // The end is formatted before the day is changed, because the same Calendar is
                // mutated. For example, on the 17th the end is the 17th and the start is the 1st
                // of that month.
                val end = TimeUtils.date2String(today.time, "yyyy-MM-dd")
                today[Calendar.DATE] = 1 //设为当前月的1号
                val start = TimeUtils.date2String(today.time, "yyyy-MM-dd")
                headerBinding?.chartView?.setDate(start, end)
            }
            3 -> {
                headerBinding?.chartView?.setDate(startDate, endDate)
            }
        }
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.clueChartLiveData.observe(this,
            object: BaseObserver<ClueChartData> {
                // A null payload leaves the chart's current data in place.
                override fun onSuccess(t: ClueChartData?, msg: String?) {
                    t?.also {
                        headerBinding?.chartView?.lineData = it.yValue
                    }
                }

                override fun onError(t: ClueChartData?, msg: String?) {
                    showToast(msg)
                }

                override fun onLoading() {

                }

            })
    }

    /**
     * One binding is inflated and then returned on every call. viewSpace is hidden each time.
     */
    override fun getHeaderView(): View {
        if (headerBinding == null) {
            headerBinding = HeaderClueChartBinding.inflate(layoutInflater)
        }
        headerBinding!!.viewSpace.visibility = View.GONE
        return headerBinding!!.root
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // A null start or end is sent as an empty string.
        mViewModel.getClueChartData(type, startDate ?: "", endDate ?: "", userId)
    }
}
