/*
 * Shows KePuBean entries as horizontal pages of up to three, one page at a time, with a button
 * that steps to the next page and wraps to the first. setData groups the flat list into three-slot
 * arrays for the private adapter, which fills three ViewKePuItem views per page and cycles six
 * ranking icons. The layout manager refuses horizontal scrolling, so pages change only through the
 * button's smoothScrollToPosition call, which snaps the target page to the left edge. Item taps go
 * to the callback from setOnItemClick, and read() is called on the tapped view.
 */
package com.galdevex.client.ui.kepu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.utils.clickEnable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.databinding.ViewKePuHotBinding
import com.galdevex.client.widget.ViewKePuItem

class ViewKePuHot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ViewKePuHotBinding
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Stays null until setOnItemClick is called; taps then only call read().
     */
    private var onItemClick: ((KePuBean) -> Unit)? = null
    private val mAdapter: ListAdapter by lazy { ListAdapter() }

    init {
        init()
    }

    private fun init() {
        binding = ViewKePuHotBinding.inflate(LayoutInflater.from(context), this)
        binding.recycler.apply {
            layoutManager = object :
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
                // Returning false blocks dragging by the user, while the override below still
                // moves the list by starting its own scroller.
                override fun canScrollHorizontally(): Boolean =
                    false

                override fun smoothScrollToPosition(
                    recyclerView: RecyclerView, state: RecyclerView.State,
                    position: Int
                ) {
                    val smoothScroller: LinearSmoothScroller =
                        object : ForceHorizontalLinearSmoothScroller(context) {
                            override fun getHorizontalSnapPreference(): Int =
                                SNAP_TO_START // 强制使滚动对齐到ViewHolder的最左端
                        }
                    smoothScroller.targetPosition = position
                    // mLayoutManager is assigned by also right after creation, before any scroll
                    // can be requested.
                    mLayoutManager!!.startSmoothScroll(smoothScroller)
                }
            }.also { mLayoutManager = it }
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = mAdapter
            // Each item is one page array whose slot 0, 1 or 2 matches itemViewHot1, 2 or 3.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                mAdapter.getItem(position)?.let { array ->
                    when (view.id) {
                        R.id.itemViewHot1 -> {
                            array[0]?.let { onItemClick?.invoke(it) }
                            (view as ViewKePuItem).read()
                        }
                        R.id.itemViewHot2 -> {
                            array[1]?.let { onItemClick?.invoke(it) }
                            (view as ViewKePuItem).read()
                        }
                        R.id.itemViewHot3 -> {
                            array[2]?.let { onItemClick?.invoke(it) }
                            (view as ViewKePuItem).read()
                        }
                    }
                }
            }
        }
        binding.btnTurn.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                // Clicks are handled only when clickEnable allows them; the 500L tag above is set
                // for that check.
                if (it.clickEnable()) {
                    (it as TextView)
                    mLayoutManager!!.let { m ->
                        var next = 0
                        // Example with 3 pages (lastIndex 2): first visible 0 gives 1, 1 gives 2,
                        // 2 gives 0; -1, when nothing is visible, gives 1.
                        val firstVisibleItemPosition = m.findFirstVisibleItemPosition()
                        mAdapter.data.lastIndex.let { index ->
                            next = if (firstVisibleItemPosition >= index) {
                                0
                            } else {
                                firstVisibleItemPosition + 1
                            }
                        }
                        binding.recycler.smoothScrollToPosition(next)
                    }
                }
            }
        }
    }

    /**
     * Example: 7 beans give [b0,b1,b2], [b3,b4,b5], [b6,null,null]; null or empty input gives no
     * pages.
     */
    fun setData(t: List<KePuBean>?) {
        val list = mutableListOf<Array<KePuBean?>>()
        t?.forEachIndexed { index, bean ->
            when (val i = index % 3) {
                // A new empty page starts at every multiple of 3, so the next line always writes
                // into the newest page.
                0 -> list.add(arrayOfNulls(3))
            }
            list[list.lastIndex][index % 3] = bean
        }
        mAdapter.setNewData(list)
        // With 0 or 1 page there is nowhere to turn to.
        if (list.size < 2) {
            binding.btnTurn.visibility = View.GONE
        } else {
            binding.btnTurn.visibility = View.VISIBLE
        }
    }

    private class ListAdapter :
        BaseQuickAdapter<Array<KePuBean?>, BaseViewHolder>(R.layout.item_view_ke_pu_hot) {

        /**
         * Six icons cover two pages, so page 2 reuses page 0's icons.
         */
        private val iconArray = arrayOf(
            R.drawable.ic_ke_pu_ranking1,
            R.drawable.ic_ke_pu_ranking2,
            R.drawable.ic_ke_pu_ranking3,
            R.drawable.ic_ke_pu_ranking4,
            R.drawable.ic_ke_pu_ranking5,
            R.drawable.ic_ke_pu_ranking6,
        )

        override fun convert(helper: BaseViewHolder, item: Array<KePuBean?>?) {
            item ?: return
            // These child clicks reach the listener set up in init.
            helper.addOnClickListener(R.id.itemViewHot1, R.id.itemViewHot2, R.id.itemViewHot3)
            val v1 = helper.getView<ViewKePuItem>(R.id.itemViewHot1)
            val v2 = helper.getView<ViewKePuItem>(R.id.itemViewHot2)
            val v3 = helper.getView<ViewKePuItem>(R.id.itemViewHot3)
            // INVISIBLE rather than GONE keeps the empty slot's space, so the other items stay in
            // place.
            if (item[0] == null) {
                v1.visibility = View.INVISIBLE
            } else {
                v1.visibility = View.VISIBLE
                v1.setData(item[0]!!)
                // Icon index is (page*3 + slot) % 6: page 0 uses 0-2, page 1 uses 3-5, page 2
                // wraps to 0-2.
                v1.setIcon(iconArray[helper.adapterPosition * 3 % 6])
            }
            if (item[1] == null) {
                v2.visibility = View.INVISIBLE
            } else {
                v2.visibility = View.VISIBLE
                v2.setData(item[1]!!)
                v2.setIcon(iconArray[(helper.adapterPosition * 3 + 1) % 6])
            }
            if (item[2] == null) {
                v3.visibility = View.INVISIBLE
            } else {
                v3.visibility = View.VISIBLE
                v3.setData(item[2]!!)
                v3.setIcon(iconArray[(helper.adapterPosition * 3 + 2) % 6])
            }
        }
    }

    fun setOnItemClick(onItemClick: ((KePuBean) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    /**
     * Open so smoothScrollToPosition can subclass it with SNAP_TO_START.
     */
    private open class ForceHorizontalLinearSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {

        /**
         * Same sum as the base class minus its horizontal-scroll check, which would give 0 here
         * because the layout manager refuses horizontal scrolling.
         */
        override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
            val layoutManager = layoutManager
            if (layoutManager == null) {
                return 0
            }
            val params = view.layoutParams as RecyclerView.LayoutParams
            // Margins are counted, so the page's outer edge is aligned to the padded start.
            val left: Int = layoutManager.getDecoratedLeft(view) - params.leftMargin
            val right: Int = layoutManager.getDecoratedRight(view) + params.rightMargin
            val start: Int = layoutManager.paddingLeft
            val end: Int = layoutManager.width - layoutManager.paddingRight
            return calculateDtToFit(left, right, start, end, snapPreference)
        }
    }
}
