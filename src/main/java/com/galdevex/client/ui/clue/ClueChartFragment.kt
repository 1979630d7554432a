/*
 * Shows a line chart header above the list handled by the ClueFragment base, with the chart's
 * behaviour set by a type number. One factory stores only the type in the arguments, and the other
 * also stores a start and an end date string. initView sets the chart's date range by type,
 * refresh asks the view model for chart data, and the observer passes yValue to the chart or shows
 * the error message as a toast.
 */
package com.galdevex.client.ui.clue

import android.os.Bundle
import android.view.View
import com.selvenor.api.BaseObserver
import com.selvenor.utils.DateStrUtils
import com.galdevex.client.bean.ClueChartData
import com.galdevex.client.databinding.HeaderClueChartBinding
import com.galdevex.client.viewmodel.ClueChartViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar

class ClueChartFragment:ClueFragment<ClueChartViewModel>() {
    /**
     * Stays null until getHeaderView runs, and every use goes through a safe call, so chart calls
     * made before then do nothing.
     */
    private var headerBinding:HeaderClueChartBinding? = null
    companion object {

        @JvmStatic
        fun newInstance(type:Int) =
            ClueChartFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM3, type)
                }
            }

        @JvmStatic
        fun newInstance(type:Int,start:String,end:String) =
            ClueChartFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, start)
                    putString(ARG_PARAM2, end)
                    putInt(ARG_PARAM3, type)
                }
            }

    }

    override fun initView() {
        super.initView()
        // Types 1 and 3 both use startDate and endDate, type 2 computes its own range, and any
        // other type leaves the chart's dates unset.
        when(type){
            1->headerBinding?.chartView?.setDate(startDate,endDate)
            2->{
                // From the first day of the current month until today
                val calendar = Calendar.getInstance()
                val end = DateStrUtils.date2String(calendar.time, "yyyy-MM-dd")
                // Setting the day to 1 keeps the year and month, so the range runs from the first
                // of this month to today.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                val start = DateStrUtils.date2String(calendar.time, "yyyy-MM-dd")
                headerBinding?.chartView?.setDate(start, end)
            }
            3->headerBinding?.chartView?.setDate(startDate,endDate)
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
        // Null dates are sent as empty strings, so the request always gets non-null values.
        mViewModel.getClueChartData(type,startDate?:"",endDate?:"",userId)
    }

    override fun startObserve() {
        super.startObserve()
        mViewModel.clueChartLiveData.observe(this,object :BaseObserver<ClueChartData>{
            override fun onSuccess(t: ClueChartData?, msg: String?) {
                // A success with null data leaves the chart unchanged.
                t?.apply {
                    headerBinding?.chartView?.setLineData(yValue)
                }
            }

            override fun onError(t: ClueChartData?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {

            }
        })
    }

}
