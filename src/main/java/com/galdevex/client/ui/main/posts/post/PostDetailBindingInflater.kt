/*
 * Inflates ActivityPostDetailBinding through reflection, sets its root as the activity's content
 * view, and returns the binding typed as a plain ViewBinding.
 */
package com.galdevex.client.ui.main.posts.post

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.galdevex.client.databinding.ActivityPostDetailBinding

class PostDetailBindingInflater(private val activity: Activity) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val commonActivity = activity
        // inflate(LayoutInflater) is a static method, so reflection invokes it with a null
        // receiver, and the result is cast back to ActivityPostDetailBinding.
        return (ActivityPostDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(
                null,
                commonActivity.layoutInflater
            ) as ActivityPostDetailBinding)
            .also {
                // Because setContentView runs as a side effect, each invoke call replaces the
                // activity's whole view tree.
                commonActivity.setContentView(it.root)
            }
    }
}
