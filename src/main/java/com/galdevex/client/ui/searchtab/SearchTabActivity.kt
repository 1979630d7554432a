/*
 * Base screen with a search box above tabs, where each tab is a SearchListFragment built by
 * createFragment. addTabs grows the shared tab list and notifies the pager adapter, and tab titles
 * come from each item's tab field. Pressing search or switching pages passes the edit text to the
 * visible fragment's search, which requests again only when its keywords differ.
 */
package com.galdevex.client.ui.searchtab

import androidx.viewpager2.widget.ViewPager2
import androidx.lifecycle.ViewModel
import com.selvenor.R
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickEnable
import com.selvenor.utils.noWrap
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.TabInf
import com.galdevex.client.databinding.ActivitySearchTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

abstract class SearchTabActivity<T : TabInf, VM : ViewModel> :
    BaseBottomMenuVMActivity<VM>() {

    /**
     * Inflating also installs the content view, so the first access to binding sets up the layout.
     */
    protected val binding by lazy {
        ActivitySearchTabBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * This is the same list instance the pager adapter counts its pages from.
     */
    private val tabs by lazy { mutableListOf<T>() }

    private val viewPagerAdapter by lazy {
        MyViewPagerAdapter(this, tabs) {
            createFragment(it)
        }
    }

    override fun initView() {
        binding.mainToolbar.setMidTitle(getTitleStr())
        initTabLayout(binding.tabLayout)
        binding.viewPager.adapter = viewPagerAdapter
        // The mediator refreshes titles when the adapter changes and jumps to a tapped tab's page
        // without smooth scrolling.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, position ->
            tab.text = tabs[position].tab
        }.attach()

        binding.includeSearch.edit.bindCleanView(binding.includeSearch.ivClearEdit)
        binding.includeSearch.edit.noWrap()//设置不换行
    }

    override fun initListener() {
        binding.includeSearch.search.run {
            setTag(R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (it.clickEnable()) {
                    // A page not created yet yields null and is skipped; a new fragment starts its
                    // own search from its arguments in initData.
                    getCurrentFragment()?.search(binding.includeSearch.edit.text.toString())
                }
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                getCurrentFragment()?.search(binding.includeSearch.edit.text.toString())
            }
        })
    }

    private fun getCurrentFragment(): SearchListFragment<*, *>? {
        // Finds the page by the tag FragmentStateAdapter gives its fragments, which is "f"
        // followed by the item id.
        val fragment =
            supportFragmentManager.findFragmentByTag("f" + viewPagerAdapter.getItemId(binding.viewPager.currentItem))
        return if (fragment is SearchListFragment<*, *>) fragment
        else null
    }

    protected val keywords: String?
        get() = binding.includeSearch.edit.text?.toString()

    protected fun addTabs(addTabs: List<T>) {
        val size = tabs.size
        tabs.addAll(addTabs)
        // Only the appended range is announced. For example, with 2 tabs and 3 added, items 2 to 4
        // are inserted.
        viewPagerAdapter.notifyItemRangeInserted(size, addTabs.size)
    }

    protected fun getTabItem(position: Int): T = tabs[position]

    abstract fun createFragment(position: Int): SearchListFragment<*, *>

    abstract fun getTitleStr(): String

    open fun initTabLayout(tabLayout: TabLayout) {
    }
}
