/*
 * Collects a bid amount for an activity and shows the user's balance. newInstance stores the
 * activity as a JSON string, and mInfo parses it lazily to fill the hint with the current bid. The
 * balance is requested in initData with the user id from an application-scoped AppViewModel,
 * through a BiddingViewModel shared with the host activity; startObserve, called from initView,
 * writes results into the balance text. Confirm validates the input and passes a whole-number
 * amount to bidListener, and the top-up button calls topUpListener, both then closing the dialog.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.DialogBidLayoutBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.BiddingViewModel
import java.math.BigDecimal

/**
 * title:竞价的输入出价弹出框
 */
class BidDialog : BaseDialogFragment() {
    private var bidListener: ((Int) -> Unit)? = null
    private var topUpListener: (() -> Unit)? = null
    lateinit var mBinding: DialogBidLayoutBinding
    /**
     * Parsed from the "json" argument on first access, which happens in initView.
     */
    val mInfo: ActivityInfo by lazy { GsonUtils.fromJson(arguments?.getString("json"), ActivityInfo::class.java) }
    /**
     * Scoped to the host activity, so the dialog and that activity share one BiddingViewModel and
     * its balanceLiveData.
     */
    val mViewModel: BiddingViewModel by lazy { ViewModelProvider(requireActivity())[BiddingViewModel::class.java] }
    /**
     * Scoped to ClientApplication.instant, and used here only to get the user id.
     */
    private val appViewModel: AppViewModel by lazy { ViewModelProvider(ClientApplication.instant)[AppViewModel::class.java] }

    fun setBidListener(
        bidListener: ((Int) -> Unit)
    ): BidDialog {
        this.bidListener = bidListener
        return this
    }

    fun setTopUpListener(topUpListener: (() -> Unit)): BidDialog {
        this.topUpListener = topUpListener
        return this
    }
    override fun initView(view: View) {
        mBinding = DialogBidLayoutBinding.bind(view)
        // This hint is visible while the amount field is empty; afterTextChanged hides it once
        // text is entered and shows it again when the field is cleared.
        mBinding.tvHint.text = "出价不高于余额,当前出价${mInfo.bid}元"
        initListener()
        startObserve()
    }

    override fun getLayoutResId() = R.layout.dialog_bid_layout
    fun initListener() {
        mBinding.btn1.clickWithTrigger {
            dismiss()
        }
        mBinding.btnTopUp.clickWithTrigger {
            topUpListener?.invoke()
            dismiss()
        }
        mBinding.btn2.clickWithTrigger {
            if (mBinding.edtMoney.text.isNullOrBlank()) {
                ToastUtils.showShort("请输入出价金额")
                return@clickWithTrigger
            } else {
                // Text that does not parse as a number, such as a lone ".", becomes zero and then
                // fails the minimum check below.
                val decimal = mBinding.edtMoney.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO

                // Anything below 1 yuan is rejected with a toast and the dialog stays open.
                if (decimal < BigDecimal(1)) {
                    ToastUtils.showShort("出价金额不低于1元")
                    return@clickWithTrigger
                } else {
                    // toInt drops the fraction, so an entry of 12.75 is reported as 12.
                    bidListener?.invoke(decimal.toInt())
                    dismiss()
                }
            }
        }
        mBinding.edtMoney.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Only the empty-or-blank state matters here; the other two callbacks are left
                // empty.
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrBlank()) {
                        mBinding.tvHint.visibility = View.VISIBLE
                    } else {
                        mBinding.tvHint.visibility = View.GONE
                    }
                }

            }
        )
    }

    override fun initData() {
        mViewModel.getBalance(appViewModel.getUserId())
    }

    fun startObserve() {
        // Success writes the balance only when data is non-null, errors show the message as a
        // toast, and loading changes nothing.
        mViewModel.balanceLiveData.observe(this,object : BaseObserver<String>{
            override fun onSuccess(t: String?, msg: String?) {
                t?.run {
                    mBinding.offerPrice.text = "余额:${t}元"
                }
            }

            override fun onError(t: String?, msg: String?) {
                ToastUtils.showShort(msg)
            }

            override fun onLoading() {

            }

        })
    }

    companion object {

        fun newInstance(info: String) = BidDialog().apply {
            arguments = Bundle().apply {
                putString("json", info)
            }
        }
    }

    /**
     * Tapping outside does not close the dialog, so the user leaves through one of its buttons.
     */
    override fun canCanceledOnTouchOutside() = false
}
