/*
 * Shows a dialog from dialog_like_layout whose only wired control, confirm, closes it when
 * clicked.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogLikeLayoutBinding

class LikeDialog : BaseDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.dialog_like_layout
    }

    override fun initView(view: View) {
        val binding = DialogLikeLayoutBinding.bind(view)
        // Clicking confirm only dismisses; nothing is passed back to the caller.
        binding.confirm.setOnClickListener { dismiss() }
    }

    override fun initData() {}
}
