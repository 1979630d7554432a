package com.galdevex.client.ui.main.posts.community

/**
 * Implemented by fragments that take changed search keywords and forward them onward.
 */
interface PostsSearchItf {
    fun setSearch(keywords: String?)
}
