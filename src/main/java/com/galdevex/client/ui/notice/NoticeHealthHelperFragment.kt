/*
 * Health-helper notice list: it requests type 2 notices, and tapping a row opens that user's care
 * center.
 */
package com.galdevex.client.ui.notice

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.bean.NoticeHelperBean
import com.galdevex.client.ui.care.center.CareCenterActivity

//健康助手消息列表
class NoticeHealthHelperFragment : NoticeBaseHelperFragment() {
    override val type: Int = 2
    override fun initAdapterListener(adapter: BaseQuickAdapter<NoticeHelperBean, BaseViewHolder>) {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                //打开该用户的关爱中心
                val intent = Intent(requireActivity(), CareCenterActivity::class.java)
                // `CareCenterActivity` receives the clicked notice's `userId` as "id" and its
                // `nick` as "name".
                intent.putExtra("id", it.userId)
                intent.putExtra("name", it.nick)
                startActivity(intent)
            }
        }
    }
}
