package com.galdevex.client.bean

/**
 * The draft of the institution application, kept as JSON until it is sent.
 */
class InstitutionsInCache {
    var name: String? = null
    var province: String? = null
    var city: String? = null
    var address: String? = null
    var businessLicense: UploadResultBean? = null
    var legalName: String? = null
    var legalContact: String? = null
    var legalFrontFaceCard: UploadResultBean? = null
    var legalReverseCard: UploadResultBean? = null
    var contactName: String? = null
    var contactPhone: String? = null
    var contactEmail: String? = null
    var contactFrontFaceCard: UploadResultBean? = null
    var contactReverseCard: UploadResultBean? = null
}
