/*
 * Wraps one optional name as a data class with value equality.
 */
package com.galdevex.client.bean

data class DiscoverInfo(val name: String?) {
}
