/*
 * Holds one content item with its counters, read and collect flags, HTML body and share text, and
 * passes it between Android components as a Parcel. Read and collect flags are stored as Int and
 * read as Boolean. Toggling collect also adjusts collectNum, so the shown count follows the flag
 * without a reload. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.galdevex.client.bean

import android.os.Parcel
import android.os.Parcelable
import com.selvenor.utils.ellipsis
import com.selvenor.utils.toStripTrailingZerosScaleString

data class KePuBean (
    var collectNum: Int,
    var commentNum: Int,
    val content: String?,
    val id: Int,
    val imgUrl: String?,
    private var isRead: Int,
    var mpUrl: String?,
    val pieceId: Int,
    val shareNum: Int,
    val sort: Int,
    val synopsis: String?,
    val title: String?,
    val stage:Int,
    private var isCollect: Int
):Parcelable{
    fun read(){
        isRead = 1
    }

    /**
     * Any nonzero stored value counts as read, so a value such as 2 passed to setIsRead also reads
     * as true.
     */
    fun isRead():Boolean{
        return isRead != 0
    }

    fun setIsRead(isRead:Int){
        this.isRead = isRead
    }

    fun isCollect():Boolean{
        return isCollect != 0
    }

    /**
     * Carries only id, pieceId and stage, which is all the details screen receives from this item.
     */
    fun getDetailsNeed():KePuDetailsIntentData{
        return KePuDetailsIntentData(this.id,this.pieceId,this.stage)
    }

    // Wraps the content in a mobile page; tapping an image calls the imageListener JS bridge.
    fun getHtmlContent(): String {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"><style>img{max-width:100%}</style><style type=\"text/css\">p{width:100%;word-break: break-all;}</style></head><body style=\"margin: 0px;\">$content<script type=\"text/javascript\">let objs = document.getElementsByTagName(\"img\");for(let i=0; i < objs.length; i++){objs[i].onclick = function(){window.imageListener.openImage(this.src);}}</script></body></html>"
    }

    /**
     * Counts above 10000 are shown in units of 10000 with a w suffix: 12345 becomes 1.2345, which
     * is passed to the one-decimal helper. A count of exactly 10000 stays as plain 10000.
     */
    fun getShowCollectNum():String{
        return if (collectNum > 10000) "${(collectNum * 1.0/10000).toBigDecimal().toStripTrailingZerosScaleString(1)}w" else collectNum.toString()
    }

    /**
     * Uses the same above-10000 rule as getShowCollectNum, applied to commentNum.
     */
    fun getShowCommentNum():String{
        return if (commentNum > 10000) "${(commentNum * 1.0/10000).toBigDecimal().toStripTrailingZerosScaleString(1)}w" else commentNum.toString()
    }

    /**
     * Uncollecting lowers collectNum but never below 0, so an item already at 0 stays at 0.
     * Collecting adds one. The flag always ends as exactly 0 or 1, whatever nonzero value it held
     * before.
     */
    fun toggleCollect(){
        isCollect = if (isCollect()) {
            collectNum = (collectNum - 1).coerceAtLeast(0)
            0
        } else {
            collectNum += 1
            1
        }
    }

    /**
     * A null or blank title falls back to a fixed name. Otherwise the title is shortened by
     * ellipsis to the given length, which defaults to 30.
     */
    fun getShareName(length:Int = 30):String{
        return if (title.isNullOrBlank()) "示例应用" else title.ellipsis(length)
    }

    /**
     * A null or blank synopsis becomes three dots. Otherwise it is shortened to the given length,
     * which defaults to 40.
     */
    fun getShareDesc(length:Int = 40):String{
        return if (synopsis.isNullOrBlank()) "..." else synopsis.ellipsis(length)
    }

    /**
     * Arguments are read in the same order writeToParcel writes them. Changing the order on only
     * one side would give fields the wrong values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * The flags argument is not used. Every field, including the private isRead and isCollect, is
     * written in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(collectNum)
        parcel.writeInt(commentNum)
        parcel.writeString(content)
        parcel.writeInt(id)
        parcel.writeString(imgUrl)
        parcel.writeInt(isRead)
        parcel.writeString(mpUrl)
        parcel.writeInt(pieceId)
        parcel.writeInt(shareNum)
        parcel.writeInt(sort)
        parcel.writeString(synopsis)
        parcel.writeString(title)
        parcel.writeInt(stage)
        parcel.writeInt(isCollect)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KePuBean> {
        override fun createFromParcel(parcel: Parcel): KePuBean {
            return KePuBean(parcel)
        }

        override fun newArray(size: Int): Array<KePuBean?> {
            return arrayOfNulls(size)
        }
    }

}
