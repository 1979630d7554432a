/*
 * Chat list adapter that picks a left or right row layout from each RobotChatItem's type. convert
 * writes the message text into both kinds of row, and loads a portrait through GlideHelper only
 * into right-hand rows.
 */
package com.galdevex.client.ui.robot

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R

class RobotChatAdapter(data: MutableList<RobotChatItem>) : BaseMultiItemQuickAdapter<RobotChatItem, BaseViewHolder>(data) {

    /**
     * These constants must match what RobotChatItem.getItemType returns, since that value selects
     * the layout.
     */
    init {
        addItemType(RobotChatItem.TYPE_LEFT, R.layout.item_robot_chat_left)
        addItemType(RobotChatItem.TYPE_RIGHT, R.layout.item_robot_chat_right)
    }

    override fun convert(holder: BaseViewHolder, item: RobotChatItem?) {
        if (item == null) return
        when (item.type) {
            RobotChatItem.TYPE_LEFT -> {
            }
            RobotChatItem.TYPE_RIGHT -> {
                val portrait = item.portrait
                val iv = holder.getView<ImageView>(R.id.ivPortrait)
                GlideHelper.loadPortrait(portrait, iv)
            }
        }
        // Runs for both types, so both layouts need a tvContent view.
        holder.setText(R.id.tvContent, item.content)
    }
}
