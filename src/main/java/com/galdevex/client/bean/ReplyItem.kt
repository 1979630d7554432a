/*
 * Holds one reply record with its praise state, a nested reply in bean, and display getters
 * derived from the raw fields. When the reply is both from the author and anonymous, showNick and
 * showAvatar return a fixed placeholder name and null instead of the stored nick and avatar.
 * getReplySpannable renders the nested bean, not this item, as styled text, so it depends on
 * bean's own showNick and content.
 */
package com.galdevex.client.bean

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.ellipsis
import com.blankj.utilcode.util.TimeUtils
import com.galdevex.client.R
import com.galdevex.client.widget.VerticalAlignImageSpan

data class ReplyItem(
    var avatar: String?,
    val content: String?,
    val diaryId: Int,
    val id: Int,
    private val isAuthor: Int,
    val isDel: Int,
    var isPraise: Int,
    var nick: String?,
    var praiseNum: Int,
    val replyTime: String,
    val status: Int,
    val isAnonym: Int,
    val userId: String?,
    var bean: ReplyItem?, //item回复
    val isSelf: Int? = 0
) {
    /**
     * Flips isPraise between 1 and 0 and moves praiseNum by one in the same direction, so the two
     * stay in step; any isPraise other than 1 counts as not praised and becomes 1.
     */
    fun togglePraise() {
        if (isPraise == 1) {
            isPraise = 0
            --praiseNum
        } else {
            isPraise = 1
            ++praiseNum
        }
    }

    fun isAuthor() = isAuthor == 1

    val showNick: String?
        get() = if (isAuthor() && isAnonymous()) "匿名用户" else nick?.ellipsis(6)

    val showAvatar: String?
        get() {
            return if (isAuthor() && isAnonymous()) null else avatar
        }

    val showTime: String?
        get() = DateStrUtils.str2Str(replyTime, "yyyy-MM-dd")

    fun commentTime() {
        TimeUtils.isToday(replyTime)
    }

    fun isAnonymous() = isAnonym == 1

    /**
     * Returns null when bean is null. Otherwise it appends three pieces in order: a label whose
     * whole text is covered by the posts-owner image span, added whatever bean's author flag is;
     * then bean.showNick, or "--" when that is null, written as " nick: " in bold #333333; then
     * bean's content, empty if null, at 0.95 relative size.
     */
    fun getReplySpannable(context: Context): CharSequence? {
        return bean?.let { reply ->
            SpannableStringBuilder().let { builder ->
                SpannableString.valueOf("作者").apply {
                    setSpan(
                        VerticalAlignImageSpan(context, R.drawable.ic_posts_owner),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let {
                    builder.append(it)
                }
                SpannableString.valueOf(" ${reply.showNick ?: "--"}: ").apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#333333")),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.let {
                    builder.append(it)
                }
                SpannableString.valueOf(reply.content ?: "").apply {
                    setSpan(RelativeSizeSpan(0.95f), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.let {
                    builder.append(it)
                }
                builder
            }

        }
    }
}
