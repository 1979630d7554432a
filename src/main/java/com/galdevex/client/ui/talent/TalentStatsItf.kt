/*
 * Exposes one stats cell: preformatted strings plus a change direction code.
 */
package com.galdevex.client.ui.talent

interface TalentStatsItf {
    val count: String
    val label: String
    val changeCount: String
    val change: Int
}
