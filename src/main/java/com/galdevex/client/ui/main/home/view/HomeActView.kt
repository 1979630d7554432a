/*
 * Builds a vertical strip holding a horizontal RecyclerView of activity images, one per
 * ActivityInfo. Callers push the list through setNewData and attach a tap handler with
 * setOnItemClick; both only act on the adapter, which is created lazily on first use in init.
 */
package com.galdevex.client.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.databinding.ViewHomeActBinding

class HomeActView: LinearLayout {
    private lateinit var binding: ViewHomeActBinding
    private val mAdapter: ActAdapter by lazy { ActAdapter() }

    /**
     * Every constructor chains to the four-argument one, so init runs exactly once however the
     * view is created.
     */
    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) { init() }

    private fun init() {
        orientation = VERTICAL
        // Passing this as parent inflates the layout straight into this LinearLayout, which is why
        // orientation is set first.
        binding = ViewHomeActBinding.inflate(LayoutInflater.from(context), this)
        binding.recycler.let{
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
            it.adapter = mAdapter
        }
    }

    /**
     * Replaces the whole list; nothing is merged with the previous data.
     */
    fun setNewData(data: List<ActivityInfo>?) = mAdapter.setNewData(data)

    /**
     * Each call installs a new listener over the old one; passing null leaves taps doing nothing.
     */
    fun setOnItemClick(onItemClick: ((ActivityInfo) -> Unit)?){
        mAdapter.setOnItemClickListener { _, _, position ->
            onItemClick?.invoke(mAdapter.getItem(position))
        }
    }

    private class ActAdapter: BaseQuickAdapter<ActivityInfo, BaseViewHolder>(R.layout.item_home_act){
        override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
            // Only the first picture of each activity is loaded; a null item skips loading.
            item?.let {
                GlideHelper.load(it.getFirstPic(), holder.getView<ImageView>(R.id.icon1))
            }

        }
    }
}
