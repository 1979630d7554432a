/*
 * Verifies identity by phone and SMS code before submitting account closure. The phone field is
 * prefilled from the user info. The get-code button validates the phone and requests a code, while
 * the view model's countdown hides that button and shows the remaining seconds. The next button
 * validates both fields and submits closure with the user id and role. On success, the host is
 * told to move to a state screen chosen by role, if it implements Action.
 */
package com.galdevex.client.ui.main.mine.writeoff

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.solvinia.entity.Password
import com.solvinia.entity.PhoneNumber
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.FragmentVerifiyBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.WriteOffViewModel
import kotlin.jvm.JvmStatic

/**
 * 验证身份
 */
class VerificationFragment : BaseVMFragment<WriteOffViewModel>(R.layout.fragment_verifiy) {
    val mBinding: FragmentVerifiyBinding by FragmentBindingDelegate(FragmentVerifiyBinding::class.java)
    /**
     * Set in onAttach only when the host implements Action. Otherwise it stays null and the
     * success callback does nothing.
     */
    private var action: Action? = null
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance() = VerificationFragment()
    }

    /**
     * Implemented by the host activity to switch steps. toVerify is not called from this fragment.
     */
    interface Action {
        fun toVerificationState()
        fun toVerificationStateHint()
        fun toVerify()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Action) {
            action = context
        }
    }

    override fun initView() {
        mBinding.edtPhone.setText(appViewModel.getUserInfo()?.realPhone)
    }

    override fun initListener() {
        mBinding.btnNext.setOnClickListener {
            val phone = PhoneNumber(mBinding.edtPhone.text.toString())
            val code = Password(mBinding.edtCode.text.toString())
            // Submission happens only when both values pass legal. The trailing 6 is the same
            // value passed with the code request.
            if (phone.legal(requireContext())&&code.legal(requireContext())){
                mViewModel.writeOff(phone.value,code.value,appViewModel.getUserId(),appViewModel.getRole(),6)
            }
        }
        mBinding.btnGet.setOnClickListener {
            PhoneNumber(mBinding.edtPhone.text.toString()).run {
               if (legal(requireContext())) mViewModel.getVerCode(this.value,6)
            }
        }
    }

    override fun startObserve() {
        mViewModel.apply {
            cuntDownNum.observe(this@VerificationFragment) {
                // A positive count such as 42 hides the get button and shows "42s". Zero or below
                // restores the button and removes the timer from the layout.
                if (it > 0) {
                    mBinding.btnGet.isClickable = false
                    mBinding.btnGet.visibility = View.INVISIBLE
                    mBinding.tvTime.visibility = View.VISIBLE
                    mBinding.tvTime.text = "${it}s"
                } else {
                    mBinding.btnGet.isClickable = true
                    mBinding.btnGet.visibility = View.VISIBLE
                    mBinding.tvTime.visibility = View.GONE
                }
            }
            // Loading is shown when the request starts and hidden on both outcomes, each of which
            // shows the server message.
            verCodeLiveData.observe(this@VerificationFragment, object : BaseObserver<Any?> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(t: Any?, msg: String?) {
                   hideLoading()
                    showToast(msg)
                }

                override fun onError(t: Any?, msg: String?) {
                   hideLoading()
                    showToast(msg)
                }
            })

        }
        mViewModel.writeOffLiveData.observe(this@VerificationFragment,object : BaseObserver<String>{
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: String?, msg: String?) {
               hideLoading()
                // Role 0 goes to the hint state, and any other role goes to the plain state.
                if (appViewModel.getRole()!=0){
                    action?.toVerificationState()
                }else{
                    action?.toVerificationStateHint()
                }
            }

            // On failure the loading indicator is hidden and, like the code request, the message
            // is shown.
            override fun onError(t: String?, msg: String?) {

               hideLoading()
                showToast(msg)
            }
        })
    }

    override fun initData() {
    }

    override fun providerVMClass() = WriteOffViewModel::class.java

}
