package com.galdevex.client.ui.main.mine.writeoff

import android.os.Bundle
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.databinding.FragmentVerificationStateBinding
import com.galdevex.client.viewmodel.WriteOffViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 *
 * Use the [VerificationStateFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VerificationStateFragment : BaseVMFragment<WriteOffViewModel>(R.layout.fragment_verification_state) {
    val mBinding by FragmentBindingDelegate(FragmentVerificationStateBinding::class.java)

    private var param1: String? = null
    private var param2: String? = null

    override fun initView() {
        // btn2 leaves without sending any request, stepping back through the host activity.
        mBinding.btn2.setOnClickListener {
            activity?.onBackPressed()
        }
        mBinding.btn1.setOnClickListener {
            // The undo request needs the user id held by WriteOffActivity, so in any other host
            // activity tapping btn1 sends nothing.
            if(activity is WriteOffActivity){
                val activity = activity as WriteOffActivity
                mViewModel.undo(activity.currentUserId)
            }
        }
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are absent when the fragment is created without newInstance, and then both
        // params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun startObserve() {
        // The observer is tied to this fragment's lifecycle. On success it shows the message and
        // steps back. On error it clears the loading indicator, shows the message and stays on this screen.
        mViewModel.undoLiveData.observe(this,object :BaseObserver<String>{
            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
                activity?.onBackPressed()
            }

            override fun onError(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onLoading() {
                showLoading()
            }

        })
    }

    override fun providerVMClass(): Class<WriteOffViewModel> =WriteOffViewModel::class.java
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment VerificationStateFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VerificationStateFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
