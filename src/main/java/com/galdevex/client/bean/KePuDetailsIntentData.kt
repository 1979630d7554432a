/*
 * Carries the three values a details screen needs, id, pieceId and stage, between components as a
 * Parcel.
 */
package com.galdevex.client.bean

import android.os.Parcel
import android.os.Parcelable

data class KePuDetailsIntentData(var id: Int, var pieceId: Int,val stage:Int):Parcelable {

    /**
     * Reads id, pieceId and stage in the same order writeToParcel writes them. Swapping either
     * side would silently exchange id and pieceId, because all three values are Ints.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(pieceId)
        parcel.writeInt(stage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KePuDetailsIntentData> {
        override fun createFromParcel(parcel: Parcel): KePuDetailsIntentData {
            return KePuDetailsIntentData(parcel)
        }

        override fun newArray(size: Int): Array<KePuDetailsIntentData?> {
            return arrayOfNulls(size)
        }
    }
}
