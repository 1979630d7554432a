/*
 * Displays a line chart above the activity sign-up list. initView sets the chart's date range
 * according to type. Each pull-to-refresh asks ActJoinChartViewModel for chart data using that
 * type, the range and userId. The observer registered in startObserve copies a successful result's
 * yValue into the chart. The header binding is created once in getHeaderView and shared by all
 * these steps.
 */
package com.galdevex.client.ui.statistics.act

import android.os.Bundle
import android.view.View
import com.selvenor.api.BaseObserver
import com.blankj.utilcode.util.TimeUtils
import com.galdevex.client.bean.ClueChartData
import com.galdevex.client.databinding.HeaderClueChartBinding
import com.galdevex.client.viewmodel.ActJoinChartViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar

class ActJoinChartFragment : ActStatisticsFragment<ActJoinChartViewModel>() {

    /**
     * Stays null until getHeaderView inflates it, and later uses go through ?. so they do nothing
     * if the header was never requested.
     */
    private var headerBinding: HeaderClueChartBinding? = null

    override fun initView() {
        super.initView()
        // Types 1 and 3 pass the inherited startDate and endDate to the chart unchanged, while
        // type 2 works out the current month itself.
        when (type) {
            1 -> {
                headerBinding?.chartView?.apply {
                    setDate(startDate, endDate)
                }
            }
            2 -> {
                // This local endDate shadows the inherited property inside this branch only.
                val endDate = Calendar.getInstance()
                // The end string is formatted before set runs below, because set changes this same
                // Calendar. For example, on the 17th the end becomes the 17th and the start
                // becomes the 1st of that month.
                val formatEndDate = TimeUtils.date2String(endDate.time, "yyyy-MM-dd")
                endDate.set(Calendar.DAY_OF_MONTH, 1)
                val startDate = TimeUtils.date2String(endDate.time, "yyyy-MM-dd")
                headerBinding?.chartView?.apply {
                    setDate(startDate, formatEndDate)
                }
            }
            3 -> {
                headerBinding?.chartView?.apply {
                    setDate(startDate, endDate)
                }
            }
        }
    }

    override fun getHeaderView(): View {
        if (headerBinding == null) {
            headerBinding = HeaderClueChartBinding.inflate(layoutInflater)
        }
        return headerBinding!!.root
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Null dates are sent as empty strings rather than skipped.
        mViewModel.getActChartData(type, startDate ?: "", endDate ?: "", userId)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.clueChartLiveData.observe(this, object : BaseObserver<ClueChartData> {

            override fun onError(t: ClueChartData?, msg: String?) {
                showToast(msg)
            }

            // A null payload leaves the chart showing what it had before.
            override fun onSuccess(t: ClueChartData?, msg: String?) {
                t?.let {
                    headerBinding?.chartView?.apply {
                        lineData = it.yValue
                    }
                }
            }

            override fun onLoading() {
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            ActJoinChartFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM3, type)
                }
            }

        @JvmStatic
        fun newInstance(type: Int, start: String, end: String) =
            ActJoinChartFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, start)
                    putString(ARG_PARAM2, end)
                    putInt(ARG_PARAM3, type)
                }
            }
    }
}
