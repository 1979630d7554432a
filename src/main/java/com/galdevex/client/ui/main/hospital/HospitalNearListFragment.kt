/*
 * Shows a paged list of nearby hospitals, requesting pages from NearViewModel with coordinates
 * from the application-wide AppViewModel. initData calls onRefresh for page 1, and onLoadMore asks
 * for the next page. The observer set up in startObserve replaces the adapter data on page 1 and
 * appends it on later pages. One empty view shows a loading animation at first, then a no-data or
 * error state whenever the list stays empty.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.bumptech.glide.Glide
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.EmptyHospitalLoadStateBinding
import com.galdevex.client.databinding.FragmentHospitalListBinding
import com.galdevex.client.utils.ClickUtil
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.NearViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import androidx.lifecycle.ViewModelProvider

class HospitalNearListFragment : BaseVMFragment<NearViewModel>(R.layout.fragment_hospital_list),
    OnRefreshListener, OnLoadMoreListener {

    private val mBinding: FragmentHospitalListBinding by FragmentBindingDelegate(FragmentHospitalListBinding::class.java)

    /**
     * Keyed on the application instance, so this fragment and HospitalNearLoadFragment share one
     * AppViewModel and its location.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    /**
     * Inflated once and kept as the adapter's empty view, so onSuccess and onError can rewrite its
     * image and text in place.
     */
    private val emptyBinding: EmptyHospitalLoadStateBinding by lazy {
        EmptyHospitalLoadStateBinding.inflate(layoutInflater)
    }

    /**
     * Declared as MainInstitutionHospitalAdapter but built as MainHospitalAdapter, so initView
     * checks the runtime type before setting isShowDistance.
     */
    private val mAdapter: MainInstitutionHospitalAdapter by lazy {
        MainHospitalAdapter()
    }

    /**
     * Page of the latest request: onRefresh resets it to 1, onLoadMore raises it and onError
     * lowers it when above 1, so after pages 1 and 2 a failed page 3 leaves it at 2.
     */
    private var page = 1
    override fun initView() {
        // Both gestures start disabled, but the listeners are attached so that once enabled they
        // lead to onRefresh and onLoadMore.
        mBinding.refresh.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setOnRefreshListener(this@HospitalNearListFragment)
            setOnLoadMoreListener(this@HospitalNearListFragment)
        }
        mBinding.recycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // Distance display depends on whether a location existed when the view was built, and this
        // class never updates it later.
        if (mAdapter is MainHospitalAdapter) {
            (mAdapter as MainHospitalAdapter).isShowDistance = appViewModel.hasLocation()
        }

        //条目点击
        mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(requireActivity(), HospitalDetailActivity::class.java)
               .putExtra("type", 0)
               .putExtra("id", mAdapter.getItem(position)?.id)
            // Opens the detail screen with type 0 and the id of the tapped row.
            startActivity(intent)
        }

        // Only child clicks on the view with id location are handled, and any other child is
        // ignored.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.location) {
                showNavigationDialog(mAdapter.getItem(position))
            }
        }

        mAdapter.setEmptyView(emptyBinding.root)
        // Until the first response arrives, the empty view shows the animated loading image.
        Glide.with(requireContext()).load(R.drawable.ic_loading_pager_gif).into(emptyBinding.iv)

    }

    override fun startObserve() {

        mViewModel.nearLiveData.observe(this, object : BasePageObserver<HospitalInfo> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            // Here page comes from the observer, not the fragment's counter, and a null list
            // leaves the adapter unchanged.
            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                t?.let {
                    if (page == 1) mAdapter.setNewData(it) else mAdapter.addData(it)
                }
                // The loading animation becomes the no-data image only when nothing is loaded at
                // all.
                if (mAdapter.data.isEmpty()) {
                    emptyBinding.run {
                        iv.setImageResource(R.mipmap.empty_image)
                        tv.text = "对不起，目前没有数据"
                    }
                }
            }

            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                showToast(msg)
                // A failed load-more steps the counter back so the same page is requested again.
                if (this@HospitalNearListFragment.page > 1) this@HospitalNearListFragment.page--
                if (mAdapter.data.isEmpty()) {
                    emptyBinding.run {
                        iv.setImageResource(R.drawable.ic_institution_load_error)
                        tv.text = "网络加载失败\n请下拉刷新"
                    }
                }
            }
        })
    }

    override fun initData() {
        // The first load takes the pull-to-refresh path, so it starts at page 1.
        onRefresh(mBinding.refresh)
    }

    private fun showNavigationDialog(hospitalInfo: HospitalInfo?) {
        // Quick repeated taps are dropped so that only one dialog opens.
        if (ClickUtil.isFastDoubleClick()) {
            return
        }
        val dialog = DialogHelper.showNavigationDialog(requireActivity(),
            hospitalInfo?.latitude,
            hospitalInfo?.longitude,
            hospitalInfo?.address,
            null)
        dialog?.show()
    }

    override fun providerVMClass(): Class<NearViewModel>? = NearViewModel::class.java

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Coordinates go to the request as strings, or as null when AppViewModel has none.
        mViewModel.getNearHospitalList(page,
            appViewModel.getLat()?.toString(),
            appViewModel.getLon()?.toString())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter moves forward before the request, and onError steps it back on failure.
        page++
        mViewModel.getNearHospitalList(page,
            appViewModel.getLat()?.toString(),
            appViewModel.getLon()?.toString())
    }
}
