/*
 * Shows a ranked list of topics in a header above a wrapping flow of more topics, both loaded from
 * TopicViewModel for the current user. A pull to refresh resets the shared page counter to 1 and
 * requests both lists, while loading more requests only the next page of the flow list. The
 * ranked-list observer rebuilds the header rows, and the flow observer replaces or appends adapter
 * data. On an error, the flow observer steps the page counter back. The type argument decides what
 * a tap does: 0 opens TopicDetailActivity with the topic id, and 1 hands the TopicItem back to the
 * calling activity as a RESULT_OK result and finishes it.
 */
package com.galdevex.client.ui.main.posts.topic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.databinding.FragmentTopicMoreBinding
import com.galdevex.client.databinding.ItemTopicRankBinding
import com.galdevex.client.databinding.TopicMoreHeaderBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.TopicViewModel
import com.galdevex.client.widget.FlexboxManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 话题更多列表，点击进入完整话题
 */
class TopicMoreFragment : BaseVMFragment<TopicViewModel>(R.layout.fragment_topic_more) {

    /**
     * newInstance stores the type under ARG_PARAM1 and the string under ARG_PARAM2, and onCreate
     * reads both back from the arguments.
     */
    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            TopicMoreFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    val mBinding: FragmentTopicMoreBinding by FragmentBindingDelegate(FragmentTopicMoreBinding::class.java)

