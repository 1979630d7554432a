/*
 * Binds each ActivityInfo to an item_my_activity_time row with its title, institution name, a
 * start–end date range, a logo and first picture loaded through GlideHelper, and a state view
 * whose visibility follows the item's status.
 */
package com.galdevex.client.ui.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo

class MoreAdapter : BaseQuickAdapter<ActivityInfo, BaseViewHolder>(R.layout.item_my_activity_time) {

    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        item?.let {
            holder.setText(R.id.title, it.title)
                .setText(R.id.name, item.institutionName)
                .setText(
                    R.id.time,
                    item.getConvertStartTime("yyyy年MM月dd日") + " ~ " + item.getConvertEndTime("yyyy年MM月dd日")
                )

            GlideHelper.load(item.logo, holder.getView(R.id.logo))
            GlideHelper.load(item.getFirstPic(), holder.getView(R.id.image))

            // Only status 0 hides the state view, while 1 and every other value show it; each
            // branch sets visibility explicitly, so a recycled row never keeps an earlier item's
            // hidden state.
            when (item.status) {
                0 -> holder.setGone(R.id.state, true)

                1 -> holder.setGone(R.id.state,false)
                else -> holder.setGone(R.id.state, false)
            }

        }
    }
}
