/*
 * Shows the current user's comment and reply notices as a paged list. The refresh layout's
 * listeners reset or advance `page` and ask NoticeCRViewModel for that page, using the user id
 * from the shared AppViewModel. Results come back through cRListLiveData: page 1 replaces the list
 * and later pages are appended. CRAdapter binds each notice to a comment or reply layout. Tapping
 * a row opens the post, and tapping a portrait opens the sender's home page or, for anonymous
 * replies, the post.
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
import com.galdevex.client.bean.NoticeCRBean
import com.galdevex.client.databinding.EmptyLayoutBinding
import com.galdevex.client.databinding.FragmentNoticeListBinding
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.ui.main.posts.user.UserHomePageActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.NoticeCRViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.Serializable

class CommentAndReplyFragment : BaseVMFragment<NoticeCRViewModel>(R.layout.fragment_notice_list) {
    private val binding by FragmentBindingDelegate(FragmentNoticeListBinding::class.java)
    /**
     * Built from a provider owned by the application object, so this instance is shared beyond
     * this fragment rather than tied to its lifecycle.
     */
    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    private val cRAdapter by lazy { CRAdapter() }
    /**
     * One-based page index, shared by both listeners and the error handler so that they agree on
     * which page was last requested.
     */
    private var page = 1
    private val pageSize = 20

    override fun initView() {
        binding.refreshLayout.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                page = 1
                // A pull-to-refresh always restarts from page 1, which makes the observer replace
                // the adapter data instead of appending.
                mViewModel.getNoticeCRList(appViewModel.getUserId(), page, pageSize)
            }
            setOnLoadMoreListener {
                page++
                mViewModel.getNoticeCRList(appViewModel.getUserId(), page, pageSize)
            }
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cRAdapter
        }

        cRAdapter.setOnItemClickListener { _, _, position ->
            val diaryId = cRAdapter.getItem(position)?.diaryId
            startActivity(Intent(requireActivity(), PostDetailActivity::class.java).apply {
                // The cast selects the Serializable overload of putExtra, so a missing item puts a
                // null id.
                putExtra("id", diaryId as Serializable?)
            })
        }
        // Fires for child views registered in convert, which here means only the portrait.
        cRAdapter.setOnItemChildClickListener { _, _, position ->
            when (cRAdapter.getItemViewType(position)) {
                CRAdapter.REPLAY -> {
                    // Anonymous replies open the post instead of the user's home page
                    if (cRAdapter.getItem(position)?.isAnonym() == true) {
                        val diaryId = cRAdapter.getItem(position)?.diaryId
                        startActivity(Intent(requireActivity(), PostDetailActivity::class.java).apply {
                            putExtra("id", diaryId as Serializable?)
                        })
                        return@setOnItemChildClickListener
                    }
                }
            }
            // Comments, and replies that are not anonymous, open the sender's home page with the
            // notice's userId.
            cRAdapter.getItem(position)?.userId.let {
                startActivity(Intent(requireActivity(), UserHomePageActivity::class.java).apply {
                    putExtra("user_id", it)
                })
            }
        }
    }

    override fun initData() {
        // Starts the refresh animation and triggers the refresh listener, so the first load goes
        // through the same page-1 path as a pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.cRListLiveData.observe(
            this,
            object : BasePageObserver<NoticeCRBean> {
                override val refreshView: SmartRefreshLayout get() = binding.refreshLayout

                // This `page` parameter shadows the fragment's field and is the page reported with
                // the result. It decides whether the data replaces the list or is appended.
                override fun onSuccess(data: List<NoticeCRBean>?, msg: String?, page: Int) {
                    data?.run {
                        if (page == 1) {
                            cRAdapter.setNewData(this)
                        } else {
                            cRAdapter.addData(this)
                        }
                    }

                    // Adds the empty view once, only when the list is empty after a result. Later
                    // empty results reuse the same view.
                    if (cRAdapter.data.isNullOrEmpty() && cRAdapter.emptyView == null) {
                        cRAdapter.emptyView = EmptyLayoutBinding.inflate(layoutInflater).root
                    }
                }

                override fun onError(data: List<NoticeCRBean>?, msg: String?) {
                    // Undoes the increment from a failed load-more so the same page is requested
                    // again. For example, if page 3 fails, page goes back to 2 and the next
                    // load-more asks for 3 again. A failed refresh leaves page at 1.
                    if (page > 1) page--
                    showToast(msg)
                }
            }
        )
    }

    override fun providerVMClass(): Class<NoticeCRViewModel> = NoticeCRViewModel::class.java

    /**
     * The view type of each row comes from the bean's item type, which must be COMMENT or REPLAY
     * to find one of the two registered layouts.
     */
    private class CRAdapter :
        BaseMultiItemQuickAdapter<NoticeCRBean, BaseViewHolder>(null) {
        companion object {
            const val COMMENT = 0
            const val REPLAY = 1
        }
        init {
            addItemType(COMMENT, R.layout.item_notice_c_r_comment)
            addItemType(REPLAY, R.layout.item_notice_c_r_replay)
        }
        override fun convert(helper: BaseViewHolder, data: NoticeCRBean?) {
            data?.run {
                GlideHelper.loadPortrait(
                    getShowAvatar(),
                    helper.getView(R.id.ivPortrait)
                )
                // Registering the portrait as a clickable child is what routes its taps to the
                // fragment's child-click listener.
                helper.setText(R.id.tvNickName, getShowNick())
                    .setText(R.id.tvTime, DateStrUtils.str2Str(createdTime, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tvPostName, diaryContent)
                    .setText(R.id.tvCommentContent, reply)
                    .addOnClickListener(R.id.ivPortrait)

                // With this adapter's setGone, false hides the view. The post image is hidden only
                // when there is no picture and the post is not type 2. Type 2 always shows the
                // fixed vote icon, even if it has a picture.
                if (diaryPicture.isNullOrBlank() && diaryType != 2) {
                    helper.setGone(R.id.ivPost, false)
                } else {
                    helper.setGone(R.id.ivPost, true)
                    if (diaryType == 2) {
                        helper.getView<ImageView>(R.id.ivPost).setImageResource(R.drawable.ic_notice_posts_vote)
                    } else {
                        GlideHelper.load(
                            diaryPicture,
                            helper.getView(R.id.ivPost)
                        )
                    }
                }

                // Only the reply layout has the quoted response field, so comment rows skip it.
                if (helper.itemViewType == REPLAY) {
                    helper.setText(R.id.tvReplyContent, response)
                }
            }
        }
    }
}
