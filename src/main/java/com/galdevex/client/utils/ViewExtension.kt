/*
 * Extension functions that switch a text view or button between two visual states by pairing a
 * text color with a background drawable. The enable variants also set isEnabled, so the look
 * matches whether the view accepts clicks. Each branch sets every property its function manages,
 * so alternating calls never leave a color or background from the previous state behind.
 */
package com.galdevex.client.utils

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.galdevex.client.R

/**
 * Only the appearance changes here; neither isEnabled nor the view's own selected flag is touched.
 */
fun AppCompatTextView.isSelectedState(isSelected: Boolean) {
    if (isSelected) {
        setTextColor(ColorUtils.getColor(R.color.main_color))
        setBackgroundResource(R.drawable.shape_filter_selected)
    } else {
        setTextColor(ColorUtils.getColor(R.color.def_text_color))
        setBackgroundResource(R.drawable.shape_filter_normal)
    }
}

fun AppCompatTextView.setActEnableState(enable: Boolean) {
    if (enable) {
        this.isEnabled = true
        setTextColor(ColorUtils.getColor(android.R.color.white))
        setBackgroundResource(R.drawable.btn_reset_bg)
    } else {
        this.isEnabled = false
        setTextColor(ColorUtils.getColor(R.color.location_text_color))
        setBackgroundResource(R.drawable.btn_normal_bg)
    }
}

/**
 * The disabled look is the same as in setActEnableState; only the enabled background differs.
 */
fun AppCompatTextView.setModifyEnableState(enable: Boolean) {
    if (enable) {
        this.isEnabled = true
        setTextColor(ColorUtils.getColor(android.R.color.white))
        setBackgroundResource(R.drawable.btn_confirm_bg)
    } else {
        this.isEnabled = false
        setTextColor(ColorUtils.getColor(R.color.location_text_color))
        setBackgroundResource(R.drawable.btn_normal_bg)
    }
}

/**
 * The button version changes only the background and leaves the text color as it is.
 */
fun AppCompatButton.setEnableState(enable: Boolean) {
    if (enable) {
        this.isEnabled = true
        setBackgroundResource(R.drawable.bg_common_btn)
    } else {
        this.isEnabled = false
        setBackgroundResource(R.drawable.bg_normal_common_btn)
    }
}

fun AppCompatTextView.setEnableState(enable: Boolean) {
    if (enable) {
        this.isEnabled = true
        setBackgroundResource(R.drawable.shape_publish)
    } else {
        this.isEnabled = false
        setBackgroundResource(R.drawable.shape_publish_n)
    }
}
