/*
 * Hosts two pages of the user's own content, Diary and Posts, which share one search field, one
 * model filter and one total counter. The current page's fragment is found by the tag that
 * FragmentStateAdapter assigns, and the activity pushes the keywords, model and total into it.
 * Pushes happen on a keyboard search, on a page switch and on a filter choice. Fragments report
 * their total back through setTotal, and the activity keeps that value so the next page can
 * receive it.
 */
package com.galdevex.client.ui.main.mine.publish

import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.selvenor.utils.clickEnable
import com.blankj.utilcode.util.KeyboardUtils
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityPublishMyBinding
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.UserHomePageViewModel
import com.google.android.material.tabs.TabLayoutMediator

//个人 日记 + 帖子
open class PublishMyActivity :
    BaseBottomMenuVMActivity<UserHomePageViewModel>(), PublishMyFragment.Action {

    val mBinding by lazy {
        ActivityPublishMyBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val tabs = mutableListOf<String>().apply {
        add("日记")
        add("帖子")
    }

    var model: Int? = null
    /**
     * Lazy so the fragment factory reads model and keywords only when ViewPager2 first asks for a
     * page, not when the activity is constructed.
     */
    private val viewPagerAdapter by lazy { PageAdapter(this, tabs, ::createFragment) }

    override fun initView() {
        setImmersionBar(R.color.white, true, true)
        mBinding.viewPager2.apply {
            adapter = viewPagerAdapter
            // Keeps one page on each side alive. With two tabs, both fragments can stay in memory,
            // and the page-change callback refreshes whichever one becomes current.
            offscreenPageLimit = 1
        }
        TabLayoutMediator(
            mBinding.tabLayout,
            mBinding.viewPager2,
            true,
            true
        ) { tab, position ->
            tab.text = tabs[position]
        }.attach()
    }

    /**
     * Cached so a page-switch can pass the last reported total to the newly selected fragment.
     */
    var totalNum: String? = ""

    /**
     * Position 0 gives the diary list, and every other position gives the post list. Both start
     * with the model and keywords current at creation time.
     */
    private fun createFragment(pos: Int): PublishMyFragment<*, *> =
        if (pos == 0) UserDiaryFragment.newInstance(model, keywords)
        else UserPostFragment.newInstance(model, keywords)

    private val userId: String?
        get() = appViewModel.getUserId()

    /**
     * Read fresh from the search box on each access, so it can be empty but not stale.
     */
    private val keywords: String?
        get() = mBinding.searchLayout.etSearch.text?.toString()

    override fun initListener() {
        mBinding.searchLayout.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getCurrentFragment()?.search(keywords)
                KeyboardUtils.hideSoftInput(this)
            }
            // Returning false leaves the editor action unconsumed, so default IME handling still
            // runs after the search.
            return@setOnEditorActionListener false
        }
        mBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                getCurrentFragment()?.search(keywords)
                // Re-applies the filter and total because a fragment created earlier may hold
                // older values.
                getCurrentFragment()?.setModel(this@PublishMyActivity.model)
                getCurrentFragment()?.setNum(totalNum)
            }
        })
        mBinding.ivFilter.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                // The dialog opens only when clickEnable() on this view returns true.
                if (this.clickEnable()) {
                    DialogHelper.openModelDialog(this@PublishMyActivity, object : CallBacks.Object<DialogHelper.ModelItem> {
                        override fun onCallBack(t: DialogHelper.ModelItem) {
                            // Stored on the activity so pages created or selected later also
                            // receive the chosen model.
                            model = t.id
                            getCurrentFragment()?.setModel(model)

                        }
                    }, true).show()
                }
            }
        }
    }

    private fun getCurrentFragment(): PublishMyFragment<*, *>? {
        // FragmentStateAdapter tags each fragment "f" plus its item id, and the default item id is
        // the position, so the second tab is found as "f1".
        val fragment = supportFragmentManager.findFragmentByTag(
            "f${
                viewPagerAdapter.getItemId(
                    mBinding.viewPager2.currentItem
                )
            }"
        )
        // Returns null when the page has not been created yet, so every caller uses a safe call.
        return if (fragment is PublishMyFragment<*, *>) fragment else null
    }

    /**
     * 设置总数
     */
    override fun setTotal(num: String?) {
        totalNum = num
        // Called by the current fragment through PublishMyFragment.Action.
        mBinding.tvNum.text = num
    }

    override fun initData() {

    }

    override fun providerVMClass(): Class<UserHomePageViewModel>? {
        return UserHomePageViewModel::class.java
    }

    protected class PageAdapter(
        fragmentActivity: FragmentActivity,
        private val tabs: List<String>,
        private val createFragmentFunc: (pos: Int) -> Fragment
    ) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            // The page count follows the tab list, so adding a title adds a page, which
            // createFragment must then handle.
            return tabs.size
        }

        override fun createFragment(position: Int): Fragment {
            return createFragmentFunc(position)
        }
    }
}
