/*
 * Shows each HospitalInfo as an item_hospital_layout row with its name and its price, wrapped in a
 * yuan sign and a 万 suffix.
 */
package com.galdevex.client.ui.main.hospital

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo

class DetailInsAdapter(data: MutableList<HospitalInfo>? = null) :
    BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_hospital_layout, data) {
    override fun convert(holder: BaseViewHolder, s: HospitalInfo?) {
        holder.setText(R.id.hospital_name, s?.name)
        // A price of 12 becomes "￥12万"; a null item or null price becomes "￥null万" through the
        // string template.
        holder.setText(R.id.price, "￥${s?.price}" + "万")
    }
}
