/*
 * Lets the user write a complaint, send it through ComplaintsViewModel, and keep an unsent draft
 * in shared preferences under the key "complaints". initData puts the stored draft back into the
 * edit field. Leaving by the toolbar's left button or the back key saves the current text as the
 * draft. After a successful send the draft is cleared to empty and the screen closes. Loading and
 * the result toasts are driven by observing pushComplaintsLiveData.
 */
package com.galdevex.client.ui.complaints

import android.view.KeyEvent
import com.selvenor.api.BaseObserver
import com.selvenor.utils.SharedPref
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityComplaintsBinding
import com.galdevex.client.viewmodel.ComplaintsViewModel

/**
 * 投诉
 */
class ComplaintsActivity : BaseBottomMenuVMActivity<ComplaintsViewModel>() {
    /**
     * Reading this the first time inflates the layout and sets it as the content view, so the
     * first member to touch it attaches the screen.
     */
    val mBinding by lazy {
        ActivityComplaintsBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * 用户没按上传就退出，会保存下这个数值
     */
    private var complaintsStr: String by SharedPref(this, "complaints", "")

    override fun initView() {
    }

    override fun initData() {
        mBinding.run {
            edit.setText(complaintsStr)
        }
    }

    override fun initListener() {
        mBinding.run {
            mainToolbar.setBarLeftClickListener {
                saveAndFinish(edit.text.toString())
            }
            save.setOnClickListener {
                // Empty or whitespace-only text shows a prompt and sends nothing.
                if (edit.text.isNullOrBlank()) {
                    showToast("请输入您的反馈意见")
                } else {
                    mViewModel.pushComplaints(edit.text.toString())
                }
            }
        }
    }

    override fun startObserve() {
        mViewModel.pushComplaintsLiveData.observe(this, object : BaseObserver<String?> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
                // Passing null clears the stored draft, because orEmpty turns it into an empty
                // string.
                saveAndFinish(null)
            }

            // On failure the screen stays open with the text kept, so the user can send again.
            override fun onError(t: String?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first key-down is caught; held-key repeats and other keys go to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            saveAndFinish(mBinding.edit.text.toString())
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun saveAndFinish(content: String?) {
        complaintsStr = content.orEmpty()
        finish()
    }

    override fun providerVMClass(): Class<ComplaintsViewModel> = ComplaintsViewModel::class.java
}
