/*
 * Reads the post id from the launching intent's "id" extra and uses 0 when that extra is absent.
 */
package com.galdevex.client.ui.main.posts.post

class PostIdProvider(private val activity: PostDetailActivity) : () -> Int {

    override fun invoke(): Int {
        return activity.intent.getIntExtra("id", 0)
    }
}
