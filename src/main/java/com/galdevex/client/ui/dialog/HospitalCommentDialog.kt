/*
 * Shows a bottom-sheet dialog for writing a hospital comment. It gives its input field, publish
 * button and a result listener to a comment helper; a success result dismisses the dialog. Every
 * edit stores the draft in the activity-scoped view model, and each time the view is built the
 * draft is restored, so text survives closing without publishing. The publish button is enabled
 * only for non-blank input, and once the field is posted, it takes focus and the soft keyboard is
 * requested.
 */
package com.galdevex.client.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.selvenor.base.BaseBottomDialogFragment
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.CommentBean
import com.galdevex.client.databinding.DialogHospitalCommentBinding
import com.galdevex.client.ui.comment.CommentHelper
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.HospitalDetailModel

class HospitalCommentDialog(helper: CommentHelper<CommentBean, HospitalDetailModel>? = null) :
    BaseBottomDialogFragment() {
    /** The host's helper when the system recreates this dialog without one. */
    val helper by lazy { helper ?: (requireActivity() as HospitalDetailActivity).commentHelper }
    private lateinit var binding: DialogHospitalCommentBinding
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    /**
     * Scoped to the activity, so the draft outlives this dialog and is shared with anything else
     * using the same activity's model.
     */
    private val mViewModel: HospitalDetailModel by lazy {
        ViewModelProvider(requireActivity()).get(HospitalDetailModel::class.java)
    }

    companion object {
        fun newInstance(helper: CommentHelper<CommentBean, HospitalDetailModel>): HospitalCommentDialog {
            return HospitalCommentDialog(helper)
        }
    }

    override fun getLayoutResId() = R.layout.dialog_hospital_comment
    override fun getDialogStyle() = R.style.BottomInputDialogTheme_SHOW


    override fun initView(view: View) {
        binding = DialogHospitalCommentBinding.bind(view)

        helper.setEditTextView(binding.tvInput)
        helper.setCommentButton(binding.btnPublish)
        // Only success acts here; loading and failure leave the dialog open with its text.
        helper.setOnCommentResultListener(object : CommentHelper.OnCommentResultListener {
            override fun onSuccess() {
                dismiss()
            }

            override fun onLoading() {
            }

            override fun onFailed(msg: String?) {
            }
        })

        binding.tvInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keep the draft text and only allow publishing non-blank input
                mViewModel.commentTextCache = s?.toString()
                // Blank covers empty and whitespace-only text, so "  " keeps publishing disabled.
                if (s == null || s.isBlank()) {
                    binding.btnPublish.isEnabled = false
                    binding.btnPublish.setBackgroundResource(R.drawable.bg_circle_ae)
                } else {
                    binding.btnPublish.isEnabled = true
                    binding.btnPublish.setBackgroundResource(R.drawable.bg_circle_00c9bb)
                }
            }
        })
        // Runs after the watcher is attached, so restoring the draft also sets the button state; a
        // null cache yields empty text and a disabled button.
        binding.tvInput.setText(mViewModel.commentTextCache)
        // Puts the cursor after the restored text, e.g. at 5 for "hello".
        binding.tvInput.setSelection(binding.tvInput.text?.length ?: 0)
        // Deferred until the view's queued work runs, so focus and the keyboard request happen
        // after the field is attached.
        binding.tvInput.post {
            showKeyboard(binding.tvInput)
        }
    }

    private fun showKeyboard(view: View) {
        // Focus is forced on before requesting it, so the request does not depend on layout
        // attributes.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            view,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    override fun initData() {

    }

}
