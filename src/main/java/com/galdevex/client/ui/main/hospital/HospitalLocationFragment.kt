/*
 * Stands in for the hospital list while no location is known, and lets the user retry. Tapping
 * either the error text or the error image asks the host, when it implements
 * MainHomeFragment.OnActionListener, to request a location; otherwise the taps do nothing.
 * HospitalLoadFragment replaces this placeholder with the list once locationLiveData carries a
 * location.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Context
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.FragmentHospitalLocationBinding
import com.galdevex.client.ui.main.home.MainHomeFragment

//当定位失败时，代替显示定位失败界面
class HospitalLocationFragment : BaseVMFragment<ApiViewModel>(R.layout.fragment_hospital_location) {
    private val binding by FragmentBindingDelegate(FragmentHospitalLocationBinding::class.java)

    var actionListener: MainHomeFragment.OnActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainHomeFragment.OnActionListener) {
            actionListener = context
        }
    }

    override fun initListener() {
        arrayOf(binding.tvError, binding.ivError).forEach {
            it.clickWithTrigger {
                actionListener?.requestLocation(true)
            }
        }

    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun providerVMClass() = ApiViewModel::class.java

}
