/*
 * Renders a mixed list of FilterInfo rows: type 0 rows show a heading text, and type 1 rows are
 * checkable labels. Selection is single-choice per groupName. oldCheckMap keeps at most one
 * checked item per group, and a click on a label toggles or replaces it. Each change is reported
 * to the listener and redraws the whole list. setOnCheckListener must be called before any label
 * click or clearCheck.
 */
package com.galdevex.client.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.FilterInfo

//type 0：省市标识,1：省市名称
class CityAdapter(data: MutableList<FilterInfo>? = null) :
    BaseMultiItemQuickAdapter<FilterInfo, BaseViewHolder>(data) {
    /**
     * Keyed by groupName; each value is the item currently checked in that group.
     */
    private val oldCheckMap by lazy { mutableMapOf<String, FilterInfo>() }
    private lateinit var listener: OnCheckListener

    init {
        addItemType(0, R.layout.item_filter)
        addItemType(1, R.layout.item_label)
    }

    override fun convert(holder: BaseViewHolder, item: FilterInfo?) {
        item?.run {
            when (this.type) {
                0 -> {
                    holder.setText(R.id.tag_name, item?.labelName)
                }
                1 -> {

                    holder.getView<CheckedTextView>(R.id.checkView).run {
                        text = item?.labelName
                        isChecked = item?.isChecked ?: false
                        // The item is stored on the view so onCheckClick can get it back from the
                        // clicked view alone.
                        tag = item
                        setOnClickListener { onCheckClick(it as CheckedTextView) }
                    }

                }
            }
        }

    }

    /**
     * label点击事件
     */
    private fun onCheckClick(view: CheckedTextView) {
        val curItem = view.tag as FilterInfo
        // Example: group A holds X. Clicking Y unchecks X, checks Y and replaces X in the map.
        // Clicking X again instead unchecks X and removes the entry, so group A has no selection.
        val old = oldCheckMap[curItem.groupName]
        if (old != null) {
            old.isChecked = false
            //当前数据被选中
            if (old == curItem) {
                oldCheckMap.remove(curItem.groupName)
                // The listener still receives curItem here, even though it is now unchecked.
                listener.onChargeCheck(curItem)
                notifyDataSetChanged()
                return
            }

        }
        curItem.isChecked = true
        oldCheckMap[curItem.groupName] = curItem
        listener.onChargeCheck(curItem)
        notifyDataSetChanged()


    }

    /**
     * 获取已经选中的标签
     */
    fun getCheckLabel(): Map<String, FilterInfo> {
        // Returns the live map rather than a snapshot, so later clicks change what callers hold.
        return oldCheckMap
    }

    /**
     * 清空已经选中标签
     */
    fun clearCheck() {
        oldCheckMap.entries.forEach {
            it.value.isChecked = false
        }
        oldCheckMap.clear()
        // A null item tells the listener that every selection was cleared at once.
        listener.onChargeCheck(null)
        notifyDataSetChanged()
    }

    fun setOnCheckListener(listener: OnCheckListener) {
        this.listener = listener
    }

    interface OnCheckListener {
        fun onChargeCheck(item: FilterInfo?)
    }

}
