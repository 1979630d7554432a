/*
 * Vote option whose extra constructors set only title, or title and id, leaving the rest null.
 */
package com.galdevex.client.bean

data class VoteInfo(val diaryId: String?,
             val id: String?,
             val title: String?,
             var voteNum: Int?)
{
    constructor(title: String?) : this(null, null, title, null)

    constructor(title: String?, id: String?) : this(null, id, title, null)

}
