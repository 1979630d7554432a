/*
 * Reuses the home search screen for posts, with its own history key and a posts result fragment
 * created with 3 and the query.
 */
package com.galdevex.client.ui.main.posts.post

import androidx.fragment.app.Fragment
import com.galdevex.client.ui.main.home.search.HomeSearchActivity
import com.galdevex.client.ui.main.home.search.HomeSearchPostsFragment

/**
 * 帖子搜索：a "keyword" extra (such as "#话题") is searched at once.
 */
class PostSearchActivity : HomeSearchActivity() {

    override fun getSPKey(): String = "history_post_search"

    override fun getResultFragment(value: String): Fragment =
        HomeSearchPostsFragment.newInstance(3, value)

    override fun initView() {
        super.initView()
        // An absent or blank keyword leaves the screen waiting for input. search runs only after
        // super.initView has set up the views.
        intent.getStringExtra("keyword")?.takeIf { it.isNotBlank() }?.let { search(it) }
    }
}
