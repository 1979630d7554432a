/*
 * Fills item_near_hospital rows from HospitalInfo with name, address, distance and a logo loaded
 * through GlideHelper, and routes taps on the address to the adapter's child-click listener.
 */
package com.galdevex.client.ui.main.home

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo

class NearHospitalAdapter(data: MutableList<HospitalInfo>? = null) :
    BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_near_hospital, data) {
    override fun convert(holder: BaseViewHolder, info: HospitalInfo?) {
        holder.addOnClickListener(R.id.tvAddress)
        holder.setText(R.id.tvName, info?.name)
            .setText(R.id.tvAddress, info?.address)
            .setText(R.id.tvDistance, info?.distance?.plus("km") ?: "0km")
        GlideHelper.load(info?.logo, holder.getView<ImageView>(R.id.iv))
    }

}
