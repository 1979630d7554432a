/*
 * Shows the banner's current page as text such as "2/5" on a rounded background, as an Indicator
 * for the banner library. onPageChanged stores the page count and current page in config, and
 * onPageSelected updates the position and text. The view hides itself when there are fewer than
 * two pages. getIndicatorView places it over the banner using the config's gravity and margins.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.galdevex.client.R
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.Indicator

/**
 *
 * Description: 自定义 图片集 指示器
 *
 */
class TextIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0):AppCompatTextView(context,attrs,defStyleAttr),Indicator{
    init {
        init()
    }
    private var config = IndicatorConfig()


    private fun init(){
        setBackgroundResource(R.drawable.bg_circle_42000000)
        setTextColor(Color.parseColor("#ffffff"))
        val vertical = context.resources.getDimensionPixelSize(R.dimen.dp_3)
        val horizontal = context.resources.getDimensionPixelSize(R.dimen.dp_10)
        setPadding(horizontal,vertical,horizontal,vertical)
        // getDimensionPixelSize already returns scaled pixels, so COMPLEX_UNIT_PX prevents the
        // size from being scaled twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimensionPixelSize(R.dimen.sp_13).toFloat())
    }

    override fun onPageSelected(position: Int) {
        config.currentPosition = position
        // Uses the count stored by onPageChanged. Positions are zero-based, so position 1 of 5
        // shows "2/5".
        text = "${position + 1}/${config.indicatorSize}"
    }
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun getIndicatorView(): View {
        // Layout params are set only when the indicator is attached to the banner. Otherwise the
        // view is returned unchanged.
        if (config.isAttachToBanner){
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            // Gravity values other than 0, 1 and 2 leave FrameLayout's default gravity in place.
            when (config.gravity) {
                0 -> params.gravity = Gravity.BOTTOM or Gravity.START
                1 -> params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                2 -> params.gravity = Gravity.BOTTOM or Gravity.END
            }

            params.leftMargin = config.margins.leftMargin
            params.rightMargin = config.margins.rightMargin
            params.topMargin = config.margins.topMargin
            params.bottomMargin = config.margins.bottomMargin

            layoutParams = params
        }
        return this
    }

    override fun getIndicatorConfig(): IndicatorConfig {
        return config
    }

    override fun onPageChanged(count: Int, currentPosition: Int) {
        config.indicatorSize = count
        config.currentPosition = currentPosition
        text =  "${currentPosition + 1}/$count"
        // A count of 0 or 1 hides the indicator, since there is nothing to page through.
        visibility = if (count < 2) View.GONE else View.VISIBLE
    }

}
