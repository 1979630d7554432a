/*
 * Sets up the collection screen as a tab activity. initData registers six CollectTab entries, and
 * createFragment builds one list fragment per tab from that entry's type, passing along the
 * activity's current keywords.
 */
package com.galdevex.client.ui.main.mine.collect

import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.bean.TabInf
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.ui.searchtab.SearchTabActivity
import com.google.android.material.tabs.TabLayout

class CollectListActivity : SearchTabActivity<CollectListActivity.CollectTab,ApiViewModel>() {
    /**
     * Tab descriptor: type decides which fragment createFragment builds, and tabStr is the label
     * exposed through TabInf.tab.
     */
    data class CollectTab(val type:Int, val tabStr:String) :TabInf{
        override val tab: String get() = tabStr
    }


    override fun initData() {
       addTabs(
           listOf(
               CollectTab(0,"机构"),
               CollectTab(1,"医院"),
               CollectTab(2,"报告解读"),
               CollectTab(3,"话题"),
               CollectTab(4,"日记和帖子"),
               CollectTab(5,"科普"),
           )
       )
    }

    override fun initTabLayout(tabLayout: TabLayout) {
        tabLayout.tabMode= TabLayout.MODE_AUTO
    }

    override fun createFragment(position: Int): SearchListFragment<*, *> {
        // The fragment is chosen by the tab's type, not its position. Type 0 builds a
        // CollectFragment with argument 1 and type 1 builds one with argument 0. Types 2 to 4 pass
        // their own number, and any other type falls to the else branch, which is given 5.
        return when(getTabItem(position).type){
            0->CollectFragment.newInstance(1,keywords)
            1->CollectFragment.newInstance(0,keywords)
            2->CollectExplainFragment.newInstance(2,keywords)
            3-> CollectTopicFragment.newInstance(3,keywords)
            4-> CollectPostsFragment.newInstance(4,keywords)
            else-> CollectKePuFragment.newInstance(5,keywords)
        }
    }

    override fun getTitleStr(): String ="我的收藏"

    override fun providerVMClass(): Class<ApiViewModel>? = ApiViewModel::class.java
}
