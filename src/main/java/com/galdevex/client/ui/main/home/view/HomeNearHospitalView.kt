/*
 * Shows a horizontally scrolling list of hospitals. The list is inflated from its binding when the
 * view is constructed. Callers fill it with setNewData and toggle the distance text with
 * setShowDistance. They also register a "more" button action and an item tap action. Each of these
 * forwards to the inner adapter or the bound button, and the adapter draws each hospital's name,
 * address, distance, first banner image and up to two styled labels.
 */
package com.galdevex.client.ui.main.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ViewHomeNearHospitalBinding
import com.galdevex.client.widget.LabelsGroupView
import kotlin.properties.Delegates

class HomeNearHospitalView : ConstraintLayout {
    private lateinit var binding: ViewHomeNearHospitalBinding
    /**
     * Created lazily on first use in init, so it exists before the RecyclerView is given it.
     */
    private val mAdapter: HospitalAdapter by lazy { HospitalAdapter() }

    /**
     * Every constructor leads to the four-argument one, so init runs once per instance whichever
     * form is used. The one-argument form passes null attributes and zero style values.
     */
    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        // Passing this as the parent attaches the inflated layout as this view's children. binding
        // must be set here because setMoreClick reads it.
        binding = ViewHomeNearHospitalBinding.inflate(LayoutInflater.from(context), this)
        binding.recycler.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = mAdapter
        }
    }

    /**
     * Each call replaces the button's listener. A null callback leaves taps doing nothing.
     */
    fun setMoreClick(onClick: (() -> Unit)?) {
        binding.btnMore.clickWithTrigger {
            onClick?.invoke()
        }
    }

    /**
     * Each call replaces the adapter's listener. The tapped position is turned back into its item,
     * which may be null, before the callback gets it.
     */
    fun setOnItemClick(onItemClick: ((HospitalInfo?) -> Unit)?) {
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick?.invoke(mAdapter.getItem(position))
        }
    }

    fun setNewData(data: List<HospitalInfo>) {
        mAdapter.setNewData(data)
    }

    /**
     * Setting the same value again causes no redraw. Only a change refreshes every bound row.
     */
    fun setShowDistance(isShowDistance: Boolean) {
        mAdapter.isShowDistance = isShowDistance
    }

    private class HospitalAdapter : BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_home_hospital) {
        /**
         * Resolved on first bind and reused for every label's padding.
         */
        private val paddingH by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_4) }
        private val paddingV by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_1) }
        private val labelBGs by lazy {
            arrayOf(
                R.drawable.bg_home_ins_label1,
                R.drawable.bg_home_ins_label2
            )
        }
        private val labelColors by lazy { arrayOf("#00CFD8", "#616BC6") }

        /**
         * The observer compares old and new values, so a repeated flag skips notifyDataSetChanged.
         * It starts as true.
         */
        var isShowDistance by Delegates.observable(true) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                notifyDataSetChanged()
            }
        }

        override fun convert(holder: BaseViewHolder, item: HospitalInfo?) {
            // A null item leaves the reused row showing whatever it last held. A null distance
            // falls back to "0", so a hospital with distance 2.3 shows 2.3km and one without shows
            // 0km.
            item?.let {
                holder.setText(R.id.title, it.name)
                    .setText(R.id.location, it.address)
                    .setGone(R.id.tvDistance, isShowDistance)
                    .setText(R.id.tvDistance, "距离 ${item.distance ?: "0"}km")
                val img = holder.getView<ImageView>(R.id.icon)
                GlideHelper.load(it.getFirstBanner(), img, R.drawable.pic_hospital_placeholder,R.drawable.pic_hospital_placeholder)

                // Only the first two serverScope entries are shown. Index parity picks the style:
                // label 0 gets the first background and #00CFD8 text, label 1 the second
                // background and #616BC6 text.
                holder.getView<LabelsGroupView>(R.id.label)
                    .setLabels(it.serverScope?.take(2)) { labelView, i ->
                        labelView.setBackgroundResource(labelBGs[i % 2])
                        labelView.setPadding(paddingH, paddingV, paddingH, paddingV)
                        labelView.setTextColor(Color.parseColor(labelColors[i % 2]))
                    }

            }

        }
    }
}
