/*
 * Shows a full-screen bottom sheet with a web page loaded through AgentWeb, a checkbox that
 * enables the confirm button, and a toolbar whose title follows the page title. The caller creates
 * it through newInstance, which puts the starting checked state into the arguments, and registers
 * a callback with setAgreeListener before showing it. initView reads that state, attaches the
 * listeners and only then sets the checkbox, so the change listener can update the button. Confirm
 * reports true to the callback and closes the dialog, while the toolbar's left button closes it
 * without a callback.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.LinearLayout
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogAgreementBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient

class AgreementDialog : BaseBottomDialogFragment() {

    /**
     * Only ever invoked with true, from the confirm button; if it was never set, confirm just
     * dismisses.
     */
    private var agreeListener: ((Boolean) -> Unit)? = null

    private lateinit var binding: DialogAgreementBinding

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setAgreeListener(
        agreeListener: ((Boolean) -> Unit)
    ): AgreementDialog {
        this.agreeListener = agreeListener
        return this
    }

    override fun getLayoutResId() = R.layout.dialog_agreement

    override fun initView(view: View) {
        setImmersionBar(R.color.transparent, true, false)
        // A missing arguments bundle or key gives false.
        val isAgree = arguments?.getBoolean("isAgree", false) ?: false
        binding = DialogAgreementBinding.bind(view)
        binding.mainToolbar.setBarLeftClickListener { dismiss() }
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.btnConfirm.isEnabled = isChecked
        }
        binding.btnConfirm.clickWithTrigger {
            agreeListener?.invoke(true)
            dismiss()
        }
        // Runs after the change listener is attached, so true also enables the confirm button;
        // assigning false to an unchecked box fires no change, so the button keeps the state the
        // layout gives it.
        binding.checkBox.isChecked = isAgree
        // Any Throwable while building or loading the web view is only printed, so the checkbox
        // and buttons still work without the page.
        try {
            AgentWeb.with(this)
                .setAgentWebParent(
                    binding.webContainer,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                .useDefaultIndicator()
                .setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        // The toolbar's middle title follows each title the page reports, which
                        // may be null.
                        binding.mainToolbar.setMidTitle(title)
                    }

                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        super.onProgressChanged(view, newProgress)
                    }
                })
                .createAgentWeb()
                .ready()
                .go("https://www.clinic.example/userAgreement.html")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initData() {

    }

    override fun setWindowAttributes(window: Window?) {
        // Fills the whole window and anchors the content to the bottom edge.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    companion object{
        fun newInstance(isAgree: Boolean): AgreementDialog {
            return AgreementDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("isAgree", isAgree)
                }
            }
        }
    }
}
