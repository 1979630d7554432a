/*
 * Shows a three-column grid of menu icons and reports which entry was tapped. The adapter listener
 * is registered once during construction and forwards through the itemClick field. Because of
 * that, setOnItemClick can be called before or after setData and only swaps the stored callback.
 * setData passes the list straight to the adapter, which draws nothing but each entry's icon.
 */
package com.galdevex.client.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.HomeMenuBean
import com.galdevex.client.databinding.ViewHomeToolsBinding

class HomeToolsView : ConstraintLayout {
    private lateinit var binding: ViewHomeToolsBinding
    private val toolAdapter: ToolAdapter by lazy { ToolAdapter() }
    /**
     * Null until setOnItemClick is called, so taps before then are ignored.
     */
    private var itemClick: ((HomeMenuBean) -> Unit)? = null

    /**
     * Every constructor ends in the four-argument one, which calls init. So the binding and the
     * tap listener exist before any public method runs.
     */
    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        binding = ViewHomeToolsBinding.inflate(LayoutInflater.from(context), this)
        binding.recycler.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = toolAdapter
        }
        // Positions that resolve to no item are dropped, so the callback only ever receives a
        // non-null bean.
        toolAdapter.setOnItemClickListener { _, _, position ->
            toolAdapter.getItem(position)?.let {
                itemClick?.invoke(it)
            }
        }
    }

    /**
     * The list, null included, goes to the adapter as is.
     */
    fun setData(data: List<HomeMenuBean>?) {
        toolAdapter.setNewData(data)
    }

    fun setOnItemClick(itemClick: ((HomeMenuBean) -> Unit)?) {
        this.itemClick = itemClick
    }

    private class ToolAdapter : BaseQuickAdapter<HomeMenuBean, BaseViewHolder>(R.layout.item_home_tool) {
        override fun convert(holder: BaseViewHolder, item: HomeMenuBean?) {
            item?.let {
                // Only the icon is bound. A null item leaves the reused cell showing its previous
                // icon.
                GlideHelper.load(it.iconPic, holder.getView(R.id.iv))
            }
        }
    }
}
