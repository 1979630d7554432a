/*
 * Shows a horizontal row of rounded, center-cropped images loaded from URLs, sized from the view's
 * own width. Style attributes set the layout mode, the gap between images and whether a tap opens
 * a full-screen viewer. setImages stores the list, sets visibility and rebuilds the children,
 * deferring until the view has a width; clickChild passes all children and URLs to Mojito with the
 * tapped child's index.
 */
package com.galdevex.client.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import com.selvenor.utils.clickEnable
import com.selvenor.widget.AspectRatioShapeableImageView
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.google.android.material.shape.ShapeAppearanceModel
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.NumIndicator

class PostsImagesView: LinearLayout {
    /**
     * Only MODE_THREE and MODE_ONE size a single image; any other value adds nothing for a
     * one-image list.
     */
    private var mode: Int = Mode.MODE_THREE
    private var spaceSize = 0
    private var imageUrls: List<String>? = null
    private var canLookBigImg: Boolean = false

    object Mode {
        const val MODE_THREE = 0
        const val MODE_ONE = 1
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * Defaults are MODE_THREE, no gap and no viewer; the TypedArray is recycled once its values
     * are copied into fields.
     */
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PostsImagesView,
            defStyleAttr, 0
        )
        mode = a.getInt(R.styleable.PostsImagesView_piv_mode, Mode.MODE_THREE)
        spaceSize = a.getDimensionPixelSize(R.styleable.PostsImagesView_piv_spaceSize, 0)
        canLookBigImg = a.getBoolean(R.styleable.PostsImagesView_piv_canLookBigImg, false)

        a.recycle()
    }

    fun setImages(imageUrls: List<String>?) {
        this.imageUrls = imageUrls
        visibility = if (imageUrls.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Building at width 0 would size every image to 0 or less, hence the deferral.
        if (width>0) {
            reInitChildren()
        } else {
            // Width is not known yet; lay out the images once the view is attached and sized
            post { reInitChildren() }
        }
    }

    private fun reInitChildren() {
        removeAllViews()
        // Children are cleared first, so a null list leaves the row empty.
        val imageUrls = imageUrls ?: return
        if (imageUrls.size == 1) {
            when (mode) {
                Mode.MODE_THREE -> {
                    // With width 330 and spaceSize 15, this gives (330 - 30) / 3 = 100 px, the
                    // same size as each image in a multi-image row.
                    val imageSize =
                        ((width - spaceSize * 2f) / 3).toInt()
                    addImageView(imageSize, 0, imageUrls[0])
                }
                Mode.MODE_ONE -> {
                    // A single image takes a fixed share of the available width
                    val imagePic = (width * 0.6376812f).toInt()
                    addImageView(imagePic, 0, imageUrls[0])
                }
            }
        } else if (imageUrls.size > 1) {
            val imageSize =
                ((width - spaceSize * 2f) / 3).toInt()
            // Every image but the last gets spaceSize as its right margin, so three 100 px images
            // with two 15 px gaps fill 330 px exactly.
            imageUrls.forEachIndexed { index, url ->
                addImageView(imageSize, if (index == imageUrls.lastIndex) 0 else spaceSize,
                    url
                )
            }
        }
    }

    /**
     * size sets only the width; the height is WRAP_CONTENT.
     */
    private fun addImageView(size: Int, space: Int, url: String?) {
        val iv = AspectRatioShapeableImageView(getContext())
        LayoutParams(size, LayoutParams.WRAP_CONTENT).apply {
            rightMargin = space
            iv.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(context.resources.getDimension(R.dimen.dp_8))
                .build()
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            this@PostsImagesView.addView(iv, this)
        }
        GlideHelper.load(url, iv)
        if (canLookBigImg) {
            iv.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            iv.setOnClickListener {
                if (iv.clickEnable()) {
                    clickChild(iv)
                }
            }
        }
    }

    /**
     * Children are added in URL order, so the tapped child's index also points to its URL in
     * imageUrls.
     */
    fun clickChild(view: View) {
        Mojito.start(context) {
            urls(imageUrls)
            views(children.toList().toTypedArray())
            position(children.indexOf(view))
            setIndicator(NumIndicator())
        }
    }
}
