/*
 * Shows the chapters of one stage as swipeable pages under a tab strip. The stage and an optional
 * chapter id come from the launching intent, and the view model is asked for that stage's chapter
 * list. The shared tabs list is filled by the observer, read by the pager adapter through
 * createFragment, and used by the mediator to label tabs. Selecting a tab makes its label bold,
 * and deselecting it makes the label plain. initView sets stage, which initData then passes to the
 * view model.
 */
package com.galdevex.client.ui.kepu.recommend

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityKePuRecommendBinding
import com.galdevex.client.ui.searchtab.MyViewPagerAdapter
import com.galdevex.client.viewmodel.KePuRecommendViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class KePuRecommendActivity : BaseVMActivity<KePuRecommendViewModel>() {
    /**
     * Holds -1 when the intent has no stage extra; in that case initView finishes the activity.
     */
    private var stage = 0
    /**
     * The first access to binding also calls setContentView, because the inflate call is wrapped
     * in also.
     */
    private val binding by lazy { ActivityKePuRecommendBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val tabs by lazy { mutableListOf<KePuChapterBean>() }
    /**
     * -1 means no chapter was requested, so no tab is preselected after loading.
     */
    private var defaultChapterId = -1

    /**
     * The adapter holds this same tabs list, so the list must be refilled in place and the adapter
     * then notified.
     */
    private val viewPagerAdapter by lazy { MyViewPagerAdapter(this, tabs, ::createFragment) }

    override fun providerVMClass() = KePuRecommendViewModel::class.java

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }

    override fun initView() {
        stage = intent.getIntExtra("stage", -1)
        if (stage == -1) {
            finish()
            return
        }
        defaultChapterId = intent.getIntExtra("chapter", -1)
        binding.tvTitle.text = MapData.kePuStage(stage).fullName

        binding.tabLayout.setTabTextColors(Color.parseColor("#333333"), Color.parseColor("#333333"))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.text == null) {
                        return
                    }
                    // toString drops any earlier span, so the only span left is the new one across
                    // the whole trimmed text, for example " Intro " becomes bold "Intro" over 5
                    // characters.
                    var spannableString = SpannableString(it.text.toString().trim())
                    val styleSpan = StyleSpan(Typeface.BOLD)
                    spannableString.setSpan(styleSpan, 0, it.text.toString().trim().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.text = spannableString
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.text == null) {
                        return
                    }
                    var spannableString = SpannableString(it.text.toString().trim())
                    // The label is rebuilt the same way as in onTabSelected, which drops the bold
                    // span and leaves only a normal one.
                    val styleSpan = StyleSpan(Typeface.NORMAL)
                    spannableString.setSpan(styleSpan, 0, it.text.toString().trim().length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.text = spannableString
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })


        // Move the content below the tab strip once its height is known, overlapping it by 13dp
        binding.tabLayout.post {
            // This runs inside post, after layout, so the tab strip's height is no longer zero.
            val layoutParams = binding.linearLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = binding.tabLayout.height - resources.getDimensionPixelSize(R.dimen.dp_13)
            binding.linearLayout.layoutParams = layoutParams
        }

        binding.viewPager.adapter = viewPagerAdapter
        // With autoRefresh set to true, the tabs are rebuilt when the adapter is notified, and
        // each label is read from tabs at the same position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab: TabLayout.Tab, position: Int ->
            tab.text = tabs[position].name
        }.attach()
    }

    override fun initListener() {
        binding.ivBack.clickWithTrigger {
            onBackPressed()
        }
    }

    override fun initData() {
        mViewModel.getChapterList(stage)
    }

    override fun startObserve() {
        mViewModel.chapterListLiveData.observe(this, object : BaseObserver<List<KePuChapterBean>> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: List<KePuChapterBean>?, msg: String?) {
                hideLoading()
                t?.let {
                    tabs.clear()
                    tabs.addAll(it)
                    viewPagerAdapter.notifyDataSetChanged()
                    // With no requested chapter, the pager stays on its first page.
                    if (defaultChapterId == -1) {
                        return
                    }
                    // The first chapter whose id matches is selected, for example ids [3, 7, 9]
                    // with 7 requested select index 1. If nothing matches, the selection is left
                    // unchanged.
                    for (i in it.indices) {
                        if (it[i].id == defaultChapterId) {
                            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i))
                            return
                        }
                    }
                }
            }

            // On error the tabs list is left as it was, so any pages already shown stay.
            override fun onError(t: List<KePuChapterBean>?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * position indexes the current tabs list, so it has to stay below the list's size.
     */
    private fun createFragment(position: Int): Fragment = KePuRecommendFragment.newInstance(tabs[position])
}
