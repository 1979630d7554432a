/*
 * Serializable vote option for PostsVoteView: title is the name, and the vote count feeds both
 * progress and result text.
 */
package com.galdevex.client.bean

import com.galdevex.client.widget.PostsVoteView
import java.io.Serializable

data class VoteItemList(
    val diaryId: String?,
    val id: String?,
    val title: String?,
    var voteNum: Int
) : PostsVoteView.VoteBeanItf(), Serializable{
    override fun getName(): String? {
        return title
    }

    override fun getResultStr(): String {
        return voteNum.toString()+"票"
    }

    override fun getProgress(): Int {
        return voteNum
    }



    /**
     * Selecting adds one vote and deselecting takes one away, changing this object in place.
     */
    override fun doSelected(isselected: Boolean) {
        if (isselected){
            this.voteNum++
        }else{
            this.voteNum--
        }
    }


}
