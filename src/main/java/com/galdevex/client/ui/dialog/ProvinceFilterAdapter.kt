/*
 * Shows provinces as filter tags by name. The row at selectItem gets the selected background and
 * main text color, and the others get the normal look.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R

class ProvinceFilterAdapter(data: MutableList<ProvinceBean>? = null) :
    BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.item_filter, data) {
    /**
     * The default of -1 highlights no row; because this is a plain field, the caller must notify
     * the adapter after changing it.
     */
    var selectItem = -1

    override fun convert(holder: BaseViewHolder, item: ProvinceBean?) {
        val tvText = holder.getView<AppCompatTextView>(R.id.tag_name)
        holder.setText(R.id.tag_name, item?.province)
        if (selectItem == holder.layoutPosition) {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_selected)
            tvText.setTextColor(ColorUtils.getColor(R.color.main_color))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_normal)
            tvText.setTextColor(ColorUtils.getColor(R.color.def_text_color))
        }
    }
}
