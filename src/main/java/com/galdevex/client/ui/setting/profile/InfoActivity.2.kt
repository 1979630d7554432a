package com.galdevex.client.ui.setting.profile

/**
 * Request codes must stay distinct so each activity result maps back to one request.
 */
private const val REQUEST_PHONE = 100

private const val REQUEST_CITY = 101
