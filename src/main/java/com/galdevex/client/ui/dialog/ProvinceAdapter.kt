/*
 * Lists provinces with one selected row, shown by a visible indicator and a white background,
 * while the rest use the city background color.
 */
package com.galdevex.client.ui.dialog

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import kotlin.properties.Delegates

class ProvinceAdapter(data: MutableList<ProvinceBean>? = null) :
    BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_city, data) {
    /**
     * Starts on row 0. A change redraws just the old and new rows, e.g. going from 0 to 3
     * refreshes rows 0 and 3, and reassigning the same value does nothing.
     */
    var selectItem by Delegates.observable<Int>(0) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyItemChanged(oldValue)
            notifyItemChanged(newValue)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProvinceBean?) {
        holder.setText(R.id.tv_city, item?.province)
        if (holder.layoutPosition == selectItem) {
            holder.setVisible(R.id.indicator, true)
                .itemView.setBackgroundColor(ColorUtils.getColor(R.color.white))
        } else {
            holder.setVisible(R.id.indicator, false)
                .itemView.setBackgroundColor(ColorUtils.getColor(R.color.def_city_bg_color))
        }
    }

    fun getSelectItem(): ProvinceBean? {
        return getItem(selectItem)
    }
}
