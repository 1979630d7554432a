/*
 * Binds each not-yet-started activity row in the shared item layout: title, institution name,
 * first picture, and an action button given an edit label, white text and the selectable
 * background. Every field is set again on each bind, so recycled rows carry nothing over.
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

class NotStartAdapter(data: MutableList<ActivityInfo>? = null) :
    BaseQuickAdapter<ActivityInfo,BaseViewHolder>(R.layout.item_ins_activity_layout, data){

    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        // Registering the button means its taps reach the adapter's child-click listener, unlike
        // in the offline and overdue adapters.
        holder.addOnClickListener(R.id.offer)
        holder.getView<AppCompatTextView>(R.id.offer).apply {
            text = "修改"
            setTextColor(ColorUtils.getColor(R.color.white))
            background = ResourceUtils.getDrawable(R.drawable.bg_rect_2dp_select)
        }

        // item is nullable, so a null item sets null text and passes a null picture source to
        // GlideHelper.
        holder.setText(R.id.item_title,item?.title)
        holder.setText(R.id.item_content,item?.institutionName)
        GlideHelper.load(item?.getFirstPic(),holder.getView<ImageView>(R.id.item_image))
    }


}
