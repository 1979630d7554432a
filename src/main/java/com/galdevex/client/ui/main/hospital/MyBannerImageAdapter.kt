/*
 * Binds each String in the banner to the holder's ImageView by loading it through GlideHelper. The
 * scale type given to the constructor is applied first, and it defaults to CENTER.
 */
package com.galdevex.client.ui.main.hospital

import android.widget.ImageView
import com.solvinia.utils.GlideHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class MyBannerImageAdapter(val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER) :
    BannerImageAdapter<String>(null) {

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        holder?.apply {
            imageView.scaleType = scaleType
            GlideHelper.load(data,imageView )
        }
    }

    /**
     * Returns the base adapter's mDatas list directly.
     */
    fun getAllData(): List<String> = this.mDatas
}
