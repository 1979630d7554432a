/*
 * Binds each AssetRecord to the three text views of item_asset_record, in the order time, amount
 * and type. A null item leaves the row's views as they were.
 */
package com.galdevex.client.ui.asset.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.AssetRecord

class AssetRecordAdapter : BaseQuickAdapter<AssetRecord, BaseViewHolder>(R.layout.item_asset_record) {
    override fun convert(holder: BaseViewHolder, item: AssetRecord?) {
        item?.run {
            holder.setText(R.id.tv1, showTime)
                .setText(R.id.tv2, showAmount)
                .setText(R.id.tv3, showType)
        }
    }
}
