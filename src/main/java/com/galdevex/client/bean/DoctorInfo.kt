/*
 * Holds a doctor's id, name, position, picture and institution id; compared by identity.
 */
package com.galdevex.client.bean

class DoctorInfo(
    val id: Int,
    val name : String?,
    val position : String?,
    val picture : String?,
    val hospitalInstitutionsId : Int?
) {}
