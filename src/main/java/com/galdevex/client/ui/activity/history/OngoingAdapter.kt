package com.galdevex.client.ui.activity.history

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ActivityInfo

class OngoingAdapter(data:List<ActivityInfo>? = null) : BaseQuickAdapter<ActivityInfo,BaseViewHolder>(R.layout.item_my_activity,data) {
    /**
     * A null item leaves the recycled row's views as they were.
     */
    override fun convert(holder: BaseViewHolder, item: ActivityInfo?) {
        // The label comes from the numeric status, and only status 1 also sets the text color.
        val stateTv = holder.getView<AppCompatTextView>(R.id.state)
        item?.let{
            when(it.status){
                0 ->{
                    stateTv.text = "未开始"
                }
                1 ->{
                    stateTv.text = "进行中"
                    stateTv.setTextColor(ColorUtils.getColor(R.color.def_activity_text_color)   )
                }
                2 ->{
                    stateTv.text = "已结束"
                }
            }
            holder.setText(R.id.title,it.title)
            GlideHelper.load(item.getFirstPic(),holder.getView(R.id.image))
            holder.setText(R.id.name,it.institutionName)
            GlideHelper.load(item.logo,holder.getView(R.id.logo))
        }
    }

}
