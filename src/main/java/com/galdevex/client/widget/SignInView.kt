/*
 * Builds a horizontal row of equal-width day cells from a list of sign-in items and reports taps
 * on today's unsigned cell. setData must run first: it rebuilds every cell, remembers today's cell
 * and wires the clicks. signInToday then restyles that remembered cell without rebuilding the row.
 * The private SignInItemView holds each cell's look, and its checked() switches between signed and
 * unsigned styling.
 */
package com.galdevex.client.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.databinding.ViewSignInItemBinding

class SignInView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Cell of the last item in the latest setData that reported isToday; signInToday reads it.
     */
    private var todayView: SignInItemView? = null
    var onSignInClickListener: OnSignInClickListener? = null


    /**
     * Clears the row, then adds one cell per entry. A null entry still gets a blank cell, so the
     * cell count matches the list size, while a null list leaves the row empty. Day labels count
     * from 1, so index 0 shows day 1.
     */
    fun setData(payload: List<SignInItemItf?>?) {
        removeAllViews()
        payload?.forEachIndexed { index, itf ->
            val nowDay = index + 1
            val signInItemView = SignInItemView(context)
            // Zero width with weight 1 splits the row evenly; seven cells each take a seventh.
            val layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            layoutParams.weight = 1f
            itf?.let { signInBean ->
                if (signInBean.isToday()) {
                    todayView = signInItemView
                }
                // Checked items get the filled icon; otherwise the last entry gets the gift icon.
                // With 7 entries, an unchecked index 6 shows the gift.
                signInItemView.setData(
                    "${nowDay}天",
                    signInBean.getIntegralStr(),
                    if (signInBean.isChecked()) R.drawable.ic_sign_in_gold_s else if (index == payload.size - 1) R.drawable.ic_sign_in_gift else R.drawable.ic_sign_in_gold,
                    signInBean.isChecked()
                )
                // Debounce interval in ms, read back by clickEnable()
                signInItemView.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
                signInItemView.setOnClickListener {
                    if (it.clickEnable()) {
                        // Past, future and already-checked cells ignore taps.
                        if (signInBean.isToday() && !signInBean.isChecked()) {
                            onSignInClickListener?.onTodayClick()
                        }
                    }
                }
            }
            addView(signInItemView, layoutParams)
        }
    }

    /**
     * itf is only tested for null; the cell restyled is the one stored by setData.
     */
    fun signInToday(itf: SignInItemItf?) {
        itf?.let {
            todayView?.checked(true)
        }
    }

    private class SignInItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

        init {
            init()
        }

        private lateinit var binding: ViewSignInItemBinding

        private fun init() {
            LayoutInflater.from(context).inflate(R.layout.view_sign_in_item, this, true)
            binding = ViewSignInItemBinding.bind(this)
        }

        fun setData(date: String?, payload: String?, resId: Int, isChecked: Boolean) {
            // checked() sets an icon too, so resId is applied afterwards to keep the gift icon.
            checked(isChecked)
            binding.tv1.text = date
            binding.tv2.text = payload
            binding.iv.setImageResource(resId)
        }

        /**
         * Called with true, this also replaces a gift icon with the filled one.
         */
        fun checked(isChecked: Boolean) {
            if (isChecked) {
                binding.group.setBackgroundResource(R.drawable.bg_r8_fed937)
                binding.tv1.setTextColor(Color.parseColor("#999999"))
                binding.tv2.setTextColor(Color.parseColor("#ffffff"))
                binding.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                binding.iv.setImageResource(R.drawable.ic_sign_in_gold_s)
            } else {
                binding.group.setBackgroundResource(R.drawable.bg_r8_f8)
                binding.tv1.setTextColor(Color.parseColor("#333333"))
                binding.tv2.setTextColor(Color.parseColor("#ECC000"))
                binding.tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                binding.iv.setImageResource(R.drawable.ic_sign_in_gold)
            }
        }
    }

    interface OnSignInClickListener {
        fun onTodayClick()
    }

    interface SignInItemItf {
        fun getDateStr(): String?
        fun getIntegralStr(): String?
        fun isToday(): Boolean
        fun isChecked(): Boolean
    }
}
