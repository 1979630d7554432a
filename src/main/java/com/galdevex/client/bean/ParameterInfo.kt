/*
 * Holds the query parameters for a paged list request and carries them between Android components
 * as a Parcelable. The setters switch between search modes. setHot and setFilter always wipe
 * earlier criteria, while setCity, setService and setPrice wipe them only when the mode is not
 * already 1, so city, service and price choices build up together. clearState resets the criteria
 * but keeps type, paging and coordinates.
 */
package com.galdevex.client.bean

import android.os.Parcel
import android.os.Parcelable

data class ParameterInfo(
    var type: Int = 1,
    var currentPage: Int = 1,
    var size: Int = 20,
    var orderByHot: Boolean? = null,
    var serviceScope: Int? = null,
    var orderByPrice: Int? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var province: String? = null,
    var city: String? = null,
    var maximum: Int? = null,
    var minimum: Int? = null
) : Parcelable {

    /**
     * Set to true only by setCity; setHot and setFilter reset it to false, and clearState leaves
     * it unchanged.
     */
    var isCitySelect = false

    /**
     * 搜索模式，0：热门；1：城市/服务/价格；2：筛选；-1：已清空
     */
    private var mode: Int? = null

    fun setHot(isHot: Boolean) {
        clearState()
        orderByHot = isHot
        mode = 0
        isCitySelect = false
    }

    fun setCity(city: String?, province: String?) {
        // Example: after setHot (mode 0) this clears orderByHot, but after setPrice (mode 1) the
        // chosen price order is kept.
        if (mode == null || mode != 1) {
            clearState()
        }
        this.city = city
        this.province = province
        mode = 1
        isCitySelect = true
    }

    fun setService(serviceScope: Int?) {
        // A null scope clears only this field, leaving mode and the other criteria unchanged.
        if (serviceScope == null) {
            this.serviceScope = serviceScope
        } else {
            if (mode == null || mode != 1) {
                clearState()
            }
            this.serviceScope = serviceScope
            mode = 1
        }
    }

    fun setPrice(orderByPrice: Int?) {
        if (mode == null || mode != 1) {
            clearState()
        }
        this.orderByPrice = orderByPrice
        mode = 1
    }

    fun setFilter(city: String?, province: String?, maximum: Int?, minimum: Int?) {
        clearState()
        this.city = city
        this.province = province
        this.maximum = maximum
        this.minimum = minimum
        mode = 2
        isCitySelect = false
    }


    fun clearState() {
        orderByHot = null
        serviceScope = null
        orderByPrice = null
        province = null
        city = null
        maximum = null
        minimum = null
        mode = -1
    }


    /**
     * Reads in exactly the order writeToParcel writes. mode and isCitySelect live outside the
     * primary constructor, so they are read last, and the data class equals and copy also ignore
     * them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    ) {
        mode = parcel.readValue(Int::class.java.classLoader) as? Int
        isCitySelect = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(currentPage)
        parcel.writeInt(size)
        // writeValue and readValue keep null for the boxed optional fields, which writeInt could
        // not do.
        parcel.writeValue(orderByHot)
        parcel.writeValue(serviceScope)
        parcel.writeValue(orderByPrice)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeValue(maximum)
        parcel.writeValue(minimum)
        parcel.writeValue(mode)
        parcel.writeInt(if (isCitySelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both coordinates must be non-null and contain non-whitespace text.
     */
    fun hasLocation(): Boolean {
        return !latitude.isNullOrBlank() && !longitude.isNullOrBlank()
    }

    companion object CREATOR : Parcelable.Creator<ParameterInfo> {
        override fun createFromParcel(parcel: Parcel): ParameterInfo {
            return ParameterInfo(parcel)
        }

        override fun newArray(size: Int): Array<ParameterInfo?> {
            return arrayOfNulls(size)
        }
    }
}
