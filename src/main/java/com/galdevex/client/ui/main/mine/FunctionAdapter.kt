/*
 * Binds each FunctionInfo to an item_mine_function row, setting its title text and loading its
 * logo into the ImageView with Glide; a null item passes null to both.
 */
package com.galdevex.client.ui.main.mine

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.FunctionInfo

class FunctionAdapter(function: MutableList<FunctionInfo>? = null) :
    BaseQuickAdapter<FunctionInfo, BaseViewHolder>(R.layout.item_mine_function, function) {

    override fun convert(helper: BaseViewHolder, item: FunctionInfo?) {
        val iv = helper.getView<ImageView>(R.id.logo)
        helper.setText(R.id.name, item?.title)

        Glide.with(iv.context)
            .load(item?.logo)
            .into(iv)
    }
}
