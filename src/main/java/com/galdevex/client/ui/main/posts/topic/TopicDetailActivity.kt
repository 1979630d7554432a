package com.galdevex.client.ui.main.posts.topic

/**
 * This file's private code is 5, separate from TopicActivity.REQUEST_CODE, which is 3.
 */
private const val REQUEST_CODE = 5
