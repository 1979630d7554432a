/*
 * Shows a bottom sheet of share targets and forwards each tap to a caller-supplied Action. Callers
 * set the Action through withAction before showing the sheet. initView binds the layout and wires
 * six buttons. Each button stores 500L under R.id.triggerDelayKey and reacts only when
 * clickEnable() on the tapped view returns true. The four social targets leave the sheet open,
 * while copy-link and cancel dismiss it.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.R
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickEnable
import com.galdevex.client.databinding.DialogShareLayoutBinding

/**
 * Describe :  文章分享弹框
 */
class ShareDialog : BaseBottomDialogFragment() {
    lateinit var mBinding: DialogShareLayoutBinding

    /**
     * Null by default; the four social buttons then do nothing.
     */
    var action: Action? = null

    override fun getLayoutResId(): Int = com.galdevex.client.R.layout.dialog_share_layout

    override fun initView(view: View) {
        mBinding = DialogShareLayoutBinding.bind(view)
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
                // There is no dismiss here, so the sheet stays visible while the Action handles
                // the share.
                action?.doWX()
            }
        }

        //朋友圈
        mBinding.circle.setTag(R.id.triggerDelayKey, 500L)
        mBinding.circle.setOnClickListener {
            if (it.clickEnable()) {
                action?.doMoment()
            }
        }

        //qq好友
        mBinding.qq.setTag(R.id.triggerDelayKey, 500L)
        mBinding.qq.setOnClickListener {
            if (it.clickEnable()) {
                action?.doQQ()
            }
        }

        //qq空间
        mBinding.qZone.setTag(R.id.triggerDelayKey, 500L)
        mBinding.qZone.setOnClickListener {
            if (it.clickEnable()) {
                action?.doQZone()
            }
        }

        //复制url
        mBinding.cut.setTag(R.id.triggerDelayKey, 500L)
        mBinding.cut.setOnClickListener {
            if (it.clickEnable()) {
                action?.doCut()
                // The Action runs before dismiss(); copy-link is the only target that also closes
                // the sheet.
                dismiss()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Returns this so the call can be chained, e.g. ShareDialog().withAction(a), before showing.
     */
    fun withAction(action: Action?): ShareDialog {
        this.action = action
        return this
    }

    interface Action {
        //微信
        fun doWX()

        //朋友圈
        fun doMoment()

        //QQ好友
        fun doQQ()

        //QQ空间
        fun doQZone()

        //复制url
        fun doCut()
    }
}
