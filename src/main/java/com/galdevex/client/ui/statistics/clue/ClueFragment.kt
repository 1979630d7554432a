/*
 * Base for clue statistics fragments. It gives StatisticsFragment a ClueListAdapter and clears the
 * recycler's background after the base view setup. Subclasses supply the view model type and any
 * header.
 */
package com.galdevex.client.ui.statistics.clue

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ClueItem
import com.galdevex.client.ui.statistics.StatisticsFragment
import com.galdevex.client.viewmodel.ClueViewModel
import com.galdevex.client.widget.ClueItemView

abstract class ClueFragment<T : ClueViewModel> : StatisticsFragment<ClueItem, T>() {

    override fun getAdapter(): StatisticsAdapter<ClueItem> {
        return ClueListAdapter()
    }

    override fun initView() {
        super.initView()
        //去掉背景
        binding.recycler.background = null
    }

    /**
     * Each row shows the user's nick and portrait and passes the whole item to ClueItemView.
     * remark_text is registered as a child click, so its taps go to the adapter's child-click
     * listener. A null item leaves the row untouched.
     */
    class ClueListAdapter: StatisticsAdapter<ClueItem>(R.layout.item_clue_list) {
        override fun convert(helper: BaseViewHolder, item: ClueItem?) {
            item?.also { data ->
                helper.setText(R.id.tvName, data.user?.nick).addOnClickListener(R.id.remark_text)
                helper.getView<ClueItemView>(R.id.viewClueItem).setData(data)
                GlideHelper.loadPortrait(data.user?.avatar, helper.getView<ImageView>(R.id.ivPortrait))
            }

        }
    }
}
