/*
 * Adds the region text and hot-list ranking marks to the shared hospital row, based on the isHot
 * and isSort flags.
 */
package com.galdevex.client.ui.main.hospital

import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.HospitalInfo

class MainInstitutionAdapter(data: MutableList<HospitalInfo>? = null) :
  MainInstitutionHospitalAdapter(R.layout.item_institution, data) {
  var isHot = false

  var isSort = false //是否展示名次数字（第4名起）

  override fun convertChild(holder: BaseViewHolder, item: HospitalInfo?) {
    if (item != null) {
      // The dot is visible only when regional is non-blank.
      holder.setText(R.id.tvRegional, item.regional)
        .setGone(R.id.viewDot, !item.regional.isNullOrBlank())
        .apply {
          // Every branch sets both ranking views, because recycled holders keep the previous row's
          // state. setVisible false leaves the image invisible but still taking space, while
          // setGone false removes it from the layout.
          if (isHot) {
            when (adapterPosition) {
              0 -> {
                setVisible(R.id.ivRanking, true).setImageResource(R.id.ivRanking, R.drawable.rank1)
                  .setGone(R.id.tvRanking, false)
              }

              1 -> {
                setVisible(R.id.ivRanking, true).setImageResource(R.id.ivRanking, R.drawable.rank2)
                  .setGone(R.id.tvRanking, false)
              }

              2 -> {
                setVisible(R.id.ivRanking, true).setImageResource(R.id.ivRanking, R.drawable.rank3)
                  .setGone(R.id.tvRanking, false)
              }

              else -> {
                // Numbers start from the fourth row, so position 3 shows the text 4.
                if (isSort) {
                  setVisible(R.id.ivRanking, false)
                    .setGone(R.id.tvRanking, true)
                    .setText(R.id.tvRanking, (adapterPosition + 1).toString())
                } else {
                  setVisible(R.id.ivRanking, false)
                    .setGone(R.id.tvRanking, false)
                }

              }
            }
          } else {
            setGone(R.id.ivRanking, false)
              .setGone(R.id.tvRanking, false)
          }

        }
    }
  }
}
