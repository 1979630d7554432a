/*
 * Hosts the home search screen as a set of tabs on top of SearchTabFragment, each tab holding its
 * own SearchListFragment. The keywords start from the fragment arguments and are replaced whenever
 * search runs; createFragment passes the current value to each child it builds. The tab layout is
 * styled here, and the selected tab's label is redrawn in bold.
 */
package com.galdevex.client.ui.main.home.search

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.TabInf
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.ui.searchtab.SearchTabFragment
import com.google.android.material.tabs.TabLayout

private const val ARG_PARAM1 = "param1"

class HomeSearchTabFragment : SearchTabFragment<HomeSearchTabFragment.HomeSearchTab, ApiViewModel>(){

    /**
     * Pairs the number createFragment switches on with the label shown on the tab.
     */
    data class HomeSearchTab(val type: Int, val tabStr: String) : TabInf{
        override val tab: String get() {
            return tabStr
        }
    }

    /**
     * Current search term, read by getKeywords when child lists are built.
     */
    private var keywords: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keywords = it.getString(ARG_PARAM1)
        }
    }

    override fun initTabLayout(tabLayout: TabLayout) {
        super.initTabLayout(tabLayout)
        // The two colours are the unselected and selected label colours, in that order.
        tabLayout.tabMode = TabLayout.MODE_AUTO
        tabLayout.setTabTextColors(Color.parseColor("#50616D"), Color.parseColor("#333333"))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    // Rebuilds the label as a span over the trimmed text, so the whole visible
                    // string is bold; the unselect path does the same with normal weight.
                    val textStr = it.toString().trim()
                    val text = SpannableString(textStr)
                    text.setSpan(StyleSpan(Typeface.BOLD), 0, textStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = text
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.text?.let {
                    val textStr = it.toString().trim()
                    val text = SpannableString(textStr)
                    text.setSpan(StyleSpan(Typeface.NORMAL), 0, textStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = text
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun initData() {
        // List order sets the tab positions; createFragment maps each tab by its type number, not
        // by its position.
        addTabs(listOf(
            HomeSearchTab(0, "日日科普"),
            HomeSearchTab(1, "日记与帖子"),
            HomeSearchTab(2, "医院"),
            HomeSearchTab(3, "机构")
        ))
    }

    override fun createFragment(position: Int): SearchListFragment<*, *> {
        // Each tab passes a different collectType (2, 3, 0, 1) to its list; any type other than 0
        // to 2 falls into the last branch with collectType 1.
        return when(getTabItem(position).type){
            0 -> HomeSearchKePuFragment.newInstance(2, getKeywords())
            1 -> HomeSearchPostsFragment.newInstance(3, getKeywords())
            2 -> HomeSearchHospitalFragment.newInstance(0, getKeywords())
            else -> HomeSearchHospitalFragment.newInstance(1, getKeywords())
        }
    }

    override fun getKeywords(): String? {
        return keywords
    }

    override fun search(value: String) {
        // Set before super.search so that anything it triggers which calls getKeywords already
        // sees the new value.
        this.keywords = value
        super.search(value)
    }

    override fun providerVMClass(): Class<ApiViewModel>? {
        return ApiViewModel::class.java
    }

    companion object {

        const val REQUEST_CODE = 3

        @JvmStatic
        fun newInstance(keywords: String?) =
            HomeSearchTabFragment().apply {
                arguments = Bundle().apply {
                    // A null keyword leaves the bundle empty, so onCreate reads null.
                    keywords?.let { putString(ARG_PARAM1, it) }
                }
            }
    }
}
