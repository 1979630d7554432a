/*
 * Binds the fields shared by hospital and institution rows (name, price, address, logo and up to
 * two service labels). It then passes the same holder to convertChild for views specific to one
 * layout. Subclasses supply the layout id and convertChild.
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

abstract class MainInstitutionHospitalAdapter(
  layoutResId: Int, data: MutableList<HospitalInfo>? = null
) : BaseQuickAdapter<HospitalInfo, BaseViewHolder>(layoutResId, data) {

  abstract fun convertChild(holder: BaseViewHolder, item: HospitalInfo?)

  /**
   * Lazy, so resources are read through mContext at the first bind rather than at construction.
   */
  private val paddingH: Int by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_8) }
  private val paddingV: Int by lazy { mContext.resources.getDimensionPixelSize(R.dimen.dp_1) }
  private val labelBGs: Array<Int> by lazy {
    arrayOf(
      R.drawable.bg_home_ins_label1,
      R.drawable.bg_home_ins_label2
    )
  }
  private val labelColors: Array<String> by lazy {
    arrayOf(
      "#00CFD8",
      "#616BC6"
    )
  }

  override fun convert(holder: BaseViewHolder, item: HospitalInfo?) {
    if (item != null) {
      holder.setText(R.id.title, item.name)
        .setText(R.id.money, item.getShowPrice())
        .setText(R.id.location, item.address)
        .addOnClickListener(R.id.location)
      holder.getView<TextView>(R.id.q).text = fromHTML("<font color='#D70B0B'>万</font>元/起")
      //图片
      val iconView: ImageView = holder.getView(R.id.icon)
      // The same placeholder is used while loading and on error.
      GlideHelper.load(
        url = item.logo,
        view = iconView,
        placeRes = R.drawable.pic_hospital_placeholder,
        errorRes = R.drawable.pic_hospital_placeholder
      )

      // Only the first two service scopes are shown. Inside the lambda, item is the label view,
      // not the HospitalInfo. pos % 2 alternates between the two backgrounds and colours: pos 0
      // gets the first of each and pos 1 the second.
      holder.getView<LabelsGroupView>(R.id.label).setLabels(item.serverScope?.take(2)){ item, pos ->
        item.setBackgroundResource(labelBGs[pos % 2])
        item.setPadding(paddingH,paddingV,paddingH,paddingV)
        item.setTextColor(Color.parseColor(labelColors[pos % 2]))
      }
      // Runs after the shared fields are set, so subclasses can overwrite any view set above.
      convertChild(holder, item)
    }
  }

  /**
   * Clears the container before inflating one label view per entry, so repeated calls do not stack
   * labels; a null list leaves the container empty.
   */
  private fun addItemLabel(labels: List<String>?, labelRootView: FlexboxLayout) {
    labelRootView.removeAllViews()
    labels?.forEachIndexed { index, fallbackLabel ->
      ItemHospitalLabelBinding.inflate(mLayoutInflater, labelRootView, true).apply {
        labelName.text = fallbackLabel?.ellipsis(6)
      }
    }

  }
}
