/*
 * Binds offline activity rows to the shared item layout with title, institution name and first
 * picture. It labels the button with a view-details text in white on the selectable background.
 */
package com.galdevex.client.ui.activity.manager

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo

class OfflineAdapter(data: MutableList<ActivityInfo>? = null) :
    BaseQuickAdapter<ActivityInfo, BaseViewHolder>(R.layout.item_ins_activity_layout, data){

    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        // The button is restyled but never registered as a clickable child, so its taps are not
        // forwarded to an adapter child-click listener.
        holder.getView<AppCompatTextView>(R.id.offer).apply {
            text = "查看详情"
            setTextColor(ColorUtils.getColor(R.color.white))
            background = ResourceUtils.getDrawable(R.drawable.bg_rect_2dp_select)
        }

        // A null item gives null text here and a null source for the image load.
        holder.setText(R.id.item_title,item?.title)
        holder.setText(R.id.item_content,item?.institutionName)
        GlideHelper.load(item?.getFirstPic(),holder.getView<ImageView>(R.id.item_image))
    }


}
