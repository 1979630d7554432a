/*
 * Hosts a four-tab strip where each tab swaps a ChildActFragment into the container view, plus a
 * confirm button that opens PublishActivity. Each child fragment is built on first selection and
 * kept in its own field, so later picks of the same tab pass the same instance to addFragment
 * again. initView shows the first tab's fragment, and the tab listener drives every later switch.
 */
package com.galdevex.client.ui.activity.manager

import android.content.Intent
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.addFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.FragmentListBinding
import com.galdevex.client.ui.activity.PublishActivity
import com.google.android.material.tabs.TabLayout

class ActListFragment : BaseVMFragment<ApiViewModel>(R.layout.fragment_list) {

    val mBinding by FragmentBindingDelegate(FragmentListBinding::class.java)
    /**
     * Each field starts null and is filled once by its matching to… method, then reused while this
     * fragment lives.
     */
    var mNotStartFragment: ChildActFragment? = null
    var mOnGoingFragment: ChildActFragment? = null
    var mOverdueFragment: ChildActFragment? = null
    var mOfflineFragment: ChildActFragment? = null

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
    override fun initView() {
        toNot()
    }

    override fun initData() {

    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position
                // For the last two tabs the tab index and the newInstance argument differ: tab 2
                // builds newInstance(3) and tab 3 builds newInstance(2). A null tab or an index
                // above 3 matches no branch and leaves the container as it is.
                when (position) {
                    0 -> toNot()
                    1 -> toOnGoing()
                    2 -> toOffline()
                    3 -> toOverdue()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mBinding.confirm.run {
            clickWithTrigger {
                startActivity(Intent(requireActivity(), PublishActivity::class.java))
            }
        }
    }

    fun toNot() {
        if (mNotStartFragment == null) {
            mNotStartFragment = ChildActFragment.newInstance(0)
        }
        addFragment(mBinding.container.id, mNotStartFragment!!, "mNot")
    }

    fun toOnGoing() {
        if (mOnGoingFragment == null) {
            mOnGoingFragment = ChildActFragment.newInstance(1)
        }
        addFragment(mBinding.container.id, mOnGoingFragment!!, "mOnGoing")
    }

    fun toOffline() {
        if (mOfflineFragment == null) {
            mOfflineFragment = ChildActFragment.newInstance(3)
        }
        addFragment(mBinding.container.id, mOfflineFragment!!, "mOffline")
    }

    fun toOverdue() {
        if (mOverdueFragment == null) {
            mOverdueFragment = ChildActFragment.newInstance(2)
        }
        addFragment(mBinding.container.id, mOverdueFragment!!, "mOverdue")
    }
}
