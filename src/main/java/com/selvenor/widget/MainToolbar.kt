/*
 * Builds a custom toolbar from XML attributes. Construction inflates the layout into this vertical
 * LinearLayout, reads the MainToolbar styleable values with fallbacks, and sets up the title,
 * subtitle, left and right icons, and left and right texts. The four side views share this class
 * as their click handler, and it routes taps to the listeners stored by the chainable setters.
 * When no left listener is set, a left tap finishes the hosting Activity. Binding is assigned in
 * init, so the public methods can be called any time after construction to change the title, right
 * icon or background.
 */
package com.selvenor.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selvenor.R
import com.selvenor.databinding.LayoutMainToolbarBinding
import com.selvenor.utils.LogHelper

/**
 * 主页面标题
 */

@SuppressLint("CustomViewStyleable")
class MainToolbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs),
    View.OnClickListener {

    private lateinit var binding: LayoutMainToolbarBinding
    /**
     * Holds the last color passed through setBackgroundColor. It starts at 0, and
     * setBackgroundResource calls do not update it.
     */
    private var backgroundColor: Int = 0//当前背景色
    private var barLeftClickListener: OnClickListener? = null
    private var barRightClickListener: OnClickListener? = null


    /**
     * Wraps the lambda in a View listener and returns this so setters can be chained.
     */
    fun setBarRightClickListener(barRightClick: () -> Unit): MainToolbar {
        barRightClickListener = OnClickListener {

            barRightClick();

        }
        return this
    }

    /**
     * Passing null clears the right listener, so right taps then do nothing.
     */
    fun setBarRightClickListener(barRightClickListener: OnClickListener?): MainToolbar {
        this.barRightClickListener = barRightClickListener
        return this
    }

    fun setBarLeftClickListener(barLeftClick: () -> Unit): MainToolbar {
        barLeftClickListener = OnClickListener {

            barLeftClick();

        }
        return this
    }

    /**
     * The left side falls back to finishing the Activity only while no listener has been set.
     */
    fun setBarLeftClickListener(barLeftClickListener: OnClickListener): MainToolbar {
        this.barLeftClickListener = barLeftClickListener
        return this
    }

    init {
        initLayout(attrs)
    }

    private fun initLayout(attrs: AttributeSet?) {
        orientation = VERTICAL
        // With attachToRoot true, inflate returns this toolbar itself, so bind looks up the child
        // views inside it.
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_main_toolbar, this, true)
        binding = LayoutMainToolbarBinding.bind(view)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainToolbar)
        val leftIvVisible =
            typedArray.getBoolean(R.styleable.MainToolbar_bar_left_iv_visible, true)
        val leftIvResource =
            typedArray.getResourceId(R.styleable.MainToolbar_bar_left_iv_resource, 0)
        val barMidTvTxt = typedArray.getString(R.styleable.MainToolbar_bar_mid_tv_text)
        // getDimension returns pixels, so a 17sp dimension at a scale of 2 gives 34f. It is later
        // applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
        val barMidTvSize = typedArray.getDimension(
            R.styleable.MainToolbar_bar_mid_tv_size,
            context.resources.getDimension(R.dimen.sp_17)
        )
        val barMidTvColor = typedArray.getColor(
            R.styleable.MainToolbar_bar_mid_tv_color,
            ContextCompat.getColor(context, R.color.text_dark)
        )

        val barMidSubTvTxt = typedArray.getString(R.styleable.MainToolbar_bar_sub_tv_text)
        val subTvSize = typedArray.getDimension(
            R.styleable.MainToolbar_bar_sub_tv_size,
            context.resources.getDimension(R.dimen.sp_13)
        )
        val subTvColor = typedArray.getColor(
            R.styleable.MainToolbar_bar_sub_tv_color,
            ContextCompat.getColor(context, R.color.text_dark)
        )
        val barLeftTxt = typedArray.getString(R.styleable.MainToolbar_bar_left_tv_text)
        val barRightTxt = typedArray.getString(R.styleable.MainToolbar_bar_right_tv_text)
        val barLeftTvColor = typedArray.getColor(
            R.styleable.MainToolbar_bar_left_tv_color,
            ContextCompat.getColor(context, R.color.text_dark)
        )
        // These are resource ids, not colors, because they go to setBackgroundResource. A missing
        // attribute falls back to transparent.
        val barLeftTvBg = typedArray.getResourceId(
            R.styleable.MainToolbar_bar_left_tv_background,
            R.color.transparent,
        )
        val barRightTvColor = typedArray.getColor(
            R.styleable.MainToolbar_bar_right_tv_color,
            ContextCompat.getColor(context, R.color.text_dark)
        )
        val barRightTvBg = typedArray.getResourceId(
            R.styleable.MainToolbar_bar_right_tv_background,
            R.color.transparent
        )

        val barRightRes =
            typedArray.getResourceId(R.styleable.MainToolbar_bar_right_iv_resource, 0)
        val barRightTxtSize = typedArray.getDimension(
            R.styleable.MainToolbar_bar_right_tv_size,
            context.resources.getDimension(R.dimen.sp_15)
        )
        val barBg = typedArray.getResourceId(
            R.styleable.MainToolbar_bar_background,
            R.color.main_background
        )
        val barTopVisible = typedArray.getBoolean(R.styleable.MainToolbar_bar_top_visible, false)
        // Every value is copied out before recycle, because the TypedArray must not be read after
        // it.
        typedArray.recycle()

        setBackgroundResource(barBg)

        binding.tvBarTitle.run {
            text = barMidTvTxt
            setTextColor(barMidTvColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, barMidTvSize)
            visibility = if (barMidTvTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.tvBarSubtitle.run {
            text = barMidSubTvTxt
            setTextColor(subTvColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, subTvSize)
            visibility = if (barMidSubTvTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        //默认左边img不显示
        if (leftIvResource != 0) {
            binding.ivBarLeft.setImageResource(leftIvResource)
            binding.ivBarLeft.visibility = View.VISIBLE
        }
        // A false leftIvVisible hides the icon even when a resource was given, because this check
        // runs after the resource check.
        if (!leftIvVisible) {
            binding.ivBarLeft.visibility = View.GONE
        }
        binding.viewBarStatus.visibility = if (barTopVisible) View.VISIBLE else View.GONE
        //默认右边img不显示
        if (barRightRes != 0) {
            binding.ivBarRight.setImageResource(barRightRes)
            binding.ivBarRight.visibility = View.VISIBLE
        }
        binding.tvBarLeft.run {
            text = barLeftTxt
            setTextColor(barLeftTvColor)
            setBackgroundResource(barLeftTvBg)
            // A non-empty left text replaces the icon by hiding ivBarLeft. This overrides the
            // visibility set above, so text wins over an image.
            visibility = if (barLeftTxt.isNullOrEmpty()) View.GONE else {
                binding.ivBarLeft.visibility = View.GONE
                View.VISIBLE
            }
        }
        binding.tvBarRight.run {
            text = barRightTxt
            setTextColor(barRightTvColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, barRightTxtSize)
            setBackgroundResource(barRightTvBg)
            // Unlike the left side, the right text and the right icon can both be visible.
            visibility = if (barRightTxt.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // All four views report to onClick, which tells the two sides apart by view id.
        binding.ivBarLeft.setOnClickListener(this)
        binding.tvBarLeft.setOnClickListener(this)
        binding.ivBarRight.setOnClickListener(this)
        binding.tvBarRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBarLeft, R.id.tvBarLeft -> {
                // The listener call returns Unit when a listener exists, so the elvis branch runs
                // only when barLeftClickListener is null, and then the host Activity is finished.
                // If the context is not an Activity, the cast throws ClassCastException, which is
                // caught and its message passed to LogHelper.logE.
                barLeftClickListener?.onClick(v)
                    ?: try {
                        (context as Activity).finish()
                    } catch (e: Exception) {
                        LogHelper.logE(e.message.toString())
                    }
            }

            R.id.tvBarRight, R.id.ivBarRight -> {
                // The right side has no fallback, so without a listener the tap is ignored.
                barRightClickListener?.onClick(v)
            }
        }
    }

    fun setMidTitle(title: String?) {
        // Shows the title even for null or empty text, while construction hides it in that case.
        binding.tvBarTitle.setVisibility(View.VISIBLE)
        binding.tvBarTitle.text = title
    }

    /**
     * Returns the right text view so callers can restyle it or change its text directly.
     */
    fun getRightView(): AppCompatTextView {
        return binding.tvBarRight
    }

    fun setRightResource(rightRes: Int) {
        // Makes the icon visible; no method in this class hides it again.
        binding.ivBarRight.visibility = View.VISIBLE
        binding.ivBarRight.setImageResource(rightRes)
    }

    override fun setBackgroundColor(color: Int) {
        // Skips the call when the color equals the cached one. For example, a first call with 0 is
        // skipped because the field already holds 0.
        if (color != backgroundColor) {
            backgroundColor = color
            super.setBackgroundColor(color)
        }
    }

}
