/*
 * Shows a paged, pull-to-refresh list of institutions fetched through HospitalModel, narrowed by
 * one of several filter choices. Every filter observer rewrites the one shared ParameterInfo and
 * calls initData, whose autoRefresh fires the refresh listener; that listener resets to page 1 and
 * requests the list, while load-more advances the page. The list observer clears or appends to the
 * list the adapter was given and steps the page back on a failed load. Tapping a row opens
 * HospitalDetailActivity; tapping its location view opens a navigation bottom sheet.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.ParameterInfo
import com.galdevex.client.databinding.FragmentInstitutionsBinding
import com.galdevex.client.ui.dialog.DialogHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HospitalModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InstitutionsFragment(): BaseVMFragment<HospitalModel>(R.layout.fragment_institutions) {
    private val mBinding: FragmentInstitutionsBinding by FragmentBindingDelegate(
        FragmentInstitutionsBinding::class.java
    )
    private val mAdapter by lazy {
        MainHospitalAdapter()
    }
    private val list by lazy {
        arrayListOf<HospitalInfo>()
    }
    /**
     * Falls back to 1 when there are no arguments or no "index" key. It becomes the request type
     * and the "type" extra for the detail screen.
     */
    private val index by lazy {
        arguments?.getInt("index",1)?:1
    }
    /**
     * The single query object read by both refresh listeners and written by every observer. Fields
     * are changed in place, so the latest filter event decides what the next request carries.
     */
    private val mParameterInfo by lazy { ParameterInfo() }
    private var cityName:String? = null
    private var provinceName:String? = null
    /**
     * Assigned only in showNavigationDialog. Reading it before the first location tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationDialog: BottomSheetDialog

    /**
     * Puts index into the new fragment's arguments, where the lazy index property picks it up.
     */
    fun newInstance(index: Int): InstitutionsFragment {
        val fragment = InstitutionsFragment()
        val bundle = Bundle()
        bundle.putInt("index",index)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Taken from the application-wide ViewModel store, not the activity's.
     */
    private val appViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java) }

    private val mAppViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java) }

    /**
     * Seeds only the first request with the last location. Every filter observer below nulls
     * latitude and longitude again.
     */
    init {
        // Start with the last known location
        mParameterInfo.latitude = mAppViewModel.locationLiveData.value?.lat?.toString()
        mParameterInfo.longitude = mAppViewModel.locationLiveData.value?.long?.toString()
    }

    override fun initView() {
        // Set here rather than in init because arguments are attached after construction.
        mParameterInfo.type = index
        mBinding.refresh.setOnRefreshListener {
            // Page 1 makes onSuccess clear the list, so a refresh replaces the rows instead of
            // adding to them.
            mParameterInfo.currentPage = 1
            mViewModel.getInstitutionsList(mParameterInfo)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // The page advances before the request, and onError undoes it if the request fails.
            mParameterInfo.currentPage ++
            mViewModel.getInstitutionsList(mParameterInfo)
        }
        setupList()
    }

    override fun providerVMClass(): Class<HospitalModel>? = HospitalModel::class.java

    override fun providerOwner(): ViewModelStoreOwner = requireActivity()

    override fun startObserve() {
        mViewModel.institutionsLiveData.observe(this,object :BasePageObserver<HospitalInfo>{
            override val refreshView: SmartRefreshLayout get() {
               return mBinding.refresh
            }

            override fun onSuccess(
                data: List<HospitalInfo>?,
                msg: String?,
                pageCount: Int
            ) {
                // The response's page number overwrites the local one. For example, a load-more
                // for page 3 that returns pageCount 3 appends, while pageCount 1 first empties the
                // list.
                mParameterInfo.currentPage = pageCount
                if (pageCount == 1){
                    list.clear()
                }
                // With null data the list keeps its rows, but the adapter is still notified.
                data?.let { list.addAll(it) }
                mAdapter.notifyDataSetChanged()
            }

            override fun onError(data: List<HospitalInfo>?, msg: String?) {
                // A failed load-more gives back the page it advanced to.
                if (mParameterInfo.currentPage > 1) {
                    // Example: a load-more from 2 to 3 fails, so currentPage drops back to 2 and
                    // the next load-more asks for 3 again. A failed refresh stays at page 1.
                    mParameterInfo.currentPage --
                }
                showToast(msg)
            }

        })

        // Storing the province does not reload. The load happens when the city arrives, and the
        // city observer leaves province in place.
        mViewModel.provinceLiveData.observe(this){
            mParameterInfo.province = it.province
            provinceName = it.province
        }

        mViewModel.cityLiveData.observe(this){
            // Keeps the province stored earlier, so the request pairs city with province. All
            // other criteria and the location are cleared.
            mParameterInfo.city = it.city
            cityName = it.city
            mParameterInfo.orderByHot = null
            mParameterInfo.serviceScope = null
            mParameterInfo.orderByPrice = null
            mParameterInfo.minimum = null
            mParameterInfo.maximum = null
            mParameterInfo.longitude = null
            mParameterInfo.latitude =  null
            mAdapter.setHot(false)
            initData()
        }

        mViewModel.serviceScopeLiveData.observe(this){
            // Choosing a service scope drops every other criterion, including province and city.
            mParameterInfo.serviceScope = it
            mParameterInfo.orderByHot = null
            mParameterInfo.orderByPrice = null
            mParameterInfo.province = null
            mParameterInfo.city = null
            mParameterInfo.maximum = null
            mParameterInfo.minimum = null
            mParameterInfo.longitude = null
            mParameterInfo.latitude =  null
            mAdapter.setHot(false)
            initData()
        }

        mViewModel.hotLiveData.observe(this){
            mParameterInfo.orderByHot = it
            mParameterInfo.serviceScope = null
            mParameterInfo.orderByPrice = null
            mParameterInfo.province = null
            mParameterInfo.city = null
            mParameterInfo.maximum = null
            mParameterInfo.minimum = null
            mParameterInfo.longitude = null
            mParameterInfo.latitude =  null
            // Only the hot ordering puts the adapter in hot mode. Every other observer turns it
            // off.
            mAdapter.setHot(true)
            initData()
        }

        mViewModel.sortLiveData.observe(this){
            // Price ordering likewise clears all other criteria before reloading.
            mParameterInfo.orderByPrice = it
            mParameterInfo.orderByHot = null
            mParameterInfo.serviceScope = null
            mParameterInfo.province = null
            mParameterInfo.city = null
            mParameterInfo.maximum = null
            mParameterInfo.minimum = null
            mParameterInfo.longitude = null
            mParameterInfo.latitude =  null
            mAdapter.setHot(false)
            initData()
        }
        mViewModel.filterLiveData.observe(this){
            // The only combined filter: price bounds plus city and province. A null interval or
            // bean clears the matching field.
            mParameterInfo.maximum = it.intervalItem?.maximum
            mParameterInfo.minimum = it.intervalItem?.minimum
            mParameterInfo.city = it.cityBean?.city
            mParameterInfo.province = it.provinceBean?.province
            mParameterInfo.serviceScope = null
            mParameterInfo.orderByPrice = null
            mParameterInfo.orderByHot = null
            mParameterInfo.longitude = null
            mParameterInfo.latitude =  null
            mAdapter.setHot(false)
            initData()
        }
    }

    override fun initData() {
        // Sends every filter change through the refresh listener, so each one starts again from
        // page 1.
        mBinding.refresh.autoRefresh()
    }

    private fun showNavigationDialog(hospitalInfo: HospitalInfo?){
        navigationDialog = DialogHelper.showNavigationDialog(
            requireActivity(),
            hospitalInfo?.latitude,
            hospitalInfo?.longitude,
            hospitalInfo?.address,
            appViewModel
        )
        // Shows the dialog only if the helper has not already shown it.
        if (!navigationDialog.isShowing){
            navigationDialog.show()
        }
    }
    private fun setupList() {
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        // The !! throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_item
        )!!)
        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // The adapter gets the fragment's list, which onSuccess changes before calling
            // notifyDataSetChanged.
            mAdapter.setNewData(list)
            addItemDecoration(dividerItemDecoration)
            mAdapter.setEmptyView(R.layout.empty_layout,mBinding.recycler)
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                when(view.id){
                    R.id.location ->{
                        showNavigationDialog(mAdapter.getItem(position))
                    }
                }
            }
            mAdapter.setOnItemClickListener { adapter, view, position ->
                val intent = Intent(requireActivity(),HospitalDetailActivity::class.java)
                intent.putExtra("type",index)
                // If getItem returns null for the position, the "id" extra is null.
                intent.putExtra("id", mAdapter.getItem(position)?.id)
                startActivity(intent)
            }
        }
    }

}
