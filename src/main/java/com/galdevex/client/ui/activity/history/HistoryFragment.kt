/*
 * Shows a paged, pull-to-refresh list of the user's activity history for a type fixed when the
 * fragment is created. The refresh and load-more listeners set the page counter and ask the view
 * model for that page, passing the user id from the app-wide view model. Observed results replace
 * the list when they are page 1 and are appended otherwise. A failed load steps the counter back.
 * The type also picks which adapter draws the rows.
 */
package com.galdevex.client.ui.activity.history

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.FragmentHistoryBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HistoryActivityViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private const val ARG_PARAM1 = "param1"

/**
 * A simple [Fragment] subclass.
 * Use the [HistoryFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HistoryFragment : BaseVMFragment<HistoryActivityViewModel>(R.layout.fragment_history) {

    private val mBinding by FragmentBindingDelegate(FragmentHistoryBinding::class.java)


    /**
     * Obtained with the application object as the ViewModelStoreOwner, so it is the same instance
     * for every caller using that owner; here it only supplies the user id.
     */
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java
        )
    }

    /**
     * Last page requested; it goes up on load-more, resets on refresh and goes down again on
     * error.
     */
    var page = 1

    private var type: Int? = null
    private lateinit var mAdapter: BaseQuickAdapter<ActivityInfo, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when no arguments were set; newInstance always stores the type under
        // ARG_PARAM1.
        arguments?.let {
            type = it.getInt(ARG_PARAM1)
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        mBinding.refresh.apply {
            // A refresh restarts at page 1 so the result replaces the whole list.
            this.setOnRefreshListener {
                this@HistoryFragment.page = 1
                mViewModel.getActivityHistory(appViewModel.getUserId(), type, this@HistoryFragment.page)
            }
            // The counter is raised before the request, e.g. page 2 becomes 3, and onError lowers
            // it back if the load fails.
            this.setOnLoadMoreListener {
                this@HistoryFragment.page += 1
                mViewModel.getActivityHistory(appViewModel.getUserId(), type, this@HistoryFragment.page)
            }
        }
        setupList()
    }

    override fun initData() {
        // Triggers the refresh listener set in initView, so the first page loads the same way as a
        // pull-to-refresh.
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.historyLiveData.observe(this, object : BasePageObserver<ActivityInfo> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            // The page value comes with the result, so it decides replace or append even if the
            // page field has changed since the request.
            override fun onSuccess(t: List<ActivityInfo>?, msg: String?, page: Int) {
                t?.let {
                    if (page == 1) {
                        this@HistoryFragment.mAdapter.setNewData(t)
                    }else{
                        mAdapter.addData(t)
                    }
                }
            }

            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                // Undoes the load-more increment so the next load-more asks for the same page
                // again, e.g. a failed page 3 leaves the counter at 2; a failed refresh at page 1
                // stays at 1.
                if (this@HistoryFragment.page > 1) this@HistoryFragment.page -= 1
                showToast(msg)
            }


        })
    }

    fun setupList() {
        // Type 0 rows use OngoingAdapter, with a status label and colour worked out locally; type
        // 2 rows use OverdueAdapter, which takes the label from the item.
        when (type) {

            0 -> {
                mAdapter = OngoingAdapter()
            }
            2 -> {
                mAdapter = OverdueAdapter()
            }
        }

        val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_item)!!)
        }

        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(decoration)
        }

            // Registered after the adapter is attached; the empty layout is shown while the
            // adapter holds no rows.
            mAdapter.setEmptyView(R.layout.empty_layout,mBinding.recycler)

    }

    override fun providerVMClass(): Class<HistoryActivityViewModel> = HistoryActivityViewModel::class.java



    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param type Type of the history list to show.
         * @return A new instance of fragment HistoryFragment.
         */
        @JvmStatic
        fun newInstance(type:Int) =
            HistoryFragment().apply {
                // Arguments are kept by the fragment framework, so the type is restored with them
                // and read again in onCreate.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, type)
                }
            }
    }
}
