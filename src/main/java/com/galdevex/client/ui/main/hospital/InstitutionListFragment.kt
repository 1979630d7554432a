/*
 * Shows a paged, pull-to-refresh list of institutions whose query arrives as JSON in the fragment
 * arguments. initView parses that query and wires refresh and load-more so each sets currentPage
 * before calling getInstitutionsList, and initData starts the first refresh. Results come back
 * through institutionsLiveData: page 1 replaces the list, later pages append, and an error steps
 * the page back. The view model is requested with the activity as its owner.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.blankj.utilcode.util.GsonUtils
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.bean.ParameterInfo
import com.galdevex.client.databinding.FragmentInstitutionListBinding
import com.galdevex.client.viewmodel.HospitalModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InstitutionListFragment : BaseVMFragment<HospitalModel>(R.layout.fragment_institution_list) {

    val mBinding: FragmentInstitutionListBinding by FragmentBindingDelegate(FragmentInstitutionListBinding::class.java)

    private val mAdapter by lazy { MainHospitalAdapter() }

    /**
     * The adapter gets this list once through setNewData, and later updates change it in place
     * before notifying. Replacing the list would leave the adapter holding the old one.
     */
    private val list by lazy { arrayListOf<HospitalInfo>() }

    /**
     * This object holds both the query and the current page, so the listeners and the observer all
     * read and write the same instance. It is set only when arguments exist, and any use before
     * that throws.
     */
    private lateinit var mParameterInfo: ParameterInfo
    /**
     * This value is sent to the detail screen as "type". The default of 1 is used only when the
     * key is absent.
     */
    private var index: Int? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: Int) =
            InstitutionListFragment().apply {
                arguments = Bundle().apply {
                    putString("json", param1)
                    putInt("index", param2)
                }
            }
    }

    override fun providerVMClass(): Class<HospitalModel> = HospitalModel::class.java

    override fun providerOwner(): ViewModelStoreOwner = requireActivity()

    override fun initView() {
        arguments?.let {
            mParameterInfo = GsonUtils.fromJson(it.getString("json"), ParameterInfo::class.java)
            index = it.getInt("index", 1)
        }
        mBinding.refresh.run {
            setOnRefreshListener {
                mParameterInfo.currentPage = 1
                mViewModel.getInstitutionsList(mParameterInfo)
            }
            setOnLoadMoreListener {
                // For example, once page 2 has loaded this requests page 3. If that fails, onError
                // sets the page back to 2.
                mParameterInfo.currentPage = mParameterInfo.currentPage + 1
                mViewModel.getInstitutionsList(mParameterInfo)
            }
        }
        setupList()
    }

    override fun startObserve() {
        mViewModel.institutionsLiveData.observe(this, object : BasePageObserver<HospitalInfo> {
            override val refreshView: SmartRefreshLayout get() = mBinding.refresh
            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                // The page reported by the result becomes the current page, so the next load-more
                // continues from it.
                mParameterInfo.currentPage = page
                if (page == 1) {
                    list.clear()
                }
                if (t != null) {
                    list.addAll(t)
                }
                mAdapter.notifyDataSetChanged()
            }
            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                // A failed load-more gives its page back so a retry asks for the same page again.
                if (mParameterInfo.currentPage > 1) {
                    mParameterInfo.currentPage = mParameterInfo.currentPage - 1
                }
                showToast(msg)
            }
        })
    }

    fun setupList() {
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // The non-null assertion throws if the drawable cannot be resolved.
        divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_item)!!)
        mBinding.recycler.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        }
        mAdapter.setNewData(list)
        mBinding.recycler.addItemDecoration(divider)
        mAdapter.setEmptyView(R.layout.empty_layout, mBinding.recycler)
        mAdapter.setOnItemClickListener { _, _, position ->
            //跳转到医院详情
            startActivity(Intent(requireActivity(),HospitalDetailActivity::class.java).putExtra("type",index).let { intent ->
                intent.putExtra("id", mAdapter.getItem(position)?.id)
            })
        }
    }

    override fun initData() {
        // autoRefresh fires the refresh listener, so the first load also goes through the page-1
        // path and clears the list.
        mBinding.refresh.autoRefresh()
    }
}
