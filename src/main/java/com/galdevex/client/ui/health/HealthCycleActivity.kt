/*
 * Shows a month picker and a date picker, and each month picked is passed to the date picker. The
 * binding inflates its layout by reflection on first access and sets it as the content view in the
 * same step. The layout therefore appears only once some code first touches binding.
 */
package com.galdevex.client.ui.health

import android.view.LayoutInflater
import com.selvenor.base.BaseVMActivity
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityHealthCycleBinding

/**
 * 生理期
 */
class HealthCycleActivity : BaseVMActivity<ApiViewModel>() {

    private val binding: ActivityHealthCycleBinding by lazy {
        (ActivityHealthCycleBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityHealthCycleBinding).also {
            setContentView(it.root)
        }
    }

    override fun initListener() {
        // This is the first use of binding here, so this access is also what inflates and attaches
        // the layout.
        binding.monthPickerView.setPickListener {
            binding.datePickerView.setDate(it)
        }
    }

    override fun initData() {}

    override fun initView() {}

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
