/*
 * Lists CityBean entries as filter tags and highlights the single row whose layout position equals
 * selectItem.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R

class CityFilterAdapter(data:MutableList<CityBean>?=null):BaseQuickAdapter<CityBean,BaseViewHolder>(R.layout.item_filter,data) {
    /**
     * -1 means no row is selected; changing it does not redraw rows until they are rebound.
     */
    var selectItem=-1
    override fun convert(holder: BaseViewHolder, item: CityBean?) {
        val tvName=holder.getView<AppCompatTextView>(R.id.tag_name)
        holder.setText(R.id.tag_name,item?.city)
        // Both branches set background and color because recycled holders keep the previous row's
        // styling.
        if (selectItem==holder.layoutPosition){
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_selected)
            tvName.setTextColor(ColorUtils.getColor(R.color.main_color))
        }else{
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_normal)
            tvName.setTextColor(ColorUtils.getColor(R.color.def_text_color))
        }
    }
}
