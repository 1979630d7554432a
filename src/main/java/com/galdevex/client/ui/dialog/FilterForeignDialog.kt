/*
 * Shows a bottom-sheet list of CountryBean results, paged from the activity-scoped
 * MainHospitalModel using the type and country that newInstance stores in the arguments.
 * Pull-to-refresh resets page to 1 and load-more increments it; both send queryCountry, and the
 * observer on countryLiveData replaces the list for page 1 and appends for later pages. A failed
 * load rolls page back, so the next load-more asks for the same page again. Tapping a row opens
 * HospitalDetailActivity with that row's type and id.
 */
package com.galdevex.client.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.base.BaseBottomDialogFragment
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.bean.CountryBean
import com.galdevex.client.databinding.DialogFilterForeignLayoutBinding
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.viewmodel.MainHospitalModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 国家筛选
 */
class FilterForeignDialog : BaseBottomDialogFragment() {

    /**
     * Set in initView; the observer callbacks and setupList read it, so binding has to happen
     * before either runs.
     */
    lateinit var mBinding: DialogFilterForeignLayoutBinding
    val mAdapter: ForeignAdapter by lazy {
        ForeignAdapter()
    }

    /**
     * Scoped to the activity, not to this dialog, so it shares one MainHospitalModel with other
     * fragments of the same activity.
     */
    private val mViewModel: MainHospitalModel by lazy {
        ViewModelProvider(requireActivity()).get(MainHospitalModel::class.java)
    }

    val mCountry: String? by lazy {
        arguments?.getString("country")
    }

    /**
     * Null only when there are no arguments; getInt gives 0 if the key is missing.
     */
    val mType: Int? by lazy {
        arguments?.getInt("type")
    }
    /**
     * Page last requested from queryCountry, starting at 1.
     */
    var page = 1

    override fun initView(view: View) {
        mBinding = DialogFilterForeignLayoutBinding.bind(view)
        mBinding.refresh.setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1
            mViewModel.queryCountry(mType, mCountry, page)
        }
        mBinding.refresh.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++
            mViewModel.queryCountry(mType, mCountry, page)
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }

        mBinding.back.setOnClickListener {
            dismiss()
        }

        setupList()
        // Registered after setupList so that results always reach an adapter that is already
        // attached to the recycler.
        onStartObserve()
    }

    override fun initData() {
        mViewModel.queryCountry(mType, mCountry, page)
    }


    /**
     *  观察者
     */
    private fun onStartObserve() {
        mViewModel.countryLiveData.observe(this, object : BasePageObserver<CountryBean> {
            // The page parameter here is the page of the response and hides the page field of the
            // dialog.
            override fun onSuccess(t: List<CountryBean>?, msg: String?, page: Int) {
                // An empty page means there is nothing more to fetch, so load-more is switched off
                // until a non-empty result turns it back on.
                mBinding.refresh.setEnableLoadMore(!t.isNullOrEmpty())
                if (t.isNullOrEmpty()) {
                    if (page == 1) {
                        // Only a first page clears the list, so the empty view appears; an empty
                        // later page leaves the rows already loaded.
                        mAdapter.setNewData(null)
                    }
                    return
                }
                if (page == 1) mAdapter.setNewData(t) else mAdapter.addData(t)
            }

            override fun onError(t: List<CountryBean>?, msg: String?) {
                // Example: page 2 is loaded, load-more sets 3, the request fails, and page returns
                // to 2 so the next load-more requests 3 again. Page never drops below 1.
                if (this@FilterForeignDialog.page > 1) this@FilterForeignDialog.page--

            }

            // Gives the observer the refresh layout of this dialog.
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

        })
    }

    fun setupList() {
        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(requireActivity(), HospitalDetailActivity::class.java)
                    .putExtra("type", mAdapter.getItem(position)?.type)
                    .putExtra("id", mAdapter.getItem(position)?.id)
            )
        }
        // BaseQuickAdapter shows this layout while the adapter holds no data, including after the
        // null passed for an empty first page.
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
    }


    companion object {
        /**
         * Arguments go in a Bundle so mType and mCountry can still be read if the system recreates
         * the fragment.
         */
        fun newInstance(type: Int, country: String?): FilterForeignDialog {
            val fragment = FilterForeignDialog()
            val bundle = Bundle().apply {
                putString("country", country)
                putInt("type", type)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setWindowAttributes(window: Window?) {
        window?.let {
            // Fills the whole screen, anchored at the bottom.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.BOTTOM)
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_filter_foreign_layout
}
