package com.galdevex.client.ui.main.posts

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ConsumerInfo
import com.galdevex.client.databinding.FragmentMainPostsBinding
import com.galdevex.client.databinding.TabItemViewBinding
import com.galdevex.client.ui.main.posts.community.FocusLoginFragment
import com.galdevex.client.ui.main.posts.community.PostSortFragment
import com.galdevex.client.ui.main.posts.community.PostsSearchItf
import com.galdevex.client.ui.main.posts.community.TopicFragment
import com.galdevex.client.ui.notice.NoticeHomeActivity
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.MainPostsViewModel
import com.galdevex.client.viewmodel.RemindViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MainPostsFragment : BaseVMFragment<MainPostsViewModel>(R.layout.fragment_main_posts) {
    var keywords: String? = null

    lateinit var rootView: TabItemViewBinding

    private val mBinding by FragmentBindingDelegate(FragmentMainPostsBinding::class.java)

    /**
     * Scoped to the application, so every screen shares this instance; remindViewModel is shared
     * only within the host activity.
     */
    val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    private val remindViewModel by lazy {
        ViewModelProvider(requireActivity()).get(RemindViewModel::class.java)
    }
    private val keyword: String?
        get() = mBinding.etSearch.text?.toString()

    /**
     * Order must match createFragment and the badge logic, which treats index 1 as the second tab.
     */
    private val tabs = mutableListOf("发现", "关注", "话题")
    private val viewPagerAdapter by lazy {
        ViewPagerAdapter(childFragmentManager, lifecycle, tabs) {
            createFragment(it)
        }
    }

    override fun initView() {
        mBinding.viewPager.adapter = viewPagerAdapter
        // Each tab gets a custom view whose content text updateTabTextView restyles; page switches
        // from tab clicks are not animated.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager, true, false) {
                tab,
                position,
            ->
            rootView = TabItemViewBinding.inflate(layoutInflater, null, false)
            rootView.content.text = tabs[position]
            tab.customView = rootView.root
            tab.text = tabs[position]
        }.attach()
        // Styles the tab that is selected once the mediator attaches.
        updateTabTextView(
            mBinding.tabLayout.getTabAt(mBinding.tabLayout.selectedTabPosition),
            true,
            R.color.def_text_color,
            R.color.color_66
        )
    }

    override fun initListener() {
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Opening the second tab clears its badge; startObserve shows it again when
                // isReadNum > 0.
                if (tab?.position == 1) {
                    tab.view.findViewById<View>(R.id.badge).visibility = View.GONE
                }
                updateTabTextView(tab, true, R.color.def_text_color, R.color.color_66)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabTextView(tab, false, R.color.def_text_color, R.color.color_66)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        mBinding.ivPublish.clickWithTrigger {
            if (ClientApplication.instant.checkLogin(requireContext())) {
                val dialog = DialogHelper.openPublishDialog(requireActivity(), null, 0)
                dialog.show()
            }
        }
        mBinding.ivMessage.clickWithTrigger {
            if (ClientApplication.instant.checkLogin(requireContext())) {
                startActivity(Intent(requireActivity(), NoticeHomeActivity::class.java))
            }
        }
        mBinding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearch()
                KeyboardUtils.hideSoftInput(requireActivity())
            }
            // Returning false lets the editor run its default handling of the action as well.
            return@setOnEditorActionListener false
        }
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pushes the current search text to the newly shown page, which may have been
                // created with older text.
                toSearch()
            }
        })
    }

    /**
     * Only the fragment on the current page gets the keyword; if that page has no fragment yet,
     * nothing happens.
     */
    private fun toSearch() {
        // FragmentStateAdapter tags its fragments with "f" + itemId
        val fragment =
            childFragmentManager.findFragmentByTag("f${viewPagerAdapter.getItemId(mBinding.viewPager.currentItem)}")
        if (fragment is PostsSearchItf) {
            fragment.setSearch(keyword)
        }
    }

    override fun startObserve() {
        mViewModel.userLiveData.observe(this, object : BaseObserver<ConsumerInfo> {
            override fun onSuccess(t: ConsumerInfo?, msg: String?) {
                if (t != null && t.isReadNum > 0) {
                    val tabAt = mBinding.tabLayout.getTabAt(1)
                    tabAt?.view?.findViewById<View>(R.id.badge)?.visibility = View.VISIBLE
                }
            }

            override fun onError(t: ConsumerInfo?, msg: String?) {
            }

            override fun onLoading() {
            }
        })
        remindViewModel.remindLiveData.observe(this) {
            mBinding.vNoticeUnread.apply {
                // A missing or zero count under key 1 hides the badge.
                visibility = if ((it[1] ?: 0) == 0) {
                    View.GONE
                } else {
                    // Capped at 99, so a count of 150 shows "99"; text is set only when the badge
                    // is shown.
                    text = (it[1] ?: 0).coerceAtMost(99).toString()
                    View.VISIBLE
                }
            }
        }
        appViewModel.userInfoLiveData.observe(this) {
        }
    }

    override fun initData() {
        getBadge()
    }

    fun getBadge() {
        mViewModel.findTopicId(appViewModel.getUserId())
    }

    fun updateTabTextView(
        tab: TabLayout.Tab?,
        isSelect: Boolean,
        @ColorRes textSelectColor: Int,
        @ColorRes textUnSelectColor: Int
    ) {
        if (isSelect) {
            tab?.customView?.findViewById<AppCompatTextView>(R.id.content)?.apply {
                setTextColor(ColorUtils.getColor(textSelectColor))
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Selected tabs use 20sp bold and unselected tabs 15sp normal, so the selected
                // title stands out.
                textSize = 20f
                text = tab?.text
            }
        } else {
            tab?.customView?.findViewById<AppCompatTextView>(R.id.content)?.apply {
                setTextColor(ColorUtils.getColor(textUnSelectColor))
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textSize = 15f
                text = tab?.text
            }
        }
    }

    /**
     * The keyword is read when the page is first created; any position past 1 gets a
     * TopicFragment.
     */
    private fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PostSortFragment.newInstance(keyword)
            1 -> FocusLoginFragment.newInstance(keyword)
            else -> TopicFragment.newInstance(keyword)
        }
    }

    fun toDisCover() {
        // Skipped while the fragment is not added, so the binding is not touched.
        if (isAdded)
            mBinding.viewPager.setCurrentItem(0, false)
    }

    override fun providerVMClass() = MainPostsViewModel::class.java
}
