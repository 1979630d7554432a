/*
 * Binds each CountryBean's name into the item_content view of an item_filter_foreign row; null
 * items leave the row unchanged.
 */
package com.galdevex.client.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.CountryBean

/*国家adapter*/
class ForeignAdapter(data: MutableList<CountryBean>? = null) :
    BaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.item_filter_foreign, data) {
    override fun convert(holder: BaseViewHolder, item: CountryBean?) {
        item?.let {
            holder.setText(R.id.item_content, it.name)
        }
    }
}
