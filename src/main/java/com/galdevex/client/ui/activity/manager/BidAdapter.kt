/*
 * Binds each ActivityInfo to a row: title and rules go to two text views, the picture loads
 * through GlideHelper into the image, and the offer view is hidden on every row.
 */
package com.galdevex.client.ui.activity.manager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo

class BidAdapter(data: MutableList<ActivityInfo>? = null) :
    BaseQuickAdapter<ActivityInfo, BaseViewHolder>(R.layout.item_ins_activity_layout, data) {
    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        holder.setVisible(R.id.offer, false)
        holder.setText(R.id.item_title, item?.title)
        holder.setText(R.id.item_content, item?.rules)
        GlideHelper.load(item?.picture, holder.getView<ImageView>(R.id.item_image))
    }
}
