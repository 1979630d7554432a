/*
 * Shows a user's profile: a header with nickname, expert badge, gender, fan and following counts,
 * avatar and a follow button, above a two-page pager whose tabs use custom title views. initData
 * asks the view model for the profile using the user_id extra and the logged-in id. The
 * userLiveData observer fills the header and keeps the result in consumerInfo. A follow tap, once
 * checkLogin passes, calls focus. The focusLiveDate observer then updates the icon and fan count
 * from consumerInfo and sets RESULT_OK. updateTabTextView switches a tab title between bold 20sp
 * and normal 17sp.
 */
package com.galdevex.client.ui.main.posts.user

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.setCompoundDrawables
import com.blankj.utilcode.util.ColorUtils
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ConsumerInfo
import com.galdevex.client.databinding.ActivityUserHomePageBinding
import com.galdevex.client.databinding.TabItemViewBinding
import com.galdevex.client.viewmodel.UserHomePageViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class UserHomePageActivity : BaseBottomMenuVMActivity<UserHomePageViewModel>(){


    /**
     * Set only by a successful profile load. While it is null, follow results change the icon but
     * leave the fan count as it is.
     */
    var consumerInfo:ConsumerInfo? = null
    // 反射式加载布局并设为内容视图
    val mBinding by lazy {
        // The first read of mBinding inflates the layout and also calls setContentView. Lazy makes
        // this happen just once.
        ActivityUserHomePageBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * The order must match createFragment: position 0 gets the diary fragment and every other
     * position gets the post fragment. If a title is added without changing createFragment, the
     * new page will also be a post fragment.
     */
    private val tabs = mutableListOf<String>("日记","帖子")

    /**
     * Null when the extra is missing, and passed on as null to findTopicId and focus.
     */
    val mUserId by lazy { intent.getStringExtra("user_id") }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }
    override fun initView() {
        mBinding.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return if(position == 0) UserHomeDiaryFragment() else UserHomePostFragment()
            }
        }
        // Each tab gets an inflated custom view showing its title. tab.text is set as well,
        // because updateTabTextView copies tab.text back into the custom view.
        TabLayoutMediator(mBinding.tabLayout,mBinding.viewPager,true,true){
            tab, position ->
            val tabbinding:TabItemViewBinding =TabItemViewBinding.inflate(layoutInflater,null,false)
            tabbinding.content.text = tabs[position]
            tab.customView = tabbinding.root
            tab.text = tabs[position]
        }.attach()
        // The listener added in initListener only reacts to later selection changes. Without this
        // call, the tab selected at start would keep the layout's default style.
        updateTabTextView(mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition),true,R.color.def_text_color,
            R.color.color_66)
    }

    fun getLoginUserId() = appViewModel.getUserId() // getUserId() is taken by ContextWrapper

    override fun startObserve() {
        mViewModel.userLiveData.observe(this,object :BaseObserver<ConsumerInfo>{
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: ConsumerInfo?, msg: String?) {
                hideLoading()
                data?.let {
                    consumerInfo = it
                    mBinding.tvName.apply {
                        text = it.nick
                        visibility = View.VISIBLE
                        // Compared with true, so a null talentStatus is treated like false and
                        // gets no badge.
                        if(it.talentStatus == true){
                            setCompoundDrawables(R.drawable.ic_logo_community_expert,2)
                        }else
                            setCompoundDrawables(0, -1)

                    }

                    mBinding.tvFansNum.text = it.fansNum.toString()
                    mBinding.tvFocusNum.text = it.careNum.toString()
                    mBinding.tvFocus.apply {
                        // The follow button is hidden when the profile belongs to the logged-in
                        // user.
                        visibility = if(appViewModel.getUserId() == it.userId) View.GONE else View.VISIBLE
                        setImageResource(if(it.isCare == 1) R.drawable.ic_community_focus_s else R.drawable.ic_community_focus_n)
                    }
                    mBinding.tvGender.apply {
                        visibility = View.VISIBLE
                        text = it.gender
                        // Only sex 1 shows the male icon. Any other value, including null, shows
                        // the female icon.
                        if(it.sex == 1)
                            setCompoundDrawables(R.drawable.ic_male,0)
                        else
                            setCompoundDrawables(R.drawable.ic_female,0)
                    }

                    GlideHelper.loadPortrait(it.avatar,mBinding.tvHeader)
                }

            }

            override fun onError(data: ConsumerInfo?, msg: String?) {
                hideLoading()
            }

        })

        mViewModel.focusLiveDate.observe(this,object :BaseObserver<Int>{
            override fun onSuccess(data: Int?, msg: String?) {
                // A result of 1 means now following. Any other value, including null, is treated
                // as unfollowed in the toast, icon and count.
                showToast(if(data == 1) "关注成功" else "取消关注")
                mBinding.tvFocus.setImageResource(if(data == 1) R.drawable.ic_community_focus_s else R.drawable.ic_community_focus_n)
                // consumerInfo is never updated here, so the count is based on the value first
                // loaded, less the viewer when already following. For example, with fansNum 10 and
                // not following, following shows 11 and unfollowing shows 10 again.
                consumerInfo?.let {
                    val baseFans = it.fansNum - (if(it.isCare == 1) 1 else 0)
                    if(data == 1)
                        mBinding.tvFansNum.text = (baseFans+1).toString()
                    else
                        mBinding.tvFansNum.text = (baseFans).toString()
                }
                // Set after each successful toggle, so the calling screen gets RESULT_OK whenever
                // the follow state changed.
                setResult(RESULT_OK)
            }

            override fun onLoading() {

            }

            override fun onError(data: Int?, msg: String?) {
                // Failures only show the message. The icon and count keep their previous state.
                showToast(msg)
            }

        })
    }

    override fun initListener() {
        mBinding.toolBar.setNavigationOnClickListener {
            finish()
        }

        mBinding.tvFocus.clickWithTrigger {
            // focus is requested only when checkLogin returns true.
            if(ClientApplication.instant.checkLogin(this@UserHomePageActivity)){
                mViewModel.focus(appViewModel.getUserId(),mUserId)
            }
        }

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabTextView(tab,true,R.color.def_text_color,
                    R.color.color_66)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextView(tab,false,R.color.def_text_color,
                    R.color.color_66)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    override fun providerOwner() = super.providerOwner()

    override fun initData() {
        // Starts the profile load whose results the userLiveData observer renders.
        mViewModel.findTopicId(mUserId,appViewModel.getUserId())
    }

    override fun providerVMClass(): Class<UserHomePageViewModel>? = UserHomePageViewModel::class.java

    /**
     * 更新item的textview样式
     */
    fun updateTabTextView(
        tab: TabLayout.Tab?,
        isSelect: Boolean,
        textSelectColor: Int,
        textUnSelectColor: Int,

        ) {
        // Both branches look up R.id.content in the tab's custom view. Because of the null-safe
        // calls, a null tab or a tab without that view is left unchanged. The text is copied again
        // from tab.text each time.
        if (isSelect) {
            val tabSelect = tab?.customView?.findViewById<AppCompatTextView>(R.id.content)
            tabSelect?.setTextColor(ColorUtils.getColor(textSelectColor))
            tabSelect?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))//粗体
            tabSelect?.textSize = 20f
            tabSelect?.text = tab?.text
        } else {
            val tabSelect = tab?.customView?.findViewById<AppCompatTextView>(R.id.content)
            tabSelect?.setTextColor(ColorUtils.getColor(textUnSelectColor))
            tabSelect?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))//正常
            tabSelect?.textSize = 17f
            tabSelect?.text = tab?.text

        }
    }
}
