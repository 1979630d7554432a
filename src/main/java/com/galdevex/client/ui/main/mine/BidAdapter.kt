/*
 * Binds each HospitalInfo into an item_bid row for the bid screen's institution list, showing its
 * rank, name and logo. The top three positions get their own colours, bold type and the larger
 * sp_20 size. Every later rank shares one colour, normal type and sp_17. The divider line is
 * hidden on the row at the last adapter position.
 */
package com.galdevex.client.ui.main.mine

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo
import android.widget.TextView

class BidAdapter :
    BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_bid) {
    override fun convert(holder: BaseViewHolder, item: HospitalInfo?) {
        item?.apply {
            holder.getView<TextView>(R.id.tvRanking).apply {
                // adapterPosition is zero-based, so position 0 shows "1".
                text = (holder.adapterPosition + 1).toString()
                // Every branch sets colour, typeface and size, so a row reused from a top-three
                // position does not keep its bold styling.
                when (holder.adapterPosition) {
                    0 -> {
                        setTextColor(Color.parseColor("#F67E43"))
                        typeface = Typeface.DEFAULT_BOLD
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_20))
                    }
                    1 -> {
                        setTextColor(Color.parseColor("#FDB21F"))
                        typeface = Typeface.DEFAULT_BOLD
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_20))
                    }
                    2 -> {
                        setTextColor(Color.parseColor("#FFDE8F"))
                        typeface = Typeface.DEFAULT_BOLD
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_20))
                    }
                    else -> {
                        setTextColor(Color.parseColor("#D9D9D9"))
                        typeface = Typeface.DEFAULT
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimension(R.dimen.sp_17))
                    }
                }
            }
            holder.setText(R.id.textView18, name)
            GlideHelper.loadPortrait(logo, holder.getView(R.id.iv))
        }
        // Runs even when item is null. For example, with 5 items only position 4 hides its line.
        holder.setVisible(R.id.line, holder.adapterPosition != itemCount - 1)
    }

}
