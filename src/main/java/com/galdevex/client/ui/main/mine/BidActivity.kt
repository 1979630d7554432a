/*
 * Shows the current user's bid standing next to a ranked list of hot institutions, and lets the
 * user submit a bid amount or open a recharge screen. A pull-to-refresh starts two view-model
 * requests. Their LiveData observers raise and lower netCount, so the refresh spinner stops only
 * after both requests have answered. A successful bid, or a recharge screen that returns
 * RESULT_OK, calls autoRefresh to reload both requests. The confirm button sends a bid only after
 * bidInfoBean has been set by a successful info load.
 */
package com.galdevex.client.ui.main.mine

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.selvenor.utils.maxDecimalPlace
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.BidInfoBean
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ActivityBidBinding
import com.galdevex.client.ui.asset.RechargeActivity
import com.galdevex.client.viewmodel.BidViewModel
import kotlin.properties.Delegates

class BidActivity : BaseBottomMenuVMActivity<BidViewModel>() {
    /**
     * Set only in the info observer's onSuccess; while it is null, the confirm button does nothing
     * after its blank check.
     */
    var bidInfoBean: BidInfoBean? = null
    internal val binding by inflate<ActivityBidBinding>()
    /**
     * Matched in onActivityResult so that only the recharge screen's result triggers a reload.
     */
    val REQUEST_RECHARGE = 100
    private val bidAdapter by lazy {
        BidAdapter()
    }

    // Number of pending requests; the refresh finishes once it drops back to zero
    private var netCount: Int by Delegates.observable(0, onChange = { _, oldValue, newValue ->
        if (newValue != oldValue) {
            // Only a change to zero ends the refresh. For example, two loads take the count 0→1→2;
            // the first reply brings it to 1 and nothing happens; the second brings it to 0 and
            // finishRefresh runs.
            if (newValue == 0) {
                binding.refreshLayout.finishRefresh()
            }
        }
    })

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, true, false)
    }

    override fun initView() {
        binding.refreshLayout.apply {
            // Both requests start together, and each observer's onLoading and completion callbacks
            // keep netCount balanced.
            setOnRefreshListener {
                mViewModel.getBidInfo(appViewModel.getUserId())
                mViewModel.getHotInstitutions()
            }
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@BidActivity)
            adapter = bidAdapter
        }
        binding.edtMoney.maxDecimalPlace(0)
    }

    override fun initListener() {
        binding.tvRecharge.clickWithTrigger {
            startActivityForResult(Intent(this@BidActivity, RechargeActivity::class.java), REQUEST_RECHARGE)
        }
        binding.edtMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Shows the hint only while the field is empty or whitespace, and hides it as soon as
            // any other character is typed.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrBlank()) {
                    binding.tvHint.visibility = View.VISIBLE
                }else{
                    binding.tvHint.visibility = View.GONE
                }
            }

        })
        binding.tvConfirm.clickWithTrigger {
            val text = binding.edtMoney.text
            // Blank input is rejected with a toast before any request is made.
            if (text.isNullOrBlank()) {
                showToast("请输入出价金额")
                return@clickWithTrigger
            }
            // The amount is passed on as the raw field text, without parsing; the bid is skipped
            // entirely until bid info has loaded.
            bidInfoBean?.apply {
                mViewModel.bid(appViewModel.getUserId(), binding.edtMoney.text.toString())
            }
        }
    }

    override fun initData() {
        // Fires the refresh listener set in initView, so both data sets load when the screen first
        // opens.
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.apply {
            bidInfoLiveData.observe(this@BidActivity, object : BaseObserver<BidInfoBean> {
                override fun onLoading() {
                    netCount += 1
                }

                // netCount is lowered even when t is null, so the refresh still finishes on an
                // empty success.
                override fun onSuccess(t: BidInfoBean?, msg: String?) {
                    t?.apply {
                        bidInfoBean = this
                        binding.apply {
                            tvMineRanking.text = index.toString()
                            tvMineBidMoney.text = "${bidAmount}元"
                            tvMineAssetMoney.text = "${balance}元"
                            tvName.text = name
                            GlideHelper.loadPortrait(logo, ivPortrait)
                        }
                    }
                    netCount -= 1
                }

                override fun onError(t: BidInfoBean?, msg: String?) {
                    showToast(msg)
                    netCount -= 1
                }
            })
            hotInstitutionsLiveData.observe(this@BidActivity, object : BaseObserver<List<HospitalInfo>> {
                override fun onLoading() {
                    netCount += 1
                }

                override fun onSuccess(t: List<HospitalInfo>?, msg: String?) {
                    netCount -= 1
                    bidAdapter.setNewData(t)
                }

                override fun onError(t: List<HospitalInfo>?, msg: String?) {
                    netCount -= 1
                    showToast(msg)
                }
            })
            // Bid submission uses the loading dialog rather than netCount, because it is not part
            // of a refresh.
            bidLiveData.observe(this@BidActivity, object : BaseObserver<Any?> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(t: Any?, msg: String?) {
                    hideLoading()
                    showToast(t?.toString())
                    // Reloads the ranking, amounts and institution list so they reflect the bid
                    // just placed.
                    binding.refreshLayout.autoRefresh()
                }

                override fun onError(t: Any?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
        }
    }

    override fun providerVMClass(): Class<BidViewModel>? = BidViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recharge leaves the screen as it is; only RESULT_OK reloads the balance.
        if (requestCode==REQUEST_RECHARGE&&resultCode== Activity.RESULT_OK){
            binding.refreshLayout.autoRefresh()
        }
    }
}
