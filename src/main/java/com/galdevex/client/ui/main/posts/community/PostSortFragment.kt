/*
 * Shows the discovery list under two sort buttons, hot and time, and rebuilds the list whenever
 * the sort state changes. Each state styles both buttons, picks an order string, creates a fresh
 * DiscoverFragment with the current keywords and replaces the container child tagged "list". The
 * time button toggles between newest-first and oldest-first, while hot has a single order. Search
 * keywords go to the current list and are kept for the next one.
 */
package com.galdevex.client.ui.main.posts.community

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.replaceFragment
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.FragmentPostSortBinding

private const val ARG_PARAM1 = "param1"

class PostSortFragment : BaseVMFragment<ApiViewModel>(R.layout.fragment_post_sort),
    PostsSearchItf {
    override fun providerVMClass() = ApiViewModel::class.java

    private var keywords: String? = null
    private var listFragment: DiscoverFragment? = null

    // 0: 最热, 1: 时间倒序, 2: 时间正序
    var state = -1

    companion object {
        @JvmStatic
        fun newInstance(keywords: String?) =
            PostSortFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, keywords)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keywords = it.getString(ARG_PARAM1)
        }
    }

    private val binding: FragmentPostSortBinding by FragmentBindingDelegate(FragmentPostSortBinding::class.java)
    override fun initView() {
        binding.btnHot.clickWithTrigger {
            refreshViewByState(0)
        }
        binding.btnTime.clickWithTrigger {
            // Only repeated time taps flip the direction, for example 1 to 2 and 2 to 1, while
            // coming from hot (0) always starts at 1.
            if (state == 1) {
                refreshViewByState(2)
            } else {
                refreshViewByState(1)
            }
        }
        refreshViewByState(0)
    }

    override fun initData() {
    }

    /**
     * Saved so that a list rebuilt by a later sort change keeps the current search.
     */
    override fun setSearch(keywords: String?) {
        this.keywords = keywords
        listFragment?.setSearch(keywords)
    }

    fun refreshViewByState(state: Int) {
        // Calling with the current state does nothing, so tapping the active hot button keeps the
        // existing list.
        if (state != this.state) {
            this.state = state
            when (state) {
                0 -> {
                    // The active button gets size 16 bold #333333 text and the other gets size 14
                    // normal #999999 text.
                    binding.btnHot.apply {
                        setTextColor(Color.parseColor("#333333"))
                        textSize = 16f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                    binding.btnTime.apply {
                        setTextColor(Color.parseColor("#999999"))
                        textSize = 14f
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }.setCompoundDrawables(R.drawable.ic_sort_down, 2)
                    // The order sorts by read_total_num, then comment_num, then praise_num, each
                    // descending.
                    listFragment =
                        DiscoverFragment.newInstance(
                            keywords,
                            "read_total_num DESC,comment_num DESC,praise_num DESC"
                        )
                }
                1 -> {
                    binding.btnHot.apply {
                        setTextColor(Color.parseColor("#999999"))
                        textSize = 14f
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    binding.btnTime.apply {
                        setTextColor(Color.parseColor("#333333"))
                        textSize = 16f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }.setCompoundDrawables(R.drawable.ic_sort_down1, 2)
                    listFragment =
                        DiscoverFragment.newInstance(keywords, "d.start_time desc")
                }
                2 -> {
                    binding.btnHot.apply {
                        setTextColor(Color.parseColor("#999999"))
                        textSize = 14f
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    binding.btnTime.apply {
                        setTextColor(Color.parseColor("#333333"))
                        textSize = 16f
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }.setCompoundDrawables(R.drawable.ic_sort_up1, 2)
                    listFragment =
                        DiscoverFragment.newInstance(keywords, "d.start_time asc")
                }
            }
            // Each change builds a new instance, so the previous list fragment is swapped out
            // rather than reused.
            listFragment?.let {
                replaceFragment(binding.container.id, it, "list")
            }
        }
    }
}
