/*
 * Carries a rating configuration between Android components as a Parcelable. The secondary
 * constructor reads the fields in the same order that writeToParcel writes them, and CREATOR
 * rebuilds instances from a parcel through that constructor.
 */
package com.galdevex.client.bean

import android.os.Parcel
import android.os.Parcelable

data class ChatRatingBean(
    val capacityConfig: String?,
    val id: Int?,
    val starConfig: Int?,
    val starDescrib: String?
) : Parcelable {
    /**
     * The read order must match writeToParcel: string, Int, Int, string. readValue gives null for
     * a written null, so the nullable Ints survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    /**
     * Splits on the full-width semicolon, so "a；b" gives ["a", "b"], and a null capacityConfig
     * gives null.
     */
    fun getItems(): List<String>? = capacityConfig?.split("；")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(capacityConfig)
        parcel.writeValue(id)
        parcel.writeValue(starConfig)
        parcel.writeString(starDescrib)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatRatingBean> {
        override fun createFromParcel(parcel: Parcel): ChatRatingBean {
            return ChatRatingBean(parcel)
        }

        override fun newArray(size: Int): Array<ChatRatingBean?> {
            return arrayOfNulls(size)
        }
    }
}
