/*
 * Chat message holding its text, an optional portrait string, and a type constant that doubles as
 * its list item type.
 */
package com.galdevex.client.ui.robot

import com.chad.library.adapter.base.entity.MultiItemEntity

class RobotChatItem(
    val type: Int,
    val content: String,
    val portrait: String? = null,
) : MultiItemEntity {
    override fun getItemType(): Int = type

    companion object {
        val TYPE_LEFT = 0
        val TYPE_RIGHT = 1
    }
}
