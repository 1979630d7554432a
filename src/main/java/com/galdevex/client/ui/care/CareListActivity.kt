/*
 * Shows the user's care relationships in a pull-to-refresh list, along with the user's own share
 * code. initData starts a refresh, and the refresh listener asks CareViewModel for both the code
 * and the list. The LiveData observers in startObserve then fill tvCode and the adapter. A tap on
 * a row button first stores actionPosition; the edit and unbind observers later use that index to
 * change or remove the row in place. Coming back from CareAddActivity with RESULT_OK starts
 * another refresh.
 */
package com.galdevex.client.ui.care

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.CareBean
import com.galdevex.client.databinding.ActivityCareListBinding
import com.galdevex.client.databinding.EmptyLayoutBinding
import com.galdevex.client.ui.care.center.CareCenterActivity
import com.galdevex.client.ui.dialog.CareEditDialog
import com.galdevex.client.ui.dialog.CareUnbindDialog
import com.galdevex.client.utils.CopyHelper
import com.galdevex.client.viewmodel.CareViewModel

/**
 * Request code used to match the add screen's result in onActivityResult.
 */
private const val REQUEST_ADD = 100

class CareListActivity : BaseBottomMenuVMActivity<CareViewModel>() {

    override fun providerVMClass(): Class<CareViewModel> {
        return CareViewModel::class.java
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, true, false)

    }

    /**
     * The layout is inflated and set as the content view on the first access of binding, not at
     * construction.
     */
    private val binding: ActivityCareListBinding by lazy {
        ActivityCareListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initView() {
        // Both requests use the current user id, so autoRefresh calls from initData and
        // onActivityResult reload the code and the list together.
        binding.refresh.setOnRefreshListener {
            mViewModel.getCareCode(appViewModel.getUserId())
            mViewModel.getCareList(appViewModel.getUserId())
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = careAdapter
        // The tapped position is recorded for every child click, including visit, because the edit
        // and unbind observers read it only when their responses arrive.
        careAdapter.setOnItemChildClickListener { _, view, position ->
            actionPosition = position
            when (view.id) {
                R.id.tvUnbind -> {

                    // The unbind request is sent only after the dialog is confirmed, and the item
                    // is looked up by position at that moment.
                    CareUnbindDialog().setOnConfirm {
                        val item = careAdapter.getItem(position)
                        item?.let {
                            mViewModel.unbindCare(it.bindUserId, it.id.toString())
                        }
                    }.show(supportFragmentManager, "care_unbind")
                }
                R.id.tvVisit -> {
                    val item = careAdapter.getItem(position)
                    item?.let {
                        // The detail screen receives the bound user's id under "id" and the role
                        // name under "name".
                        val intent = Intent(this, CareCenterActivity::class.java)
                        intent.putExtra("id", it.bindUserId)
                        intent.putExtra("name", it.roleName)
                        startActivity(intent)
                    }
                }
            }

            if (view.id == R.id.tvEdit) {

                // The dialog is kept in a field so the edit success observer can dismiss it and
                // drop the reference.
                careEditDialog = CareEditDialog().setBean(careAdapter.getItem(position))
                careEditDialog?.show(supportFragmentManager, "care_edit")
            }

        }
    }

    override fun initListener() {
        binding.btnAdd.apply {
            this.clickWithTrigger {
                startActivityForResult(Intent(this@CareListActivity, CareAddActivity::class.java), REQUEST_ADD)
            }
        }
        binding.btnCopy.apply {
            clickWithTrigger {
                // Nothing is copied before the code response has set careCode, or when the code is
                // blank.
                careCode?.run {
                    if (isNotBlank()) {
                        CopyHelper.copy(this@CareListActivity, this)
                    }
                }
            }
        }
    }

    override fun initData() {
        binding.refresh.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.codeLiveData.observe(this, object : BaseObserver<Any> {
            override fun onSuccess(t: Any?, msg: String?) {
                careCode = t?.toString()
                binding.tvCode.text = "我的口令:${careCode}"
            }

            override fun onError(t: Any?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {
            }
        })
        mViewModel.careListLiveData.observe(this, object : BaseObserver<List<CareBean>> {
            // finishRefresh runs on both success and error so the refresh indicator always stops.
            override fun onSuccess(t: List<CareBean>?, msg: String?) {
                binding.refresh.finishRefresh()
                // setNewData replaces the whole list. The empty view is attached only when the
                // result is null or empty.
                careAdapter.setNewData(t)
                if (t.isNullOrEmpty()) {
                    val emptyViewBinding = EmptyLayoutBinding.inflate(layoutInflater)
                    careAdapter.setEmptyView(emptyViewBinding.root)
                }
            }

            override fun onError(t: List<CareBean>?, msg: String?) {
                binding.refresh.finishRefresh()
                showToast(msg)
            }

            override fun onLoading() {
            }
        })

        mViewModel.editLiveData.observe(this, object : BaseObserver<Any> {
            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
                // The response value is taken as the new role name and patched into the stored
                // row, which is then redrawn without reloading the list.
                val item = careAdapter.getItem(actionPosition)
                item?.roleName = t?.toString()
                careAdapter.notifyItemChanged(actionPosition)
                careEditDialog?.dismiss()
                careEditDialog = null

            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onLoading() {
                showLoading()
            }

        })
        mViewModel.unbindLiveData.observe(this, object : BaseObserver<Any> {
            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)

                // The unbound row is removed locally at the recorded position, with no new list
                // request.
                careAdapter.remove(actionPosition)
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onLoading() {
                showLoading()
            }

        })
    }

    private var careEditDialog: CareEditDialog? = null

    var careCode: String? = null
    /**
     * Holds -1 until the first child click.
     */
    private var actionPosition = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only an OK result from the add screen triggers a reload; a cancelled add leaves the
            // list as it is.
            REQUEST_ADD -> if (resultCode == Activity.RESULT_OK) {
                binding.refresh.autoRefresh()
            }
        }
    }

    private val careAdapter: CareAdapter by lazy {
        CareAdapter()
    }

    /**
     * Binds one CareBean per row. addOnClickListener routes the visit, edit and unbind views to
     * the item-child listener set in initView.
     */
    private class CareAdapter : BaseQuickAdapter<CareBean, BaseViewHolder>(R.layout.item_mine_care) {
        override fun convert(holder: BaseViewHolder, item: CareBean?) {
            item?.let {
                holder.apply {
                    setText(R.id.tvName, it.roleName)
                    // For example, numberDays 12 renders as "已建立12天呵护关系".
                    setText(R.id.tvTime, "已建立${it.numberDays}天呵护关系")
                    addOnClickListener(R.id.tvVisit, R.id.tvEdit, R.id.tvUnbind)
                    GlideHelper.loadPortrait(it.avatar, getView<ImageView>(R.id.ivHeader))
                }
            }
        }
    }

}
