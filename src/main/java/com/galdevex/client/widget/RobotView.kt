/*
 * Shows RobotQuestionBean topics as a column of tappable rows, one inflated item per entry, and
 * hides the bound layout when there is nothing to show. The change button only advances page and
 * reports it through onChangeClick; rows change only when the caller passes new data to
 * setNewData. Row taps hand the matching bean to onItemClick.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selvenor.R
import com.selvenor.utils.clickEnable
import com.galdevex.client.bean.RobotQuestionBean
import com.galdevex.client.databinding.ViewRobotBinding
import com.galdevex.client.databinding.ViewRobotItemBinding

class RobotView : FrameLayout {
    private lateinit var binding: ViewRobotBinding
    /**
     * Gets the page number after it has been incremented; this view loads nothing itself, so new
     * rows appear only after setNewData is called.
     */
    var onChangeClick: ((page: Int) -> Unit)? = null
    var onItemClick: ((data: RobotQuestionBean) -> Unit)? = null

    private val pageSize = 7
    private var list: List<RobotQuestionBean>? = null

    var page = 0//当前页

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        binding = ViewRobotBinding.inflate(LayoutInflater.from(context), this, true)

        binding.btnChange.apply {
            setTag(R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (this.clickEnable()) {
                    // page starts at 0, so the first tap reports 1, the second 2.
                    page += 1
                    onChangeClick?.invoke(page)
                }
            }
        }
    }

    private fun refreshContent() {
        // Old rows are cleared first, so each setNewData call replaces the rows instead of
        // appending to them.
        binding.contentView.removeAllViews()
        list?.forEach { data ->
            ViewRobotItemBinding.inflate(LayoutInflater.from(context), binding.contentView, true)
                .apply {
                    tv.text = data.getTopic()
                    tv.apply {
                        setTag(R.id.triggerDelayKey, 500L)
                        setOnClickListener {
                            if (this.clickEnable()) {
                                onItemClick?.invoke(data)
                            }
                        }
                    }
                }
        }
        // A null list and an empty list both hide the bound layout; the rows were already cleared
        // above, so no stale rows are left.
        if (list.isNullOrEmpty()) {
            binding.root.visibility = GONE
        } else {
            binding.root.visibility = VISIBLE
        }
    }

    /**
     * 设置数据
     */
    fun setNewData(list: List<RobotQuestionBean>?) {
        this.list = list
        refreshContent()
    }


}
