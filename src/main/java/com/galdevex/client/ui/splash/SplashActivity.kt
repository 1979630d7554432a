/*
 * Runs the launch screen: a countdown leads to MainActivity, and a logged-in user is first signed
 * in to chat before it starts. When the user is logged in, user info is loaded, then a chat
 * signature is fetched, then TUILogin runs. Success and every failure both restart the countdown,
 * so the user always reaches MainActivity. The signature observer reads the user LiveData's stored
 * value, so it depends on getUserInfo having finished first.
 */
package com.galdevex.client.ui.splash

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.databinding.ActivitySplashBinding
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.IMViewModel
import com.galdevex.client.viewmodel.SplashViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.qcloud.tuicore.TUILogin

class SplashActivity : BaseVMActivity<SplashViewModel>() {

    private val imViewModel: IMViewModel by lazy {
        ViewModelProvider(this).get(IMViewModel::class.java)
    }

    // Inflates through the generated binding's static inflate method and sets it as content view.
    private val binding: ActivitySplashBinding by lazy {
        val inflate =
            ActivitySplashBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivitySplashBinding
        // The first access of binding sets the content view as a side effect.
        setContentView(inflate.root)
        inflate
    }
    /**
     * Persisted under the key "first" with default true; doAgree sets it to false, so the agree
     * dialog can appear at most once per install.
     */
    private var first by SharedPref(this, "first", true)

    override fun providerVMClass(): Class<SplashViewModel>? {
        return SplashViewModel::class.java
    }

    override fun initView() {
    }

    override fun initListener() {
        binding.tvSkip.clickWithTrigger {
            // Stops the view model's timer before leaving early through the skip button.
            mViewModel.timer?.cancel()
            next()
        }
    }

    override fun initData() {
        // The dialog appears only on a first launch where the user has neither agreed nor logged
        // in; both callbacks passed to it call doAgree.
        if (first && !ClientApplication.instant.isAgree() && !ClientApplication.instant.isLogin()) {
            DialogHelper.showAgreeDialog(this, {
                doAgree()
            }, {
                doAgree()
            })
        } else {
            doAgree()
        }
    }

    override fun startObserve() {
        // Each tick shows skip and time and prints a positive value such as 3 as "3s"; a value of
        // zero or less calls next.
        mViewModel.cuntDownNum.observe(this) {
            binding.tvSkip.visibility = View.VISIBLE
            binding.tvTime.visibility = View.VISIBLE
            if (it > 0) {
                binding.tvTime.text = it.toString() + "s"
            } else {
                next()
            }
        }

        mViewModel.userLiveData.observe(this, object : BaseObserver<LoginUserBean> {

            override fun onLoading() {
                binding.tvSkip.visibility = View.GONE
                binding.tvTime.visibility = View.GONE
            }

            override fun onSuccess(entity: LoginUserBean?, msg: String?) {
                // A null entity or a blank userId counts as a failure with no message.
                if (entity?.userId.isNullOrBlank()) {
                    doFailed(null)
                } else {
                    imViewModel.getIMSign(entity!!.userId)
                }
            }

            override fun onError(entity: LoginUserBean?, msg: String?) {
                doFailed(msg)
            }
        })

        imViewModel.signLiveData.observe(this, object : BaseObserver<String> {

            override fun onLoading() {

            }

            override fun onSuccess(sign: String?, msg: String?) {
                // The userId comes from the last user result, which is set because getIMSign is
                // only called from the success branch above.
                val userId = mViewModel.userLiveData.value?.data?.userId

                if (sign.isNullOrBlank() || userId.isNullOrBlank()) {
                    doFailed("获取聊天签名失败")
                    return
                }
                TUILogin.login(userId, sign, object : V2TIMCallback {
                    override fun onSuccess() {
                        doSuccess()
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        doFailed("聊天登录失败")
                    }

                })
            }

            override fun onError(entity: String?, msg: String?) {
                doFailed(msg)
            }
        })
    }

    /**
     * A logged-in user gets a hidden skip button and the user-info load, and the countdown waits
     * for doSuccess or doFailed. Otherwise the countdown starts at once.
     */
    private fun doAgree() {
        if (ClientApplication.instant.isLogin()) {
            binding.tvSkip.isClickable = false
            binding.tvSkip.visibility = View.GONE
            binding.tvTime.visibility = View.GONE
            mViewModel.getUserInfo()
        }else{
            mViewModel.startCuntDown()
        }
        first = false
    }


    /**
     * Clears the login cache, restores the skip button and restarts the countdown, so a failed
     * sign-in still ends in MainActivity.
     */
    fun doFailed(msg: String?) {
        showToast(msg)
        ClientApplication.instant.clearLoginCache()
        binding.tvSkip.isClickable = true
        binding.tvSkip.visibility = View.VISIBLE
        binding.tvTime.visibility = View.VISIBLE
        mViewModel.startCuntDown()
    }

    /**
     * Resets the skip button and starts the countdown like doFailed, but keeps the login cache.
     */
    fun doSuccess() {
        binding.tvSkip.isClickable = true
        binding.tvSkip.visibility = View.VISIBLE
        binding.tvTime.visibility = View.VISIBLE
        mViewModel.startCuntDown()
    }

    fun next(){
        val intent = Intent(this, MainActivity::class.java)
        // Passes this screen's incoming extras on to MainActivity.
        intent.putExtras(getIntent())
        startActivity(intent)
        finish()
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent,false, true)
    }

}
