/*
 * Plugs official messages into NoticeBaseHelperFragment. Type 0 selects which messages are listed,
 * and OfficialAdapter renders each one as a date-time plus its text. Item clicks get no handler.
 */
package com.galdevex.client.ui.notice

import com.selvenor.utils.DateStrUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.NoticeHelperBean

/**
 * 小助手 - 官方消息
 */
class NoticeOfficialFragment : NoticeBaseHelperFragment() {
    /**
     * Each read of this property builds a new OfficialAdapter.
     */
    override val adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder> get() {
        return OfficialAdapter()
    }

    override fun initAdapterListener(adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>) {
    }

    override val type: Int get() {
        return 0
    }

    private class OfficialAdapter : BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>(R.layout.item_notice_official) {
        override fun convert(helper: BaseViewHolder, item: NoticeHelperBean?) {
            item?.also {
                // The time uses a Chinese date pattern with year, month and day characters, unlike
                // the numeric pattern in the likes list.
                helper.setText(R.id.tvTime, DateStrUtils.str2Str(it.createdTime, "yyyy年MM月dd日 HH:mm"))
                        .setText(R.id.tvContent, item.message)
            }
        }
    }
}
