/*
 * Shows Int items as main_item_question rows through BaseQuickAdapter; convert sets no views, so
 * every row keeps its inflated layout.
 */
package com.galdevex.client.ui.main.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R

class HotQuestionAdapter(data: MutableList<Int>? = null) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.main_item_question, data) {
    override fun convert(holder: BaseViewHolder, item: Int?) {

    }
}
