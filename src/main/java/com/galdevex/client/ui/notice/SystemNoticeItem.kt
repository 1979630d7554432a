/*
 * Wraps either a system notice or a conversation so one adapter can show both and tell them apart
 * by type.
 */
package com.galdevex.client.ui.notice

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galdevex.client.bean.SystemNoticeBean

class SystemNoticeItem(
    val item: Any
) : MultiItemEntity {

    // 0: system notice, 1: online customer service conversation
    override fun getItemType() = if (item !is SystemNoticeBean) 1 else 0

}
