/*
 * Runs the login screen. It switches between phone and account login fragments, then turns a
 * successful app login into a chat login before opening the main screen. The app login result
 * arrives on the view model's loginLiveData. A non-blank token starts an IM signature request on
 * imViewModel, and that signature plus the userId held in loginLiveData go to TUILogin.login. Only
 * a successful chat login marks agreement, forwards goExtra to MainActivity and finishes. Each
 * failure after the app login hides loading and clears the login cache through handleFailed. The
 * fragments read and set the agreement checkbox through agree and isAgree.
 */
package com.galdevex.client.ui.login

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.addFragment
import com.selvenor.utils.clickEnable
import com.selvenor.utils.fromHTML
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.databinding.ActivityLoginBinding
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.web.WebActivity
import com.galdevex.client.viewmodel.IMViewModel
import com.galdevex.client.viewmodel.LoginViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin

class LoginActivity : BaseVMActivity<LoginViewModel>(), PhoneLoginFragment.Action,
    AccountLoginFragment.Action {

    private var phoneFragment: PhoneLoginFragment? = null
    private var accountFragment: AccountLoginFragment? = null
    private val imViewModel: IMViewModel by lazy {
        ViewModelProvider(this).get(IMViewModel::class.java)
    }
    /**
     * The first access inflates the layout and calls setContentView. In practice that happens in
     * initView, when goPhoneLogin first touches binding.
     */
    private val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun providerVMClass() = LoginViewModel::class.java

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true);
    }

    override fun initView() {
        // A missing "go" extra falls back to GO_HOME. The value is only passed on, unchanged, to
        // MainActivity after the chat login succeeds.
        goExtra = intent.getIntExtra("go", MainActivity.GO_HOME)
        goPhoneLogin()
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.agreementGroup.btnPrivacy.run {
            // The 500 ms value is stored under triggerDelayKey on the button itself, and
            // clickEnable then decides whether each tap opens the page.
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (this.clickEnable()) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra("url", "https://www.clinic-portal.example/privacyAgreement.html")
                    startActivity(intent)
                }
            }
        }
        binding.agreementGroup.btnUserAgreement.run {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (this.clickEnable()) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra("url", "https://www.clinic-portal.example/userAgreement.html")
                    startActivity(intent)
                }
            }
        }
    }

    override fun startObserve() {
        mViewModel.loginLiveData.observe(this, object : BaseObserver<LoginUserBean?> {

            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: LoginUserBean?, msg: String?) {
                // Loading stays visible here, because the signature and chat login requests still
                // follow.
                doLoginSuccess(t)
            }

            override fun onError(t: LoginUserBean?, msg: String?) {
                showToast(msg)
                hideLoading()
            }
        })

        imViewModel.signLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {}

            override fun onSuccess(t: String?, msg: String?) {
                // userId is read back from loginLiveData's current value rather than carried
                // through the request. The value is nested under data, so this step depends on
                // loginLiveData still holding the response that triggered getIMSign.
                val loginInformationResponse = mViewModel.loginLiveData.value
                val userId = loginInformationResponse?.data?.userId
                // A blank signature or a missing userId ends the flow before any chat login is
                // attempted.
                if (t.isNullOrBlank() || userId.isNullOrBlank()) {
                    hideLoading()
                    showToast("获取聊天签名失败")
                    handleFailed()
                    return
                }
                TUILogin.login(userId, t, object : V2TIMCallback {
                    override fun onSuccess() {
                        hideLoading()
                        showToast("登录成功")
                        // Agreement is recorded only after both the app login and the chat login
                        // have succeeded.
                        ClientApplication.instant.isAgree(true)
                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        intent.putExtra("go", goExtra)
                        startActivity(intent)
                        finish()
                    }

                    override fun onError(code: Int, desc: String) {
                        hideLoading()
                        showToast("聊天登录失败")
                        handleFailed()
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
        // A success callback still counts as failure when the bean is null or its token is null or
        // blank. In that case no signature is requested.
        if (null != t && !t.token.isNullOrBlank()) {
            imViewModel.getIMSign(t.userId)
        } else {
            hideLoading()
            showToast("登录失败")
            handleFailed()
        }
    }

    /**
     * Called from doLoginSuccess and from the signature and chat login failure callbacks.
     */
    fun handleFailed() {
        ClientApplication.instant.clearLoginCache()
    }

    override fun goAccountLogin() {
        binding.textView12.text = fromHTML("欢迎来到星桥健康，手机号<font color='#333333'>登录</font>")
        // Each fragment is created once and reused on later switches. It is added under the tag
        // "account" or "phone".
        if (accountFragment == null) accountFragment = AccountLoginFragment()
        addFragment(binding.container.id,accountFragment!!,"account")
    }

    override fun agree() {
        binding.agreementGroup.checkAgreement.isChecked = true
    }

    override fun isAgree(): Boolean {
        return binding.agreementGroup.checkAgreement.isChecked
    }

    override fun goPhoneLogin() {
        binding.textView12.text = fromHTML("欢迎来到星桥健康，手机号<font color='#333333'>登录/注册</font>")
        if (phoneFragment == null) phoneFragment = PhoneLoginFragment()
        addFragment(binding.container.id,phoneFragment!!,"phone")
    }

    /**
     * The property initializer runs when the activity is constructed, so GO_HOME is already set
     * before initView overwrites it from the intent.
     */
    var goExtra = MainActivity.GO_HOME
}
