/*
 * A bottom picker that shows strings on a wheel and reports the chosen one. newInstance packs a
 * WheelDialogData into the fragment arguments, and initView reads them back, builds the wheel and
 * updates selectValue as the wheel stops on items. Confirm passes selectValue to the pick listener
 * and then dismisses, while cancel only dismisses. The listener lives in a plain field, not in the
 * arguments, so it must be set on the instance being shown.
 */
package com.galdevex.client.ui.dialog.wheel

import android.os.Bundle
import android.view.View

import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.contrarywind.view.WheelView
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogWheelBinding

class WheelDialog : BaseBottomDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_wheel
    }

    private var values: MutableList<String>? = null
    /**
     * Starts as the preselected value from the arguments and is replaced on each wheel selection.
     * Confirming without scrolling returns the initial value, which may be null or absent from the
     * list.
     */
    private var selectValue: String? = null
    private lateinit var binding: DialogWheelBinding
    private var pickListener: ((String?) -> Unit)? = null

    fun setPickListener(pickListener: (String?) -> Unit): WheelDialog {
        this.pickListener = pickListener
        return this
    }
    override fun initView(view: View) {
        binding = DialogWheelBinding.bind(view)
        arguments?.run {
            values = getStringArrayList("values")
            selectValue = getString("selectValue")
            binding.tvTitle.text = getString("title")
        }
        binding.run {
            tvCancel.clickWithTrigger {
                dismiss()
            }

            tvConfirm.clickWithTrigger {
                // The listener runs before dismiss.
                pickListener?.invoke(selectValue)
                dismiss()
            }

            wheelView.setDividerWidth(wheelView.resources.getDimensionPixelSize(R.dimen.dp_1))
            wheelView.adapter = ArrayWheelAdapter(values)

            wheelView.setCyclic(false)
            wheelView.setDividerType(WheelView.DividerType.WRAP)

            // If selectValue is null or not in a non-null list, indexOf gives -1. With a null list
            // it gives 0.
            val position = wheelView.adapter.indexOf(selectValue)
            wheelView.currentItem = position

            wheelView.setOnItemSelectedListener { index ->
                selectValue = values?.get(index)
            }
        }
    }

    override fun initData() {

    }

    companion object {
        fun newInstance(wheelDialogData: WheelDialogData) =
            WheelDialog().apply {
                // A field is stored only when it is non-null, so initView reads any missing key
                // back as null.
                val bundle = Bundle()
                wheelDialogData.run {
                    values?.let { bundle.putStringArrayList("values", it as ArrayList<String>) }
                    selectValue?.let { bundle.putString("selectValue", it) }
                    title?.let { bundle.putString("title", it) }
                }
                arguments = bundle
            }
    }
}
