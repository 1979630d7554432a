/*
 * Binds the sectioned recharge list: header entries use the title layout and show their date text,
 * and all other entries use the record layout.
 */
package com.galdevex.client.ui.asset.record

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.RechargeRecordBean
import com.galdevex.client.bean.SectionEntityImp

class RechargeRecordSectionAdapter(data: MutableList<SectionEntityImp<RechargeRecordBean>>? = null) :
         BaseSectionQuickAdapter<SectionEntityImp<RechargeRecordBean>, BaseViewHolder>(
        R.layout.item_asset_recharge,
        R.layout.item_asset_record_title,
        data
    ) {

    override fun convertHead(holder: BaseViewHolder, item: SectionEntityImp<RechargeRecordBean>?) {
        holder.setText(R.id.tv_title, item?.header)
    }

    override fun convert(holder: BaseViewHolder, item: SectionEntityImp<RechargeRecordBean>?) {
        // Header entries hold no record, so an entry without t is left unbound. The amount is
        // shown with a leading plus sign.
        item?.t?.let { data ->
            holder
                .setText(R.id.money, "+${data.amount}")
                .setText(R.id.user_name, data.type)
                .setText(R.id.time, data.payTime)
        }

    }
}
