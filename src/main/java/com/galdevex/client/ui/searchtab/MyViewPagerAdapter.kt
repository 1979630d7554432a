/*
 * Feeds a ViewPager2 with fragments. The page count is the size of the tab list, and each page's
 * fragment is built on demand by the supplied callback, which receives only the position.
 */
package com.galdevex.client.ui.searchtab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyViewPagerAdapter<T> : FragmentStateAdapter {
    private var tabs: List<T>
    private var createFragmentFunc: (position: Int) -> Fragment

    constructor(
        fragment: Fragment,
        tabs: List<T>,
        createFragmentFunc: (position: Int) -> Fragment
    ) : super(fragment) {
        this.tabs = tabs
        this.createFragmentFunc = createFragmentFunc
    }

    constructor(
        fragmentActivity: FragmentActivity,
        tabs: List<T>,
        createFragmentFunc: (position: Int) -> Fragment
    ) : super(fragmentActivity) {
        this.tabs = tabs
        this.createFragmentFunc = createFragmentFunc
    }

    /**
     * The list is held by reference, so tabs that the caller adds to it count here once the caller
     * notifies the adapter.
     */
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = createFragmentFunc(position)
}
