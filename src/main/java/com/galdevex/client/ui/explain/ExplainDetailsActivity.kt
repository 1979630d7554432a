/*
 * Shows one report explanation and its comments. initView reads the report id, initData sets up
 * the comment helper and starts a pull-to-refresh, and onRefresh requests the details. A
 * successful detailsLiveData result stores the bean, fills the views and then reloads the
 * comments, so bean is the state that the collect button, the image preview and the comment
 * helper's id all read. Until that first success, bean is null and those actions do nothing.
 */
package com.galdevex.client.ui.explain

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickEnable
import com.selvenor.utils.setCompoundDrawables
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.CommentBean
import com.galdevex.client.bean.ReportExplainBean
import com.galdevex.client.databinding.ActivityExplainDetailsBinding
import com.galdevex.client.databinding.ItemHospitalLabelBinding
import com.galdevex.client.ui.comment.CommentHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.ExplainDetailsViewModel
import com.google.android.flexbox.FlexboxLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import net.mikaelzero.mojito.ext.mojito

class ExplainDetailsActivity : BaseVMActivity<ExplainDetailsViewModel>(), OnRefreshListener, OnLoadMoreListener {

    /**
     * Taken from a ViewModelProvider keyed on the application instance, so the user id and user
     * info come from a model that outlives this activity.
     */
    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    /**
     * The first access inflates the layout and calls setContentView, so whichever method touches
     * binding first sets the screen's content.
     */
    private val binding: ActivityExplainDetailsBinding by lazy {
        ActivityExplainDetailsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Stays null until the first successful details load, and is replaced on every later refresh.
     */
    var bean: ReportExplainBean? = null

    /**
     * The value -1 serves both as the default passed to getIntExtra and as the "missing" marker
     * checked in initView.
     */
    private var reportId = -1
    /**
     * Built lazily on the first use in initData; the helper drives the refresh layout, the list,
     * the input box and the send button through the views passed here.
     */
    private val commentHelper: CommentHelper<CommentBean, ExplainDetailsViewModel> by lazy {
        CommentHelper.Builder<CommentBean, ExplainDetailsViewModel>()
            .setRefreshLayout(binding.refreshLayout)
            .setRecyclerView(binding.recyclerComment)
            .setEditText(binding.editComment)
            .setCommentButton(binding.comment)
            .setLifecycleOwner(this)
            .setViewModel(mViewModel)
            .setOnCommentListener(object : CommentHelper.OnCommentListener {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess() {
                    hideLoading()
                    hideInputMethod(binding.editComment)
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

                override fun onCountChanged(count: String?) {
                    refreshCommentCount(count)
                }

                // This getter reads bean on each call, so it returns null until details arrive and
                // then follows the latest bean.
                override val id: String? get() {
                    return bean?.id?.toString()
                }

                override val userId: String? get() {
                    return appViewModel.getUserId()
                }

                override fun checkLogin(): Boolean {
                    return ClientApplication.instant.checkLogin(this@ExplainDetailsActivity)
                }

            }).build()
    }

    /**
     * The value -1 marks that no layout pass has been measured yet; after that it holds the height
     * from the previous pass.
     */
    private var scrollViewHeight = -1

    override fun providerVMClass(): Class<ExplainDetailsViewModel> {
        return ExplainDetailsViewModel::class.java
    }

    // True when the touch lies inside the scroll view's bounds
    override fun isShouldHideInput(v: View?, ev: MotionEvent): Boolean {
        val scrollView = binding.scrollView
        val position = IntArray(2)
        scrollView.getLocationInWindow(position)
        val left = position[0]
        val top = position[1]
        val right = left + scrollView.width
        val bottom = top + scrollView.height
        // The comparisons are strict, so a touch exactly on an edge counts as outside.
        return ev.x > left && ev.x < right && ev.y > top && ev.y < bottom
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.status_bar_color, false, false)
    }

    override fun initView() {
        reportId = intent.getIntExtra("id", reportId)
        // -1 means the "id" extra was missing, and the screen closes.
        if (reportId == -1) {
            finish()
            return
        }

        binding.refreshLayout.apply {
            // Load-more starts disabled. onLoadMore only forwards to commentHelper once load-more
            // is turned on.
            setEnableLoadMore(false)
            setOnRefreshListener(this@ExplainDetailsActivity)
            setOnLoadMoreListener(this@ExplainDetailsActivity)
        }
    }

    override fun initListener() {
        binding.iv.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (it.clickEnable()) {
                    // The preview opens only when the glideLoadState tag equals 1 and the report
                    // URL is non-null. Any other tag value, or no tag, ignores the tap.
                    when (binding.iv.getTag(R.id.glideLoadState)) {
                        1 -> {
                            bean?.report?.let {
                                binding.iv.mojito(it)
                            }
                        }
                    }
                }
            }
        }

