/*
 * Inflates the post header layout from the activity's inflater, attached to no parent.
 */
package com.galdevex.client.ui.main.posts.post

import com.galdevex.client.databinding.ItemPostHeaderLayoutBinding

private fun PostDetailActivity.headerView(): ItemPostHeaderLayoutBinding =
    ItemPostHeaderLayoutBinding.inflate(layoutInflater, null, false)
