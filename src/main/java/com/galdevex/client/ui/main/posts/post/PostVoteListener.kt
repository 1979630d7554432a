/*
 * When the user is logged in and activity.voting is false, this forwards a vote for the chosen
 * option to the view model. It then stores the result callback on the activity so the outcome can
 * be reported later.
 */
package com.galdevex.client.ui.main.posts.post

import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.widget.PostsVoteView

class PostVoteListener(
    private val activity: PostDetailActivity,
    private val item: PostsItem
) : PostsVoteView.VoteListener {

    override fun cancelVote(position: Int) {
    }

    override fun vote(position: Int, doVoteResult: (result: Boolean) -> Unit) {
        if (ClientApplication.instant.checkLogin(activity)
            && activity.voting.not()
        ) {
            activity.mViewModel.addVote(
                item,
                activity.appViewModel.getUserId(),
                item.id,
                item.voteItemList!![position].id
            )
            activity.doVoteResult = doVoteResult
        }
    }

    override fun itemClick() {
    }
}
