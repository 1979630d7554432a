/*
 * Binds price intervals into filter tags. The row whose layout position equals selectItem gets the
 * selected background and main text color, and every other row gets the normal style.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.IntervalItem

class PriceFilterAdapter(data: MutableList<IntervalItem>? = null) :
    BaseQuickAdapter<IntervalItem, BaseViewHolder>(R.layout.item_filter, data) {
    /**
     * -1 matches no position, so nothing is highlighted; assigning it does not refresh any rows by
     * itself.
     */
    var selectItem = -1

    override fun convert(holder: BaseViewHolder, item: IntervalItem?) {
        val tvText = holder.getView<AppCompatTextView>(R.id.tag_name)
        holder.setText(R.id.tag_name, item?.itemName)
        if (selectItem == holder.layoutPosition) {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_selected)
            tvText.setTextColor(ColorUtils.getColor(R.color.main_color))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_normal)
            tvText.setTextColor(ColorUtils.getColor(R.color.def_text_color))
        }
    }
}
