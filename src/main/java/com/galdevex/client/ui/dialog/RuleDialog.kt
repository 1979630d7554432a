/*
 * Abstract dialog showing rule text. Subclasses supply the text through findRuleText, which
 * initView calls after binding the layout, and the OK button dismisses it.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogRuleBinding

abstract class RuleDialog : BaseDialogFragment() {
    private lateinit var binding: DialogRuleBinding

    override fun initView(view: View) {
        binding = DialogRuleBinding.bind(view)
        binding.btnOK.clickWithTrigger {
            dismiss()
        }
        binding.tv.text = findRuleText()
    }

    /**
     * Called from initView; its result becomes the whole displayed text.
     */
    abstract fun findRuleText(): String

    override fun getLayoutResId(): Int {
        return R.layout.dialog_rule
    }

    override fun initData() {
    }

}
