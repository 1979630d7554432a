/*
 * Shows a paged list of clue records for the user passed in the "user" intent extra, with that
 * user's nick and portrait in a list header. Pull-to-refresh resets the page counter to 1 and
 * load-more advances it. Both ask the view model for that page, keyed by the shown user's id and
 * the signed-in user's id. The observer in startObserve replaces the list for page 1 and appends
 * for later pages. On error it steps the counter back. Row buttons dial or copy the row's phone
 * number.
 */
package com.galdevex.client.ui.statistics.clue

import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.utils.DateStrUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ClueBean
import com.galdevex.client.bean.ClueUser
import com.galdevex.client.databinding.ActivityClueMoreBinding
import com.galdevex.client.databinding.HeaderClueMoreBinding
import com.galdevex.client.utils.CallPhoneHelper
import com.galdevex.client.utils.CopyHelper
import com.galdevex.client.viewmodel.ClueMoreViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ClueMoreActivity : BaseBottomMenuVMActivity<ClueMoreViewModel>() {

    /**
     * Inflating also calls setContentView, so the first access to binding in initView is what
     * installs the layout.
     */
    private val binding by lazy { ActivityClueMoreBinding.inflate(layoutInflater).apply {  setContentView(root) } }
    private val headerBinding by lazy { HeaderClueMoreBinding.inflate(layoutInflater) }
    private val clueAdapter by lazy { ClueAdapter() }

    /**
     * The counter is advanced before a request is sent, so onError must undo it. Otherwise a
     * failed load-more would skip that page on the next try.
     */
    private var page = 1
    private var pageSize = 10

    private lateinit var clueUser: ClueUser

    override fun initView() {
        // initView must run before anything else reads clueUser. If the extra is missing,
        // getParcelableExtra returns null and the !! throws.
        clueUser = intent.getParcelableExtra("user")!!
        binding.mainToolbar.setMidTitle("更多")

        binding.refreshLayout.apply {
            setOnRefreshListener {
                page = 1
                mViewModel.getData(page, pageSize, clueUser.userId, appViewModel.getUserId())
            }
            setOnLoadMoreListener {
                // Going from page 2 to 3, the request is for page 3. If it fails, onError sets the
                // counter back to 2.
                page++
                mViewModel.getData(page, pageSize, clueUser.userId, appViewModel.getUserId())
            }
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = clueAdapter
        clueAdapter.setHeaderView(headerBinding.root)
        clueAdapter.setOnItemChildClickListener { adapter, view, position ->
            clueAdapter.getItem(position)?.let {
                // A row without a phone ignores every child click, remark_text included.
                if(it.phone == null){
                    return@setOnItemChildClickListener
                }
                when(view.id){
                    R.id.ivCall -> {
                        CallPhoneHelper.callPhone(this, it.phone!!)
                    }
                    R.id.ivCopy -> {
                        CopyHelper.copy(this, it.phone!!)
                    }
                    R.id.remark_text ->{
                        LogUtils.e("===============")
                    }
                }

            }
        }

        headerBinding.run {
            tvName.text = clueUser.nick
            GlideHelper.loadPortrait(clueUser.avatar, ivPortrait)
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener above, so the first load takes the same page-1
        // path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.clueLiveData.observe(this, object : BasePageObserver<ClueBean> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refreshLayout
            }

            override fun onSuccess(t: List<ClueBean>?, msg: String?, page: Int) {
                t?.run {
                    // This page is the observer's own parameter, not the activity's counter. A
                    // null list leaves the adapter untouched.
                    if(page == 1){
                        clueAdapter.setNewData(this)
                    }else{
                        clueAdapter.addData(this)
                    }
                }
            }

            override fun onError(t: List<ClueBean>?, msg: String?) {
                // The counter never drops below 1. A failed first page leaves it at 1.
                if (this@ClueMoreActivity.page > 1) this@ClueMoreActivity.page--
                showToast(msg)
            }

        })
    }

    override fun providerVMClass(): Class<ClueMoreViewModel> {
        return ClueMoreViewModel::class.java
    }

    class ClueAdapter : BaseQuickAdapter<ClueBean, BaseViewHolder>(R.layout.item_clue){
        /**
         * A null item leaves the row unbound. A missing remark is shown as "无", and createdTime is
         * reformatted to minute precision.
         */
        override fun convert(helper: BaseViewHolder, item: ClueBean?) {
            item?.apply {
                helper
                    .addOnClickListener(R.id.ivCall, R.id.ivCopy)
                    .setText(R.id.tvName, showInfo)
                    .setText(R.id.tvPhone, phone)
                    .setText(R.id.tvTime, DateStrUtils.str2Str(createdTime, "yyyy-MM-dd HH:mm"))
                    .setText(R.id.tvRemarks, "备注：${remark ?: "无"}")
            }
        }

    }


}
