/*
 * Binds CityBean rows to item_city, showing the city name with the indicator hidden and a white
 * background on every row.
 */
package com.galdevex.client.ui.dialog

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R

class CityAdapter(data:MutableList<CityBean>?=null):BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city,data) {
    override fun convert(holder: BaseViewHolder, item: CityBean?) {
        // A null item or city leaves the text empty.
        holder.setText(R.id.tv_city,item?.city)
        holder.setVisible(R.id.indicator,false)
        holder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.white))
    }
}
