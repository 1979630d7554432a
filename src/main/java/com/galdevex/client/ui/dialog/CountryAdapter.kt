/*
 * Shows country names in a list and highlights one row: convert compares each row's layout
 * position with selectItem and picks the selected or normal background and text color.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.CountryItem

class CountryAdapter(data: MutableList<CountryItem>? = null) :
    BaseQuickAdapter<CountryItem, BaseViewHolder>(R.layout.item_filter, data) {

    /**
     * Position of the highlighted row, first row by default. Setting it does not redraw rows; the
     * adapter needs a notify call.
     */
    var selectItem = 0

    override fun convert(holder: BaseViewHolder, item: CountryItem?) {
        val itemText = holder.getView<AppCompatTextView>(R.id.tag_name)
        holder.setText(R.id.tag_name, item?.name)
        if (this.selectItem == holder.layoutPosition) {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_selected)
            itemText.setTextColor(ColorUtils.getColor(R.color.main_color))

        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_normal)
            itemText.setTextColor(ColorUtils.getColor(R.color.def_text_color))
        }
    }
}
