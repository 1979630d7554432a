/*
 * Defines a one-button tip dialog whose title, content and button label come from three abstract
 * hooks that subclasses fill in. The layout is bound in initView, the single button only
 * dismisses, and initData does nothing.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogTipBinding

abstract class TipDialog:BaseDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_tip
    }

    private lateinit var binding:DialogTipBinding

    override fun initView(view: View) {
        binding = DialogTipBinding.bind(view)
        binding.btn1.clickWithTrigger {
            dismiss()
        }
        // The hooks run only after binding, so subclasses may rely on their context being attached
        // but not on any state set in initData.
        binding.tvTitle.text = getTitleStr()
        binding.tvContent.text = getTipStr()
        binding.btn1.text = getBtnStr()
    }
    override fun initData() {

    }
    abstract fun getTitleStr():String
    abstract fun getTipStr():String
    abstract fun getBtnStr():String
}
