/*
 * Binds the distance text and the visibility of the money and distance views for each hospital
 * row, driven by two flags the caller sets.
 */
package com.galdevex.client.ui.main.hospital

import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo

class MainHospitalAdapter @JvmOverloads constructor(data: MutableList<HospitalInfo>? = null) :
    MainInstitutionHospitalAdapter(R.layout.item_hospital, data) {
    var isShowMoney = true
    var isShowDistance = true

    override fun convertChild(holder: BaseViewHolder, item: HospitalInfo?) {
        // Null items leave the row's views untouched.
        item ?: return
        holder.setGone(R.id.money, isShowMoney)
            .setGone(R.id.q, isShowMoney)
            .setGone(R.id.tvDistance, isShowDistance)
            .setText(R.id.tvDistance, "距离 ${item.distance ?: "0"}km")
    }

}
