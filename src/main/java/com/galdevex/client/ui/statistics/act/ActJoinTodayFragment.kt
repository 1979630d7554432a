/*
 * Shows today's sign-up total, as a number followed by 人, in a header above the shared list. The
 * text updates each time todayTotalLiveData emits, and the header binding is inflated once and
 * reused.
 */
package com.galdevex.client.ui.statistics.act

import android.os.Bundle
import android.view.View
import com.galdevex.client.databinding.HeaderClueTodayBinding
import com.galdevex.client.viewmodel.ActStatisticsViewModel

class ActJoinTodayFragment : ActStatisticsFragment<ActStatisticsViewModel>() {

    private var headerBinding: HeaderClueTodayBinding? = null

    override fun getHeaderView(): View {
        if (headerBinding == null) {
            headerBinding = HeaderClueTodayBinding.inflate(layoutInflater)
        }
        return headerBinding!!.root
    }

    override fun initData() {
        super.initData()
        // Registered after super.initData, so the header text follows every later emission for the
        // fragment's lifetime.
        mViewModel.todayTotalLiveData.observe(this) {
            headerBinding?.tvNum?.text = "${it}人"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ActJoinTodayFragment().apply {
                arguments = Bundle().apply {
                    // Stores 0 under the same key the chart fragment uses for its type, with no
                    // date strings.
                    putInt(ARG_PARAM3, 0)
                }
            }
    }
}
