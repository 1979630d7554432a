/*
 * Models a clue record and builds display labels from it: the name, then gender text and age text,
 * joined by slashes. The age text comes from the exact age when present; otherwise it comes from
 * looking up ageBand in MapData.ageBandList(). The no-argument constructor sets every field to
 * null.
 */
package com.galdevex.client.bean

import com.selvenor.utils.ellipsis
import com.galdevex.client.constant.MapData

data class ClueBean constructor(
        val age: Int?,
        val ageBand: Int?,
        val createdTime: String?,
        val gender: Int?,
        val id: Int?,
        val institutionId: Int?,
        val institutionName: String?,
        var name: String?,
        val phone: String?,
        val remark: String?,
        val status: Int?,
        val userId: String?,
        val institutionRemark: String?
) {
    //保持空的构造函数
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Gender codes other than 1 and 2 give an empty string.
     */
    private val genderStr: String
        get() =
            if (gender == 1) "男"
            else if (gender == 2) "女"
            else ""

    /**
     * For name "abc", gender 2 and age 30 this yields "abc/女/30岁"; the gender or age segment is
     * left out when its source is null.
     */
    val showInfo: String get(){
        val text = StringBuilder()
        text.append(name.toString())
        if (gender != null){
            text.append("/$genderStr")
        }
        if (ageStr != null){
            text.append("/$ageStr")
        }
        return  text.toString()
    }

    val info: String
        get() {
            val text = StringBuilder()
            // Uses the same layout as showInfo, but the name first passes through ellipsis(5).
            text.append(name?.ellipsis(5).toString())
            if (gender != null){
                text.append("/$genderStr")
            }
            if (ageStr != null){
                text.append("/$ageStr")
            }
            return  text.toString()
        }

    /**
     * age takes priority over ageBand; with both null the age segment is skipped.
     */
    private val ageStr: String?
        get() =
            if (age != null) "${age}岁"
            else if (ageBand != null) ageBand2Age()
            else null

    private fun ageBand2Age(): String? {
        // Returns the name of the first entry whose id equals ageBand, or null when no entry
        // matches.
        return MapData.ageBandList().filter {
            if (ageBand == it.id) {
                return@filter true
            }
            return@filter false
        }.firstOrNull()?.name
    }

}
