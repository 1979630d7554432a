/*
 * Manages a list of selected photos that ends with an empty add slot, stored as a null entry,
 * while fewer than max photos are held. The list starts with only that slot. setNewData and
 * addData fill it with items whose getPath is non-blank and drop the slot once max is reached.
 * Deleting a photo through its delete icon brings the slot back. Tapping the slot runs the handler
 * given to setOnAddClick, each of these changes is reported to callBacks, and getRealData returns
 * only the photos.
 */
package com.galdevex.client.ui.main.posts.publish

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.utils.CallBacks
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Null entries mark the add slot, and an item with a blank path is rendered and filtered the same
 * way.
 */
class PhotoSelectAdapter<T : PhotoSelectAdapter.PhotoSelectItemItf>(
    val callBacks: CallBacks.Listener,
    val max: Int = 3,
    val config: Config = Config(
        shapeAppearanceResId = 0,
        addIconRes = R.drawable.ic_add_image,
        deleteIconRes = R.drawable.ic_del_image
    )
) : BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_upload_layout) {

    interface PhotoSelectItemItf {
        fun getPath(): String?
    }

    data class Config(
        @StyleRes
        val shapeAppearanceResId: Int,
        @DrawableRes val addIconRes: Int,
        @DrawableRes val deleteIconRes: Int
    )

    init {
        /**
         * Only the last position counts, and only while its item has no path, so taps on photos do
         * nothing here.
         */
        setOnItemClickListener { _, _, i ->
            if (i == data.lastIndex && data[data.lastIndex]?.getPath().isNullOrBlank()) {
                addClick?.invoke()
            }
        }
        /**
         * The only child view registered in convert is image_del, so this runs on a delete tap.
         */
        setOnItemChildClickListener { adapter, view, i ->
            remove(i)
            // keep one empty "add" slot at the end of the list
            if (data.isNotEmpty()) {
                if (!data[data.lastIndex]?.getPath().isNullOrBlank()) {
                    addData(listOf(null))
                }
            } else {
                addData(listOf(null))
            }
            callBacks.onCallBack()
        }
        /**
         * Seeds the adapter with a single add slot before any data arrives.
         */
        data.add(null)
    }

    override fun convert(holder: BaseViewHolder, item: T?) {
        holder.addOnClickListener(R.id.image_del)
        val image = holder.getView<ShapeableImageView>(R.id.imageView)
        val imageDel = holder.getView<AppCompatImageView>(R.id.image_del)
        // A zero resource id keeps the view's own shape.
        if (config.shapeAppearanceResId != 0) {
            image.setShapeAppearanceModel(
                ShapeAppearanceModel.builder(
                    mContext,
                    config.shapeAppearanceResId,
                    0
                ).build()
            )
        }

        if (item?.getPath().isNullOrBlank()) {
            image.setImageResource(config.addIconRes)
            imageDel.visibility = View.GONE
        } else {
            GlideHelper.load(item?.getPath(),image)
            imageDel.setImageResource(config.deleteIconRes)
            imageDel.visibility = View.VISIBLE
        }
    }

    /**
     * Drops null and blank entries, then adds the slot only if there is room; with max 3, two
     * paths give [a, b, null] and three give [a, b, c].
     */
    override fun setNewData(data: List<T?>?) {
        val rightData = arrayListOf<T?>()
        data?.forEach {
            if (!it?.getPath().isNullOrBlank()) {
                rightData.add(it!!)
            }
        }
        if (rightData.size < max) {
            rightData.add(null)
        }
        super.setNewData(rightData)
        callBacks.onCallBack()
    }

    /**
     * Under max, the path goes in before the trailing slot, so [a, null] becomes [a, b, null]. At
     * max, the path replaces the slot, so [a, b, null] becomes [a, b, c]. A full list ignores the
     * path, but the callback still fires.
     */
    override fun addData(path: T) {
        if (data.size < max) {
            super.addData(data.lastIndex, path)
        } else if (data.size == max) {
            if (data[data.lastIndex]?.getPath().isNullOrBlank()) {
                this.data[data.lastIndex] = path
                notifyItemChanged(data.lastIndex)
            }
        }
        callBacks.onCallBack()
    }

    /**
     * Copies out only the entries that have a path, so the add slot is left out.
     */
    fun getRealData(): List<T> {
        val data = arrayListOf<T>()
        this.data.forEach {
            if (!it?.getPath().isNullOrBlank()) {
                data.add(it!!)
            }
        }
        return data
    }

    private var addClick: (() -> Unit)? = null

    fun setOnAddClick(click: (() -> Unit)?) {
        addClick = click
    }
}
