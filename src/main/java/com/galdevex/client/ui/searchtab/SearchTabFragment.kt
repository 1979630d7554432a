/*
 * Hosts a tab strip above a ViewPager2 whose pages are search list fragments built by subclasses,
 * and passes search keywords to whichever page is showing. Subclasses fill the tab list through
 * addTabs, the mediator labels each tab from that list, and selecting a page reruns that page's
 * search with getKeywords().
 */
package com.galdevex.client.ui.searchtab

import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.bean.TabInf
import com.galdevex.client.databinding.FragmentSearchTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

abstract class SearchTabFragment<T : TabInf, VM: ViewModel>
    : BaseVMFragment<VM>(R.layout.fragment_search_tab) {

    private val binding by FragmentBindingDelegate(FragmentSearchTabBinding::class.java)

    /**
     * Starts empty and is shared with the adapter, so it should grow only through addTabs, which
     * reports the new range to the adapter.
     */
    private val tabs: MutableList<T> by lazy {
        mutableListOf()
    }

    private val viewPagerAdapter: MyViewPagerAdapter<T> by lazy {
        MyViewPagerAdapter(this, tabs, ::createFragment)
    }

    /**
     * 创建fragment
     */
    abstract fun createFragment(position: Int) : SearchListFragment<*, *>

    override fun initView() {
        binding.tabLayout.apply {
            initTabLayout(this)
        }
        binding.viewPager.apply {
            adapter = viewPagerAdapter
        }
        // The true argument makes the mediator rebuild its tabs when the adapter reports changes,
        // so tabs added later appear; false turns off smooth scrolling on tab clicks.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.text = tabs[position].tab
        }.attach()
    }

    open fun initTabLayout(tabLayout: TabLayout) {

    }

    override fun initListener() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                getCurrentFragment()?.search(getKeywords())
            }
        })
    }

    protected fun addTabs(addTabs : List<T>) {
        val start = tabs.size
        tabs.addAll(addTabs)
        // Example: with 2 tabs and 3 added, start is 2 and positions 2 to 4 are reported as
        // inserted.
        viewPagerAdapter.notifyItemRangeInserted(start, addTabs.size)
    }

    protected fun getTabItem(position: Int): T {
        return tabs[position]
    }

    abstract fun getKeywords(): String?

    private fun getCurrentFragment(): SearchListFragment<*, *>? {
        val currentItem = binding.viewPager.currentItem
        val currentFragmentId = viewPagerAdapter.getItemId(currentItem)
        // Returns null when no fragment carries this tag yet or it is not a SearchListFragment,
        // and callers then skip the search.
        return childFragmentManager.findFragmentByTag("f$currentFragmentId") as? SearchListFragment<*, *>
    }

    open fun search(value : String) {
        getCurrentFragment()?.search(value)
    }
}
