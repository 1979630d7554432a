/*
 * Lists hot questions as a search-result tab and opens the details screen when an item is tapped.
 * The list mechanics come from SearchListFragment, and this class supplies the background, the
 * adapter and the view model class. The adapter binds each row's problem, reply and view count.
 * Its click handler sends the item's id as the "id" extra that QuestionDetailsActivity reads.
 * newInstance stores the type id and keywords as fragment arguments.
 */
package com.galdevex.client.ui.question

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.HotQuestionBean
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.QuestionPageViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Bundle key under which newInstance stores the type id.
 */
private const val ARG_PARAM1 = "param1"
/**
 * Bundle key under which newInstance stores the search keywords.
 */
private const val ARG_PARAM2 = "param2"

/**
 * 搜索结果->热点问题列表
 */
class QuestionsFragment : SearchListFragment<HotQuestionBean,QuestionPageViewModel>(),OnRefreshListener,OnLoadMoreListener {
    override fun getBackgroundResource(): Int =R.drawable.bg_hot_question

    override fun getAdapter(): BaseQuickAdapter<HotQuestionBean, BaseViewHolder> =
        QuestionAdapter().apply {
            setOnItemClickListener{_, _, position ->
                getItem(position)?.id?.let {
                    Intent(requireActivity(), QuestionDetailsActivity::class.java).apply {
                        putExtra("id",it)
                        startActivity(this)
                    }
                }
            }
        }
    private class QuestionAdapter :BaseQuickAdapter<HotQuestionBean,BaseViewHolder>(
        R.layout.item_question_layout){
        override fun convert(holder: BaseViewHolder, item: HotQuestionBean?) {
            item?.let {
                 holder.setText(R.id.title,item.problem)
                    .setText(R.id.content,item.replyContent)
                    .setText(R.id.tvViews, (item.views ?: 0).toString())
            }
        }
    }
    override fun providerVMClass(): Class<QuestionPageViewModel> = QuestionPageViewModel::class.java
    companion object {
        @JvmStatic
        fun newInstance(typeId: Int?, keywords: String?) =
            QuestionsFragment().apply {
                arguments = Bundle().apply {
                    // Null arguments are left out of the bundle rather than stored with a default
                    // value.
                    typeId?.let { putInt(ARG_PARAM1, typeId) }
                    keywords?.let { putString(ARG_PARAM2, keywords) }
                }
            }
    }
}
