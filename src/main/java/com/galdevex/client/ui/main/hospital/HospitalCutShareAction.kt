/*
 * Forwards CutShareDialog share actions to the activity's shareHelper. QQ receives the image by
 * path, while WX and Moment receive it as a File.
 */
package com.galdevex.client.ui.main.hospital

import com.galdevex.client.ui.dialog.CutShareDialog
import java.io.File

class HospitalCutShareAction(private val activity: HospitalDetailActivity) : CutShareDialog.Action {
    override fun doQQ(path: String?) {
        // A null path skips the QQ share without notice.
        path?.let {
            activity.shareHelper.shareImageToQQ(activity, it)
        }
    }

    override fun doWX(file: File) {
        activity.shareHelper.shareImageToWX(file)
    }

    override fun doMoment(file: File) {
        activity.shareHelper.shareImageToMoment(file)
    }
}
