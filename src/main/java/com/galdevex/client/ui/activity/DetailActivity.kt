/*
 * Shows the details of one promotion, identified by the "id" intent extra, and lets the user sign
 * up for it through a consultation form. initData starts a refresh, and each refresh asks
 * ActivityDetailViewModel for the detail. The observers in startObserve then fill the page, or
 * show the empty view. Only a detail with status 1 is stored in mActivityInfo, which the
 * consultation callback and the institution click read later. The view model also pushes countdown
 * text and a remaining count that reveals the sign-up button, and a successful free sign-up
 * switches the page to its registered state.
 */
package com.galdevex.client.ui.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.ellipsis
import com.solvinia.utils.GlideHelper
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.ConsultInfo
import com.galdevex.client.databinding.ActivityDetailBinding
import com.galdevex.client.databinding.ItemHospitalLabelBinding
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.main.hospital.VideoBannerAdapter
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.ActivityDetailViewModel
import com.galdevex.client.widget.TextIndicator
import com.google.android.flexbox.FlexboxLayout
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.NumIndicator
import net.mikaelzero.mojito.impl.SimpleMojitoViewCallback

class DetailActivity : BaseBottomMenuVMActivity<ActivityDetailViewModel>() {
    /**
     * Read lazily from the "id" extra; if it is null or blank, initView finishes the activity
     * before any listener is wired.
     */
    private val mId: String? by lazy {
        intent.getStringExtra("id")
    }
    /**
     * Inflating the layout and calling setContentView both happen on first access, so the first
     * use of mBinding is what installs the layout.
     */
    internal val mBinding: ActivityDetailBinding by lazy {
        ActivityDetailBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    
    private val bannerAdapter: VideoBannerAdapter by lazy {
        VideoBannerAdapter()
    }
    
    private var countDownTimer: CountDownTimer? = null
    
    /**
     * Stays null until a status 1 detail arrives, and later listeners skip their use of it while
     * it is null.
     */
    internal var mActivityInfo: ActivityInfo? = null
    
    override fun initView() {
        if (mId.isNullOrBlank()) {
            finish()
            return
        }
        
        mBinding.refresh.setOnRefreshListener {
            // Every refresh, including the automatic one from initData, requests the detail again
            // with the current user id; mId is non-blank here because initView has already
            // returned otherwise.
            mViewModel.activityOfferTop(mId.toString(), appViewModel.getUserId())
        }
        // The banner and the image viewer callback share this one indicator, so both show the same
        // page number.
        val imageindicator = TextIndicator(this)
        bannerAdapter.apply {
            mBinding.banner.addBannerLifecycleObserver(this@DetailActivity)
                .setAdapter(this, false).setIndicator(imageindicator, true).isAutoLoop(false)
                .setOnBannerListener { _: Any, position: Int ->
                    bannerAdapter.getMojitoItemHelper().apply {
                        Mojito.start(this@DetailActivity) {
                            urls(urls)
                            views(mBinding.banner)
                            position(getMojitoPosition(position))
                            this.setIndicator(NumIndicator())
                            setOnMojitoListener(object : SimpleMojitoViewCallback() {
                                override fun onViewPageSelected(viewPagerPosition: Int) {
                                    val convertPosition = getBannerPosition(viewPagerPosition)
                                    mBinding.banner.setCurrentItem(convertPosition, false)
                                    imageindicator.onPageSelected(convertPosition)
                                }
                            })
                        }
                    }
                }
            bindBanner(this@DetailActivity, mBinding.banner)
        }
    }
    
    /**
     * Clears the container, then inflates one label per string directly into it, each shortened
     * with ellipsis(6); a null list leaves the container empty.
     */
    fun addLabelView(view: FlexboxLayout, labels: List<String>?) {
        view.removeAllViews()
        labels?.forEach {
            ItemHospitalLabelBinding.inflate(layoutInflater, view, true).apply {
                labelName.text = it.ellipsis(6)
            }
            
        }
    }
    
    override fun initData() {
        mBinding.refresh.autoRefresh()
    }
    
    override fun providerVMClass(): Class<ActivityDetailViewModel>? = ActivityDetailViewModel::class.java
    
    override fun initListener() {
        mBinding.signUp.clickWithTrigger {
            // This button only scrolls the page to its bottom; its visibility is set by the
            // countTime observer and by a successful sign-up.
            mBinding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
        
        mBinding.consultView.setCallBack { info: ConsultInfo ->
            if (ClientApplication.instant.checkLogin(this@DetailActivity)) {
                mActivityInfo?.let { info.activityId = it.id }
                info.userId = appViewModel.getUserId()
                CommonDialog().setContent(
                    "再次确认填写信息是否有误？",
                    "返回修改",
                    "确认无误"
                )
                    .setConfirmClickListener {
                        mViewModel.freeSignup(info)
                    }.show(supportFragmentManager, "edit")
            }
        }
        
        mBinding.groupIns.clickWithTrigger {
            // A tap before any detail has loaded is ignored; otherwise it opens
            // HospitalDetailActivity with type 1 and the institution id.
            mActivityInfo?.apply {
                this@DetailActivity.startActivity(
                    Intent(this@DetailActivity, HospitalDetailActivity::class.java).apply {
                        putExtra("type", 1)
                        putExtra("id", institutionsId)
                    }
                )
            }
        }
    }
    
    override fun startObserve() {
        with(mViewModel) {
            detailLiveData.observe(this@DetailActivity, object :
                BaseObserver<ActivityInfo> {
                override fun onSuccess(info: ActivityInfo?, msg: String?) {
                    // finishRefresh is called on both success and error, so the refresh indicator
                    // always stops.
                    mBinding.refresh.finishRefresh()
                    if (info == null) {
                        // Hiding the refresh container hides all the content inside it, which
                        // leaves only the empty view visible.
                        mBinding.refresh.isGone = true
                        mBinding.viewEmpty.isVisible = true
                        return
                    }
                    // Only status 1 is drawn; any other status is treated the same as a missing
                    // detail.
                    when (info.status) {
                        1 -> {
                            mActivityInfo = info
                            mBinding.insTitle.text = info.institutionName
                            GlideHelper.load(info.logo, mBinding.insLogo)
                            mBinding.insContent.text = info.introduction
                            mBinding.activityTitle.text = info.title
                            mBinding.startTime.text = info.getConvertStartTime()
                            mBinding.endTime.text = info.getConvertEndTime()
                            mBinding.num.text = info.getNum()
                            // The HTML is loaded as-is with UTF-8 encoding and no base URL.
                            mBinding.webView.loadDataWithBaseURL(
                                null,
                                info.getHtmlSubtext(),
                                "text/html",
                                "UTF-8",
                                null
                            )
                            // Users who are not registered see the consultation form, and
                            // registered users see the tvSingUp label in its place.
                            mBinding.consultView.isVisible = !info.registered
                            mBinding.tvSingUp.isVisible = info.registered
                            mBinding.banner.setDatas(info.getMediaList())
                        }
                        else -> {
                            mBinding.refresh.isGone = true
                            mBinding.viewEmpty.isVisible = true
                        }
                    }
                }
                
                override fun onError(t: ActivityInfo?, msg: String?) {
                    mBinding.refresh.finishRefresh()
                    // On error the current content stays as it was, and only the message is shown.
                    showToast(msg)
                }
                
                override fun onLoading() {}
            })
            
            cuntDownNum.observe(this@DetailActivity) {
                // Updates that arrive while the activity is finishing are dropped.
                if (isFinishing) {
                    return@observe
                }
                if (it != null) {
                    mBinding.countdownTv.text = it
                } else {
                    // A null value hides the countdown view, and nothing in this observer shows it
                    // again.
                    mBinding.countdownTv.isGone = true
                }
            }
            
            countTime.observe(this@DetailActivity) {
                // With a countTime of 0 the sign-up button becomes visible; with 5 its visibility
                // is left alone, and this observer never hides it.
                if (it < 1) {
                    mBinding.signUp.isVisible = true
                }
            }
            
            freeConsultLiveData.observe(this@DetailActivity, object : BaseObserver<String> {
                override fun onLoading() {
                    showLoading()
                }
                
                // On success the page matches a registered user: the form is hidden, the label is
                // shown, and the sign-up button is also hidden.
                override fun onSuccess(t: String?, msg: String?) {
                    hideLoading()
                    DialogHelper.showMessageDialog(this@DetailActivity, msg)
                    mBinding.consultView.isGone = true
                    mBinding.tvSingUp.isVisible = true
                    mBinding.signUp.isGone = true
                }
                
                override fun onError(t: String?, msg: String?) {
                    showToast(msg)
                    hideLoading()
                }
            })
        }
    }
    
    override fun onDestroy() {
        // Any timer is cancelled and cleared before super.onDestroy, so it cannot keep ticking
        // against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }
}
