/*
 * Shows the chapters of one stage as swipeable tabs. The stage arrives in the arguments bundle,
 * initData asks KePuAllViewModel for that stage's tree, and the observer copies the returned
 * chapters into tabs. The pager adapter, through createFragment, and the tab mediator both read
 * that one list by position. Tab titles turn bold when selected and back to normal when
 * deselected.
 */
package com.galdevex.client.ui.kepu.category

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.galdevex.client.R
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.databinding.FragmentKePuAllBinding
import com.galdevex.client.ui.searchtab.MyViewPagerAdapter
import com.galdevex.client.viewmodel.KePuAllViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Key for the stage, written by newInstance and read in onCreate.
 */
private const val ARG_PARAM1 = "param1"

class KePuAllFragment : BaseVMFragment<KePuAllViewModel>(R.layout.fragment_ke_pu_all) {
    private var stage: Int = 0

    private val binding by FragmentBindingDelegate(FragmentKePuAllBinding::class.java)
    /**
     * Filled in place and passed to the adapter, so createFragment and the tab titles index the
     * same list.
     */
    private val tabs by lazy { mutableListOf<KePuChapterBean>() }
    private val viewPagerAdapter by lazy {
        MyViewPagerAdapter(
            this, tabs, ::createFragment
        )
    }

    override fun providerVMClass() = KePuAllViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the stage stays 0.
        arguments?.let {
            stage = it.getInt(ARG_PARAM1)
        }
    }

    override fun initView() {
        binding.tabLayout.setTabTextColors(
            Color.parseColor("#333333"), Color.parseColor("#333333")
        )

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.text != null) {
                    // Each call wraps the trimmed text in a new SpannableString, dropping earlier
                    // spans, and the span covers the whole title from 0 to its length.
                    val text = tab.text.toString().trim()
                    val builder = SpannableString(text).apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    tab.text = builder
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null && tab.text != null) {
                    val text = tab.text.toString().trim()
                    val builder = SpannableString(text).apply {
                        setSpan(
                            StyleSpan(Typeface.NORMAL),
                            0,
                            text.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    tab.text = builder
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Place the content just below the tab bar, overlapping it slightly
        binding.tabLayout.post {
            val layoutParams = binding.linearLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                binding.tabLayout.height - resources.getDimensionPixelSize(R.dimen.dp_13)
            binding.linearLayout.layoutParams = layoutParams
        }

        binding.viewPager.adapter = viewPagerAdapter
        // The third argument, autoRefresh, rebuilds the tabs when the adapter reports changes, and
        // the fourth turns off smooth scrolling when a tab is clicked.
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager, true, false
        ) { tab, position ->
            tab.text = tabs[position].name
        }.attach()
    }

    override fun initData() {
        mViewModel.getTree(stage)
    }


    override fun startObserve() {
        mViewModel.chapterListLiveData.observe(this, object : BaseObserver<List<KePuChapterBean>> {

            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(data: List<KePuChapterBean>?, msg: String?) {
                hideLoading()
                // Null data leaves the old tabs in place, while an empty list clears them.
                data?.apply {
                    tabs.clear()
                    tabs.addAll(this)
                    viewPagerAdapter.notifyDataSetChanged()

                }
            }

            // Failures keep any tabs already loaded.
            override fun onError(data: List<KePuChapterBean>?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })

    }

    /**
     * position must lie within tabs, which holds while the adapter and tabs change together.
     */
    private fun createFragment(position: Int): Fragment {
        return KePuAllTabFragment.newInstance(tabs[position])
    }

    companion object {
        @JvmStatic
        fun newInstance(stage: Int) = KePuAllFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_PARAM1, stage)
            }
        }
    }

}
