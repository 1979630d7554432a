/*
 * Builds a bottom dialog that lists text options above a cancel button, each option with its own
 * color and click action. Builder collects the non-null options and creates the dialog with them.
 * setOptions must run before initView, since initView adds one inflated row per option to
 * optionGroup. Choosing a row dismisses the dialog and then runs that option's action.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import androidx.annotation.ColorInt
import androidx.fragment.app.FragmentManager
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.databinding.DialogOptionBinding
import com.galdevex.client.databinding.ItemOptionDialogBinding

class OptionDialog : BaseBottomDialogFragment() {

    private lateinit var binding: DialogOptionBinding
    /**
     * Stays null until setOptions is called, and then initView adds no rows.
     */
    private var options: List<Option>? = null

    override fun getLayoutResId() = com.galdevex.client.R.layout.dialog_option

    override fun initView(view: View) {
        binding = DialogOptionBinding.bind(view)
        binding.btnCancel.clickWithTrigger {
            dismiss()
        }
        options?.forEach {
            // This local is also named binding, so the dialog's own binding is reached through
            // this@OptionDialog below.
            val binding = ItemOptionDialogBinding.inflate(layoutInflater)

            binding.tv.text = it.text
            binding.tv.setTextColor(it.textColor)
            binding.tv.clickWithTrigger { _ ->
                dismiss()
                it.onClick.invoke()
            }
            this@OptionDialog.binding.optionGroup.addView(binding.root)
        }
    }

    override fun initData() {

    }

    fun setOptions(options: List<Option>) {
        this.options = options
    }

    class Builder {
        private val options: MutableList<Option> by lazy {
            mutableListOf()
        }

        /**
         * Null options are dropped, and the builder is returned so calls can be chained.
         */
        fun addOption(option: Option?): Builder {
            option?.let {
                options.add(it)
            }
            return this
        }

        fun show(fragmentManager: FragmentManager, tag: String = "option") {
            OptionDialog().apply {
                setOptions(this@Builder.options)
            }.show(fragmentManager, tag)
        }
    }

    data class Option(
        val text: String,
        @ColorInt
        val textColor: Int,
        val onClick: () -> Unit
    )
}