    /**
     * The provider is owned by ClientApplication.instant rather than this fragment, so the
     * AppViewModel it returns outlives the fragment; it supplies the user id for every request.
     */
    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)
            .get(AppViewModel::class.java)
    }

    /**
     * The header is inflated once and reused; addRankView clears its llLayout before each refill,
     * so refreshes do not stack duplicate rows.
     */
    val headerView by lazy {
        TopicMoreHeaderBinding.inflate(layoutInflater)
    }
    /**
     * Each flow chip binds only the topic name; a null item leaves the recycled view's old text in
     * place.
     */
    class FlowAdapter(data: MutableList<TopicItem>? = null) :
        BaseQuickAdapter<TopicItem, BaseViewHolder>(R.layout.item_topic_tag_layout, data) {

        override fun convert(helper: BaseViewHolder, item: TopicItem?) {
            item?.let {
                helper.setText(R.id.tv_label, item.topicName)
            }
        }
    }

    val mAdapter by lazy {
        FlowAdapter()
    }
    /**
     * The page counter is shared by the refresh listener, the load-more listener and the error
     * rollback in the flow observer.
     */
    var page = 1
    private var param2: String? = null

    /**
     * Any type value other than 0 or 1 makes taps on both rank rows and flow chips do nothing.
     */
    @JvmField
    var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initData() {
        // The first load goes through the same refresh listener as a manual pull, so it requests
        // page 1 of both lists.
        mBinding.refresh.autoRefresh()
    }

    override fun initView() {
        setupList()


        mBinding.refresh.setOnRefreshListener {
            page = 1
            mViewModel.findListTopic(appViewModel.getUserId(), page)
            mViewModel.findOtherTopic(appViewModel.getUserId(), page)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // The page is advanced before the request; if the request fails, the flow observer's
            // onError undoes the increment.
            page++
            mViewModel.findOtherTopic(appViewModel.getUserId(), page)
        }
    }



    override fun startObserve() {
        mViewModel.topicListLiveData.observe(this, object : BasePageObserver<TopicItem> {
            // Only the flow observer is given the refresh layout; this observer returns null for
            // it.
            override val refreshView: SmartRefreshLayout? get() {
                return null
            }

            override fun onError(t: List<TopicItem>?, msg: String?) {
                showToast(msg)
            }

            override fun onSuccess(data: List<TopicItem>?, msg: String?, page: Int) {
                // A null or empty ranked list keeps the rows already shown in the header.
                if (data.isNullOrEmpty()) return
                addRankView(headerView.llLayout, data)
            }

        })

        mViewModel.otherTopicListLiveData.observe(this, object : BasePageObserver<TopicItem> {
            override val refreshView: SmartRefreshLayout? get() {
                return mBinding.refresh
            }

            override fun onError(t: List<TopicItem>?, msg: String?) {
                // The decrement applies only above 1, so a failed first page leaves the counter at
                // 1.
                if (this@TopicMoreFragment.page > 1) this@TopicMoreFragment.page--
                showToast(msg)
            }

            override fun onSuccess(data: List<TopicItem>?, msg: String?, page: Int) {

                data?.let {
                    // The branch uses the page reported with the data rather than the fragment's
                    // field: page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        mAdapter.setNewData(it)
                    } else {
                        mAdapter.addData(it)
                    }
                }
            }

        })
    }

    /**
     * Rows at indexes 0 to 2 get the three hot-rank images; later rows show a text number instead.
     * startIndex begins at 4 and always equals index + 1 here, so with five items, indexes 3 and 4
     * show "4" and "5".
     */
    fun addRankView(view: LinearLayoutCompat, datas: List<TopicItem>?) {
        view.removeAllViews()
        var startIndex = 4
        datas?.forEachIndexed { index, item ->
            val itemBinding = ItemTopicRankBinding.inflate(layoutInflater, view, false)
            itemBinding.tvTopic.text = item.topicName
            item.heatNum?.let {
                itemBinding.tvHotNum.text =
                    if (it.toInt() > 9999) "9999+ " else it
            }
            when (index) {
                0 -> itemBinding.ivRankNumber.setImageResource(R.drawable.ic_topic_hot_1)
                1 -> itemBinding.ivRankNumber.setImageResource(R.drawable.ic_topic_hot_2)
                2 -> itemBinding.ivRankNumber.setImageResource(R.drawable.ic_topic_hot_3)
                else -> {
                    itemBinding.tvRankNumber.text = startIndex.toString()
                    itemBinding.tvRankNumber.visibility = View.VISIBLE
                    itemBinding.ivRankNumber.visibility = View.GONE
                    itemBinding.ivHot.visibility = View.INVISIBLE
                    startIndex += 1
                }
            }
            val root = itemBinding.root
            // Debounced click, 500 ms between triggers
            root.clickWithTrigger(500) {
                // These branches mirror the flow-chip click handling in initListener, so a topic
                // behaves the same whether it is tapped in the header or in the flow.
                when (type) {
                    0 -> {
                        val intent = Intent(
                            requireActivity(),
                            TopicDetailActivity::class.java
                        )
                        intent.putExtra("id", item.id)
                        startActivity(intent)


                    }

                    1 -> {
                        // 返回传递的item item是TopicItem
                        val intent = Intent()
                        intent.putExtra("topicItem", item)
                        // The result carries the whole TopicItem under "topicItem", and the host
                        // activity finishes right after setting it.
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }
            }
            view.addView(itemBinding.root)
        }
    }

    fun setupList() {
        mBinding.recycler.apply {
            adapter = mAdapter
            val flexboxLayoutManager =
                FlexboxManager(
                    requireActivity(),
                    FlexDirection.ROW,
                    FlexWrap.WRAP
                )
            layoutManager = flexboxLayoutManager
            setHasFixedSize(false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // The header is attached to the adapter after the recycler is set up, so the rank rows
        // scroll together with the flow chips.
        mAdapter.setHeaderView(headerView.root)
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, i ->
            when (type) {
                0 -> {
                    val intent = Intent(
                        requireActivity(),
                        TopicDetailActivity::class.java
                    )
                    intent.putExtra("id", mAdapter.getItem(i)?.id)
                    startActivity(intent)
                }

                1 -> {
                    // 返回传递的item item是TopicItem
                    val intent = Intent()
                    intent.putExtra("topicItem", mAdapter.getItem(i))
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * The base class creates mViewModel from the class returned here.
     */
    override fun providerVMClass(): Class<TopicViewModel> = TopicViewModel::class.java

}
