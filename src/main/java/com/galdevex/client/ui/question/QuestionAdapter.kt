/*
 * List adapter that inflates one item_question_layout row per Int item; convert binds no item data
 * to the row.
 */
package com.galdevex.client.ui.question

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R

class QuestionAdapter(data: MutableList<Int>? = null) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_question_layout,data){

    override fun convert(holder: BaseViewHolder, item: Int?) {

    }
}
