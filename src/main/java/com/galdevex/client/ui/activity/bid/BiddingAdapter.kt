/*
 * Binds each ClueBean to an item_act_signup row, filling the name, the phone and both remark
 * texts. The phone text and the remarks area are registered as child click targets.
 */
package com.galdevex.client.ui.activity.bid

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.ClueBean

class BiddingAdapter (data: MutableList<ClueBean>? = null) :
    BaseQuickAdapter<ClueBean, BaseViewHolder>(R.layout.item_act_signup, data) {
    override fun convert(holder: BaseViewHolder, item: ClueBean?) {
        item?.let {
            holder.addOnClickListener(R.id.tvPhone)
                .addOnClickListener(R.id.remarks_root)
                .setText(R.id.tvName, it.info)
                .setText(R.id.tvPhone, it.phone)
                .setGone(R.id.tvRemarks, !it.remark.isNullOrBlank())
                .setText(R.id.tvRemarks, it.remark)
                .setText(R.id.remarks, it.institutionRemark)
        }
    }
}
