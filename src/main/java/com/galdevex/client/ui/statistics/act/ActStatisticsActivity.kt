/*
 * Hosts the activity statistics screen: a tab row above one container that holds a single fragment
 * tagged "child". Selecting a tab replaces that fragment. Position 0 shows today's total, and 1
 * and 2 show the chart with type 1 or 2. Position 3 opens a date picker whose chosen range becomes
 * a type-3 chart. The today fragment is added in initView, so the container is filled before any
 * tab is chosen.
 */
package com.galdevex.client.ui.statistics.act

import android.util.SparseArray
import android.view.View
import com.selvenor.utils.addFragment
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityClueBinding
import com.galdevex.client.ui.statistics.DatePickerFragment
import com.google.android.material.tabs.TabLayout

/**
 * 活动统计页面
 */
class ActStatisticsActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    companion object {
        const val CHART_TYPE = "chart_type"
    }

    /**
     * The first access inflates the layout and sets it as the content view, so its first use in
     * initView also installs the screen.
     */
    private val binding: ActivityClueBinding by lazy {
        ActivityClueBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Looked up by tab position to hide a marker view. get returns null for positions with no
     * entry, and the ?. calls below ignore that.
     */
    private val dotViewArray: SparseArray<View> by lazy {
        SparseArray<View>()
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, true, false)
    }

    override fun providerVMClass(): Class<ApiViewModel> {
        return ApiViewModel::class.java
    }

    override fun initView() {
        addFragment(binding.container.id, ActJoinTodayFragment.newInstance(), "child")
        binding.mainToolbar.setMidTitle("活动统计")
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Reselecting the custom tab reopens the picker, so a new range can be chosen without
            // leaving the tab first.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    3 -> {
                        showDatePick()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        // Each branch builds a new fragment instance, so returning to a tab
                        // reloads it rather than restoring the previous one.
                        replaceFragment(
                            binding.container.id,
                            ActJoinTodayFragment.newInstance(),
                            "child"
                        )
                    }
                    1 -> {
                        dotViewArray.get(1)?.visibility = View.GONE
                        replaceFragment(
                            binding.container.id,
                            ActJoinChartFragment.newInstance(1),
                            "child"
                        )
                    }
                    2 -> {
                        // 本月
                        dotViewArray.get(2)?.visibility = View.GONE
                        replaceFragment(
                            binding.container.id,
                            ActJoinChartFragment.newInstance(2),
                            "child"
                        )
                    }
                    3 -> {
                        // 自定义
                        showDatePick()
                    }
                }
            }

        })
    }

    /**
     * The picker takes the container's place, so the old chart is gone while it shows. Once it
     * reports a start and end string, it is replaced in turn by a type-3 chart for that range.
     */
    private fun showDatePick() {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.onDatePickListener = object : DatePickerFragment.OnDatePickListener {
            override fun onDatePick(star: String, end: String) {
                replaceFragment(
                    binding.container.id,
                    ActJoinChartFragment.newInstance(3, star, end),
                    "child"
                )
            }
        }

        replaceFragment(binding.container.id, datePickerFragment, "child")
    }
}
