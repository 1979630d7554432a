/*
 * Shows a login button that opens LoginHomeActivity. An optional handleIntent callback from the
 * creator can change the Intent before it is started. The tap is acted on only when clickEnable()
 * allows it.
 */
package com.galdevex.client.ui.main.hospital

import android.content.Intent
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.FragmentNeedLoginBinding
import com.galdevex.client.ui.login.LoginHomeActivity

class NeedLoginFragment(private val handleIntent: ((Intent) -> Unit)? = null) :
    BaseVMFragment<ApiViewModel>(R.layout.fragment_need_login) {

    val binding by FragmentBindingDelegate(FragmentNeedLoginBinding::class.java)

    override fun initView() {
        binding.btnLogin.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)//手动设置延迟时间
            setOnClickListener {
                if (it.clickEnable()) {
                    Intent(requireActivity(), LoginHomeActivity::class.java).also { intent ->
                        handleIntent?.invoke(intent)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel>? = ApiViewModel::class.java
}
