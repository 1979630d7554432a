/*
 * Result list adapter that shows each HospitalInfo's name in an item_search row; a null item sets
 * the name view's text to null.
 */
package com.galdevex.client.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo

class SearchAdapter(data: MutableList<HospitalInfo>? = null) : BaseQuickAdapter<HospitalInfo, BaseViewHolder>(
    R.layout.item_search,data){
    override fun convert(holder: BaseViewHolder, info: HospitalInfo?) {
        holder.setText(R.id.name,info?.name)
    }
}
