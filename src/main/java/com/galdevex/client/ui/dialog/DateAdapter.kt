/*
 * Lists the date options from MapData.dateData() and tracks one selected row. A click sets
 * selectItem, whose observer redraws only the old and new rows. convert styles each row by
 * comparing its position with selectItem, and getSelectItem turns the index back into a DateInfo.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.DateInfo
import com.galdevex.client.constant.MapData
import kotlin.properties.Delegates

class DateAdapter(data: MutableList<DateInfo> = MapData.dateData()) :
    BaseQuickAdapter<DateInfo, BaseViewHolder>(R.layout.item_filter_date, data) {

    /**
     * Starts at -1, meaning nothing selected. Out-of-range indexes are skipped, so going from -1
     * to 2 refreshes only row 2.
     */
    var selectItem by Delegates.observable(-1) { property, oldValue, newValue ->
        if (oldValue == newValue) return@observable
        if (oldValue >= 0 && oldValue < itemCount) {
            notifyItemChanged(oldValue)
        }
        if (newValue >= 0 && newValue < itemCount) {
            notifyItemChanged(newValue)
        }
    }

    init {
        setOnItemClickListener { adapter, _, position ->
            selectItem = position
        }
    }

    override fun convert(holder: BaseViewHolder, item: DateInfo) {

        val itemText = holder.getView<AppCompatTextView>(R.id.name)
        holder.setText(R.id.name, item.key.toString())

        if (this.selectItem == holder.layoutPosition) {
            itemText.setTextColor(ColorUtils.getColor(R.color.main_color))
            itemText.setBackgroundResource(R.drawable.ic_date_selected)
        } else {
            itemText.setTextColor(ColorUtils.getColor(R.color.def_text_color))
            itemText.setBackgroundResource(R.color.white)
        }
    }

    fun getSelectItem(): DateInfo? {
        val itemCount = this.itemCount
        // Returns null while nothing is selected or when the index is past the end of the current
        // data.
        return if (selectItem in 0 until itemCount) data[selectItem] else null
    }
}
