/*
 * Carries a lead's user id, nick and avatar, and can be written to a Parcel and read back as three
 * strings in a fixed order.
 */
package com.galdevex.client.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The user behind a lead, handed to the "more" page as the "user" extra.
 */
data class ClueUser(
    val userId: String?,
    val nick: String?,
    val avatar: String?
) : Parcelable {
    /**
     * Must read in the same order that writeToParcel writes; null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nick)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls this CREATOR to rebuild a ClueUser from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClueUser> {
        override fun createFromParcel(parcel: Parcel): ClueUser {
            return ClueUser(parcel)
        }

        override fun newArray(size: Int): Array<ClueUser?> {
            return arrayOfNulls(size)
        }
    }
}
