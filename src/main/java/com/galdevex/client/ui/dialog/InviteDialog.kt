/*
 * Shows a bottom-sheet dialog with four share targets for one file, handing the file or its path
 * to whatever Action is attached when a button is tapped. Cancel dismisses the dialog, and
 * dismissing it marks the file, if it exists, for deletion.
 */
package com.galdevex.client.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogInviteBinding
import java.io.File

// One that the system recreates has no file and no Action, so only cancel does anything.
class InviteDialog(private val file:File = File("")) : BaseBottomDialogFragment() {
    lateinit var mBinding:DialogInviteBinding
    /**
     * Stays null until setAction or withAction is called, and while it is null the share buttons
     * do nothing.
     */
    private var action:Action? = null
    override fun initView(view: View) {
        mBinding = DialogInviteBinding.bind(view)
        mBinding.cancel.clickWithTrigger {
            this.dismiss()
        }
        mBinding.wechat.clickWithTrigger {
            action?.doWX(file)
        }
        mBinding.circle.clickWithTrigger {
            action?.doMoment(file)
        }
        mBinding.qq.clickWithTrigger {
            action?.doQQ(file.path)
        }
        mBinding.qZone.clickWithTrigger {
            action?.doQZone(file.path)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            if (file.exists()) {
                // deleteOnExit only schedules deletion for when the VM shuts down, so the file
                // stays usable after the dialog closes.
                file.deleteOnExit()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun initData() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_invite
    }

    fun getAction(): Action? {
        return action
    }

    fun setAction(action: Action?) {
        this.action = action
    }

    /**
     * Works like setAction but returns this, so it can be chained onto the constructor.
     */
    fun withAction(action: Action?):InviteDialog{
        this.action= action;
        return this;
    }
    /**
     * WX and Moment receive the File itself, while QQ and QZone receive only its path.
     */
    interface Action{

        fun doWX(file: File)

        fun doMoment(file: File)

        fun doQQ(localPath:String?)

        fun doQZone(localPath:String?)
    }
}
