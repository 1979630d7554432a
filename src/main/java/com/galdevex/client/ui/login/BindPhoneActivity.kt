/*
 * Finishes a wxRegister sign-up by binding a phone number. It reads a code and a "go" target from
 * the launching intent, asks LoginViewModel for an SMS verification code, and then submits the
 * code, phone and verification code. A returned token starts a chat-signature request through
 * IMViewModel, and the signature is passed to TUILogin.login. Only when that login succeeds does
 * the screen open MainActivity with the "go" value and finish. Every failure after registration
 * shows a toast and clears the login cache.
 */
package com.galdevex.client.ui.login

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickEnable
import com.solvinia.entity.PhoneNumber
import com.solvinia.entity.VerificationCode
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.databinding.ActivityBindPhoneBinding
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.IMViewModel
import com.galdevex.client.viewmodel.LoginViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin

class BindPhoneActivity : BaseVMActivity<LoginViewModel>() {

    /**
     * Scoped to the application instance rather than this activity, so the user id read in the
     * signature callback comes from app-wide state.
     */
    private val appViewModel: AppViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java) }
    private val imViewModel: IMViewModel by lazy { ViewModelProvider(this).get(IMViewModel::class.java) }

    private val binding by lazy {
        ActivityBindPhoneBinding.inflate(layoutInflater).apply { setContentView(this.root) }
    }

    var code: String? = null
    /**
     * Defaults to GO_HOME when the intent has no "go" extra, and is forwarded unchanged to
     * MainActivity.
     */
    var goExtra = MainActivity.GO_HOME

    override fun initData() {

    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        goExtra = intent.getIntExtra("go", MainActivity.GO_HOME)
        code = intent.getStringExtra("code")
        // A missing or blank code closes the screen, because the submit handler asserts code is
        // non-null with `code!!`.
        if (code.isNullOrBlank()) {
            finish()
        }
        binding.edtPhone.bindCleanView(binding.btnDelete)
    }

    override fun initListener() {
        // debounce interval read by clickEnable()
        binding.btnGet.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        binding.btnGet.setOnClickListener {
            if (it.clickEnable()) {
                val phone: String = binding.edtPhone.text.toString()
                // The request is sent only if legal(this) accepts the phone.
                if (PhoneNumber(phone).legal(this)) {
                    mViewModel.getVerCode(phone, 1)
                }
            }
        }

        binding.btnLogin.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        binding.btnLogin.setOnClickListener {
            if (it.clickEnable()) {
                val phone: String = binding.edtPhone.text.toString()
                val vCode: String = binding.edtCode.text.toString()
                // The phone and the verification code must both pass before `code!!` is used, so
                // an invalid field sends nothing.
                if (PhoneNumber(phone).legal(this) && VerificationCode(vCode).legal(this)) {
                    mViewModel.wxRegister(code!!, phone, vCode)
                }
            }
        }
    }

    override fun startObserve() {
        with(mViewModel) {
            wxLoginLiveData.observe(this@BindPhoneActivity, object : BaseObserver<LoginUserBean?> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(t: LoginUserBean?, msg: String?) {
                    hideLoading()
                    doLoginSuccess(t)
                }

                override fun onError(t: LoginUserBean?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

            })

            // A positive value hides the request button and shows the seconds left, so 42 shows
            // "42s". Zero or less restores the button and hides the timer.
            cuntDownNum.observe(this@BindPhoneActivity) {
                if (it > 0) {
                    binding.btnGet.isClickable = false
                    binding.btnGet.visibility = View.INVISIBLE
                    binding.tvTime.visibility = View.VISIBLE
                    binding.tvTime.text = "${it}s"
                } else {
                    binding.btnGet.isClickable = true
                    binding.btnGet.visibility = View.VISIBLE
                    binding.tvTime.visibility = View.GONE
                }
            }
        }

        // This observer runs only after doLoginSuccess requests a signature, so it is the second
        // step of the login chain.
        imViewModel.signLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {

            }

            override fun onSuccess(t: String?, msg: String?) {
                // The user id comes from the shared AppViewModel, not from the login result. A
                // blank id or a blank signature ends the chain as a failure.
                val userId = appViewModel.getUserId()
                val userSign = t
                if (userSign.isNullOrBlank() || userId.isNullOrBlank()) {
                    hideLoading()
                    showToast("获取聊天签名失败")
                    handleFailed()
                    return
                }
                // Navigation happens only in this callback's onSuccess, so a failed chat login
                // leaves the user on this screen with the cache cleared.
                TUILogin.login(userId, userSign, object : V2TIMCallback {
                    override fun onError(code: Int, desc: String) {
                        hideLoading()
                        showToast("聊天登录失败")
                        handleFailed()
                    }

                    override fun onSuccess() {
                        hideLoading()
                        showToast("登录成功")
                        startActivity(Intent(this@BindPhoneActivity, MainActivity::class.java).apply {
                            putExtra("go", goExtra)
                        })
                        finish()
                    }
                })
            }

            override fun onError(t: String?, msg: String?) {
                showToast(msg)
                hideLoading()
                handleFailed()
            }
        })
    }

    private fun doLoginSuccess(t: LoginUserBean?) {
        val user = t
        // A result without a token counts as a failed login, even when the request itself
        // succeeded.
        if (user != null && !user.token.isNullOrBlank()) {
            imViewModel.getIMSign(user.userId)
        } else {
            hideLoading()
            showToast("登录失败")
            handleFailed()
        }
    }

    /**
     * Called on every failure path after wxRegister, so a partial login does not leave cached
     * credentials behind.
     */
    private fun handleFailed() {
        ClientApplication.instant.clearLoginCache()
    }

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java
}
