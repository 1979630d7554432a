/*
 * Hosts a four-tab screen for managing activities and swaps one fragment at a time into the
 * binding's container as the user checks a radio button. Three tabs build a ChildActFragment
 * straight away with a type number. The ongoing tab instead asks BiddingViewModel for data. The
 * observer registered in startObserve then chooses between a detail fragment and an empty
 * placeholder. The detail fragment can repeat that request through the OnCheckedListener callback.
 */
package com.galdevex.client.ui.activity.manager

import android.content.Intent
import com.selvenor.api.BaseObserver
import com.selvenor.utils.addFragment
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.ActivityManagerBinding
import com.galdevex.client.ui.activity.bid.ActDetailFragment
import com.galdevex.client.ui.activity.bid.EmptyFragment
import com.galdevex.client.ui.statistics.act.ActStatisticsActivity
import com.galdevex.client.viewmodel.BiddingViewModel

class ManagerActivity : BaseBottomMenuVMActivity<BiddingViewModel>(),ActDetailFragment.OnCheckedListener{

    /**
     * The layout is inflated and set as content view on first access, which happens when initView
     * calls toNot and reads the container id.
     */
    val mBinding by lazy { ActivityManagerBinding.inflate(layoutInflater).apply { setContentView(root) } }
    var mNotStartFragment: ChildActFragment? = null
    var mOfflineFragment: ChildActFragment? = null
    var mOverdueFragment: ChildActFragment? = null
    var mOnGoingFragment: ActDetailFragment? = null
    var mEmptyFragment: EmptyFragment? = null

    override fun providerVMClass(): Class<BiddingViewModel> = BiddingViewModel::class.java

    override fun initImmersionBar() {
        super.setImmersionBar( R.color.transparent,true,false)
    }

    override fun initData() {
    }

    override fun initView() {
        toNot()
    }

    override fun initListener() {
        mBinding.tabLayout.setOnCheckedChangeListener { _, resId ->
            when (resId) {
                R.id.radio0 -> toNot()
                // This tab only sends a request, and the fragment changes later when
                // onGoingLiveData delivers a result.
                R.id.radio1 -> mViewModel.onGoingActivity(appViewModel.getUserId(), 1)
                R.id.radio2 -> toOffline()
                R.id.radio3 -> toOverdue()
            }
        }
        mBinding.toolbarStatistical.clickWithTrigger {
            startActivity(Intent(this, ActStatisticsActivity::class.java))
        }
    }

    override fun startObserve() {
        mViewModel.onGoingLiveData.observe(this, object : BaseObserver<List<ActivityInfo>> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: List<ActivityInfo>?, msg: String?) {
                hideLoading()
                // Only the first activity is shown, so a list of three opens the detail for
                // t[0].id, and a null or empty list shows the placeholder.
                if(t.isNullOrEmpty()){
                    toEmpty()
                }else toOnGoing(t[0].id)
            }

            // Loading is hidden, but the container keeps whatever fragment it already held.
            override fun onError(t: List<ActivityInfo>?, msg: String?) {
                hideLoading()
            }
        })
    }

    private fun toNot() {
        replaceFragment(mBinding.container.id, ChildActFragment.newInstance(0), "mNot")
    }

    fun toOnGoing(actId: String) {
        replaceFragment(mBinding.container.id, ActDetailFragment.newInstance(1, actId), "mOnGoing")
    }


    private fun toOffline() {
        replaceFragment(mBinding.container.id, ChildActFragment.newInstance(3), "mOffline")
    }

    private fun toOverdue() {
        replaceFragment(mBinding.container.id, ChildActFragment.newInstance(2), "mOverdue")
    }

    fun toEmpty(){
        // One EmptyFragment is created lazily and reused. It is added over the container rather
        // than replacing its contents.
        if (mEmptyFragment==null){
            mEmptyFragment= EmptyFragment()
        }
        addFragment(mBinding.container.id,mEmptyFragment!!,"mEmpty")
    }

    override fun toGoingActivity() {
        mViewModel.onGoingActivity(appViewModel.getUserId(), 1)
    }

}
