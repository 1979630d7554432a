package com.galdevex.client.ui.main.mine.writeoff

import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.FragmentVerificationStateHintBinding

/**
 * A simple [Fragment] subclass.
 * Use the [VerificationStateHintFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VerificationStateHintFragment : BaseVMFragment<ApiViewModel>(R.layout.fragment_verification_state_hint) {
    val mBinding by FragmentBindingDelegate(FragmentVerificationStateHintBinding::class.java)

    override fun initView() {
        // Confirm only steps back. The logout itself happens in onDestroy.
        mBinding.confirm.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initData() {
    }

    /**
     * Logout runs on every destroy, whether after confirm, back, or a configuration change, not
     * only when confirm is tapped.
     */
    override fun onDestroy() {
        super.onDestroy()
        ClientApplication.instant.logout()
    }

    override fun providerVMClass(): Class<ApiViewModel> =ApiViewModel::class.java
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment VerificationStateHintFragment.
         */
        @JvmStatic
        fun newInstance() = VerificationStateHintFragment()
    }
}
