/*
 * Bottom sheet for sharing popular-science content, with four targets plus cancel, each passed to
 * an optional Action set via withAction. Every button stores 500L under R.id.triggerDelayKey and
 * reacts only when clickEnable() returns true. Unlike the article share sheet, each target
 * dismisses first and then calls the Action, and there is no copy-link option.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.R
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickEnable
import com.galdevex.client.databinding.DialogShareKePuBinding

//科普知识分享
class ShareKePuDialog : BaseBottomDialogFragment() {
    lateinit var mBinding: DialogShareKePuBinding
    var action: Action? = null

    override fun getLayoutResId(): Int = com.galdevex.client.R.layout.dialog_share_ke_pu

    override fun initView(view: View) {
        mBinding = DialogShareKePuBinding.bind(view)
        mBinding.cancel.setTag(R.id.triggerDelayKey, 500L)
        mBinding.cancel.setOnClickListener {
            if (it.clickEnable()) {
                dismiss()
            }
        }
        //微信好友
        mBinding.wechat.setTag(R.id.triggerDelayKey, 500L)
        mBinding.wechat.setOnClickListener {
            if (it.clickEnable()) {
                // Because dismiss comes first, the sheet closes even when action is null.
                dismiss()
                action?.doWX()
            }
        }

        //朋友圈
        mBinding.moments.setTag(R.id.triggerDelayKey, 500L)
        mBinding.moments.setOnClickListener {
            if (it.clickEnable()) {
                dismiss()
                action?.doMoments()
            }
        }

        //QQ
        mBinding.qq.setTag(R.id.triggerDelayKey, 500L)
        mBinding.qq.setOnClickListener {
            if (it.clickEnable()) {
                dismiss()
                action?.doQQ()
            }
        }

        //qq空间
        mBinding.qZone.setTag(R.id.triggerDelayKey, 500L)
        mBinding.qZone.setOnClickListener {
            if (it.clickEnable()) {
                dismiss()
                action?.doQZone()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Returns this for chaining; passing null clears an Action set earlier.
     */
    fun withAction(action: Action?): ShareKePuDialog {
        this.action = action
        return this
    }

    interface Action {
        //微信
        fun doWX()

        //朋友圈
        fun doMoments()

        fun doQQ()

        //qq空间
        fun doQZone()

    }
}
