/*
 * Lets the user pay in an amount and shows the current balance. Confirm sends a whole-number
 * amount to RechargeViewModel for the channel picked in the radio group. The Alipay or WeChat
 * success observer then hands the returned data to PayHelper. On success, PayHelper's callback
 * sets RESULT_OK and requests the balance again, and the balance observer redraws the amount
 * shown. payType is the state shared between the radio-group listener, which writes it, and the
 * confirm button, which reads it.
 */
package com.galdevex.client.ui.asset

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.maxDecimalPlace
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.AlipayInfo
import com.galdevex.client.bean.WXPayBean
import com.galdevex.client.databinding.ActivityRechargeBinding
import com.galdevex.client.ui.asset.record.AssetRecordActivity
import com.galdevex.client.utils.PayHelper
import com.galdevex.client.viewmodel.RechargeViewModel
import java.math.BigDecimal

class RechargeActivity : BaseBottomMenuVMActivity<RechargeViewModel>() {

    /**
     * The first access both inflates the layout and calls setContentView, so whichever method
     * touches binding first also installs the screen.
     */
    private val binding: ActivityRechargeBinding by lazy {
        ActivityRechargeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Built on first use, from a success observer below. onFailed only shows a toast. The loading
     * flag maps straight onto the activity's own progress display.
     */
    private val payHelper: PayHelper by lazy {
        PayHelper(this, this, this, object : PayHelper.CallBack {
            override fun onSuccess() {
                setResult(Activity.RESULT_OK)
                showToast("支付成功")
                mViewModel.getBalance(appViewModel.getUserId())
            }

            override fun onFailed(reason: String?, orderNum: String?) {
                showToast("支付失败：$reason")
            }

            override fun loading(load: Boolean) {
                if (load) showLoading() else hideLoading()
            }
        })
    }

    /**
     * Starts at 0. The confirm button sends a request only for 0 or 1, and the radio group sets
     * only those two values.
     */
    var payType = 0//0：支付宝；1：微信

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, true, false)
    }

    override fun initView() {
        binding.edtMoney.maxDecimalPlace(0)
    }

    override fun initListener() {
        binding.btnConfirm.clickWithTrigger {
            // Blank input skips parsing and shows the hint text as the toast.
            if (!binding.edtMoney.text.isNullOrBlank()) {
                val rechargeMoney = BigDecimal(binding.edtMoney.text.toString())
                // Zero and negative amounts stop here. For example, "0" gives the toast and no
                // request.
                if (rechargeMoney <= BigDecimal.ZERO) {
                    showToast("充值金额须大于0")
                    return@clickWithTrigger
                }
                if (payType == 0) {
                    // toInt drops any fraction, so 12.9 would be sent as "12". The amount goes out
                    // as a string.
                    mViewModel.getAlipayInfo(appViewModel.getUserId(), rechargeMoney.toInt().toString())
                } else if (payType == 1) {
                    mViewModel.getWXPayInfo(appViewModel.getUserId(), rechargeMoney.toInt().toString())
                }
            } else {
                showToast(binding.tvHint.text.toString())
            }
        }

        binding.edtMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps the hint visible only while the field is empty. The confirm button shows
                // that same text as its toast.
                if (s.isNullOrBlank()) {
                    binding.tvHint.visibility = View.VISIBLE
                } else {
                    binding.tvHint.visibility = View.GONE
                }
            }

        })

        binding.tvPayType.clickWithTrigger {
            // Tapping the pay-type label shows or hides the channel choices.
            binding.radioGroup.visibility = if (binding.radioGroup.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        // Any other checked id leaves both payType and the label unchanged.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioAliPay) {
                binding.tvPayType.text = binding.radioAliPay.text
                payType = 0
            } else if (checkedId == R.id.radioWXPay) {
                binding.tvPayType.text = binding.radioWXPay.text
                payType = 1
            }
        }

        binding.tvRecord.clickWithTrigger {
            startActivity(Intent(this, AssetRecordActivity::class.java))
        }
    }

    override fun initData() {
        // The result arrives through balanceLiveData, observed in startObserve.
        mViewModel.getBalance(appViewModel.getUserId())
    }

    override fun startObserve() {
        mViewModel.balanceLiveData.observe(this, object : BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: String?, msg: String?) {
                hideLoading()
                // A missing balance is shown as "0.00".
                binding.tvMoney.text = data ?: "0.00"
            }

            override fun onError(data: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.alipayInfoLiveData.observe(this, object : BaseObserver<AlipayInfo> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: AlipayInfo?, msg: String?) {
                hideLoading()
                // A null result still calls aliPay, with a null order number and a null body.
                payHelper.aliPay(data?.orderNo, data?.body)
            }

            override fun onError(data: AlipayInfo?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.wxPayInfoLiveData.observe(this, object : BaseObserver<WXPayBean> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: WXPayBean?, msg: String?) {
                hideLoading()
                // The whole bean is passed on, even if it is null.
                payHelper.wxPay(data)
            }

            override fun onError(data: WXPayBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })
    }

    override fun providerVMClass(): Class<RechargeViewModel> = RechargeViewModel::class.java

}
