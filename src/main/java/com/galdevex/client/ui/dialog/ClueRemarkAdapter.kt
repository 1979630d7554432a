/*
 * Draws the remark options as a grid of labels and highlights the row at selectItem.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.RemarkState
import com.galdevex.client.constant.MapData

class ClueRemarkAdapter(data: MutableList<RemarkState> = MapData.remarkData()) :
    BaseQuickAdapter<RemarkState, BaseViewHolder>(R.layout.item_filter_option, data) {


    /**
     * -1 means nothing is picked. convert compares this value with each row's layoutPosition, so
     * after changing it the owner must call notifyDataSetChanged to restyle the rows.
     */
    var selectItem = -1

    override fun convert(holder: BaseViewHolder, item: RemarkState?) {
        val tvName = holder.getView<AppCompatTextView>(R.id.name)
        holder.setText(R.id.name, item?.name)
        // E.g. selectItem 2 gives the third row the main colour and the selected background.
        if (selectItem == holder.layoutPosition) {
            tvName.setTextColor(ColorUtils.getColor(R.color.main_color))
            tvName.setBackgroundResource(R.drawable.ic_pay_selected)
        } else {
            tvName.setTextColor(ColorUtils.getColor(R.color.def_text_color))
            tvName.setBackgroundResource(R.drawable.ic_pay_normal)
        }
    }
}