        binding.tvCollect.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (!it.clickEnable()) return@setOnClickListener
                if (ClientApplication.instant.checkLogin(this@ExplainDetailsActivity)) {
                    bean?.id?.let {
                        // The id goes through toInt() before toString(), so the view model
                        // receives a whole-number string.
                        mViewModel.addCollect(it.toInt().toString(), appViewModel.getUserId())
                    }
                }
            }
        }

        // Scroll by the height change so the visible content stays in place
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener {
            // For example, the first pass records 1200. If the view then shrinks to 700, it
            // scrolls down by 500; when it grows back to 1200, it scrolls by -500.
            if (scrollViewHeight == -1) {
                scrollViewHeight = binding.scrollView.height
            } else if (scrollViewHeight != binding.scrollView.height) {
                val scrollY = scrollViewHeight - binding.scrollView.height
                binding.scrollView.smoothScrollBy(0, scrollY)
                scrollViewHeight = binding.scrollView.height
            }
        }
    }

    override fun initData() {
        commentHelper.init()

        // autoRefresh fires onRefresh, which is what issues the first details request.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only the details are requested here; the comment list is reloaded after the details
        // succeed.
        mViewModel.getHomeExplain(reportId, appViewModel.getUserId())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        commentHelper.loadMoreCommentList()
    }

    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this) {
            it?.avatar?.let {
                GlideHelper.loadPortrait(it, binding.header)
            }
        }
        // Only onError finishes the refresh here. On success the bean is stored before
        // refreshCommentList runs, so the helper's id is already set.
        mViewModel.detailsLiveData.observe(this, object : BaseObserver<ReportExplainBean> {
            override fun onSuccess(t: ReportExplainBean?, msg: String?) {
                t?.let {
                    bean = it
                    binding.llExplain.visibility = View.VISIBLE
                    binding.tvTitle.text = it.reportName
                    GlideHelper.load(it.report, binding.iv)
                    binding.tvContent.text = it.content
                    // A null total is treated as 0, so the label shows plain 收藏 without a count.
                    if ((it.collectionTotal ?: 0) > 0) {
                        binding.tvCollect.text = "收藏(" + it.collectionTotal + ")"
                    } else {
                        binding.tvCollect.text = "收藏"
                    }
                    binding.tvCollect.setCompoundDrawables(if (it.isCollect()) R.drawable.ic_collect_select else R.drawable.ic_collect_normal, 0)

                    // Labels are rebuilt from scratch on each successful load.
                    addItemLabel(it.labels, binding.labelGroup)

                    commentHelper.refreshCommentList()
                }
            }

            override fun onError(t: ReportExplainBean?, msg: String?) {
                binding.refreshLayout.finishRefresh()
                showToast(msg)
            }

            override fun onLoading() {
            }
        })
        mViewModel.collectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                binding.tvCollect.isClickable = false
            }

            override fun onSuccess(t: Int?, msg: String?) {
                // The caller gets RESULT_OK when the response is 1 and RESULT_CANCELED otherwise;
                // each later toggle overwrites the result.
                setResult(if (t == 1) RESULT_OK else RESULT_CANCELED)
                binding.tvCollect.isClickable = true
                bean?.let {
                    // The icon is chosen from the state before toggleCollect flips it, so the new
                    // icon matches the new state. The count text is read after the toggle.
                    binding.tvCollect.setCompoundDrawables(if (it.isCollect()) R.drawable.ic_collect_normal else R.drawable.ic_collect_select, 0)
                    it.toggleCollect()
                    if ((it.collectionTotal ?: 0) > 0) {
                        binding.tvCollect.text = "收藏(" + it.collectionTotal + ")"
                    } else {
                        binding.tvCollect.text = "收藏"
                    }
                }
            }

            // Clicks are re-enabled on both success and error, undoing the lock set in onLoading.
            override fun onError(t: Int?, msg: String?) {
                binding.tvCollect.isClickable = true
                showToast(msg)
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun addItemLabel(labels: List<String?>?, labelRootView: FlexboxLayout) {
        // Clearing first keeps repeated refreshes from stacking duplicate labels. A null list
        // leaves the group empty.
        labelRootView.removeAllViews()
        val padding = labelRootView.context.resources.getDimensionPixelSize(R.dimen.dp_7)
        labels?.forEach {
            // Each label is inflated directly into the flexbox (attach is true), then restyled
            // with a padding of dp_7 on the left and right.
            ItemHospitalLabelBinding.inflate(layoutInflater, labelRootView, true).apply {
                root.setBackgroundResource(R.drawable.bg_circle_s05_69c8c7)
                root.setPadding(padding, 0, padding, 0)
                labelName.setTextColor(ContextCompat.getColor(root.context, R.color.text_main))
                labelName.text = it
            }
        }
    }

    fun refreshCommentCount(count: String?) {
        // A null count reads as "0". For example, null gives 评论 and 共0条评论, while "3" gives 评论(3)
        // and 共3条评论.
        val c = (count ?: "0").toInt()
        if (c > 0) {
            binding.tvComment.text = "评论($c)"
        } else {
            binding.tvComment.text = "评论"
        }
        // The total line is always written, even when the count is zero.
        binding.tvCommentCount.text = "共${c}条评论"
    }
}
