/*
 * Binds ScopeBean names into filter chips with single selection: selectItem holds the chosen
 * adapter position or -1, and convert styles each row by comparing that value with the holder's
 * position.
 */
package com.galdevex.client.ui.dialog

import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.ScopeBean
import kotlin.properties.Delegates

class ServiceAdapter :
    BaseQuickAdapter<ScopeBean, BaseViewHolder>(R.layout.item_filter) {

    /**
     * Redraws both the old and the new row and skips out-of-range values such as the initial -1,
     * so moving from 0 to 2 refreshes only rows 0 and 2.
     */
    var selectItem: Int by Delegates.observable(-1) { _, oldValue, newValue ->
        if (oldValue in 0..<itemCount) notifyItemChanged(oldValue)
        if (newValue in 0..<itemCount) notifyItemChanged(newValue)
    }

    override fun convert(holder: BaseViewHolder, item: ScopeBean?) {
        val text = holder.getView<AppCompatTextView>(R.id.tag_name)
        holder.setText(R.id.tag_name, item?.serviceScope)
        if (selectItem == holder.layoutPosition) {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_selected)
            text.setTextColor(ColorUtils.getColor(R.color.main_color))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.shape_filter_normal)
            text.setTextColor(ColorUtils.getColor(R.color.def_text_color))
        }
    }
}
