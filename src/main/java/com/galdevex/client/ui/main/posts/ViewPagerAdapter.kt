package com.galdevex.client.ui.main.posts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle,private val tabs: List<String>,private val createFragmentFunc:(position: Int)->Fragment) : FragmentStateAdapter(manager, lifecycle) {
    /**
     * The page count follows the tabs list, so createFragmentFunc must handle every index below
     * its size.
     */
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int)=createFragmentFunc(position)
}
