/*
 * Lists Option names and highlights one selected row, tracked by its position. Clicking a row sets
 * selectItem, and its observer refreshes only the old and new rows so convert can restyle them.
 * getSelectItem maps that position back to its Option.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.Option
import kotlin.properties.Delegates

class OptionAdapter(data: MutableList<Option>? = null) :
    BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_filter_option, data) {

    /**
     * -1 means nothing is selected, and positions outside 0 until itemCount are not refreshed; for
     * example, going from -1 to 2 refreshes only row 2.
     */
    var selectItem: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) {
            if (old in 0 until itemCount) notifyItemChanged(old)
            if (new in 0 until itemCount) notifyItemChanged(new)
        }
    }

    init {
        setOnItemClickListener { _, _, position ->
            selectItem = position
        }
    }

    override fun convert(holder: BaseViewHolder, item: Option?) {
        val tv = holder.getView<AppCompatTextView>(R.id.name)
        holder.setText(R.id.name, item?.name)
        // Compared with layoutPosition, so each row is styled by where it sits now.
        if (selectItem == holder.layoutPosition) {
            tv.setTextColor(ColorUtils.getColor(R.color.main_color))
            tv.setBackgroundResource(R.drawable.ic_pay_selected)
        } else {
            tv.setTextColor(ColorUtils.getColor(R.color.def_text_color))
            tv.setBackgroundResource(R.drawable.ic_pay_normal)
        }
    }

    // The selected option, or null when no valid position is selected
    fun getSelectItem(): Option? =
        if (selectItem in 0 until itemCount) data[selectItem] else null
}
