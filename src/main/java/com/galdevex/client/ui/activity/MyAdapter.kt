/*
 * Binds each ActivityInfo to an item_my_activity row: title, state text from getState(),
 * institution name, and images through GlideHelper, with the state colour chosen by status.
 */
package com.galdevex.client.ui.activity

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo

/**
 * Optional initial data goes straight to BaseQuickAdapter; MyActivity creates it with none and
 * fills it later.
 */
class MyAdapter(data: MutableList<ActivityInfo>? = null) :
    BaseQuickAdapter<ActivityInfo, BaseViewHolder>(R.layout.item_my_activity, data) {

    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        item?.let {
            holder.setText(R.id.title, item.title)
                .setText(R.id.state, it.getState())
                .setText(R.id.name, it.institutionName)

            GlideHelper.load(item.getFirstPic(), holder.getView(R.id.image))
            GlideHelper.load(it.logo, holder.getView(R.id.logo))

            // Status 1 gets def_activity_text_color and any other status gets def_hint_color; both
            // branches set a colour, so recycled rows never keep an earlier item's colour.
            if (it.status==1)
                holder.getView<AppCompatTextView>(R.id.state).setTextColor(ColorUtils.getColor(R.color.def_activity_text_color))
            else
                holder.getView<AppCompatTextView>(R.id.state).setTextColor(ColorUtils.getColor(R.color.def_hint_color))

        }
    }
}
