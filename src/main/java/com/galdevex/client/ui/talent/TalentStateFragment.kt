/*
 * Shows the final talent state screen. Its confirm button, guarded by clickWithTrigger, finishes
 * the hosting activity instead of returning to the task list.
 */
package com.galdevex.client.ui.talent

import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.FragmentTalentStateBinding

class TalentStateFragment : BaseVMFragment<ApiViewModel>(R.layout.fragment_talent_state) {

    private val binding: FragmentTalentStateBinding by FragmentBindingDelegate(FragmentTalentStateBinding::class.java)

    override fun providerVMClass() = ApiViewModel::class.java

    override fun initView() {

    }

    override fun initListener() {
        binding.btnOk.clickWithTrigger {
            // Finishing the activity closes the whole talent flow.
            requireActivity().finish()
        }
    }

    override fun initData() {

    }
}
