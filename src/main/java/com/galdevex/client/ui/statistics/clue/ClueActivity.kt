/*
 * Shows the clue statistics screen, with a tab bar above one fragment container. The container
 * starts with today's clue fragment. Each tab change puts a new fragment into the same container
 * under the tag "child". Tabs 1 and 2 show chart fragments of type 1 and 2. Tab 3 first puts a
 * date picker in the container, and the chosen range then replaces it with a type 3 chart. Unread
 * flags passed in the launching intent put red badges on tabs 1 and 2, and each badge is removed
 * once its tab is selected.
 */
package com.galdevex.client.ui.statistics.clue

import androidx.core.content.ContextCompat
import com.selvenor.utils.addFragment
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ClueUnread
import com.galdevex.client.databinding.ActivityClueBinding
import com.galdevex.client.ui.statistics.DatePickerFragment
import com.google.android.material.tabs.TabLayout

class ClueActivity : BaseBottomMenuVMActivity<ApiViewModel>() {
    /**
     * Inflation and setContentView happen on the first access to binding, so whichever method
     * touches binding first sets the layout. Here that is initView, when it reads the container
     * id.
     */
    private val binding by lazy { ActivityClueBinding.inflate(layoutInflater).apply {
        setContentView(root)
    }}

    override fun providerVMClass() = ApiViewModel::class.java 

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, true, false)

    }

    override fun initView() {
        addFragment(binding.container.id,
            ClueTodayFragment.newInstance(), "child")
        // Badges appear only if the intent carries an "unread" parcelable. Without it, no tab is
        // marked.
        intent.getParcelableExtra<ClueUnread>("unread")
            ?.also {
            if (it.isWeekUnread) addDot(binding.tabLayout.getTabAt(1))
            if (it.isMonthUnread) addDot(binding.tabLayout.getTabAt(2))
        }
    }

    /**
     * orCreateBadge reuses a badge the tab already has, so repeated calls restyle one badge and
     * never stack them. A null tab, for example an index past the last tab, does nothing. The
     * offsets shift the badge 10 down and 10 left.
     */
    private fun addDot(tab: TabLayout.Tab?) {
        tab?.orCreateBadge?.apply {
            backgroundColor = ContextCompat.getColor(this@ClueActivity, R.color.red)
            this.badgeTextColor = ContextCompat.getColor(this@ClueActivity, R.color.white)
            this.verticalOffset = 10
            this.horizontalOffset = -10
        }
    }

    private fun removeDot(tab: TabLayout.Tab?) {
        tab?.removeBadge()
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab matches no branch, so nothing changes. Tab 0 skips removeDot because
                // it is never given a badge.
                when (tab?.position) {
                    0 -> {
                        replaceFragment(binding.container.id,
                            ClueTodayFragment.newInstance(), "child")
                    }
                    1 -> {
                        removeDot(binding.tabLayout.getTabAt(1))
                        replaceFragment(binding.container.id,
                            ClueChartFragment.newInstance(1), "child")
                    }
                    2 -> {
                        removeDot(binding.tabLayout.getTabAt(2))
                        replaceFragment(binding.container.id,
                            ClueChartFragment.newInstance(2), "child")
                    }
                    3 -> {
                        showDatePick()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Only tab 3 reacts to reselection, so the user can pick another range without leaving
            // the tab. Reselecting the other tabs keeps their current fragment.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (tab?.position == 3) {
                    showDatePick()
                }
            }
        })
    }

    /**
     * The picker replaces the current fragment in the container. When a date is picked, the
     * listener swaps the picker for a type 3 chart that carries the start and end strings.
     */
    private fun showDatePick() {
        val fragment = DatePickerFragment()
        fragment.onDatePickListener = object : DatePickerFragment.OnDatePickListener {
            override fun onDatePick(star: String, end: String) {
                replaceFragment(binding.container.id,
                    ClueChartFragment.newInstance(3, star, end), "child")
            }
        }
        replaceFragment(binding.container.id,
            fragment, "child")
    }

}
