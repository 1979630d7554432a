/*
 * Today's clue list, with a header showing the day's total. newInstance passes type 0, so the base
 * class requests today's list. The header binding is inflated once and reused, and the total is
 * written into it when todayTotalLiveData changes.
 */
package com.galdevex.client.ui.clue

import android.os.Bundle
import android.view.View
import com.galdevex.client.databinding.HeaderClueTodayBinding
import com.galdevex.client.viewmodel.ClueViewModel
import kotlin.jvm.JvmStatic

/**
 * Use the [ClueTodayFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ClueTodayFragment() : ClueFragment<ClueViewModel>() {


    private var headerBinding: HeaderClueTodayBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): ClueTodayFragment {
            return ClueTodayFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM3, 0)
                }
            }
        }


    }


    /**
     * Inflates only on the first call, so later calls return the same header view and the observer
     * in initData keeps updating that view.
     */
    override fun getHeaderView(): View {
        if (headerBinding == null) {
            headerBinding = HeaderClueTodayBinding.inflate(layoutInflater)
        }
        return headerBinding!!.root
    }

    override fun initData() {
        super.initData()
        mViewModel.todayTotalLiveData.observe(this) {
            headerBinding?.apply {
                // Writes the count followed by the unit suffix, for example 12 becomes "12人".
                tvNum.text = "${it}人"
            }

        }
    }
}
