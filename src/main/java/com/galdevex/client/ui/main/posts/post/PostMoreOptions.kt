/*
 * Builds the post's options dialog and acts on the entry the user picks. The modify entry is built
 * only when item.isUpdate is not 1; it opens the publish screen that matches item.type and waits
 * for a result. The delete entry first asks for confirmation in a CommonDialog and then calls
 * deletePost on the activity's view model. Both dialogs are shown through the activity's
 * supportFragmentManager.
 */
package com.galdevex.client.ui.main.posts.post

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.ui.dialog.OptionDialog
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.main.posts.publish.PublishDiaryActivity
import com.galdevex.client.ui.main.posts.publish.PublishPostActivity
import com.galdevex.client.ui.main.posts.publish.PublishVoteActivity
import java.io.Serializable

class PostMoreOptions(
    private val item: PostsItem,
    private val activity: PostDetailActivity
) : () -> Unit {

    override fun invoke() {
        OptionDialog.Builder()
            .addOption(
                if (item.isUpdate == 1) null
                else OptionDialog.Option(
                    "修改",
                    Color.parseColor("#333333")
                ) {
                    // 0: diary, 1: post, otherwise vote
                    when(item.type) {
                        0 -> startModify(PublishDiaryActivity::class.java)
                        1 -> startModify(PublishPostActivity::class.java)
                        else -> startModify(PublishVoteActivity::class.java)
                    }
                }
            )
            .addOption(
                OptionDialog.Option(
                    "删除",
                    Color.parseColor("#D70B0B")
                ) {
                    CommonDialog()
                        .setContent("确认删除所选日记/帖子？")
                        .setConfirmClickListener {
                            // The numeric id is sent as a string, so id 42 is sent as "42".
                            activity.mViewModel.deletePost(item.id.toString())
                        }
                        .show(activity.supportFragmentManager, "delete")

                }
            )
            .show(activity.supportFragmentManager)
    }

    /**
     * Takes any Activity subclass; the modify option picks the class from item.type, sending 0 to
     * the diary screen, 1 to the post screen, and any other value to the vote screen.
     */
    private fun startModify(cls: Class<out Activity?>) {
        // PostDetailActivity.REQUEST_CODE and the extras "object" and "modify" are what the result handling and
        // publish screens receive. The item travels as Serializable, so PostsItem must implement
        // it or the cast throws.
        activity.startActivityForResult(
            Intent(activity, cls).apply {
                putExtra("object", item as Serializable)
                putExtra("modify", true)
            },
            PostDetailActivity.REQUEST_CODE
        )
    }
}
