/*
 * Lets the user pick one image and passes its path to a string callback, or null when the picker
 * is cancelled.
 */
package com.galdevex.client.utils

import android.app.Activity

import com.solvinia.other.pictureselect.PictureSelectorHelper

object LoadImageHelper {

    fun selectImageAndUpload(activity: Activity, callBacks: CallBacks.Str) {
        PictureSelectorHelper.selectPicture(activity, 1, true, true, false, object :
            PictureSelectorHelper.OnPictureSelectListener {
            override fun onResult(result: Array<out String>?) {
                // A null or empty result returns without calling the callback at all.
                if (result.isNullOrEmpty()) return

                callBacks.onCallBack(result[0])
            }

            override fun onCancel() {
                callBacks.onCallBack(null)
            }

        })
    }

}
