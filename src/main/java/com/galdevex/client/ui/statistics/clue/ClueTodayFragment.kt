/*
 * A ClueFragment for today's clues that supplies a header showing today's total count with its
 * spacer hidden. Each refresh also requests chart data for the fragment's userId. The total
 * arrives through todayTotalLiveData and is written into the header as a count followed by "人".
 */
package com.galdevex.client.ui.statistics.clue

import android.os.Bundle
import android.view.View
import com.galdevex.client.databinding.HeaderClueTodayBinding
import com.galdevex.client.viewmodel.ClueTodayViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ClueTodayFragment : ClueFragment<ClueTodayViewModel>() {

    private var headerBinding : HeaderClueTodayBinding? = null

    override fun getHeaderView(): View? {
        // The header is inflated once and the same view is returned on later calls.
        if(headerBinding == null){
            headerBinding = HeaderClueTodayBinding.inflate(layoutInflater)
        }
        return headerBinding!!.run {
            viewSpace.visibility = View.GONE

            root
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        mViewModel.getClueChartData(this@ClueTodayFragment.userId)
    }

    override fun initData() {
        super.initData()
        mViewModel.todayTotalLiveData.observe(this){
            // A null total is shown as 0. If the header has not been created yet, the safe calls
            // skip the update.
            headerBinding?.tvNum?.text = "${it ?: 0}人"
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ClueTodayFragment {
            return ClueTodayFragment().apply {
                arguments = Bundle().apply {
                    // The only argument set is 0 under ARG_PARAM3.
                    putInt(ARG_PARAM3, 0)
                }
            }
        }
    }


}
