/*
 * Shows a paged list of hospitals that can be refreshed and filtered. Pull-to-refresh and
 * load-more both change the page counter in the shared ParameterInfo and ask HospitalModel for
 * that page. The page observer clears the list on page 1, otherwise appends, then redraws the
 * adapter. Most filter observers set their own criterion, null the others and re-query through
 * initData, but the province observer only stores the province. Tapping a row opens the detail
 * screen, and tapping a location opens a navigation bottom sheet.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.ParameterInfo
import com.galdevex.client.databinding.FragmentHospital2Binding
import com.galdevex.client.ui.dialog.DialogHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HospitalModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

// 医院列表
class HospitalFragment : BaseVMFragment<HospitalModel>(R.layout.fragment_hospital2) {
    private val mBinding by FragmentBindingDelegate(FragmentHospital2Binding::class.java)

    private var cityName: String? = null
    private var provinceName: String? = null

    /**
     * Falls back to 0 when no arguments were set. It is sent as the request type and passed to the
     * detail screen as "type".
     */
    private val index by lazy { arguments?.getInt("index") ?: 0 }
    private lateinit var mAdapter: MainHospitalAdapter
    /**
     * The adapter is built on this same instance, so the list is changed in place and the adapter
     * must then be notified.
     */
    private val list by lazy { arrayListOf<HospitalInfo>() }

    lateinit var navigationDialog: BottomSheetDialog

    /**
     * Request state shared by the refresh listeners and every observer below. currentPage tracks
     * the last page asked for or confirmed.
     */
    private val mParameterInfo by lazy { ParameterInfo() }

    private val appViewModel by lazy {
        ViewModelProvider(
            ClientApplication.instant
        )[AppViewModel::class.java]
    }
    private val mAppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java]
    }

    /**
     * An instance method: it builds and returns a new fragment carrying index in its arguments and
     * never touches the receiver.
     */
    fun newInstance(index: Int): HospitalFragment {
        val fragment = HospitalFragment()
        val bundle = Bundle()
        bundle.putInt("index", index)
        fragment.arguments = bundle
        return fragment
    }

    override fun providerOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    /**
     * Runs once at construction and takes whatever location is stored at that moment. The city,
     * service-scope, hot, sort and filter observers null these coordinates, and nothing here sets
     * them again.
     */
    init {
        mParameterInfo.latitude = mAppViewModel.locationLiveData.value?.lat?.toString()
        mParameterInfo.longitude = mAppViewModel.locationLiveData.value?.long?.toString()
    }

    override fun providerVMClass(): Class<HospitalModel>? {
        return HospitalModel::class.java
    }

    override fun initView() {
        mParameterInfo.type = index
        mBinding.refresh.apply {
            setOnRefreshListener {
                // Going back to page 1 makes onSuccess clear the old rows before adding the new
                // ones.
                mParameterInfo.currentPage = 1
                mViewModel.getHospitalList(mParameterInfo)
            }
            setOnLoadMoreListener {
                // The counter goes up before the request. onError takes it back down, so 3 becomes
                // 4 and returns to 3 if the call fails.
                mParameterInfo.currentPage += 1
                mViewModel.getHospitalList(mParameterInfo)
            }
        }
        setupList()
    }

    override fun initData() {
        // autoRefresh fires the refresh listener set in initView, so this always reloads from page
        // 1 with the current criteria.
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.hospitalListLiveData.observe(this,
            object : BasePageObserver<HospitalInfo> {
                override val refreshView: SmartRefreshLayout get() {
                    return mBinding.refresh
                }

                override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                    // Takes the page number from the response so the counter stays in step with
                    // what is shown.
                    mParameterInfo.currentPage = page
                    if (page == 1) {
                        list.clear()
                    }
                    t?.let {
                        list.addAll(it)
                    }
                    mAdapter.notifyDataSetChanged()
                }

                override fun onError(t: List<HospitalInfo>?, msg: String?) {
                    // A failure on page 1 leaves the counter at 1 and keeps the rows already
                    // shown.
                    if (mParameterInfo.currentPage > 1) {
                        mParameterInfo.currentPage -= 1
                    }
                    showToast(msg)
                }

            })

        // Stores the province only and does not reload. The city observer leaves province as it
        // is, so the two combine.
        mViewModel.provinceLiveData.observe(this) {
            with(mParameterInfo) {
                province = it.province
                this@HospitalFragment.provinceName = it.province
            }
        }

        mViewModel.cityLiveData.observe(this) {
            with(mParameterInfo) {
                city = it.city
                this@HospitalFragment.cityName = it.city
                // Choosing a city drops every other criterion, location included, so results are
                // filtered by province and city only.
                orderByHot = null
                serviceScope = null
                orderByPrice = null
                maximum = null
                minimum = null
                longitude = null
                latitude = null
            }
            // 选择地址之后就刷新
            initData()
        }

        mViewModel.serviceScopeLiveData.observe(this) {
            mParameterInfo.apply {
                serviceScope = it
                orderByHot = null
                orderByPrice = null
                province = null
                city = null
                maximum = null
                minimum = null
                longitude = null
                latitude = null
            }
            initData()
        }

        mViewModel.hotLiveData.observe(this) {
            mParameterInfo.apply {
                orderByHot = it
                serviceScope = null
                orderByPrice = null
                province = null
                city = null
                maximum = null
                minimum = null
                longitude = null
                latitude = null
            }
            initData()
        }

        mViewModel.sortLiveData.observe(this) {
            mParameterInfo.apply {
                orderByPrice = it
                serviceScope = null
                orderByHot = null
                province = null
                city = null
                maximum = null
                minimum = null
                longitude = null
                latitude = null
            }
            initData()
        }

        // Replaces all criteria with this filter's price interval, city and province. Any part
        // left unset becomes null.
        mViewModel.filterLiveData.observe(this) {
            mParameterInfo.apply {
                maximum = it.intervalItem?.maximum
                minimum = it.intervalItem?.minimum
                city = it.cityBean?.city
                province = it.provinceBean?.province
                serviceScope = null
                orderByHot = null
                orderByPrice = null
                longitude = null
                latitude = null
            }
            initData()
        }

    }

    // 导航
    private fun showNavigationDialog(hospitalInfo: HospitalInfo?) {
        // Builds a new dialog on every tap and replaces the previous reference, so the isShowing
        // check only looks at the new instance.
        navigationDialog = DialogHelper.showNavigationDialog(
            requireActivity(),
            hospitalInfo?.latitude,
            hospitalInfo?.longitude,
            hospitalInfo?.address,
            appViewModel
        )

        if (!navigationDialog.isShowing) {
            navigationDialog.show()
        }
    }

    private fun setupList() {
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_item
        )
        // Throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)
        mAdapter = MainHospitalAdapter(list)
        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(dividerItemDecoration)
        }
        // Shown while list is empty, for example after a page-1 response with no data.
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.location -> {// 地址
                    showNavigationDialog(mAdapter.getItem(position))
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(requireActivity(), HospitalDetailActivity::class.java).apply {
                putExtra("type", index)
                // The id extra is null when getItem returns null for this position.
                putExtra("id", mAdapter.getItem(position)?.id)
            })
        }
    }

}
