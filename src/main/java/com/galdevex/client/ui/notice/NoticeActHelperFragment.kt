/*
 * Opens a different screen when a notice from this helper list is tapped, chosen by the notice's
 * numeric type. Type 4 opens the clue screen, but only for users whose role is 1. Types 5 and 6
 * pass the notice's `other` value as the id to the auction detail or activity detail screen.
 */
package com.galdevex.client.ui.notice

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.bean.NoticeHelperBean
import com.galdevex.client.ui.activity.DetailActivity
import com.galdevex.client.ui.activity.bid.ActDetailActivity
import com.galdevex.client.ui.statistics.clue.ClueActivity

class NoticeActHelperFragment : NoticeBaseHelperFragment() {

    override fun initAdapterListener(adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>) {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.run {
                // A null type becomes "0", which matches no branch, so the tap does nothing. A
                // non-numeric type makes toInt throw.
                when ((this.type ?: "0").toInt()) {
                    4 -> {
                        appViewModel.getUserInfo()?.run {
                            // If user info is missing, or the role is anything other than 1, the
                            // tap is ignored.
                            if (this.role != 1) {
                                return@setOnItemClickListener
                            }
                            val clueActIntent =
                                Intent(requireActivity(), ClueActivity::class.java)
                            startActivity(clueActIntent)
                        }
                    }
                    5 -> {
                        // 营销竞拍
                        other?.run {
                            startActivity(Intent(requireActivity(), ActDetailActivity::class.java).apply {
                                putExtra("id", this@run)
                            })
                        }
                    }
                    6 -> {
                        // 活动
                        other?.run {
                            startActivity(Intent(requireActivity(), DetailActivity::class.java).apply {
                                putExtra("id", this@run)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies the value 1 for the base fragment's `type` property.
     */
    override val type: Int get() = 1

}
