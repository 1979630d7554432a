/*
 * Adapter that shows each saved search string in an item_history row, writing it into the view
 * whose id is also item_history.
 */
package com.galdevex.client.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R

class HistoryAdapter(data: MutableList<String>? = null) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history,data) {

    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.item_history,item)
    }
}
