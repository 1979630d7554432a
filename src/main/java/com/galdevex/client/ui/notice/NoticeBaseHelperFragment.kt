/*
 * Shows a paged list of helper notices for the category each subclass picks with `type`.
 * `initData` calls `autoRefresh`, which fires the refresh listener. That listener resets `page` to
 * 1 and asks `NoticeHelperViewModel` for the list, using the user id from `appViewModel`. The
 * observer then replaces or appends the adapter's data and adds an empty layout if nothing is
 * shown. `page` is shared by both listeners and the error handler. Subclasses supply `type`, may
 * supply their own adapter, and attach item listeners after the adapter is set on the recycler.
 */
package com.galdevex.client.ui.notice

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.NoticeHelperBean
import com.galdevex.client.databinding.EmptyLayoutBinding
import com.galdevex.client.databinding.FragmentNoticeListBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.NoticeHelperViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 消息助手列表基类
 */
abstract class NoticeBaseHelperFragment :
    BaseVMFragment<NoticeHelperViewModel>(R.layout.fragment_notice_list) {

    private val binding by FragmentBindingDelegate(FragmentNoticeListBinding::class.java)

    /**
     * Next page to request; it is 1 after a refresh and raised by one on each load-more.
     */
    private var page = 1
    private val pageSize = 20

    protected abstract val type: Int

    /**
     * Reads the subclass `adapter` getter only once, so a getter that builds a new adapter per
     * call still yields one instance. That instance goes to both the recycler and
     * `initAdapterListener`.
     */
    private val helperAdapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder> by lazy {
        adapter ?: NoticeHelperAdapter()
    }

    // 子类可提供自定义的列表适配器，为 null 时使用默认适配器
    open val adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>?
        get() = null

    protected abstract fun initAdapterListener(adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>)

    override fun initView() {
        with(binding.refreshLayout) {
            // Load-more starts off. Only pull-to-refresh or `autoRefresh` sends requests until it
            // is enabled.
            setEnableLoadMore(false)
            setOnRefreshListener {
                // Refresh must restart at page 1 so the observer replaces the list rather than
                // appending to it.
                page = 1
                mViewModel.getNoticeLikesList(appViewModel.getUserId(), type, page, pageSize)
            }
            setOnLoadMoreListener {
                // Example: after page 1, load-more raises `page` to 2 and requests page 2;
                // `onError` lowers it back if that fails.
                page++
                mViewModel.getNoticeLikesList(appViewModel.getUserId(), type, page, pageSize)
            }
        }
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = helperAdapter
        }
        // Runs after the adapter is attached, giving the subclass the same instance the recycler
        // uses.
        initAdapterListener(helperAdapter)
    }

    override fun initData() {
        // This triggers the refresh listener above, so the first request goes out for page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        //消息助手
        mViewModel.noticeListLiveData.observe(this, object : BasePageObserver<NoticeHelperBean> {
            override val refreshView: SmartRefreshLayout? get() {
                return binding.refreshLayout
            }

            // Here `page` is the parameter passed in, not the fragment's field. A value of 1
            // replaces the data, and any other value appends it. A null list leaves the data
            // unchanged.
            override fun onSuccess(t: List<NoticeHelperBean>?, msg: String?, page: Int) {
                t?.let { response ->
                    if (page == 1) {
                        helperAdapter.setNewData(response)
                    } else {
                        helperAdapter.addData(response)
                    }
                }
                if (helperAdapter.data.isNullOrEmpty()) {
                    // The empty layout is inflated only the first time the list is empty, so later
                    // empty results do not inflate it again.
                    if (helperAdapter.emptyView == null) {
                        helperAdapter.emptyView = EmptyLayoutBinding.inflate(layoutInflater).root
                    }
                }
            }

            override fun onError(t: List<NoticeHelperBean>?, msg: String?) {
                // Lowers the page again so the next load-more retries the page that failed; page 1
                // is never lowered.
                if (page > 1) page--
                showToast(msg)
            }
        })
    }

    override fun providerVMClass(): Class<NoticeHelperViewModel> {
        return NoticeHelperViewModel::class.java
    }

    val appViewModel: AppViewModel by lazy {
        // Built with the application instance as the provider's owner, so the same `AppViewModel`
        // is shared rather than tied to this fragment.
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    private class NoticeHelperAdapter :
        BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>(R.layout.item_notice_helper) {
        override fun convert(holder: BaseViewHolder, item: NoticeHelperBean?) {
            // Null items are skipped and bind nothing.
            item?.let {
                holder.setText(
                    R.id.tvTime,
                    DateStrUtils.str2Str(item.createdTime, "yyyy年MM月dd日 HH:mm")
                )
                    .setText(R.id.tvName, item.nick)
                    .setText(R.id.tvContent, item.message)

                GlideHelper.loadPortrait(item.avatar, holder.getView(R.id.ivPortrait))
            }
        }
    }
}
