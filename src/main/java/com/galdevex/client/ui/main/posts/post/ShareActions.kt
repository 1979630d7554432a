/*
 * Share actions for the currently loaded post; each action returns early while activity.mPostsItem
 * is null. Every target uses the post's share name, share description and page URL from
 * shareHelper, and they differ in how they handle images. doQQ passes the first image URL or a
 * default one, doWX and doMoments load the first image before sharing, and doQZone passes the
 * whole image list or null, with 200 and 600 given to getShareName and getShareDesc.
 */
package com.galdevex.client.ui.main.posts.post

import com.galdevex.client.ui.dialog.ShareKePuDialog

class ShareActions(private val activity: PostDetailActivity) : ShareKePuDialog.Action {

    override fun doQQ() {
        val item = activity.mPostsItem ?: return
        activity.shareHelper.stareToQQ(
            activity,
            item.getShareName(),
            item.getShareDesc(),
            item.imgList.isNullOrEmpty().run {
                if (this) "https://media.example/images/share.png"
                else item.imgList!![0]
            },
            activity.shareHelper.getPostsPageUrl(item.id.toString())
        )
    }

    override fun doWX() {
        val item = activity.mPostsItem ?: return
        // The mini-program share needs a loaded image, so a post without images loads the default
        // picture and passes it to MiniProgramShareCallback.
        if (item.imgList.isNullOrEmpty()) {
            activity.shareHelper.load(
                "https://media.example/images/share.png",
                MiniProgramShareCallback(activity, item)
            )
            return
        }

        // The loaded image arrives as it; the mini-program path is built from the post id and the
        // user's encryptionPhone, which is null when no user info exists.
        activity.shareHelper.load(item.imgList!![0]) {
            activity.shareHelper.shareMiniProgram(
                item.getShareName(),
                item.getShareDesc(),
                it,
                activity.shareHelper.getPostsMiniProgramPath(
                    item.id.toString(),
                    activity.appViewModel.getUserInfo()?.encryptionPhone
                ),
                activity.shareHelper.getPostsPageUrl(item.id.toString())
            )
        }
    }

    override fun doMoments() {
        val item = activity.mPostsItem ?: return
        // A post without images is shared to moments at once with a null image; otherwise the
        // first image is loaded and handed to MomentsShareCallback.
        if (item.imgList.isNullOrEmpty()) {
            activity.shareHelper.shareWebToMoment(
                item.getShareName(),
                item.getShareDesc(),
                null,
                activity.shareHelper.getPostsPageUrl(item.id.toString())
            )
            return
        }

        activity.shareHelper.load(
            item.imgList!![0],
            MomentsShareCallback(activity, item)
        )
    }

    override fun doQZone() {
        val item = activity.mPostsItem ?: return
        activity.shareHelper.shareToQZone(
            activity,
            item.getShareName(200),
            item.getShareDesc(600),
            item.imgList.takeIf { it.isNullOrEmpty().not() } as ArrayList<String>?,
            activity.shareHelper.getPostsPageUrl(item.id.toString())
        )
    }

}
