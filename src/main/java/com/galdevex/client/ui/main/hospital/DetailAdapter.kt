/*
 * Shows each HospitalInfo as an item_ins_layout row with its name and a price prefixed by a yuan
 * sign.
 */
package com.galdevex.client.ui.main.hospital

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo

class DetailAdapter(data: MutableList<HospitalInfo>? = null) :
    BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_ins_layout, data) {
    override fun convert(holder: BaseViewHolder, s: HospitalInfo?) {
        holder.setText(R.id.ins_name, s?.name)
        // A price of 500 shows as "￥500"; a null item or null price shows as "￥null", because
        // string concatenation prints null.
        holder.setText(R.id.ins_price, "￥" + s?.price)
    }
}
