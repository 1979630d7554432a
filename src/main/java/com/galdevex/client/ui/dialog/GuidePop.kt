/*
 * Shows a single guide bubble in a PopupWindow beside an anchor view: up to two text lines, a skip
 * button, a next button and an arrow pointing at the anchor. Callers chain setValue, may call
 * bindOverLayView, and then call show with a DIRECTION. show fills the texts, pads the content
 * away from the arrow side and measures it. It then computes the screen position and the arrow
 * offset, and installs a custom-drawn bubble as the background. The overlay view is shared state:
 * show makes it visible and the popup's dismiss listener hides it again.
 */
package com.galdevex.client.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.selvenor.utils.measureSize
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.PopGuideBinding
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

class GuidePop(private var context: Context) {

    private var text1: String? = null
    private var text2: String? = null
    /**
     * Each callback is run by its button; setValue replaces both, so callbacks from an earlier
     * step do not linger.
     */
    private var next: (() -> Unit)? = null
    private var skip: (() -> Unit)? = null
    /**
     * Shadow margin in raw pixels, not scaled by density; the background drawable insets its
     * bubble by this amount so the shadow has room.
     */
    private val SHADOW_WIDTH = 10
    /**
     * Inflated once per GuidePop and reused on every show.
     */
    private val binding by lazy { PopGuideBinding.inflate(LayoutInflater.from(context)) }
    private var overlayView: View? = null
    /**
     * Returns this so the call can chain into show. The texts are read when show runs; the
     * callbacks are read on click.
     */
    fun setValue(text1: String?, text2: String?, next: () -> Unit, skip: () -> Unit): GuidePop {
        this.text1 = text1
        this.text2 = text2
        this.next = next
        this.skip = skip
        return this
    }

