/*
 * Shows a tabbed list page titled "报告解读" that starts with a fixed "全部" tab, asks the view model
 * for more tab types, adds them when they arrive, and builds each tab's ExplainFragment from that
 * tab's id and the current keywords.
 */
package com.galdevex.client.ui.explain

import com.selvenor.api.BaseObserver
import com.galdevex.client.bean.TabType
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.ui.searchtab.SearchTabActivity
import com.galdevex.client.viewmodel.ExplainViewModel

/**
 * 报告解读二级分页列表页面
 */

class ExplainActivity : SearchTabActivity<TabType, ExplainViewModel>() {
    override fun providerVMClass(): Class<ExplainViewModel> {
        return ExplainViewModel::class.java
    }

    override fun initData() {
        addTabs(listOf(TabType("全部", null, null, null)))
        mViewModel.getExplainTypes()
    }

    override fun startObserve() {
        mViewModel.typesLiveData.observe(this, object : BaseObserver<List<TabType>> {
            override fun onSuccess(t: List<TabType>?, msg: String?) {
                // A null list adds nothing, so only the fixed tab stays.
                t?.let { addTabs(t) }
            }

            override fun onError(t: List<TabType>?, msg: String?) {
                // On failure the page shows the message and then closes itself.
                showToast(msg)
                finish()
            }

            override fun onLoading() {}
        })
    }

    override fun createFragment(position: Int): SearchListFragment<*, *> {
        // Position selects among the tabs added so far.
        return ExplainFragment.newInstance(getTabItem(position).id, keywords)
    }

    override fun getTitleStr(): String {
        return "报告解读"
    }
}
