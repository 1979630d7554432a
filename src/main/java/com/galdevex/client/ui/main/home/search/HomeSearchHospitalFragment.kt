/*
 * Shows hospital or institution search results on top of SearchListFragment, adding the user id to
 * each query. newInstance stores the type and keywords as arguments, skipping either one when it
 * is null. getAdapter picks the row adapter from typeId, and a tapped row opens the detail screen
 * for a result under REQUEST_CODE. When that screen returns RESULT_OK, onActivityResult calls
 * reLoadData so the list picks up changes.
 */
package com.galdevex.client.ui.main.home.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.main.hospital.MainHospitalAdapter
import com.galdevex.client.ui.main.hospital.MainInstitutionAdapter
import com.galdevex.client.ui.main.hospital.MainInstitutionHospitalAdapter
import com.galdevex.client.ui.searchtab.SearchListFragment
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HomeSearchHospitalViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import java.io.Serializable

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class HomeSearchHospitalFragment :
    SearchListFragment<HospitalInfo, HomeSearchHospitalViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    companion object {

        @JvmStatic
        fun newInstance(type: Int?, keywords: String?) =
            HomeSearchHospitalFragment().apply {
                arguments = Bundle().apply {
                    // A null value is left out of the bundle rather than stored, so the reader
                    // sees the key as absent.
                    type?.let { putInt(ARG_PARAM1, it) }
                    keywords?.let { putString(ARG_PARAM2, keywords) }
                }
            }

        const val REQUEST_CODE: Int = 3
    }

    private val appViewModel: AppViewModel by lazy {
        // The provider is built on the application object, so this AppViewModel is shared beyond
        // this fragment.
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled detail screen, or a result for another request, does
        // not reload the list.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            reLoadData()
        }
    }

    override fun getQueryMap(): HashMap<String, Any?> {
        return super.getQueryMap().apply {
            // put replaces any "userId" entry the base map already has.
            put("userId", appViewModel.getUserId())
        }
    }

    override fun getAdapter(): BaseQuickAdapter<HospitalInfo, BaseViewHolder> {
        // typeId 0 selects the hospital layout; any other value selects the institution layout.
        // Both share MainInstitutionHospitalAdapter as a type.
        val adapter: MainInstitutionHospitalAdapter = if (typeId == 0) {
            MainHospitalAdapter()
        } else {
            MainInstitutionAdapter()
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.id?.let {
                startActivityForResult(Intent(requireActivity(), HospitalDetailActivity::class.java)
                    .apply {
                        // The cast selects the Serializable overload of putExtra, which also
                        // accepts a null typeId.
                        putExtra("type", typeId as Serializable?)
                        putExtra("id", it)
                    }, REQUEST_CODE)
            }
        }
        return adapter
    }

    override fun providerVMClass(): Class<HomeSearchHospitalViewModel> = HomeSearchHospitalViewModel::class.java
}
