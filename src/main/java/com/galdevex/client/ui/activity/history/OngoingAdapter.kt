/*
 * Binds an ActivityInfo to an item_my_activity row, turning the numeric status into a label and,
 * for ongoing items, a highlight colour. It also sets the title and institution name and loads the
 * first picture and the logo through GlideHelper. The layout's own colour is cached on the view
 * the first time it is bound, so reused rows can return to it.
 */
package com.galdevex.client.ui.activity.history

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo

class OngoingAdapter(data:List<ActivityInfo>? = null) : BaseQuickAdapter<ActivityInfo,BaseViewHolder>(R.layout.item_my_activity,data) {
    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        // The label comes from the numeric status; status 1 uses its own text color, the others the layout's.
        val stateTv = holder.getView<AppCompatTextView>(R.id.state)
        // The first bind stores the layout's colour list as a tag on the view under R.id.state.
        // Later binds read that tag back, so a row reused from a status-1 item is reset to the
        // original colour instead of keeping the highlight.
        val defaultColors = (stateTv.getTag(R.id.state) as? ColorStateList) ?: stateTv.textColors.also { c -> stateTv.setTag(R.id.state, c) }
        item?.let{
            when(it.status){
                0 ->{
                    stateTv.text = "未开始"
                    stateTv.setTextColor(defaultColors)
                }
                1 ->{
                    stateTv.text = "进行中"
                    stateTv.setTextColor(ColorUtils.getColor(R.color.def_activity_text_color)   )
                }
                2 ->{
                    stateTv.text = "已结束"
                    stateTv.setTextColor(defaultColors)
                }
            }
            holder.setText(R.id.title,it.title)
            GlideHelper.load(item.getFirstPic(),holder.getView(R.id.image))
            holder.setText(R.id.name,it.institutionName)
            GlideHelper.load(item.logo,holder.getView(R.id.logo))
        }
    }

}
