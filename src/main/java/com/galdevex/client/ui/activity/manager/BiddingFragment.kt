/*
 * Shows a bidding screen with a pull-to-refresh list of ranked bids and a summary of the current
 * user's own bid, and lets the user submit a new bid or go to recharge. A refresh starts two
 * ViewModel requests, and startObserve renders their LiveData results. The own-bid result is kept
 * in mBidTopInfo, whose id an offer needs, so a bid can only be sent after that request has
 * succeeded. initData starts the first load, and a successful return from recharge refreshes again
 * so the shown balance updates.
 */
package com.galdevex.client.ui.activity.manager

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.BidTopInfo
import com.galdevex.client.databinding.FragmentBiddingBinding
import com.galdevex.client.ui.asset.RechargeActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.BiddingViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class BiddingFragment : BaseVMFragment<BiddingViewModel>(R.layout.fragment_bidding) {
    /**
     * Last successfully loaded own-bid info. It stays null until bidTopInfoLiveData succeeds, and
     * while it is null, confirming sends nothing.
     */
    var mBidTopInfo: BidTopInfo? = null
    val mBinding by FragmentBindingDelegate(FragmentBiddingBinding::class.java)

    companion object {
        // Request code checked in onActivityResult to recognise a return from RechargeActivity.
        const val REQUEST_RECHARGE = 100
    }

    /**
     * Rows gathered across pages. It is cleared on page 1, appended to on later pages, and then
     * passed whole to the adapter.
     */
    val list: MutableList<ActivityInfo> by lazy { ArrayList<ActivityInfo>() }
    val mAdapter by lazy { BidAdapter() }
    /**
     * Comes from a ViewModelProvider scoped to the application, so it is shared app-wide rather
     * than tied to this fragment. It supplies the user id for the requests.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(
            AppViewModel::class.java
        )
    }

    override fun initView() {
        setupList()
    }

    override fun initData() {
        // autoRefresh fires the refresh listener set in initListener, so the first load takes the
        // same path as a pull-to-refresh.
        mBinding.refresh.autoRefresh()
    }

    fun setupList() {
        // Rows are separated by the divider_item drawable instead of the default divider.
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_item)
        divider.setDrawable(dividerDrawable!!)

        mBinding.recycler.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(divider)
        }
    }

    override fun initListener() {
        mBinding.refresh.setOnRefreshListener {
            // Every refresh runs both requests: the ranked list and the user's own bid summary.
            mViewModel.getBidDetail()
            mViewModel.activityOfferTop(appViewModel.getUserId())
        }
        mBinding.edtMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The hint shows only while the field is empty or whitespace, matching the blank
                // check on confirm.
                if (s.isNullOrBlank()) {
                    mBinding.tvHint.visibility = View.VISIBLE
                } else {
                    mBinding.tvHint.visibility = View.GONE
                }
            }

        })
        mBinding.tvConfirm.clickWithTrigger {
            // Blank input shows a prompt toast. Otherwise the raw text is sent as the amount, with
            // no numeric parsing here.
            if (mBinding.edtMoney.text.isNullOrBlank()) {
                showToast("请输入出价金额")
            } else {
                mBidTopInfo?.let {
                    mViewModel.activityOffer(
                        mBinding.edtMoney.text.toString(),
                        it.id,
                        appViewModel.getUserId()
                    )
                }
            }
        }
        mBinding.btnTopUp.clickWithTrigger {
            startActivityForResult(
                Intent(requireActivity(), RechargeActivity::class.java),
                REQUEST_RECHARGE
            )
        }
    }

    override fun startObserve() {
        mViewModel.bidTopLiveData.observe(this, object : BasePageObserver<ActivityInfo> {
            override val refreshView: SmartRefreshLayout get() {
                return mBinding.refresh
            }

            override fun onSuccess(t: List<ActivityInfo>?, msg: String?, page: Int) {
                // Page 1 marks a fresh load, so old rows are dropped. For example, refreshing
                // after two pages of 10 leaves only the new 10, while a page 2 result would grow
                // the list to 20.
                if (page == 1) {
                    list.clear()
                }
                t?.let { list.addAll(it) }
                mAdapter.setNewData(list)
            }

            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                showToast(msg)
            }

        })
        mViewModel.bidTopInfoLiveData.observe(this, object : BaseObserver<BidTopInfo> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: BidTopInfo?, msg: String?) {
                hideLoading()
                // A success with no data keeps the previous mBidTopInfo and labels.
                t?.let {
                    mBidTopInfo = it
                    mBinding.tvMineBid.text = it.title
                    mBinding.tvMineRanking.text = "${it.index}"
                    // Bid and balance amounts are shown with the 元 suffix; the ranking is shown as
                    // a bare number.
                    mBinding.tvMineBidMoney.text = "${it.bid}元"
                    mBinding.tvMineAssetMoney.text = "${it.balance}元"

                }
            }

            override fun onError(t: BidTopInfo?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.bidOfferLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            // An offer result only shows its message. Neither the list nor the own-bid labels are
            // reloaded here.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful recharge refreshes the screen; a cancelled result or any other request
        // code leaves it as it is.
        if (requestCode == REQUEST_RECHARGE && resultCode == Activity.RESULT_OK) {
            mBinding.refresh.autoRefresh()
        }
    }

    override fun providerVMClass(): Class<BiddingViewModel> = BiddingViewModel::class.java
}
