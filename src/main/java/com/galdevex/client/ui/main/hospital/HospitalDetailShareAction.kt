/*
 * Handles the share dialog's actions for a hospital detail page. Each share target reads the
 * activity's current detail info and does nothing while it is null. Otherwise it shares the info's
 * name, description, banner images and a page URL built from its type and id. The WeChat and
 * Moment targets first load the first banner URL into a bitmap and share only in the load
 * callback; with no banner URLs they share at once without an image.
 */
package com.galdevex.client.ui.main.hospital

import com.galdevex.client.ui.dialog.ShareDialog

class HospitalDetailShareAction(private val activity: HospitalDetailActivity) : ShareDialog.Action {
    override fun doCut() {
        activity.handleCut()
    }

    override fun doQQ() {
        val hospitalDetailInfo = activity.mDetailInfo
        if (hospitalDetailInfo != null) {
            // Uses the first banner URL as the image, or null when the banner adapter has no data.
            activity.shareHelper.stareToQQ(
                activity,
                hospitalDetailInfo.getShareName(),
                hospitalDetailInfo.getShareDesc(),
                activity.bannerAdapter.getAllData().takeIf { !it.isNullOrEmpty() }?.get(0),
                activity.shareHelper.getPageUrl(
                    hospitalDetailInfo.type,
                    hospitalDetailInfo.id
                )
            )
        }
    }

    override fun doQZone() {
        val hospitalDetailInfo = activity.mDetailInfo
        if (hospitalDetailInfo != null) {
            // Copies every banner URL into a new ArrayList, which is the list passed to the QZone
            // share.
            val list = ArrayList<String>()
            list.addAll(activity.bannerAdapter.getAllData())
            // Name and description are called with the arguments 200 and 600 here; the other
            // targets call them with no arguments.
            activity.shareHelper.shareToQZone(
                activity,
                hospitalDetailInfo.getShareName(200),
                hospitalDetailInfo.getShareDesc(600),
                list,
                activity.shareHelper.getPageUrl(
                    hospitalDetailInfo.type,
                    hospitalDetailInfo.id
                )
            )
        }
    }

    override fun doWX() {
        val hospitalDetailInfo = activity.mDetailInfo
        if (hospitalDetailInfo != null) {
            // With no banner image there is nothing to load, so the mini program is shared
            // straight away with a null bitmap.
            if (activity.bannerAdapter.getAllData().isNullOrEmpty()) {
                // The mini program path takes the user's encryptionPhone, or null when getUserInfo
                // returns no user.
                activity.shareHelper.shareMiniProgram(
                    hospitalDetailInfo.getShareName(),
                    hospitalDetailInfo.getShareDesc(),
                    null,
                    activity.shareHelper.getMiniProgramPath(
                        hospitalDetailInfo.type,
                        hospitalDetailInfo.id,
                        activity.appViewModel.getUserInfo()?.encryptionPhone
                    ),
                    activity.shareHelper.getPageUrl(
                        hospitalDetailInfo.type,
                        hospitalDetailInfo.id
                    ),
                )
            } else {
                // Sharing happens only inside the load callback, so it runs after the first banner
                // image has become a bitmap; it uses the detail info read before the load started.
                activity.shareHelper.load(
                    activity.bannerAdapter.getAllData()[0]
                ) { bitmap ->
                    activity.shareHelper.shareMiniProgram(
                        hospitalDetailInfo.getShareName(),
                        hospitalDetailInfo.getShareDesc(),
                        bitmap,
                        activity.shareHelper.getMiniProgramPath(
                            hospitalDetailInfo.type,
                            hospitalDetailInfo.id,
                            activity.appViewModel.getUserInfo()?.encryptionPhone
                        ),
                        activity.shareHelper.getPageUrl(
                            hospitalDetailInfo.type,
                            hospitalDetailInfo.id
                        ),
                    )
                }
            }

        }
    }

    override fun doMoment() {
        val hospitalDetailInfo = activity.mDetailInfo
        if (hospitalDetailInfo != null) {
            // Same image split as doWX, but the page is shared to Moment as a web link with no
            // mini program path.
            if (activity.bannerAdapter.getAllData().isNullOrEmpty()) {
                activity.shareHelper.shareWebToMoment(
                    hospitalDetailInfo.getShareName(),
                    hospitalDetailInfo.getShareDesc(),
                    null,
                    activity.shareHelper.getPageUrl(
                        hospitalDetailInfo.type,
                        hospitalDetailInfo.id
                    )
                )
            } else {
                activity.shareHelper.load(
                    activity.bannerAdapter.getAllData()[0]
                ) { bitmap ->
                    activity.shareHelper.shareWebToMoment(
                        hospitalDetailInfo.getShareName(),
                        hospitalDetailInfo.getShareDesc(),
                        bitmap,
                        activity.shareHelper.getPageUrl(
                            hospitalDetailInfo.type,
                            hospitalDetailInfo.id
                        )
                    )
                }
            }
        }
    }

}
