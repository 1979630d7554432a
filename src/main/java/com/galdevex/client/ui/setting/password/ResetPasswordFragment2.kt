/*
 * Drives the second step of a password reset, where the user types a new password twice. If the
 * first entry passes its legal check and both entries match, updatePassword gets param1, the new
 * password and a verification type. On success it shows a fixed message and calls the activity's
 * onBackPressed. newInstance builds the arguments bundle in two stages: the constructor stores the
 * layout id, then the two params are added to that same bundle.
 */
package com.galdevex.client.ui.setting.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.solvinia.entity.Password
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentResetPassword2Binding
import com.galdevex.client.viewmodel.ResetPasswordViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val ARG_LAYOUT_RES = "layoutRes"

class ResetPasswordFragment2(@LayoutRes layoutRes: Int = 0) :
    BaseVMFragment<ResetPasswordViewModel>(layoutRes) {

    // Kept in the arguments, which the system hands back when it recreates this fragment.
    init { if (layoutRes != 0) arguments = bundleOf(ARG_LAYOUT_RES to layoutRes) }

    @get:LayoutRes
    val layoutRes get() = requireArguments().getInt(ARG_LAYOUT_RES)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    private val binding by FragmentBindingDelegate(FragmentResetPassword2Binding::class.java)

    private var param1: String? = null
    private var param2: String? = null

    /**
     * If there are no arguments, both params stay null and a null param1 is what reaches
     * updatePassword.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.btnFinished.clickWithTrigger {
            val pwd = Password(binding.edtPassword.text.toString())
            val pwdAgain = Password(binding.edtPasswordAgain.text.toString())
            if (pwd.legal(requireContext())) {
                // The second entry gets no legal check of its own; only this comparison with the
                // first decides whether the request is sent.
                if (pwd != pwdAgain) {
                    showToast(R.string.input_register_password_different)
                } else {
                    mViewModel.updatePassword(param1, pwd.value, getVerType())
                }
            }
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        // On success the fixed message is shown and the activity's back handling is triggered to
        // leave this screen.
        mViewModel.resetLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast("修改成功")
                requireActivity().run {
                    onBackPressed()
                }
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun providerVMClass(): Class<ResetPasswordViewModel> =
        ResetPasswordViewModel::class.java

    // The verification type depends on which layout variant hosts this fragment
    fun getVerType(): Int {
        // Hosted in fragment_reset_password2 this gives 3; any other layout gives 4.
        return if (layoutRes == R.layout.fragment_reset_password2) 3 else 4
    }

    companion object {
        @JvmStatic
        fun newInstance(layoutRes: Int, param1: String, param2: String?) =
            ResetPasswordFragment2(layoutRes).apply {
                // The constructor set the arguments only for a non-zero layoutRes; with 0, no
                // bundle exists here and requireArguments throws.
                requireArguments().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
