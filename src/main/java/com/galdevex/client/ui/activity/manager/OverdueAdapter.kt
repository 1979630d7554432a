/*
 * Binds expired activity rows to the shared item layout. The button becomes an expired label in
 * the hint colour on the normal background, which sets these rows apart from the active ones.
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

class OverdueAdapter(data: MutableList<ActivityInfo>? = null) :
    BaseQuickAdapter<ActivityInfo, BaseViewHolder>(R.layout.item_ins_activity_layout, data){

    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        // No click is registered on this button. Text, colour and background are reset on every
        // bind because row views are recycled.
        holder.getView<AppCompatTextView>(R.id.offer).apply {
            text = "已过期"
            setTextColor(ColorUtils.getColor(R.color.def_hint_color))
            background = ResourceUtils.getDrawable(R.drawable.bg_rect_2dp_normal)
        }

        holder.setText(R.id.item_title,item?.title)
        holder.setText(R.id.item_content,item?.institutionName)
        GlideHelper.load(item?.getFirstPic(),holder.getView<ImageView>(R.id.item_image))
    }


}
