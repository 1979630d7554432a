/*
 * Lists nearby hospitals or institutions chosen by the "type" extra (0 or 1), picking the adapter
 * and title from that value. Pull-to-refresh reads latitude and longitude from AppViewModel,
 * stores them and loads page 1; load-more reuses the stored values with the next page.
 * nearLiveData results replace or extend the list, and a failed load-more steps the page counter
 * back. Tapping a row opens HospitalDetailActivity with the type and id, and the row's location
 * view opens a navigation dialog.
 */
package com.galdevex.client.ui.main.home

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ActivityNearHotBinding
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.main.hospital.MainHospitalAdapter
import com.galdevex.client.ui.main.hospital.MainInstitutionAdapter
import com.galdevex.client.utils.ClickUtil
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.NearViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selvenor.utils.inflate

class NearActivity : BaseBottomMenuVMActivity<NearViewModel>() {

    val mBinding: ActivityNearHotBinding by inflate()
    /**
     * Assigned in initView from type; type must be 0 or 1, since no other value assigns it.
     */
    private lateinit var mAdapter: BaseQuickAdapter<HospitalInfo, BaseViewHolder>
    /**
     * Read once from the launching intent, defaulting to 0.
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    /**
     * Captured as text at each refresh; null when AppViewModel has no coordinate.
     */
    private var mLat: String? = null

    private var mLon: String? = null

    var page = 1

    override fun providerVMClass(): Class<NearViewModel> {
        return NearViewModel::class.java
    }

    override fun initView() {
        initParameterInfo()

        // The listener reads mAdapter, so it must not fire before the adapter assignment further
        // down in initView.
        mBinding.refresh.setOnRefreshListener {
            page = 1
            mLat = appViewModel.getLat()?.toString()
            mLon = appViewModel.getLon()?.toString()
            // Distance is shown only when both coordinates are known.
            if (type == 0) {
                (mAdapter as MainHospitalAdapter).isShowDistance = mLat != null && mLon != null
            }
            mViewModel.getNearHospitalList(page, mLat, mLon)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Load-more keeps the coordinates captured by the last refresh, so all pages use the
            // same origin.
            page++
            mViewModel.getNearHospitalList(page, mLat, mLon)
        }
        if (type == 0) {
            mAdapter = MainHospitalAdapter()
        } else if (type == 1) {
            mAdapter = MainInstitutionAdapter()
        }
        mBinding.recycler.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.location) {
                showNavigationDialog(mAdapter.getItem(position))
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, HospitalDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", mAdapter.getItem(position)?.id)
            startActivity(intent)
        }
    }

    private fun initParameterInfo() {
        when (type) {
            0 -> {
                // Any type other than 0 or 1 leaves the title unset.
                mBinding.toolbar.setMidTitle("附近医院")
            }
            1 -> {
                mBinding.toolbar.setMidTitle("热门机构")
            }
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, which reads coordinates and loads page 1.
        mBinding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.nearLiveData.observe(this, object : BasePageObserver<HospitalInfo> {
            override val refreshView: SmartRefreshLayout
                get() = mBinding.refresh

            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                // An empty first page clears the list, while an empty later page leaves loaded
                // rows unchanged.
                if (!t.isNullOrEmpty()) {
                    if (page == 1) {
                        mAdapter.setNewData(t)
                    } else {
                        mAdapter.addData(t)
                    }
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(null)
                    }
                }
            }

            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                // Qualified to the activity's counter; stepping it back means the next load-more
                // asks for the failed page again, and page 1 is never lowered.
                if (this@NearActivity.page > 1) {
                    this@NearActivity.page--
                }
                showToast(msg)
            }
        })
    }

    private fun showNavigationDialog(hospitalInfo: HospitalInfo?) {
        // Ignores a tap that follows another too quickly, so one press cannot open two dialogs.
        if (ClickUtil.isFastDoubleClick()) {
            return
        }
        val dialog = DialogHelper.showNavigationDialog(
            this,
            hospitalInfo?.latitude,
            hospitalInfo?.longitude,
            hospitalInfo?.address,
            appViewModel
        )
        // The helper may return null, in which case nothing is shown.
        dialog?.show()
    }
}
