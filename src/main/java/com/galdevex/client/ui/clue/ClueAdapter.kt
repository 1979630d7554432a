/*
 * Binds each ClueBean to an item_clue row showing name, gender text, age with a 岁 suffix, phone
 * and remark, and registers the phone view for child clicks.
 */
package com.galdevex.client.ui.clue

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.ClueBean

class ClueAdapter:BaseQuickAdapter<ClueBean,BaseViewHolder>(
    R.layout.item_clue) {
    override fun convert(helper: BaseViewHolder, item: ClueBean?) {
        // A null item leaves the row's views as they were.
        item?.also {
            helper.addOnClickListener(R.id.tvPhone)
                ?.setText(R.id.tvName,it.name)
                ?.setText(R.id.tvGender,it.genderStr)
                ?.setText(R.id.tvAge,"${it.age}岁")
                ?.setText(R.id.tvPhone,it.phone)
                ?.setText(R.id.tvRemarks,it.remark)
        }
    }
}
