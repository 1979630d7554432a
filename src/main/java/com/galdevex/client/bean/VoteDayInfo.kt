/*
 * Pairs a display name with a nullable day value; both read-only.
 */
package com.galdevex.client.bean

class VoteDayInfo(val name: String, val day: Int?)
