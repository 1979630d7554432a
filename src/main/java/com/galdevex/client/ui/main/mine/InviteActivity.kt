/*
 * Builds the invite screen: a QR code drawn locally from a registration link that carries the
 * user's id, plus a second code image whose address comes from the view model. The confirm button
 * renders the poster view to a bitmap, saves and compresses it, then opens a dialog that shares
 * the image to QQ, QZone, WeChat or Moments through one shared helper. Activity results are
 * forwarded to the Tencent SDK with that helper's listener so QQ share outcomes reach it.
 */
package com.galdevex.client.ui.main.mine

import android.content.Intent
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityInviteBinding
import com.galdevex.client.ui.dialog.InviteDialog
import com.galdevex.client.utils.CutUtil
import com.galdevex.client.utils.QRCodeUtils
import com.galdevex.client.utils.ShareHelper
import com.galdevex.client.viewmodel.InviteViewModel
import com.example.pictureselecter.other.CompressUtil
import com.tencent.tauth.Tencent
import java.io.File

class InviteActivity : BaseBottomMenuVMActivity<InviteViewModel>() {

    private val binding: ActivityInviteBinding by lazy {
        ActivityInviteBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    val shareHelper: ShareHelper by lazy {
        ShareHelper(this)
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        // Posting defers the work until after layout, when the view has a real width and height;
        // run directly, both could still be zero.
        binding.ivQRAPP.post {
            // Uses the smaller side so the code stays square and fits, e.g. 300×280 gives 280×280.
            val size = binding.ivQRAPP.width.coerceAtMost(binding.ivQRAPP.height)
            val url = "https://h5.app.example/pages/login/registerShare?userId=${appViewModel.getUserId()}"
            log(url)
            binding.ivQRAPP.setImageBitmap(QRCodeUtils.createQRCodeBitmap(url, size, size))
        }
    }

    override fun initListener() {
        binding.btnOK.clickWithTrigger {
            handleCut()
        }
    }

    override fun initData() {
        mViewModel.getSunCode(appViewModel.getUserId())
    }

    override fun startObserve() {
        // Re-binds the nickname and avatar every time the user info changes.
        appViewModel.userInfoLiveData.observe(this) { bean ->
            binding.tvName.text = bean.showNick
            GlideHelper.loadPortrait(bean.avatar, binding.ivHeader)
        }
        mViewModel.sunCodeLiveData.observe(this, object : BaseObserver<String> {
            override fun onSuccess(t: String?, msg: String?) {
                // The success value is an image address, which is loaded into the second code
                // view.
                GlideHelper.load(t, binding.ivQRMP)
            }

            override fun onError(t: String?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {}

        })
    }

    private fun handleCut() {
        // If the poster can't be rendered, the method does nothing and shows no loading state.
        val bitmap = CutUtil.view2Bitmap(binding.vPoster)
        if (bitmap != null) {
            showLoading()
            val file = CutUtil.saveBitmapInFile(bitmap)
            try {
                // The pixels are already written to the file, so the bitmap is freed before
                // compression starts.
                bitmap.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            CompressUtil.onCompress(this, file) { dstFile ->
                if (dstFile != null && dstFile.exists()) {
                    // If compression produced a separate file, the uncompressed original is
                    // scheduled for deletion when the VM exits.
                    if (file.path != dstFile.path && file.exists()) {
                        file.deleteOnExit()
                    }
                    hideLoading()
                    val dialog = InviteDialog(dstFile)
                    dialog.setAction(object : InviteDialog.Action {
                        // QQ and QZone take a path string, and a null path skips the share; WeChat
                        // and Moments take the File directly.
                        override fun doQQ(localPath: String?) {
                            localPath?.let {
                                shareHelper.shareImageToQQ(this@InviteActivity, localPath)
                            }
                        }

                        override fun doQZone(localPath: String?) {
                            localPath?.let {
                                shareHelper.shareImageToQZone(this@InviteActivity, null, arrayListOf(localPath))
                            }
                        }

                        override fun doWX(file: File) {
                            shareHelper.shareImageToWX(file)
                        }

                        override fun doMoment(file: File) {
                            shareHelper.shareImageToMoment(file)
                        }
                    })
                    dialog.show(supportFragmentManager, "invite")
                } else {
                    // When compression fails, no dialog opens and the saved original is scheduled
                    // for deletion.
                    hideLoading()
                    if (file.exists()) {
                        file.deleteOnExit()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // QQ sharing reports back through the activity result, so it is passed on to the helper's
        // listener here.
        Tencent.onActivityResultData(requestCode, resultCode, data, shareHelper.qqResultListener)
    }


    override fun providerVMClass(): Class<InviteViewModel>? {
        return InviteViewModel::class.java
    }
}
