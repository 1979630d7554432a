/*
 * Binds one consult record to a history row, writing its institution name, display time, info and
 * remark into four text views; a null item passes null to each view.
 */
package com.galdevex.client.ui.main.mine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.ConsultQueryInfo

class ConsultHistoryAdapter : BaseQuickAdapter<ConsultQueryInfo, BaseViewHolder>(R.layout.item_consult_history) {

    override fun convert(holder: BaseViewHolder, item: ConsultQueryInfo?) {
        holder.setText(R.id.tvName, item?.institutionName)
        holder.setText(R.id.tvTime, item?.displayTime())
        holder.setText(R.id.tvInfo, item?.info)
        holder.setText(R.id.tvRemarks, item?.remark)
    }
}
