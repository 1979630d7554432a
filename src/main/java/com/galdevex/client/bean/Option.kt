package com.galdevex.client.bean

/**
 * A choice of a filter list: name is shown, id is sent to the server.
 */
data class Option(
    val name: String,
    val id: String
)
