/*
 * Holds one post for a multi-type list adapter, which takes its view type from type. Most fields
 * can be read from outside but only set inside the class. Display helpers turn raw fields into
 * text: counts are capped at "9999+", anonymity hides nick and avatar, long topic names are cut
 * short, and vote days become a status line. The toggle methods change praise and follow state in
 * place. images2UploadResultBeans rebuilds upload entries by matching imgUrl paths against imgList
 * URLs.
 */
package com.galdevex.client.bean

import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.ellipsis
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

open class PostsItem : MultiItemEntity, Serializable {
    var id: Int = 0
        private set
    private var isAnonym :Int = 0
        private set
    var talentStatus :Boolean = false
        private set
    var isUpdate : Int = 0  // 是否有更新
        private set
    var readTotalNum: Int = 0
        private set
    var collectNum: Int = 0
        private set
    var title: String? = null
        private set
    var content: String? = null
        private set
    var isSameCity: Int = 0
        private set
    var topicId: Int = 0
        private set
    var type: Int = 0
        private set
    var nick: String? = null
        private set
    val userId: String? = ""
    var avatar: String? = null
        private set
    var isCollect: Int = 0
        private set
    var topicName: String? = null
        private set
    var imgUrl: String? = null
        private set
    var model: Int? = null
        private set
    var startTime: String? = null
        private set
    var imgList: List<String>? = null
        private set

    var day : Int? = null
    //从后端返回的剩余天数
    var surplusDay : Int? = null
        private set

    var isCare: Int = 0
    var praiseNum: Int = 0
    var commentNum: Int = 0
        private set

    var voteItemList : MutableList<VoteItemList>? = null
        private set

    var voteItemId : String? = null

    /**
     * Only a stored value of 1 counts as anonymous; any other value does not.
     */
    fun isAnonym():Boolean {
        return isAnonym == 1
    }

    override fun getItemType() : Int = type

    fun showTopicName() : String? {
        return if (topicName != null) {
            // A name longer than ten characters keeps its first ten plus "...", so a 12-character
            // name shows as "#" followed by 10 characters and "...".
            if (topicName!!.length > 10) {
                val str = topicName!!.substring(0, 10)
                "#$str..."
            } else {
                "#$topicName"
            }
        } else {
            null
        }
    }

    /**
     * skipAnonym lets a caller show the real nick even on an anonymous post; otherwise a fixed
     * placeholder is returned.
     */
    fun getShowNick(skipAnonym: Boolean = false) : String? {
        return if (isAnonym() && !skipAnonym)
            "匿名用户"
        else
            nick?.ellipsis(6)
    }

    fun getShowAvatar(skipAnonym: Boolean = false) : String? {
        // Anonymous posts give a null avatar unless skipAnonym is set.
        return if (isAnonym() && !skipAnonym)
            null
        else
            avatar
    }

    fun getShowTime() :String? {
        return DateStrUtils.str2Str(startTime, "yyyy-MM-dd")
    }

    fun showModelText() :String {
        // A model of 1 or 2 gets its own label; null or any other value falls to the public label.
        return when(model) {
            1 -> "隐私"
            2 -> "呵护"
            else -> "公开"
        }
    }

    //投票的剩余天数
    fun getSurplusDayText() :String {
        // A null surplusDay means no deadline. A value of 3 shows the remaining-days text with 3,
        // while 0 or less shows the expired text.
        val s =
            if (surplusDay == null){
                "永久有效"
            }else{
                if (surplusDay!!>0)
                    "还有" + surplusDay + "天结束投票"
                else
                    "投票已过期"
            }
        return s
    }

    fun getLevel() : Int {
        return if(talentStatus) 1 else 0
    }

    /**
     * Returns the position of the vote option whose id equals voteItemId, or -1 when the list is
     * null or nothing matches.
     */
    fun getVoteIndex() : Int {
        voteItemList?.let {
            var n = 0
            for (item in it) {
                if (item.id == voteItemId)
                    return n
                n++
            }
        }
        return -1
    }

    fun togglePraise() {
        // Any value other than 1 counts as not praised, so it becomes 1 and praiseNum goes up by
        // one.
        if (isPraise == 1) {
            isPraise = 0
            praiseNum --
        } else{
            isPraise = 1
            praiseNum ++
        }
    }

    //点赞数
    fun getLikeNum() :String {
        // Only values above 9999 are capped, so 9999 itself prints as is.
        return if (praiseNum > 9999) "9999+"
        else praiseNum.toString()
    }

    //评论数
    fun getCommentNumText() :String {
        return if (commentNum> 9999) "9999+"
        else commentNum.toString()
    }

    //浏览量
    fun getReadTotalNumText() :String {
        return if (readTotalNum > 9999) "9999+"
        else readTotalNum.toString()
    }

    var isPraise: Int = 0

    fun toggleFocus() {
        // Any value other than 1 becomes 1.
        isCare = if (isCare == 1) 0 else 1
    }

    fun getShareName(length: Int = 30): String? {
        // A title longer than length keeps length characters plus "..."; a null or blank title
        // falls back to getShareDesc with the same length.
        return if ((title?.length ?: 0)> length)
            (title?.substring(0, length) + "...")
        else (if (title == null || title!!.isBlank()) getShareDesc(length) else title)
    }

    fun getShareDesc(length: Int = 40): String? {
        // When content is null or blank, "..." alone is returned.
        return if ((content?.length ?: 0) > length)
            (content?.substring(0, length)  + "...")
        else (if (content == null || content!!.isBlank()) "..." else content)
    }

    fun images2UploadResultBeans(): List<UploadResultBean>? {
        // Both imgList and imgUrl are required; if either is missing, the result is null, not an
        // empty list.
        if (imgList == null)
            return  null

        if (imgUrl == null)
            return  null

        val images = imgUrl!!.split(",")

        val list = ArrayList<UploadResultBean>()

        images.forEach { path ->
            imgList?.forEach { url->
                if(url.contains(path))
                    list.add(UploadResultBean(path, url.substringBeforeLast(path)))
            }
        }

        // Can be empty when no URL contains any path.
        return list
    }
}
