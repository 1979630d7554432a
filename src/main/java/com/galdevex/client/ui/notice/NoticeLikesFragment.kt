/*
 * Shows the current user's like notifications in a pull-to-refresh list. initView wires the
 * refresh layout so that it requests pages from the view model. initData starts the first refresh.
 * startObserve feeds each result into LikesAdapter, replacing the rows for page 1 and appending
 * them for later pages. The page counter is shared between the listeners and the observer, and the
 * observer steps it back after a failed later page.
 */
package com.galdevex.client.ui.notice

import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.NoticeLikeBean
import com.galdevex.client.databinding.EmptyLayoutBinding
import com.galdevex.client.databinding.FragmentNoticeListBinding
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.NoticeLikesViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

/**
 * 消息-点赞列表
 */
class NoticeLikesFragment : BaseVMFragment<NoticeLikesViewModel>(R.layout.fragment_notice_list) {
    private val binding by FragmentBindingDelegate(FragmentNoticeListBinding::class.java)

    /**
     * It is scoped to the application, so this fragment reads the same user id as every other
     * holder of that provider.
     */
    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    private val likesAdapter by lazy { LikesAdapter() }

    /**
     * Next page to request: it is reset to 1 on refresh, incremented on load-more, and decremented
     * by onError so that a failed page is requested again.
     */
    private var page: Int = 1;
    private val pageSize: Int = 20;

    override fun initView() {
        // Load-more starts disabled, so only the refresh listener runs until loading more is
        // switched on.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            mViewModel.getNoticeLikesList(appViewModel.getUserId(), page, pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            mViewModel.getNoticeLikesList(appViewModel.getUserId(), page, pageSize)
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = likesAdapter
        }
        likesAdapter.setOnItemClickListener { _, _, position ->
            val bean = likesAdapter.getItem(position)
            val intent = Intent(this.requireActivity(), PostDetailActivity::class.java)
            // The cast selects the Serializable overload of putExtra, and a missing item passes
            // null as the post id.
            intent.putExtra("id", bean?.diaryId as Serializable?)
            startActivity(intent)
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, so the first page-1 request takes the same path
        // as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.likeListLiveData.observe(this, object : BasePageObserver<NoticeLikeBean> {
            override fun onSuccess(data: List<NoticeLikeBean>?, msg: String?, page: Int) {
                data?.also {
                    // This page is the one the result belongs to, not the field: page 1 replaces
                    // the rows, while page 3 appends up to 20 more after the existing 40.
                    if (page == 1) {
                        likesAdapter.setNewData(it)
                    } else {
                        likesAdapter.addData(it)
                    }
                }
                likesAdapter.data.also {
                    // The empty view is inflated once, only when the list ends up empty and none
                    // is set yet, while a null data page leaves the rows unchanged.
                    if (it.isNullOrEmpty() && likesAdapter.emptyView == null) {
                        val emptyBinding = EmptyLayoutBinding.inflate(layoutInflater)
                        likesAdapter.setEmptyView(emptyBinding.root)
                    }
                }
            }

            override fun onError(data: List<NoticeLikeBean>?, msg: String?) {
                if (page > 1) page--
                showToast(msg)
            }

            override val refreshView: SmartRefreshLayout get() {
                return binding.refreshLayout
            }
        })
    }

    override fun providerVMClass(): Class<NoticeLikesViewModel>? {
        return NoticeLikesViewModel::class.java
    }

    /**
     * Each row's layout comes from the bean's item type: 0 is a liked post and 1 is a liked
     * comment.
     */
    class LikesAdapter : BaseMultiItemQuickAdapter<NoticeLikeBean, BaseViewHolder>(null) {
        init {
            addItemType(0, R.layout.item_notice_like_post)
            addItemType(1, R.layout.item_notice_like_comment)
        }

        override fun convert(helper: BaseViewHolder, item: NoticeLikeBean?) {
            item?.also {
                GlideHelper.loadPortrait(it.avatar, helper.getView<ImageView>(R.id.ivPortrait))
                helper.setText(R.id.tvNickName, it.showNick)
                        .setText(R.id.tvTime, DateStrUtils.str2Str(it.createdTime, "yyyy-MM-dd HH:mm"))
                        .setText(R.id.tvPostName, it.diaryContent)

                // The thumbnail is hidden only for a non-vote post with no picture. A vote post
                // (diaryType 2) always shows the fixed vote icon, and any other post with a
                // picture loads that picture.
                if (it.diaryPicture.isNullOrBlank() && it.diaryType != 2) {
                    helper.setGone(R.id.ivPost, false)
                } else {
                    // In this adapter library setGone(id, true) keeps the view visible and false
                    // hides it.
                    helper.setGone(R.id.ivPost, true)
                    if (it.diaryType == 2) {
                        helper.getView<ImageView>(R.id.ivPost).setImageResource(R.drawable.ic_notice_posts_vote)
                    } else {
                        GlideHelper.load(item.diaryPicture, helper.getView<ImageView>(R.id.ivPost))
                    }
                }

                // Only rows of type 1 fill in tvCommentContent with the reply text.
                if (helper.itemViewType == 1) {
                    helper.setText(R.id.tvCommentContent, it.reply)
                }
            }
        }

    }
}
