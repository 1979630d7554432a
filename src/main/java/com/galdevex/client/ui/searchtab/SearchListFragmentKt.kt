/*
 * These are the Bundle keys under which SearchListFragment.onCreate reads the type id and the
 * initial keywords.
 */
@file:JvmName("SearchListFragmentKt")

package com.galdevex.client.ui.searchtab

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
