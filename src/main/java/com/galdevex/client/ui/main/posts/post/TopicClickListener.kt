/*
 * Click handler that opens the topic detail screen for the current post's topic.
 */
package com.galdevex.client.ui.main.posts.post

import android.content.Intent
import android.view.View
import com.selvenor.utils.clickEnable
import com.galdevex.client.ui.main.posts.topic.TopicDetailActivity
import java.io.Serializable

class TopicClickListener(private val triggerView: View, private val activity: PostDetailActivity) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (triggerView.clickEnable()) {
            val intent = Intent(activity, TopicDetailActivity::class.java)
            // The topic id goes under the key "id"; with no post item it is null.
            intent.putExtra("id", activity.mPostsItem?.topicId as Serializable?)
            activity.startActivity(intent)
        }
    }
}
