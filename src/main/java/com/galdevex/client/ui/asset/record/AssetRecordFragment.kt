/*
 * Shows a pull-to-refresh list of the current user's asset records, with a year picker in the
 * header. newInstance stores the type in arguments, onCreate reads it back, and initView swaps the
 * column labels when the type is 1. initData's autoRefresh fires the refresh listener, which asks
 * the view model for records. The observer in startObserve then ends the refresh and either fills
 * the adapter or shows the error message. getAssetRecord is called with the user id and type only;
 * the picked year only changes the header text.
 */
package com.galdevex.client.ui.asset.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.AssetRecord
import com.galdevex.client.databinding.FragmentAssetRecordBinding
import com.galdevex.client.ui.dialog.wheel.WheelDialog
import com.galdevex.client.ui.dialog.wheel.WheelDialogData
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.AssetRecordViewModel
import java.util.Calendar

/**
 * Bundle key under which newInstance stores the record type.
 */
private const val ARG_PARAM1 = "param1"
class AssetRecordFragment :
    BaseVMFragment<AssetRecordViewModel>(R.layout.fragment_asset_record) {
    private val binding by FragmentBindingDelegate(FragmentAssetRecordBinding::class.java)
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    private val recordAdapter by lazy { AssetRecordAdapter() }

    private var type = 0 //1 消费记录

    companion object {

        @JvmStatic
        fun newInstance(type: Int) = AssetRecordFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PARAM1, type)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent, the current value is passed as the default, so the type stays
            // 0.
            type = it.getInt(ARG_PARAM1, type)
        }
    }

    override fun initView() {
        if (type == 1) {
            binding.tvLabel1.text = "扣费时间"
            binding.tvLabel2.text = "扣费金额（元）"
            binding.tvLabel3.text = "扣费方式"
        }
        // The label is the year followed by one suffix character; showYearsDialog strips that last
        // character to recover the number.
        binding.tvYear.text = "${Calendar.getInstance().get(Calendar.YEAR)}年"
        binding.refreshLayout.run {
            setOnRefreshListener {
                // userId may be null if user info has not arrived yet, and it is passed on as is.
                val info = appViewModel.userInfoLiveData.value
                mViewModel.getAssetRecord(info?.userId, type)
            }
            // Only pull-to-refresh is enabled, and each refresh replaces the whole list.
            setEnableLoadMore(false)
        }

        binding.recycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = recordAdapter
        }
        recordAdapter.setEmptyView(R.layout.empty_layout, binding.recycler)
    }

    override fun initListener() {
        binding.tvYear.clickWithTrigger(500) {
            showYearsDialog()
        }
    }

    override fun initData() {
        // Starts the refresh animation and fires the refresh listener, so the first load uses the
        // same path as a manual pull.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.recordLiveData.observe(this, object : BaseObserver<List<AssetRecord>> {
            override fun onSuccess(t: List<AssetRecord>?, msg: String?) {
                // The refresh is finished on both the success and the error path; otherwise the
                // spinner keeps running.
                binding.refreshLayout.finishRefresh()
                recordAdapter.setNewData(t)
            }

            override fun onError(t: List<AssetRecord>?, msg: String?) {
                binding.refreshLayout.finishRefresh()
                showToast(msg)
            }

            override fun onLoading() {

            }
        })
    }


    /**
     * Built once on first use, so the list stays fixed for the fragment's lifetime.
     */
    private val years by lazy { getLastElevenYear() }

    /**
     * 获取过去十一年份
     */
    private fun getLastElevenYear(): MutableList<String> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val years = mutableListOf<String>()
        // If the current year is Y, the list runs Y, Y-1, and so on down to Y-10, newest first.
        repeat(11) {
            years.add((currentYear - it).toString())
        }
        return years
    }


    private fun showYearsDialog() {
        // The third argument is the label without its last character, so the wheel opens on the
        // year currently shown.
        WheelDialog.newInstance(WheelDialogData("选择时间", years, binding.tvYear.text.toString().substring(0, binding.tvYear.text.length - 1)))
            .setPickListener {
                // The suffix is added back so the next dialog can strip it the same way.
                binding.tvYear.text = "${it}年"

            }
            .show(childFragmentManager, "years")
    }


}
