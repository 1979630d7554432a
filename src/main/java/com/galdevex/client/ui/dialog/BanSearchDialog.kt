/*
 * Shows a text passed to newInstance and closes when the close icon is tapped. The text is stored
 * in the fragment arguments under ARG_PARAM1 and read lazily on first use in initView.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogBanSearchLayoutBinding

class BanSearchDialog : BaseDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(content: String?) =
            BanSearchDialog().apply {
                arguments = Bundle().apply {
                   putString(ARG_PARAM1, content)
                }
            }

        private const val ARG_PARAM1 = "param1"
    }

    lateinit var mBinding: DialogBanSearchLayoutBinding
    /**
     * Null when the arguments or the key are missing, and the text view then shows nothing.
     */
    val mContent: String? by lazy { arguments?.getString(ARG_PARAM1) }
    override fun initView(view: View) {
        mBinding = DialogBanSearchLayoutBinding.bind(view)
        mBinding.content.text = mContent
        mBinding.icClose.clickWithTrigger {
            this.dismiss()
        }
    }

    override fun initData() {
    }

    override fun getLayoutResId() = R.layout.dialog_ban_search_layout
}
