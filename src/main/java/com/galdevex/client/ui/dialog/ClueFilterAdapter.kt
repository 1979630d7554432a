/*
 * Lists RemarkState options, by default those from MapData.remarkData(1), and styles the one at
 * position selectItem as selected.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.RemarkState
import com.galdevex.client.constant.MapData

class ClueFilterAdapter(data: MutableList<RemarkState> = MapData.remarkData(1)) :
    BaseQuickAdapter<RemarkState, BaseViewHolder>(R.layout.item_filter_option, data) {
    /**
     * -1 leaves every option unselected; rows restyle only when rebound.
     */
    var selectItem = -1

    override fun convert(holder: BaseViewHolder, item: RemarkState?) {
        val tv = holder.getView<AppCompatTextView>(R.id.name)
        holder.setText(R.id.name, item?.name)
        // Styling is applied to the text view, not the whole row, and both branches reset it
        // because holders are recycled.
        if (selectItem == holder.layoutPosition) {
            //选中
            tv.setTextColor(ColorUtils.getColor(R.color.main_color))
            tv.setBackgroundResource(R.drawable.ic_pay_selected)
        } else {
            tv.setTextColor(ColorUtils.getColor(R.color.def_text_color))
            tv.setBackgroundResource(R.drawable.ic_pay_normal)
        }
    }

}
