/*
 * Supplies a new CommentAdapter on every invocation, acting as a no-argument factory.
 */
package com.galdevex.client.ui.main.posts.post

object CommentAdapterProvider : () -> CommentAdapter {

    override fun invoke(): CommentAdapter {
        return CommentAdapter()
    }
}
