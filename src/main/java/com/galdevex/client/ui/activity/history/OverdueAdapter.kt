/*
 * Binds an ActivityInfo to the same item_my_activity row, using the item's getState() text as the
 * label with no colour change, then loads the first picture and logo through GlideHelper; a null
 * item leaves the row as it was.
 */
package com.galdevex.client.ui.activity.history

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo

class OverdueAdapter(data:List<ActivityInfo>? = null) : BaseQuickAdapter<ActivityInfo,BaseViewHolder>(R.layout.item_my_activity,data) {
    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        item?.let {
            holder.setText(R.id.state,it.getState())
                .setText(R.id.title,it.title)
                .setText(R.id.name,it.institutionName)
            GlideHelper.load(item.getFirstPic(),holder.getView(R.id.image))
            GlideHelper.load(item.logo,holder.getView(R.id.logo))
        }
    }

}
