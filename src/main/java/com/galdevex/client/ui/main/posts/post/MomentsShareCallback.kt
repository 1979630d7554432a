/*
 * Shares the post's name, description, image and page URL to moments once the image, possibly
 * null, arrives.
 */
package com.galdevex.client.ui.main.posts.post

import android.graphics.Bitmap
import com.galdevex.client.bean.PostsItem

internal class MomentsShareCallback(private val activity: PostDetailActivity, private val item: PostsItem) :
    (Bitmap?) -> Unit {
    override fun invoke(b: Bitmap?) {
        activity.shareHelper.shareWebToMoment(
            item.getShareName(), item.getShareDesc(),
            b,
            activity.shareHelper.getPostsPageUrl(item.id.toString())
        )
    }
}
