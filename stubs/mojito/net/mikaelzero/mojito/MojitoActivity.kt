// Stand-in for Mojito's viewer screen (not served by any registry), written from the app's callers:
// a black full screen pager of the chosen images, loaded with Glide, opened at the chosen position.
// Paging reports the page to the listener; a tap on an image closes the screen.
package net.mikaelzero.mojito

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.mikaelzero.mojito.loader.glide.GlideImageLoader

/**
 * Reads the builder that Mojito.start left in Mojito.current and closes at once if it is missing
 * or has no urls; otherwise each pager page holds one Glide-loaded image view. Unlike Mojito's own
 * viewer, there is no pinch zoom or drag to close.
 */
class MojitoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = Mojito.current
        if (builder == null || builder.mojitoUrls.isEmpty()) {
            finish()
            return
        }
        val root = FrameLayout(this)
        root.setBackgroundColor(Color.BLACK)
        val pager = ViewPager2(this)
        root.addView(pager, FrameLayout.LayoutParams(-1, -1))
        builder.mojitoIndicator?.attach(root)
        setContentView(root)

        val loader = Mojito.imageLoader ?: GlideImageLoader.with(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = builder.mojitoUrls.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val page = FrameLayout(parent.context)
                page.layoutParams = ViewGroup.LayoutParams(-1, -1)
                val image = Mojito.imageViewFactory.createImageView(parent.context)
                image.setOnClickListener { finish() }
                page.addView(image, FrameLayout.LayoutParams(-1, -1))
                return object : RecyclerView.ViewHolder(page) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val page = holder.itemView as FrameLayout
                while (page.childCount > 1) page.removeViewAt(1)
                val progress = builder.mojitoProgressLoader?.providerInstance()
                progress?.attach(page)
                loader.load(page.getChildAt(0) as android.widget.ImageView, builder.mojitoUrls[position],
                    Mojito.config.errorDrawableResId()) { progress?.onLoadFinished() }
            }
        }
        val start = builder.mojitoPosition.coerceIn(0, builder.mojitoUrls.size - 1)
        pager.setCurrentItem(start, false)
        builder.mojitoIndicator?.onPageSelected(start, builder.mojitoUrls.size)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                builder.mojitoIndicator?.onPageSelected(position, builder.mojitoUrls.size)
                builder.mojitoListener?.onViewPageSelected(position)
            }
        })
    }
}
