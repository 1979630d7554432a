/*
 * Binds Int items to item_collect_list rows whose SwipeHorizontalMenuLayout slides open to a
 * delete button. A click passes the item and its current layout position to onDeleteListener, then
 * closes the menu.
 */
package com.galdevex.client.ui.main.mine

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.tubb.smrv.SwipeHorizontalMenuLayout

class CollectListAdapter(val isSwipeEnable: Boolean) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_collect_list) {

    var onDeleteListener: OnDeleteListener? = null

    override fun convert(helper: BaseViewHolder, item: Int?) {
        // Null items get no click handler and keep whatever swipe setting the recycled view
        // already had.
        if (item != null) {
            helper.getView<View>(R.id.btn_delete)?.setOnClickListener {
                onDeleteListener?.onDelete(item, helper.layoutPosition)
                helper.getView<SwipeHorizontalMenuLayout>(R.id.sml)?.smoothCloseMenu(0)
            }
            helper.getView<SwipeHorizontalMenuLayout>(R.id.sml)?.isSwipeEnable = isSwipeEnable
        }
    }


    interface OnDeleteListener {
        fun onDelete(item: Int, position: Int)
    }
}
