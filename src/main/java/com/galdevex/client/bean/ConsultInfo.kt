/*
 * Holds consult details, each field mutable and nullable.
 */
package com.galdevex.client.bean

data class ConsultInfo(
    var institutionId: String?,
    var name: String?,
    var gender: Int?,
    var age: String?,
    var ageBand: String?,
    var phone: String?,
    var remark: String?,
    var userId: String?,
    var activityId: String?
) {
    /**
     * Starts all fields at null, to be filled in later.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null)
}
