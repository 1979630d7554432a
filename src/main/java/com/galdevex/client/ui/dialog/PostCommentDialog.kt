/*
 * Bottom dialog for writing a reply to a post, optionally aimed at an earlier reply. It reads the
 * post id, reply target and hint from its arguments. Every edit is mirrored into the
 * activity-scoped view model's commentTextCache, so a reopened dialog restores the draft, and the
 * publish button is enabled only for non-blank text. Sending goes through addDiaryReply, and the
 * dialog learns the outcome only by observing replyLiveData.
 */
package com.galdevex.client.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.ToastUtil
import com.selvenor.utils.clickEnable
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ReplyItem
import com.galdevex.client.databinding.DialogPostCommentBinding
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.PostDetailViewModel

class PostCommentDialog : BaseBottomDialogFragment() {

    companion object {
        fun newInstance(id: String, replyId: String?, hitText: String? = null) =
            PostCommentDialog().apply {
                arguments = Bundle().apply {
                    putString("id", id)
                    putString("replyId", replyId)
                    putString("hitText", hitText)
                }
            }
    }

    lateinit var binding: DialogPostCommentBinding

    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the draft cache and replyLiveData outlive each dialog instance.
     */
    private val mViewModel: PostDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PostDetailViewModel::class.java)
    }

    override fun getDialogStyle() = R.style.BottomInputDialogTheme_SHOW

    override fun getLayoutResId() = R.layout.dialog_post_comment

    override fun initView(view: View) {
        val id = arguments?.getString("id")
        val replyId = arguments?.getString("replyId")
        val hitText = arguments?.getString("hitText")
        if (id.isNullOrEmpty()) {
            dismiss()
        }
        // Unsent text is kept per post and reply target
        val cacheKey = id + replyId
        binding = DialogPostCommentBinding.bind(view)
        binding.btnPublish.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        binding.btnPublish.setOnClickListener {
            if (it.clickEnable()) {
                if (binding.tvInput.text.isNullOrBlank()) {
                    ToastUtil.show(requireContext(), "请输入消息")
                    return@setOnClickListener
                }

                mViewModel.addDiaryReply(
                    appViewModel.getUserId(),
                    id!!,
                    binding.tvInput.text.toString(),
                    replyId
                )

            }
        }
        binding.tvInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The key is id + replyId, so id "12" with no reply target gives "12null"; every
                // edit, including clearing to empty, overwrites that entry.
                mViewModel.commentTextCache[cacheKey] = s?.toString()
                if (s.isNullOrBlank()) {
                    binding.btnPublish.isEnabled = false
                    binding.btnPublish.setBackgroundResource(R.drawable.bg_circle_ae)
                } else {
                    binding.btnPublish.isEnabled = true
                    binding.btnPublish.setBackgroundResource(R.drawable.bg_circle_00c9bb)
                }
            }
        })


        if (hitText != null) {
            binding.tvInput.hint = hitText
        }
        // Runs after the watcher is attached, so restoring the draft, or empty text when nothing
        // is cached, also sets the publish button's initial state.
        binding.tvInput.setText(mViewModel.commentTextCache[cacheKey])
        binding.tvInput.setSelection(binding.tvInput.text?.length ?: 0)

        // Posting defers the request until the view is attached to its window, where focus and the
        // keyboard can act on it.
        binding.tvInput.post {
            showKeyboard(binding.tvInput)
        }

        // LiveData hands a new observer its latest value, so a success left from an earlier send
        // would arrive at once; formLoading lets only a success after a loading state seen here
        // close the dialog.
        mViewModel.replyLiveData.observe(this, object : BaseObserver<ReplyItem> {
            private var formLoading = false
            override fun onLoading() {
                formLoading = true
            }

            override fun onSuccess(t: ReplyItem?, msg: String?) {
                if (formLoading) {
                    // Clearing fires the watcher, which stores an empty string under the cache
                    // key, so the sent text is not restored next time.
                    binding.tvInput.setText(null)
                    formLoading = false
                    this@PostCommentDialog.dismiss()
                }
            }

            // Resetting the flag keeps a later success without a new loading state from closing
            // the dialog.
            override fun onError(t: ReplyItem?, msg: String?) {
                formLoading = false
            }

        })

    }

    override fun initData() {
    }

    private fun showKeyboard(view: View) {
        // Focusability comes first because requestFocus cannot focus a view that is not focusable.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
