/*
 * Carries two unread flags that can be written to a Parcel and rebuilt from it, each stored as one
 * byte: 1 for true, 0 for false.
 */
package com.galdevex.client.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether the week and month lead lists hold leads not read yet.
 */
data class ClueUnread(
    val isWeekUnread: Boolean,
    val isMonthUnread: Boolean
) : Parcelable {
    /**
     * Reads the flags in the order writeToParcel writes them; any nonzero byte counts as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isWeekUnread) 1 else 0)
        parcel.writeByte(if (isMonthUnread) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClueUnread> {
        override fun createFromParcel(parcel: Parcel): ClueUnread {
            return ClueUnread(parcel)
        }

        override fun newArray(size: Int): Array<ClueUnread?> {
            return arrayOfNulls(size)
        }
    }
}
