/*
 * Bottom sheet that previews a cropped image file and lets the user hand it to a share action or
 * save it to the album. initView wires the buttons and initData loads the preview from the same
 * file. The share buttons only forward the file to the Action given through setAction. Save calls
 * CutUtil, shows a toast for the result and closes the sheet. On dismissal the file is marked for
 * deletion.
 */
package com.galdevex.client.ui.dialog

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.ToastUtil
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.databinding.DialogCutShareBinding
import com.galdevex.client.utils.CutUtil
import java.io.File

// One that the system recreates has no file, so it closes at once (initView).
class CutShareDialog(private val file: File = File("")) : BaseBottomDialogFragment() {

    private lateinit var mBinding: DialogCutShareBinding
    private var action: Action? = null

    interface Action {
        fun doWX(file: File)
        fun doMoment(file: File)
        fun doQQ(localPath: String?)
    }

    override fun getLayoutResId() = com.galdevex.client.R.layout.dialog_cut_share
    override fun initView(view: View) {
        if (!file.exists()) dismiss()

        mBinding = DialogCutShareBinding.bind(view)
        mBinding.cancel.clickWithTrigger {
            dismiss()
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
        mBinding.save.clickWithTrigger {
            if (CutUtil.saveFileInAlbum(requireContext(), file)) {
                ToastUtil.show(requireContext(), "图片已保存")
            } else {
                ToastUtil.show(requireContext(), "保存失败")
            }
            dismiss()

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try { //删除裁剪的本地缓存文件
            if (file.exists()) {
                // deleteOnExit only queues the file for removal when the JVM exits; it is not
                // removed at this point.
                file.deleteOnExit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        mBinding.ivContent.setImageURI(Uri.fromFile(file))
    }

    /**
     * Returns this so the call can be chained; with no action set, the three share buttons do
     * nothing.
     */
    fun setAction(action: Action?): CutShareDialog {
        this.action = action
        return this
    }

}
