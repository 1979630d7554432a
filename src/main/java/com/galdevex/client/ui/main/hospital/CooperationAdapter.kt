/*
 * Binds each HospitalInfo into an item_ins_layout row: its name, the price from getShowPrice, a
 * fixed unit hint, the serverScope labels and the logo through GlideHelper. Label padding comes
 * from two dimensions read lazily through mContext the first time a label is styled. addItemLabel
 * instead fills a FlexboxLayout with one inflated label per string.
 */
package com.galdevex.client.ui.main.hospital

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.selvenor.utils.ellipsis
import com.selvenor.utils.fromHTML
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo
import com.galdevex.client.databinding.ItemHospitalLabelBinding
import com.galdevex.client.widget.LabelsGroupView
import com.google.android.flexbox.FlexboxLayout

/**
 * 合作机构列表适配器
 */
class CooperationAdapter(data: MutableList<HospitalInfo>? = null) :
    BaseQuickAdapter<HospitalInfo, BaseViewHolder>(R.layout.item_ins_layout, data) {

    /**
     * 标签水平内间距
     */
    private val paddingH by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_8) }

    /**
     * 标签垂直内间距
     */
    private val paddingV by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_1) }

    override fun convert(helper: BaseViewHolder, t: HospitalInfo?) {
        // A null item leaves the row as it is.
        t?.run {
            helper.setText(R.id.ins_name, name)
            helper.setText(R.id.ins_price, getShowPrice())
            helper.getView<TextView>(R.id.hint_text).text =
                fromHTML("<font color=\'#FF3D3D\'>万</font>元/起")
            helper.getView<LabelsGroupView>(R.id.label)
                .setLabels(serverScope) { label: TextView, _: Int ->
                    label.setBackgroundResource(R.drawable.bg_r4_e6fffd)
                    label.setPadding(paddingH, paddingV, paddingH, paddingV)
                    label.setTextColor(Color.parseColor("#0A988E"))
                }
            GlideHelper.load(logo, helper.getView<ImageView>(R.id.ins_logo))
        }

    }

    private fun addItemLabel(list: List<String>?, labelRoot: FlexboxLayout) {
        // Cleared first so that repeated calls on one container don't stack labels.
        labelRoot.removeAllViews()
        list?.run {
            forEach {
                ItemHospitalLabelBinding.inflate(mLayoutInflater, labelRoot, true).run {
                    labelName.text = it.ellipsis(6)
                }
            }
        }
    }
}
