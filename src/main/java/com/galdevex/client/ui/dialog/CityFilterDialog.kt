/*
 * Shows a bottom sheet with a three-column grid of filter labels, backed by CityAdapter. initView
 * binds the layout, builds the grid, and wires the reset, confirm and close buttons. Confirm logs
 * every checked entry, then dismisses. Tapping the expand label replaces all rows with a province
 * header followed by one entry per supplied CityInfo.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.base.BaseBottomDialogFragment
import com.blankj.utilcode.util.LogUtils
import com.galdevex.client.R
import com.galdevex.client.adapter.CityAdapter
import com.galdevex.client.bean.FilterInfo
import com.galdevex.client.databinding.CityFilterDialogBinding

class CityFilterDialog(private val cityList: List<CityInfo>? = null) : BaseBottomDialogFragment() {

    private lateinit var mBinding: CityFilterDialogBinding

    private lateinit var mAdapter: CityAdapter
    /**
     * Holds the rows the span lookup reads by position, so it must hold the same rows, in the same
     * order, as the adapter.
     */
    private val mData by lazy { (mutableListOf<FilterInfo>()) }

    override fun getLayoutResId(): Int = R.layout.city_filter_dialog

    override fun initView(view: View) {
        mBinding = CityFilterDialogBinding.bind(view)
        setupList()

        mBinding.reset.setOnClickListener {
            mAdapter.clearCheck()
        }

        mBinding.confirm.setOnClickListener {
            // Each key/value pair becomes one "key:labelName" line, so two checked labels give two
            // lines in one log entry.
            val checkLabel = mAdapter.checkLabel
            val sb = StringBuilder()
            for ((k, v) in checkLabel) {
                sb.append("$k:${v.labelName}\n")
            }
            LogUtils.e(sb.toString())
            dismiss()
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        setData()
    }

    private fun setupList() {
        mAdapter = CityAdapter(mData)
        val manager = GridLayoutManager(context, 3)
        // Header rows (type 0) span the full width, the rest take one column
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val filterInfo = mData[position]
                // With 3 columns, a header plus 5 provinces takes one full row, then rows of 3 and
                // 2.
                return if (filterInfo.type == 0) 3 else 1
            }
        }

        mBinding.cityRecycler.apply {
            adapter = mAdapter
            layoutManager = manager
        }

        mAdapter.setOnCheckListener(object : CityAdapter.OnCheckListener {
            override fun onChargeCheck(item: FilterInfo?) {
                if (item?.labelName == "查看更多") {
                    // Clearing first makes repeated taps rebuild the list rather than add a second
                    // header and duplicate provinces; a null cityList leaves only the header.
                    mData.clear()
                    mData.add(0, FilterInfo(0, "省份"))
                    cityList?.let {
                        for (i in it) {
                            mData.add(FilterInfo(1, "", i.province, i.provinceId))
                        }
                    }
                    mAdapter.setNewData(mData)
                }
            }
        })
    }

    private fun setData() {
    }

}
