/*
 * Shares the post as a mini program once its image, possibly null, is ready.
 */
package com.galdevex.client.ui.main.posts.post

import android.graphics.Bitmap
import com.galdevex.client.bean.PostsItem

internal class MiniProgramShareCallback(private val activity: PostDetailActivity, private val item: PostsItem) :
    (Bitmap?) -> Unit {
    override fun invoke(b: Bitmap?) {
        // The path holds the post id and the user's encryptionPhone, null when no user info
        // exists.
        activity.shareHelper.shareMiniProgram(
            item.getShareName(), item.getShareDesc(), b,
            activity.shareHelper.getPostsMiniProgramPath(
                item.id.toString(),
                activity.appViewModel.getUserInfo()?.encryptionPhone
            ),
            activity.shareHelper.getPostsPageUrl(item.id.toString())
        )
    }
}
