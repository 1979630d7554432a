/*
 * Shows a paged list of cooperating hospitals or institutions for the id passed in the intent.
 * Pull-to-refresh and load-more both call the view model with the shared page field. The observer
 * replaces the adapter data for page 1 and appends it for later pages. A failed load rolls page
 * back, and tapping a row opens HospitalDetailActivity. The first request comes from initData's
 * autoRefresh, so it depends on the refresh listener that initView sets.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ActivityCooperationBinding
import com.galdevex.client.viewmodel.CooperationModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CooperationActivity :
    BaseBottomMenuVMActivity<CooperationModel>() {
    // Inflated on first access, which also sets it as the content view
    val mBinding by lazy {
        ActivityCooperationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * A missing extra reads as 0; only 1 gives the hospital title, and any other value gives the
     * institution title.
     */
    private val hospitalType by lazy { intent.getIntExtra("type", 0) }

    private var page: Int = 1
    private val mAdapter by lazy { CooperationAdapter() }
    /**
     * May be null, in which case mId.toString() sends the text "null" as the id.
     */
    private val mId by lazy {
        intent.getStringExtra("id")
    }

    override fun initView() {
        mBinding.toolbar.setMidTitle(if (hospitalType == 1) "合作医院" else "合作机构")

        mBinding.refresh.setOnRefreshListener {
            page = 1
            mViewModel.getHospitalCooperation(mId.toString(), page)
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Advanced before the request, for example from 2 to 3; onError takes it back if that
            // page fails.
            page += 1
            mViewModel.getHospitalCooperation(mId.toString(), page)
        }

        setupList()
    }

    private fun setupList() {
        mBinding.recycler.run {
            adapter = mAdapter

            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        }
        mAdapter.run {
            setEmptyView(R.layout.empty_layout, mBinding.recycler)

            setOnItemClickListener { _, _, position ->
                val intent = Intent(this@CooperationActivity, HospitalDetailActivity::class.java)
                // Flips the type: 0 becomes 1 and every other value becomes 0.
                intent.putExtra("type", if (hospitalType == 0) 1 else 0)
                intent.putExtra("id", mAdapter.getItem(position)?.id)
                startActivity(intent)
            }
        }
    }

    override fun startObserve() {
        mViewModel.CooperationLiveData.observe(this, object : BasePageObserver<HospitalInfo> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            override fun onSuccess(t: List<HospitalInfo>?, msg: String?, page: Int) {
                t?.run {
                    // This page is the observer's own argument, not the activity field; a null
                    // list leaves the adapter unchanged.
                    if (page == 1) {
                        mAdapter.setNewData(this)
                    } else {
                        mAdapter.addData(this)
                    }
                }
            }

            override fun onError(t: List<HospitalInfo>?, msg: String?) {
                // A failed load-more gives its page back so the next attempt asks for it again.
                if (page > 1) {
                    page -= 1
                }
            }
        })
    }

    override fun initData() {
        mBinding.refresh.autoRefresh()
    }

    override fun providerVMClass(): Class<CooperationModel> = CooperationModel::class.java
}
