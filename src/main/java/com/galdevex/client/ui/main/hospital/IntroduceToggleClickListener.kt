/*
 * Toggles the hospital introduction between detailIntroduce (short) and detailIntroduceAll (full).
 * The state lives in the trigger view's R.id.state tag: 0 means collapsed and 1 means expanded.
 * The label and arrow icon change with each click.
 */
package com.galdevex.client.ui.main.hospital

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.selvenor.utils.clickEnable
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.R

/**
 * 医院简介布局显示切换
 */
class IntroduceToggleClickListener(
    private val triggerView: View,
    private val activity: HospitalDetailActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!triggerView.clickEnable()) return
        triggerView as TextView
        // Only a tag equal to 0 takes the expand branch. A tag that was never set is null, so the
        // first click goes to the collapse branch, and it stays in the collapse branch until a 0
        // is stored.
        if (triggerView.getTag(R.id.state) == 0) {
            // 展开
            activity.mBinding.detailIntroduce.isVisible = false
            activity.mBinding.detailIntroduceAll.isVisible = true
            triggerView.setTag(R.id.state, 1)
            triggerView.text = "收起"
            triggerView.setCompoundDrawables(R.drawable.ic_arrow_up_small, 2)
        } else {
            // 收起
            if (activity.mBinding.scrollView.scrollY > activity.mBinding.introduceGroup.top) {
                // 修正收起内容时滚动偏移量
                activity.mBinding.scrollView.smoothScrollTo(
                    0, activity.mBinding.introduceGroup.top
                )
            }
            activity.mBinding.detailIntroduce.isVisible = true
            activity.mBinding.detailIntroduceAll.isVisible = false
            triggerView.setTag(R.id.state, 0)
            triggerView.text = "更多介绍"
            triggerView.setCompoundDrawables(R.drawable.ic_arrow_down_small, 2)
        }
    }
}