    /**
     * Created on first access from show or hide, which is also when the button listeners get
     * attached.
     */
    private val popupWindow by lazy {
        binding.btnSkip.clickWithTrigger {
            skip?.invoke()
            hide()
        }
        binding.btnNext.clickWithTrigger {
            // Hiding first fires the dismiss listener, which hides the overlay before the next
            // callback runs. A following step's show can therefore make the overlay visible again
            // without being undone.
            hide()
            next?.invoke()
        }
        // Wraps its content and is not focusable; with isOutsideTouchable off, taps beyond it do
        // not dismiss it.
        PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            // The window background is an empty ColorDrawable; the visible bubble is the root
            // view's own background, set in show.
            setBackgroundDrawable(ColorDrawable())
            isTouchable = true
            isOutsideTouchable = false
            setOnDismissListener {
                overlayView?.visibility = View.GONE
            }
        }
    }

    fun bindOverLayView(overlayView: View?) {
        this.overlayView = overlayView
        // Swallow clicks so they don't reach the views beneath the overlay
        overlayView?.setOnClickListener { }
    }

    /**
     * offsetX is added only to the final window x, after the arrow offset is computed, so the
     * bubble and its arrow shift together.
     */
    fun show(anchorView: View?, @DIRECTION direction: Int, offsetX: Int = 0) {
        // With no anchor, nothing happens, not even the overlay.
        if (anchorView == null) {
            return
        }
        overlayView?.visibility = View.VISIBLE
        val vw = anchorView.width
        val vh = anchorView.height
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        if (text1.isNullOrBlank()) {
            binding.tv1.visibility = View.GONE
        } else {
            binding.tv1.visibility = View.VISIBLE
            binding.tv1.text = text1
        }

        if (text2.isNullOrBlank()) {
            binding.tv2.visibility = View.GONE
        } else {
            binding.tv2.visibility = View.VISIBLE
            binding.tv2.text = text2
        }
        val indicatorPaddingH = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        val indicatorPaddingV = context.resources.getDimensionPixelSize(R.dimen.dp_17)
        val indicatorWidth = context.resources.getDimensionPixelSize(R.dimen.dp_13)

        // Every side gets SHADOW_WIDTH, and the side facing the anchor also gets indicatorWidth,
        // so the text stays clear of the arrow drawn there.
        when (direction) {
            DIRECTION.LEFT -> {
                binding.root.setPadding(
                    indicatorPaddingH + indicatorWidth + SHADOW_WIDTH,
                    indicatorPaddingV + SHADOW_WIDTH,
                    indicatorPaddingH + SHADOW_WIDTH,
                    indicatorPaddingV + SHADOW_WIDTH
                )
            }

            DIRECTION.RIGHT -> {
                binding.root.setPadding(
                    indicatorPaddingH + SHADOW_WIDTH,
                    indicatorPaddingV + SHADOW_WIDTH,
                    indicatorPaddingH + indicatorWidth + SHADOW_WIDTH,
                    indicatorPaddingV + SHADOW_WIDTH
                )
            }

            DIRECTION.BOTTOM -> {
                binding.root.setPadding(
                    indicatorPaddingH + SHADOW_WIDTH,
                    indicatorPaddingV + SHADOW_WIDTH,
                    indicatorPaddingH + SHADOW_WIDTH,
                    indicatorPaddingV + indicatorWidth + SHADOW_WIDTH
                )
            }
        }
        // By default the popup's left edge meets the anchor's right edge and its top is dp_45
        // above the anchor's top, so offsetH is the anchor's vertical centre measured from the
        // popup's top.
        var x = location[0] + vw
        var y =
            location[1] - context.resources.getDimensionPixelSize(R.dimen.dp_45)
        // Measured only after the texts and padding are set, because both change the size.
        val (measuredWidth, measuredHeight) = binding.root.measureSize()
        var offsetH = vh / 2 + context.resources.getDimensionPixelSize(R.dimen.dp_45)
        when (direction) {
            (DIRECTION.LEFT) -> {
                // Near the screen top, y would go negative, so the popup is pinned to 0 and the
                // arrow moves to location[1] + vh; an anchor at 30 with height 40 puts the arrow
                // at 70.
                if (y < 0) {
                    offsetH = location[1] + vh
                    y = 0
                }
            }

            DIRECTION.RIGHT -> {
                if (y < 0) {
                    offsetH = location[1] + vh
                    y = 0
                }
                // Places the popup's right edge on the anchor's left edge.
                x = location[0] - measuredWidth
            }

            DIRECTION.BOTTOM -> {
                // The anchor's parent must be a ViewGroup, or this cast throws; its width bounds
                // the horizontal placement.
                val parent = anchorView.parent as ViewGroup
                x = location[0] + vw / 2
                val spaceH = context.resources.getDimensionPixelSize(R.dimen.dp_91)
                // Example with parent width 1000, anchor left 700, width 100, spaceH 200 and
                // measuredWidth 400: the centre is 750, and 750 + 200 < 1000, so x = 550. An
                // anchor in the left half instead always gets the fixed dp_42.
                x = if (location[0] < parent.width / 2) {
                    context.resources.getDimensionPixelSize(R.dimen.dp_42)
                } else if (x + spaceH < parent.width) {
                    x - measuredWidth + spaceH
                } else {
                    parent.width - measuredWidth
                }
                // The bubble's bottom sits on the anchor's top, overlapping it by SHADOW_WIDTH.
                y = location[1] - measuredHeight + SHADOW_WIDTH
                // Arrow position along the bubble: anchor centre minus popup left, 750 − 550 = 200
                // in the example above.
                offsetH = location[0] + vw / 2 - x
            }
        }
        // indicatorPaddingH doubles as the corner radius of the bubble.
        val drawable = getBackgroundDrawable(
            measuredWidth.toFloat(),
            measuredHeight.toFloat(),
            offsetH.toFloat(),
            indicatorWidth.toFloat(),
            direction,
            indicatorPaddingH.toFloat()
        )
        binding.root.background = drawable
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x + offsetX, y)
    }

    internal fun hide() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }


    /**
     * Builds a drawable that fills a rounded rectangle inset by borderWidth, plus indicatorLength
     * on the arrow side, and a small triangle into that gap whose position along the edge is
     * offset.
     */
    private fun getBackgroundDrawable(
        width: Float,
        height: Float,
        offset: Float,
        indicatorWidth: Float,
        @DIRECTION direction: Int,
        radius: Float
    ): Drawable {
        val indicatorLength = indicatorWidth
        val borderWidth = SHADOW_WIDTH
        return object : Drawable() {
            val path = Path()
            var offsetX = 0f

            override fun draw(canvas: Canvas) {
                // Fill with a grey shadow layer of radius borderWidth and no offset, so the shadow
                // spreads evenly on every side.
                val paint = Paint().apply {
                    color = Color.parseColor("#5C5C5C")
                    style = Paint.Style.FILL
                    setShadowLayer(borderWidth.toFloat(), 0f, 0f, 0xffaaaaaa.toInt())
                }

                when (direction) {
                    DIRECTION.LEFT -> {
                        val xc = indicatorLength + borderWidth
                        val rect = RectF(
                            xc,
                            borderWidth.toFloat(),
                            width - borderWidth,
                            height - borderWidth
                        )
                        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
                        // The arrow tip sits at the outer edge at height offset; its base lies on
                        // the bubble's left side from offset − indicatorLength to offset − 3, and
                        // close() returns to the tip.
                        path.moveTo(borderWidth.toFloat(), offset)
                        path.lineTo(xc.toFloat(), offset - 3)
                        path.lineTo(xc.toFloat(), offset - indicatorLength)
                    }

                    DIRECTION.RIGHT -> {
                        val right = width - borderWidth - indicatorLength
                        val rect = RectF(
                            borderWidth.toFloat(),
                            borderWidth.toFloat(),
                            right,
                            height - borderWidth
                        )
                        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
                        // Mirror of the left arrow: the tip is at the far right edge and the base
                        // lies on the bubble's right side.
                        path.moveTo(right + indicatorLength, offset)
                        path.lineTo(right, offset - 3)
                        path.lineTo(right, offset - indicatorLength)
                    }

                    DIRECTION.BOTTOM -> {
                        val bottom = height - indicatorLength - borderWidth
                        val rect = RectF(
                            borderWidth.toFloat(),
                            borderWidth.toFloat(),
                            width - borderWidth,
                            bottom
                        )
                        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
                        // The base runs along the bubble's bottom from offset − indicatorLength to
                        // offset − 3; the tip points down to indicatorLength − borderWidth below
                        // it.
                        path.moveTo(offset - 3, bottom)
                        path.lineTo(offset - indicatorLength, bottom)
                        path.lineTo(offset, bottom + indicatorLength - borderWidth)
                    }
                }
                path.close()
                // The rounded rectangle and the triangle are filled as one path with one paint, so
                // they share the fill and the shadow.
                canvas.drawPath(path, paint)
            }

            /**
             * Returns the same object, which lets the setter be called inline on the anonymous
             * drawable before it is returned as a plain Drawable.
             */
            fun setIndicatorX(offsetX: Float): Drawable {
                this.offsetX = offsetX
                return this
            }

            /**
             * Alpha and colour filters are ignored; TRANSLUCENT reports that the drawable is not
             * opaque.
             */
            override fun setAlpha(alpha: Int) {}
            override fun setColorFilter(colorFilter: ColorFilter?) {}
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        }.setIndicatorX(offset)
    }

    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
    )
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class DIRECTION {
        companion object {
            const val LEFT = 1
            const val RIGHT = 2
            const val TOP = 3
            const val BOTTOM = 4
        }
    }
}
