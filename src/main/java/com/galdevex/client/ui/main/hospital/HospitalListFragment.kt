/*
 * Shows a paged list of hospitals or institutions built from a ParameterInfo passed in the
 * arguments, choosing the adapter by its type. initData starts loading by calling onRefresh, which
 * asks HospitalListModel for page one. Load more asks for the page after the last one that
 * succeeded. Results arrive through institutionsLiveData, where page one replaces the list and
 * later pages append. mParameterInfo is shared state whose currentPage the paging methods and the
 * observer both write, and initView must read it from the arguments before the lazy adapter is
 * first touched.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.bumptech.glide.Glide
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.ParameterInfo
import com.galdevex.client.databinding.EmptyHospitalLoadStateBinding
import com.galdevex.client.databinding.FragmentHospitalListBinding
import com.galdevex.client.utils.ClickUtil
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.HospitalListModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class HospitalListFragment :
    BaseVMFragment<HospitalListModel>(R.layout.fragment_hospital_list), OnRefreshListener,
    OnLoadMoreListener {
    private val mBinding: FragmentHospitalListBinding by FragmentBindingDelegate(
        FragmentHospitalListBinding::class.java
    )

    /**
     * Set from the arguments in initView; touching it earlier, including through mAdapter, throws
     * because it is lateinit.
     */
    private lateinit var mParameterInfo: ParameterInfo

    /**
     * Last page that loaded successfully; only onSuccess sets it, so after page 3 a failed request
     * for page 4 leaves it at 3 and the next load more asks for 4 again.
     */
    private var mLoadedPage = 0

    /**
     * Starts as the loading animation; the observer swaps its image and text for the empty or
     * error state.
     */
    private val emptyBinding by lazy {
        EmptyHospitalLoadStateBinding.inflate(layoutInflater)
    }

    private val mAdapter: MainInstitutionHospitalAdapter by lazy {
        // Type 0 gets the hospital adapter and any other type the institution adapter, with isHot
        // false when orderByHot is null.
        if (mParameterInfo.type == 0) {
            MainHospitalAdapter()
        } else {
            MainInstitutionAdapter().apply {
                isHot = mParameterInfo.orderByHot ?: false
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(mParameterInfo: ParameterInfo) =
            HospitalListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("parameterInfo", mParameterInfo)
                }
            }
    }

    override fun providerVMClass() = HospitalListModel::class.java

    override fun initView() {
        arguments?.apply {
            // The non-null assertion throws if the key is absent; newInstance stores it.
            mParameterInfo = getParcelable("parameterInfo")!!
        }

        mBinding.refresh.apply {
            // The listeners are registered even though both gestures start disabled.
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener(this@HospitalListFragment)
            setOnLoadMoreListener(this@HospitalListFragment)
        }

        mBinding.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }

        // Distance is shown only when the parameters carry a location.
        if (mAdapter is MainHospitalAdapter) {
            (mAdapter as MainHospitalAdapter).isShowDistance =
                mParameterInfo.hasLocation()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireActivity(), HospitalDetailActivity::class.java).apply {
                putExtra("type", mParameterInfo.type)
                putExtra("id", mAdapter.getItem(position)?.id)
            })
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.location) {
                showNavigationDialog(mAdapter.getItem(position))
            }
        }

        mAdapter.setEmptyView(emptyBinding.root)
        Glide.with(requireContext()).load(R.drawable.ic_loading_pager_gif).into(emptyBinding.iv)
    }

    override fun startObserve() {
        mViewModel.institutionsLiveData.observe(this, object : BasePageObserver<HospitalInfo> {
            override val refreshView: SmartRefreshLayout
                get() = mBinding.refresh

            // page is the page the response answers, stored in both fields so the next load more
            // continues from it.
            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                mParameterInfo.currentPage = page
                mLoadedPage = page
                t?.apply {
                    // Page 1 replaces the list, so a refresh drops earlier pages.
                    if (page == 1) {
                        mAdapter.setNewData(this)
                    } else {
                        mAdapter.addData(this)
                    }
                }
                // Checked even when t is null, so an empty result shows the no-data message.
                if (mAdapter.data.isEmpty()) {
                    emptyBinding.iv.setImageResource(R.mipmap.empty_image)
                    emptyBinding.tv.text = "对不起，目前没有数据"
                }
            }

            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                showToast(msg)
                // The error state appears only with an empty list; with rows already shown, only
                // the toast appears.
                if (mAdapter.data.isEmpty()) {
                    emptyBinding.iv.setImageResource(R.drawable.ic_institution_load_error)
                    emptyBinding.tv.text = "网络加载失败\n请下拉刷新"
                }
            }
        })
    }

    override fun initData() {
        onRefresh(mBinding.refresh)
    }

    //导航弹框
    private fun showNavigationDialog(hospitalInfo: HospitalInfo?) {
        // Ignores a quick second tap so two dialogs are not opened.
        if (ClickUtil.isFastDoubleClick()) return
        DialogHelper.showNavigationDialog(
            requireActivity(),
            hospitalInfo?.latitude,
            hospitalInfo?.longitude,
            hospitalInfo?.address,
            null
        )?.show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets to page one; mLoadedPage changes only when a response succeeds.
        mParameterInfo.currentPage = 1
        mViewModel.getInstitutionsList(mParameterInfo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Builds on mLoadedPage rather than currentPage, because a refresh sets currentPage to 1
        // before its response arrives.
        mParameterInfo.currentPage = mLoadedPage + 1
        mViewModel.getInstitutionsList(mParameterInfo)
    }

}
