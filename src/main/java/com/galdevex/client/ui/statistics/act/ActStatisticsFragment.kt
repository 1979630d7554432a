/*
 * Shared base for the today and chart fragments. It supplies the list adapter, which binds each
 * ActJoinBean to an item row and dials the row's phone number when its phone field is tapped.
 */
package com.galdevex.client.ui.statistics.act

import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.ActJoinBean
import com.galdevex.client.ui.statistics.StatisticsFragment
import com.galdevex.client.utils.CallPhoneHelper
import com.galdevex.client.viewmodel.ActStatisticsViewModel

/**
 * 活动统计页面
 */
abstract class ActStatisticsFragment<T : ActStatisticsViewModel> : StatisticsFragment<ActJoinBean, T>() {

    override fun getAdapter(): StatisticsAdapter<ActJoinBean> {
        val adapter = ActJoinAdapter()
        // Taps arrive here only for views registered with addOnClickListener in convert, and a
        // missing item or null phone does nothing.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvPhone) {
                // 拨打电话
                adapter.getItem(position)?.phone?.let {
                    CallPhoneHelper.callPhone(requireContext(),it)
                }
            }
        }
        return adapter
    }

    // 列表的adapter
    protected class ActJoinAdapter :
        StatisticsAdapter<ActJoinBean>(R.layout.item_act_statistics) {

        override fun convert(holder: BaseViewHolder, item: ActJoinBean?) {
            // A null item leaves the row's views as they were.
            item?.apply {
                // Registering tvPhone here is what routes its taps to the child-click listener set
                // in getAdapter.
                holder.addOnClickListener(R.id.tvPhone)
                    .setText(R.id.tvName, name)
                    .setText(R.id.tvGender, getGenderStr())
                    .setText(R.id.tvAge, "${age}岁")
                    .setText(R.id.tvPhone, phone)
                    .setText(R.id.tvRemarks, remark)
            }

        }
    }

}
