/*
 * Builds the hot-question tabs. A local 全部 tab with all-null fields comes first, and the server's
 * types are appended when they arrive. Each tab's page is a questions list built from that tab's
 * id and the current keywords, so the first tab passes a null id. A failed type request shows its
 * message and closes the screen.
 */
package com.galdevex.client.ui.question

import com.selvenor.api.BaseObserver
import com.galdevex.client.bean.TabType
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.ui.searchtab.SearchTabActivity
import com.galdevex.client.viewmodel.QuestionViewModel

/**
 * 热点问题二级分页列表页面
 */
class QuestionActivity : SearchTabActivity<TabType, QuestionViewModel>() {
    override fun providerVMClass(): Class<QuestionViewModel> = QuestionViewModel::class.java

    override fun initData() {
        addTabs(listOf(TabType("全部", null, null, null)))
        mViewModel.getQuestionTypes()
    }

    override fun startObserve() {
        mViewModel.typesLiveData.observe(this, object : BaseObserver<List<TabType>> {
            override fun onSuccess(t: List<TabType>?, msg: String?) {
                // A null list adds nothing and leaves the local tab as the only one.
                t?.let { addTabs(t) }
            }

            override fun onError(t: List<TabType>?, msg: String?) {
                showToast(msg)
                // Closing here leaves no screen that holds only the local tab after the type
                // request has failed.
                finish()
            }

            override fun onLoading() {}
        })
    }

    override fun createFragment(position: Int): SearchListFragment<*, *> =
        QuestionsFragment.newInstance(getTabItem(position).id, keywords)

    override fun getTitleStr(): String = "热点问题"
}
