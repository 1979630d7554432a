/*
 * Holds home banner data: picture, id, jump target, type and URL.
 */
package com.galdevex.client.bean

data class HomeBannerBean(
  val bannerPic: String?,
  val id: Int,
  val jumpId: String?,
  val type: Int?,
  val url: String?
)
