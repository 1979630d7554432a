/*
 * Holds one VideoBannerAdapter, created lazily on first access.
 */
package com.galdevex.client.ui.main.posts.post

import com.galdevex.client.ui.main.hospital.VideoBannerAdapter

private val bannerAdapter by lazy {
    VideoBannerAdapter()
}
