/*
 * Builds a vertical list of clue rows from a ClueItem. setData clears the view and inflates one
 * row per consult entry, showing its phone, formatted time, info and remark, with call and copy
 * buttons. After the rows it appends a "查看更多" link that opens ClueMoreActivity for the entry's
 * user when there are two or more entries; otherwise it appends a blank spacer.
 */
package com.galdevex.client.widget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvenor.R
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.clickEnable
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.bean.ClueItem
import com.galdevex.client.databinding.ItemClueBinding
import com.galdevex.client.ui.statistics.clue.ClueMoreActivity
import com.galdevex.client.utils.CallPhoneHelper
import com.galdevex.client.utils.CopyHelper

/**
 * All three constructors apply the same vertical, horizontally centred layout, so a change to one
 * must be made in each.
 */
class ClueItemView : LinearLayoutCompat {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun setData(data: ClueItem?) {
        // Clearing first lets repeated setData calls replace rows rather than append to them.
        removeAllViews()
        data?.consultList?.forEach {
            ItemClueBinding.inflate(LayoutInflater.from(context)).apply {
                tvPhone.text = it.phone
                tvTime.text = DateStrUtils.str2Str(it.createdTime, "yyyy-MM-dd HH:mm")
                tvName.text = it.showInfo
                // A null remark is shown as "无".
                tvRemarks.text = "备注：${it.remark ?: "无"}"
                ivCall.setTag(R.id.triggerDelayKey, 500L)
                // Inside this listener, it is the consult entry and itemView is the clicked view.
                ivCall.setOnClickListener { itemView ->
                    if (itemView.clickEnable()) {
                        // An entry without a phone makes the call button do nothing, while copy
                        // still passes the phone as it is.
                        it.phone?.run {
                            CallPhoneHelper.callPhone(context, this)
                        }
                    }
                }
                ivCopy.setTag(R.id.triggerDelayKey, 500L)
                ivCopy.setOnClickListener { itemView ->
                    if (itemView.clickEnable()) {
                        CopyHelper.copy(context, it.phone)
                    }
                }
                // The row is inflated without a parent and gets default layout params when it is
                // added here.
                addView(root)
            }
        }
        val itemCount = data?.consultList?.size ?: 0
        // With exactly one entry or none (including null data), only the spacer is added.
        if (itemCount > 1) {
            val clueMore = TextView(context).apply {
                text = "查看更多"
                setTextColor(Color.parseColor("#69C8C7"))
                textSize = 14f
                setCompoundDrawables(com.galdevex.client.R.drawable.ic_arrow_right_clue, 2)
                setTag(R.id.triggerDelayKey, 500L)
                setOnClickListener { view ->
                    if (view.clickEnable()) {
                        // apply makes this the Context, so the Intent and startActivity use the
                        // view's context.
                        context.apply {
                            startActivity(
                                Intent(this, ClueMoreActivity::class.java)
                                    .putExtra("user", data?.user)
                            )
                        }
                    }
                }
                // The same dp_13 value is used as padding on all four sides.
                resources.getDimensionPixelSize(com.galdevex.client.R.dimen.dp_13).apply { setPadding(this, this, this, this) }
            }
            addView(clueMore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            // The spacer is dp_13 tall, giving bottom space where the link would otherwise be.
            addView(
                View(context),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                resources.getDimensionPixelSize(com.galdevex.client.R.dimen.dp_13)
            )
        }
    }
}
