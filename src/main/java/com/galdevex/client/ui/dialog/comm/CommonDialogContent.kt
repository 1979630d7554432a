/*
 * Holds the dialog's texts and buttons in fields that init sets, and init must run before show.
 * show adds the fragment to the manager of the activity found from init's context. initView later
 * copies the fields into the bound layout: a null button pair hides that button. Touches outside
 * the dialog do not close it.
 */
package com.galdevex.client.ui.dialog.comm

import android.content.Context
import android.content.ContextWrapper
import android.util.Pair
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.selvenor.base.BaseDialogFragment
import com.galdevex.client.R
import com.galdevex.client.databinding.CommonDialogContentBinding

/**
 * A title, a message and two buttons; each button runs its listener, then closes the dialog.
 */
class CommonDialogContent : BaseDialogFragment() {

    private var activity: FragmentActivity? = null
    private var title: CharSequence? = null
    private var content: CharSequence? = null
    private var positive: Pair<CharSequence, View.OnClickListener>? = null
    private var negative: Pair<CharSequence, View.OnClickListener>? = null

    fun init(
        context: Context,
        title: CharSequence?,
        content: CharSequence?,
        positive: Pair<CharSequence, View.OnClickListener>?,
        negative: Pair<CharSequence, View.OnClickListener>?
    ): CommonDialogContent {
        var base: Context? = context
        // Unwraps context wrappers until it reaches a FragmentActivity or a context that is not a
        // wrapper. For an application context the result is null, and show then does nothing.
        while (base is ContextWrapper && base !is FragmentActivity) base = base.baseContext
        activity = base as? FragmentActivity
        this.title = title
        this.content = content
        this.positive = positive
        this.negative = negative
        // Returning this lets init and show be chained.
        return this
    }

    /** Shown over the activity given to init; nothing happens when that was no activity. */
    fun show() {
        activity?.let { show(it.supportFragmentManager, "CommonDialogContent") }
    }

    override fun getLayoutResId(): Int = R.layout.common_dialog_content

    override fun canCanceledOnTouchOutside(): Boolean = false

    override fun initView(view: View) {
        val binding = CommonDialogContentBinding.bind(view)
        // An empty title hides the whole title row, not only its text.
        binding.cdcTitleRl.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.cdcTitleTv.text = title
        binding.cdcContentTv.text = content
        bindButton(binding.cdcBottomPositiveTv, positive)
        bindButton(binding.cdcBottomNegativeTv, negative)
    }

    private fun bindButton(button: android.widget.TextView, action: Pair<CharSequence, View.OnClickListener>?) {
        if (action == null) {
            button.visibility = View.GONE
            return
        }
        button.text = action.first
        // The listener runs before dismiss, so the dialog is still showing while it runs.
        button.setOnClickListener {
            action.second.onClick(it)
            dismiss()
        }
    }

    /**
     * Nothing to load, because all content comes from init.
     */
    override fun initData() {
    }
}
