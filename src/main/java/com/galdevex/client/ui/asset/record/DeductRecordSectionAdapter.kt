/*
 * Binds deduct-record section entries: record rows use item_asset and header rows use
 * item_asset_record_title. A record row shows the created time, the amount with a leading minus
 * sign, the display name and the avatar loaded through GlideHelper. A header row shows the date
 * text that resetData put in the entry's header.
 */
package com.galdevex.client.ui.asset.record

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.PayRecordBean
import com.galdevex.client.bean.SectionEntityImp
import com.google.android.material.imageview.ShapeableImageView

class DeductRecordSectionAdapter(data: MutableList<SectionEntityImp<PayRecordBean>>? = null) :
    BaseSectionQuickAdapter<SectionEntityImp<PayRecordBean>, BaseViewHolder>(
        R.layout.item_asset,
        R.layout.item_asset_record_title,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: SectionEntityImp<PayRecordBean>?) {
        val imageView = holder.getView<ShapeableImageView>(R.id.user_head)
        // The fields are set only when the entry carries a record in t.
        item?.t?.also {
            holder.setText(R.id.time, it.createdTime)
                .setText(R.id.money, "-" + it.amount)
                .setText(R.id.user_name, it.showName)
            GlideHelper.load(it.avatar, imageView)
        }
    }

    override fun convertHead(holder: BaseViewHolder, item: SectionEntityImp<PayRecordBean>?) {
        holder.setText(R.id.tv_title, item?.header)
    }
}
