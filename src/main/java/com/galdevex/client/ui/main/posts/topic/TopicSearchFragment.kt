/*
 * Shows a paged list of topics matching a keyword and lets the user open one or create it.
 * Pull-to-refresh and load-more both call findListTopic with the shared page counter, 20 items per
 * page. Results return through topicListLiveData: page 1 replaces the adapter data and later pages
 * append. When type is 1, a "新话题" placeholder with id -1 offers the keyword as a new topic unless
 * a result already has exactly that name. Tapping the placeholder calls addTopic, and its success
 * hands the created TopicItem back to the host activity as a result and finishes it.
 */
package com.galdevex.client.ui.main.posts.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.databinding.FragmentTopicSearchBinding
import com.galdevex.client.ui.dialog.BanSearchDialog
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.TopicViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

class TopicSearchFragment : BaseVMFragment<TopicViewModel>(R.layout.fragment_topic_search) {
    val mBinding: FragmentTopicSearchBinding by FragmentBindingDelegate(FragmentTopicSearchBinding::class.java)
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    val mAdapter: SearchAdapter by lazy { SearchAdapter() }
    private val keyword: String? by lazy { arguments?.getString(ARG_PARAM1) }
    /**
     * A missing key in a non-null Bundle yields 0, so type is null only when no arguments were
     * set.
     */
    private val type: Int? by lazy { arguments?.getInt(ARG_PARAM2) }
    override fun initView() {

        mBinding.refresh.setOnRefreshListener {
            page = 1
            mViewModel.findListTopic(appViewModel.getUserId(), page, 20, keyword)
        }
        mBinding.refresh.setOnLoadMoreListener {
            page++
            mViewModel.findListTopic(appViewModel.getUserId(), page, 20, keyword)
        }
        setupList()
    }

    /**
     * Shared by both refresh listeners and the list observer's onError, which steps it back after
     * a failed load-more so the same page is requested again. For example, if page 3 fails, page
     * returns to 2 and the next load-more asks for 3.
     */
    var page = 1

    fun setupList() {
        mBinding.recycler.adapter = mAdapter
        mBinding.recycler.setHasFixedSize(false)
        mBinding.recycler.layoutManager =
            LinearLayoutManager(mBinding.recycler.context, RecyclerView.VERTICAL, false)
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
        mAdapter.setOnItemClickListener { _, _, i ->
            // id -1 marks the placeholder entry for creating a new topic
            if (mAdapter.getItem(i)?.id == -1) {
                mViewModel.addTopic(appViewModel.getUserId(), mAdapter.getItem(i)?.name)
            } else {
                Intent(requireActivity(), TopicDetailActivity::class.java).apply {
                    putExtra("id", mAdapter.getItem(i)?.id as Serializable?)
                }.apply {
                    startActivity(this)
                }
            }
        }
    }

    override fun startObserve() {
        mViewModel.topicListLiveData.observe(this, object : BasePageObserver<TopicItem> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            // The page parameter shadows the field, so these branches use the page number the
            // observer reports for this response.
            override fun onSuccess(t: List<TopicItem>?, msg: String?, page: Int) {
                if (type != null && type == 1) {
                    if (t.isNullOrEmpty()) {
                        // An empty later page is ignored, so the list keeps its rows; an empty
                        // first page clears the list and leaves only the placeholder.
                        if (page == 1) {
                            mAdapter.setNewData(null)
                            mAdapter.addData(TopicItem(keyword.toString(), "新话题", -1))
                        }
                    } else {
                        if (page == 1) {
                            mAdapter.setNewData(t)
                            // The match is exact string equality, so a result differing only in
                            // case still gets a placeholder.
                            if (t.none {
                                    keyword == it.name
                                }) {
                                // Index 0 puts the create option above the search results.
                                mAdapter.addData(0, TopicItem(keyword.toString(), "新话题", -1))
                            }
                        } else {
                            mAdapter.addData(t)
                        }
                    }
                } else {
                    // A null list changes nothing. An empty first page sets empty data, which lets
                    // the empty_layout view appear.
                    if (t != null) {
                        if (page == 1) {
                            mAdapter.setNewData(t)
                        } else {
                            mAdapter.addData(t)
                        }
                    }
                }

            }

            override fun onError(t: List<TopicItem>?, msg: String?) {
                if (page > 1) page--
            }

        })
        mViewModel.addTopicLiveData.observe(this, object : BaseObserver<TopicItem> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: TopicItem?, msg: String?) {
                hideLoading()
                // The host activity receives RESULT_OK with the created topic under "topicItem".
                Intent().apply {
                    putExtra("topicItem", t)
                }.apply {
                    activity?.setResult(Activity.RESULT_OK, this)
                }
                activity?.finish()
            }

            override fun onError(t: TopicItem?, msg: String?) {
                hideLoading()
                // The failure message from the add request is shown in a dialog, and the search
                // list stays open.
                BanSearchDialog.newInstance(msg)
                    .show(childFragmentManager, "search_empty")
            }
        })
    }

    override fun initData() {
        // Starts the first load by triggering the refresh listener set in initView, which resets
        // page to 1.
        mBinding.refresh.autoRefresh()
    }

    override fun providerVMClass(): Class<TopicViewModel> {
        return TopicViewModel::class.java
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: String, param2: Int): TopicSearchFragment {
            return TopicSearchFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putInt(ARG_PARAM2, param2)
                }
            }
        }
    }
}
