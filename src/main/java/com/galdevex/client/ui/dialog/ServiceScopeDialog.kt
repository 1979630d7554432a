/*
 * Presents a full-screen bottom dialog that lists the given ScopeBeans in a three-column grid and
 * preselects the one whose id equals serviceScope. Tapping a row marks it, passes its bean to
 * onSelected and closes the dialog. Cancel clears an existing selection and reports null, or
 * simply closes when nothing was selected. The constructor values are read directly in initView,
 * and the adapter's selectItem is the only selection state.
 */
package com.galdevex.client.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.SizeUtils
import com.galdevex.client.R
import com.galdevex.client.bean.ScopeBean
import com.galdevex.client.databinding.DialogServiceScopeBinding
import com.galdevex.client.viewmodel.MainHospitalModel

class ServiceScopeDialog(
    private val serviceList: List<ScopeBean>? = null,
    private var serviceScope: Int? = null,
    private val onSelected: ((ScopeBean?) -> Unit)? = null
) : BaseBottomDialogFragment() {

    lateinit var mBinding: DialogServiceScopeBinding

    private val mViewModel: MainHospitalModel by lazy {
        ViewModelProvider(requireActivity())[MainHospitalModel::class.java]
    }

    /**
     * The column count here must match the GridLayoutManager span of 3 so the 15dp gaps line up.
     */
    private val spacingItemDecoration: GridSpacingItemDecoration by lazy {
        GridSpacingItemDecoration(3, SizeUtils.dp2px(15F), false)
    }

    override fun initView(view: View) {
        mBinding = DialogServiceScopeBinding.bind(view)

        mBinding.close.setOnClickListener {
            dismiss()
        }
        mBinding.recycler.apply {
            adapter = mAdapter
            addItemDecoration(spacingItemDecoration)
            layoutManager = GridLayoutManager(context, 3)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectItem = position
            onSelected?.invoke(mAdapter.getItem(position))
            dismiss()
        }
        // The data is set before the preselection scan because that scan walks mAdapter.data.
        mAdapter.setNewData(serviceList)
        if (serviceScope != null) {
            // Select the first item matching the given scope
            run loop@{
                mAdapter.data.forEachIndexed { index, item ->
                    if (item.id == serviceScope) {
                        mAdapter.selectItem = index
                        // Leaving the labelled run ends forEachIndexed at the first match, so
                        // later items with the same id stay unselected.
                        return@loop
                    }
                }
            }
        }
        mBinding.tvCancel.clickWithTrigger {
            // With no selection nothing is reported, so onSelected(null) fires only when an
            // existing choice is cleared.
            if (mAdapter.selectItem == -1) dismiss() else {
                mAdapter.selectItem = -1
                onSelected?.invoke(null)
                dismiss()
            }
        }
    }

    private val mAdapter: ServiceAdapter by lazy {
        ServiceAdapter()
    }

    override fun getLayoutResId() = R.layout.dialog_service_scope

    override fun initData() {
    }

    override fun setWindowAttributes(window: Window?) {
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
        }
    }

}
