package com.galdevex.client.ui.kepu.details

/**
 * Fragment argument key, visible only inside this file.
 */
private const val ARG_PARAM1 = "param1"
