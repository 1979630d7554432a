/*
 * Hosts a tabbed screen whose one container swaps between a today list, chart views and a date
 * picker, all placed under the tag "child". initView shows the today list first, and each tab
 * selection then replaces whatever the container holds. Tab 3 puts a date picker in the container,
 * and the picker's callback replaces it with a type-3 chart for the chosen range.
 */
package com.galdevex.client.ui.clue

import com.selvenor.utils.addFragment
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityClueBinding
import com.google.android.material.tabs.TabLayout

class ClueActivity:BaseBottomMenuVMActivity<ApiViewModel>() {
    /**
     * Inflating the binding also sets the content view, so the first access to binding, here in
     * initView, is what attaches the layout.
     */
    private val binding by lazy {
        ActivityClueBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    override fun providerVMClass(): Class<ApiViewModel> {
        return ApiViewModel::class.java
    }

    override fun initView() {
        setImmersionBar(R.color.transparent, true, false)
        // Fills the container before any tab is chosen; selecting tab 0 later replaces it with a
        // new instance.
        addFragment(binding.container.id, ClueTodayFragment.newInstance(),"child")
    }

    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or a position above 3 leaves the container unchanged.
                when(tab?.position){
                    0->replaceFragment(binding.container.id, ClueTodayFragment.newInstance(),"child")
                    1->replaceFragment(binding.container.id, ClueChartFragment.newInstance(1),"child")
                    2->replaceFragment(binding.container.id, ClueChartFragment.newInstance(2),"child")
                    3->showDatePick()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the date tab opens the picker again so a new range can be chosen;
            // reselecting any other tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when(tab?.position){
                    3->showDatePick()
                }
            }
        })
    }

    private fun showDatePick() {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.onDatePickListener = object:DatePickerFragment.OnDatePickListener{
            // The two picked strings go unchanged into the chart as the start and end of its
            // range.
            override fun onDatePick(star: String, end: String) {
                replaceFragment(binding.container.id,ClueChartFragment.newInstance(3,star,end),"child")
            }
        }
        replaceFragment(binding.container.id, datePickerFragment,"child")
    }

    override fun initData() {
    }

}
