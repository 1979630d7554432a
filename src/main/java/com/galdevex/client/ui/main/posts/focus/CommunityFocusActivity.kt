/*
 * Shows two swipeable tabs, one for the follow list and one for the fans list, each backed by its
 * own fragment. The pager adapter and the tab mediator both read the same tabs list, so its size
 * and order decide the pages and their titles. The type extra picks which tab opens first.
 */
package com.galdevex.client.ui.main.posts.focus

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityCommunityFocusBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 社区 关注 和粉丝
 */
class CommunityFocusActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    val mBinding by lazy { ActivityCommunityFocusBinding.inflate(layoutInflater).apply { setContentView(root) } }
    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    private val tabs = mutableListOf("关注", "粉丝")
    override fun initView() {
        // For values other than 0 or 1, getTabAt returns null, so no tab is selected and the pager
        // stays on its first page.
        val type = intent.getIntExtra("type", 0)

        mBinding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Every position other than 0 yields FansFragment.
                return if (position == 0) FollowFragment() else FansFragment()
            }

            override fun getItemCount(): Int {
                return tabs.size
            }
        }
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2, true, true) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        mBinding.tabLayout.getTabAt(type)?.select()
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java

}
