/*
 * Shows one user's space. It reads the user id and name from the launching intent and closes at
 * once when the id is missing or blank. The toolbar title uses the name shortened by ellipsis(6),
 * or "..." when there is no name. A ViewPager2 holds one page per entry in tabs, each page a posts
 * fragment for that id, and TabLayoutMediator labels each tab from the same list.
 */
package com.galdevex.client.ui.care.center

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvenor.utils.ellipsis
import com.selvenor.utils.inflate
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityCareCenterBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class CareCenterActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    private val binding: ActivityCareCenterBinding by inflate()

    val tabs by lazy {
        mutableListOf(
            "日记与帖子",
        )
    }

    var userId: String? = null

    override fun initView() {
        userId = intent.getStringExtra("id")
        if (userId.isNullOrBlank()) {
            finish()
            return
        }
        binding.mainToolbar.setMidTitle("${intent.getStringExtra("name")?.ellipsis(6) ?: "..."}的空间")
        binding.viewPager.adapter = object : FragmentStateAdapter(this@CareCenterActivity) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                // createFragment ignores position, so every tab gets a posts page for this user.
                // userId!! relies on initView having already returned when the id was blank.
                return CareCenterPostsFragment.newInstance(userId!!, "")
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int -> tab.text = tabs[position] }.attach()
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<ApiViewModel>? {
        return ApiViewModel::class.java
    }
}
