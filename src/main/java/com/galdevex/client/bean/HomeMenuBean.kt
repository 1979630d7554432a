/*
 * Holds home menu entry data, with icon, per-platform URLs, ordering, status and a login flag.
 */
package com.galdevex.client.bean

data class HomeMenuBean(
  val createdTime: String,
  val iconPic: String?,
  val id: Int,
  val name: String,
  private val needLogin: Int,
  val orderBy: Int,
  val status: Int,
  val urlAndroid: String?,
  val urlIos: String?,
  val urlWchat: String?
) {
    /**
     * True only when needLogin is 0; any other value gives false.
     */
    val isNeedLogin: Boolean
        get() = needLogin == 0
}
