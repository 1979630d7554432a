/*
 * Shows a bottom-sheet ruler picker whose range, step unit, title, unit suffix and default value
 * come from open methods that subclasses can override. newInstance stores an optional starting
 * value in the arguments, and initView prefers it over getCurrent() when feeding the ruler. As the
 * ruler reports changes, initView keeps pickValue and the value label in sync. Confirm hands the
 * latest formatted string to the listener set through setPickListener and then dismisses, while
 * cancel only dismisses.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.View
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogScaleRulerBinding
import com.galdevex.client.widget.ScaleRulerView

open class ScaleRulerDialog : BaseBottomDialogFragment() {

    /**
     * Receives the formatted string, not the raw float; if it was never set, confirm just closes
     * the dialog.
     */
    private var pickListener: ((String?) -> Unit)? = null
    private lateinit var binding: DialogScaleRulerBinding
    /**
     * Returns the dialog so this call can be chained after newInstance.
     */
    fun setPickListener(pickListener: (String?) -> Unit): ScaleRulerDialog {
        this.pickListener = pickListener
        return this
    }

    companion object {
        /**
         * A null current leaves the key out of the bundle, so initView falls back to getCurrent().
         */
        fun newInstance(current: Float? = null): ScaleRulerDialog {
            val bundle = Bundle()
            current?.let { bundle.putFloat("current", it) }
            val fragment = ScaleRulerDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    open fun getUnitChar(): String {
        return ""
    }

    open fun getCurrent(): Float {
        return 50f
    }

    open fun getMin(): Int {
        return 0
    }

    open fun getMax(): Int {
        return 100
    }

    open fun getUnit(): Int {
        return 10
    }

    open fun getTitle(): String {
        return "选择器"
    }


    private var pickValue: String? = null
    override fun initView(view: View) {
        binding = DialogScaleRulerBinding.bind(view)
        // The containsKey check is needed because getFloat returns 0 for a missing key, which
        // would otherwise override the getCurrent() fallback.
        val current = if (arguments?.containsKey("current") == true) arguments?.getFloat("current") else null
        current?.let {
            pickValue = getPickValue(current)
            binding.scaleRulerView.setData(
                getMin(),
                getMax(),
                getUnit(),
                current
            )
        } ?: let {
            pickValue = getPickValue(getCurrent())
            binding.scaleRulerView.setData(
                getMin(),
                getMax(),
                getUnit(),
                getCurrent()
            )
        }
        binding.tvTitle.text = getTitle()
        binding.tvValue.text = pickValue + getUnitChar()
        binding.scaleRulerView.onValueChangeListener = object : ScaleRulerView.OnValueChangeListener {
            override fun onValueChange(value: Float) {
                pickValue = getPickValue(value)
                binding.tvValue.text = pickValue + getUnitChar()
            }
        }
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
        binding.tvConfirm.clickWithTrigger {
            pickListener?.invoke(pickValue)
            dismiss()
        }
    }

    // Whole values are shown without the trailing ".0"
    private fun getPickValue(value: Float?): String? {
        val text = value?.toString()
        // For example, 50f becomes "50.0" and then "50", while 12.5f stays "12.5".
        return if (text != null && text.endsWith(".0")) text.replace(".0", "") else text
    }

    override fun initData() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_scale_ruler
    }

}
