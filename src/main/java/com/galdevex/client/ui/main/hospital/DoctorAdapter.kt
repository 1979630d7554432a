/*
 * Shows a list of image strings, one per item_doctor row, and loads each one into doc_image
 * through GlideHelper.
 */
package com.galdevex.client.ui.main.hospital

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R

class DoctorAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_doctor, data) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        // Rows are recycled, so each bind loads its own item into the reused ImageView.
        GlideHelper.load(item, holder.getView<ImageView>(R.id.doc_image))
    }
}
