/*
 * Describes a chapter that can hold nested child chapters. The whole tree is parcelled
 * recursively, so it reaches another component in one piece.
 */
package com.galdevex.client.bean

import android.os.Parcel
import android.os.Parcelable

data class KePuChapterBean(val id: Int, val name: String?, val child: List<KePuChapterBean>?) : Parcelable {
    /**
     * createTypedArrayList uses this same CREATOR for each child, which rebuilds nesting to any
     * depth. A null child list comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.createTypedArrayList(CREATOR)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(child)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KePuChapterBean> {
        override fun createFromParcel(parcel: Parcel): KePuChapterBean {
            return KePuChapterBean(parcel)
        }

        override fun newArray(size: Int): Array<KePuChapterBean?> {
            return arrayOfNulls(size)
        }
    }


}
