/*
 * Binds each CityResponse to an item_city row. On every bind it shows the city name, hides the
 * indicator and sets a white background, so recycled rows all look the same.
 */
package com.galdevex.client.ui.dialog

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R

class CountyAdapter(data: List<CityResponse>? = null) :
    BaseQuickAdapter<CityResponse, BaseViewHolder>(R.layout.item_city, data) {
    override fun convert(holder: BaseViewHolder, item: CityResponse?) {
        holder.setText(R.id.tv_city, item?.city)
        holder.setVisible(R.id.indicator, false)
        holder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.white))
    }

}
