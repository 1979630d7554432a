/*
 * Shows institutions in a horizontal RecyclerView that advances by itself every three seconds.
 * setNewData loads the adapter and starts the cycle. A main-thread Handler then runs a Runnable
 * that scrolls one item forward from the first visible position and posts itself again, so the
 * loop runs until stopRoll removes it. A scroll listener clears canRoll while the list is dragged
 * or settling, so a tick during a manual scroll skips the move but still reschedules. The private
 * adapter binds each item's texts, logo, up to two styled labels and a rank badge.
 */
package com.galdevex.client.ui.main.home.view

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.utils.fromHTML
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ViewHomeInsBinding
import com.galdevex.client.widget.LabelsGroupView

/**
 * description：首页机构
 */
class HomeInsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: ViewHomeInsBinding
    private val mAdapter by lazy { HomeInsAdapter() }

    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Each tick reads the first visible position anew, so a manual swipe changes where the next
     * step starts; the startRoll call keeps the cycle alive.
     */
    private val runnable by lazy {
        Runnable {
            val layoutManager = binding.recycler.layoutManager
            if (layoutManager is LinearLayoutManager) {
                roll(layoutManager.findFirstVisibleItemPosition())
                startRoll()
            }
        }
    }

    private val delayMillis = 3000L

    /**
     * True only while the list is idle, as set by the scroll listener in init; roll does nothing
     * while it is false.
     */
    private var canRoll = true

    init {
        init()
    }

    private fun init() {
        binding = ViewHomeInsBinding.inflate(LayoutInflater.from(context), this)
        binding.recycler.run {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    canRoll = newState == RecyclerView.SCROLL_STATE_IDLE
                }
            })
        }
    }

    private fun roll(currentPosition: Int) {
        // An empty list or a list in motion gets no scroll, but the Runnable still reschedules
        // itself.
        if (mAdapter.data.size < 1 || !canRoll) return
        
        // The last item is only targeted while the list can still scroll further; otherwise wrap to the start
        val nextPosition = if (currentPosition == mAdapter.data.lastIndex) {
            0
        } else {
            currentPosition + 1
        }.let {
            // With five items (lastIndex 4), position 2 targets 3, and position 4 wraps to 0.
            // Position 3 targets 4 only if the list can still move right; otherwise it goes back
            // to 0. If nothing is visible, findFirstVisibleItemPosition gives -1, which steps to
            // 0.
            if (it != mAdapter.data.lastIndex || binding.recycler.canScrollHorizontally(1)) {
                it
            } else {
                0
            }
        }
        
        // 使用LinearLayoutManager实现平滑滚动
        val layoutManager = binding.recycler.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // SNAP_TO_START lines the target's left edge up with the list's start, so the target
            // becomes the first visible item and the next tick advances from it.
            val smoothScroller = object : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            smoothScroller.targetPosition = nextPosition
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    fun startRoll() {
        // Clearing any pending tick first keeps at most one queued, so repeated calls restart the
        // three-second wait instead of speeding up the cycle.
        stopRoll()

        mHandler.postDelayed(runnable, delayMillis)
    }

    fun stopRoll() {
        mHandler.removeCallbacks(runnable)
    }

    fun setNewData(data: List<HospitalInfo>?) {
        mAdapter.setNewData(data)

        // Restarting here delays the first automatic scroll by a full interval after each data
        // load.
        startRoll()
    }

    fun setOnItemClick(onItemClick: ((HospitalInfo) -> Unit)?) {
        // The wrapper looks up the item at the clicked position; a null callback makes clicks do
        // nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick?.invoke(mAdapter.getItem(position))
        }
    }

    fun setOnItemChildClick(onItemChildClick: ((View, HospitalInfo) -> Unit)?) {
        // Only child views registered through addOnClickListener in convert report here, which is
        // tvAsk in this adapter.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            onItemChildClick?.invoke(view, mAdapter.getItem(position))
        }
    }

    private class HomeInsAdapter :
        BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_home_institution) {

        private val paddingH by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_4) }
        private val paddingV by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_1) }

        /**
         * labelBGs and labelColors are indexed together by i % 2, so each label's background and
         * text color stay a matching pair.
         */
        private val labelBGs by lazy {
            arrayOf(R.drawable.bg_home_ins_label1, R.drawable.bg_home_ins_label2)
        }

        private val labelColors by lazy {
            arrayOf("#00CFD8", "#616BC6")
        }

        override fun convert(holder: BaseViewHolder, item: HospitalInfo?) {
            if (item != null) {
                holder.addOnClickListener(R.id.tvAsk)
                holder.setText(R.id.title, item.name)
                    .setText(R.id.money, item.getShowPrice())
                    .setText(R.id.location, item.address).getView<TextView>(R.id.q)
                    .setText(fromHTML("<font color='#D70B0B'>万</font>元/起"))

                val view: ImageView = holder.getView(R.id.icon)
                GlideHelper.load(
                    item.logo, view,
                    R.drawable.pic_hospital_placeholder,
                    R.drawable.pic_hospital_placeholder
                )

                val view2: LabelsGroupView = holder.getView(R.id.label)
                // At most the first two serverScope entries become labels; a null scope is passed
                // on as null.
                view2.setLabels(
                    item.serverScope?.take(2)
                ) { labelView: TextView, i: Int ->
                    labelView.setBackgroundResource(labelBGs[i % 2])
                    labelView.setPadding(paddingH, paddingV, paddingH, paddingV)
                    labelView.setTextColor(Color.parseColor(labelColors[i % 2]))
                }

                holder.setText(R.id.tvRegional, item.regional)
                    .setGone(R.id.viewDot, !item.regional.isNullOrBlank())
                // Rank images go only to view type 0 at positions 0 to 2. The else branch hides
                // the badge so a recycled holder doesn't keep one from an earlier bind.
                if (holder.itemViewType == 0) {
                    when (holder.adapterPosition) {
                        0 -> holder.setVisible(R.id.ivRanking, true)
                            .setImageResource(R.id.ivRanking, R.drawable.rank1)
                        1 -> holder.setVisible(R.id.ivRanking, true)
                            .setImageResource(R.id.ivRanking, R.drawable.rank2)
                        2 -> holder.setVisible(R.id.ivRanking, true)
                            .setImageResource(R.id.ivRanking, R.drawable.rank3)
                        else -> holder.setVisible(R.id.ivRanking, false)
                    }
                }
            }
        }
    }
}
