/*
 * Bottom sheet where the user picks a star rating, sees the description and selectable labels
 * configured for that star count, and submits the choice. The rating list travels through fragment
 * arguments and is read in initView. Each rating change looks up the matching entry and stores it
 * in ratingBean. Submit requires ratingBean, then passes its star value and the checked labels,
 * joined by commas, to the listener.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import androidx.core.view.children
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.ToastUtil
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.bean.ChatRatingBean
import com.galdevex.client.databinding.DialogRatingBinding
import com.galdevex.client.databinding.ItemRatingLabelBinding

class RatingDialog : BaseBottomDialogFragment() {

    companion object {
        fun newInstance(config: List<ChatRatingBean>?): RatingDialog {
            return RatingDialog().apply {
                // Arguments are set only for a non-empty list, so a null or empty config leaves
                // arguments null and initView finds no config.
                if (config?.isNotEmpty() == true) {
                    arguments = Bundle().apply {
                        putParcelableArrayList("config", ArrayList(config))
                    }
                }
            }
        }
    }

    /**
     * Receives the dialog, the chosen star value, and the comma-joined checked labels (null when
     * none are checked).
     */
    private var confirmClick: ((RatingDialog, Int?, String?) -> Unit)? =
        null

    fun setConfirmClickListener(confirmClick: ((RatingDialog, Int?, String?) -> Unit)): RatingDialog {
        this.confirmClick = confirmClick
        return this
    }

    override fun initView(view: View) {
        config = arguments?.getParcelableArrayList("config")
        if (config?.isNotEmpty() != true) {
            dismiss()
        }
        binding = DialogRatingBinding.bind(view)
        binding!!.tvClose.clickWithTrigger {
            dismiss()
        }
        // Each change repeats the lookup. If no entry has that star count, ratingBean becomes
        // null, the previous description and labels stay on screen, and submit is refused.
        binding!!.ratingBar.setOnRatingChangedListener {
            binding!!.tvRating.visibility = View.VISIBLE
            ratingBean = getConfigByRating(it)
            ratingBean?.run {
                binding!!.tvRating.text = this.starDescrib
                refreshBox(this.getItems())
            }
        }
        binding!!.btnSubmit.clickWithTrigger {
            if (ratingBean == null) {
                ToastUtil.show(requireContext(), "请选择评价等级")
                return@clickWithTrigger
            }
            // The dialog is dismissed before the listener runs; the labels are still read through
            // the held binding.
            dismiss()
            confirmClick?.invoke(this@RatingDialog, ratingBean?.starConfig, getLabels())
        }
    }

    var ratingBean: ChatRatingBean? = null
    /**
     * Returns the first entry whose starConfig equals rating, e.g. rating 4 gives the first entry
     * with starConfig 4, and null if none match or config is null.
     */
    private fun getConfigByRating(rating: Int): ChatRatingBean? {
        config?.forEach {
            if (it.starConfig == rating)
                return it
        }
        return null
    }

    /**
     * Removes the old views, then inflates and attaches one item per label; tapping an item
     * toggles the checked state that getLabels reads, and null labels leave the area empty.
     */
    private fun refreshBox(labels: List<String>?) {
        binding?.boxLayout?.let { boxLayout ->
            boxLayout.removeAllViews()
            labels?.forEach {
                val view = ItemRatingLabelBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    boxLayout,
                    true
                )
                view.labelName.text = it
                view.labelName.setOnClickListener {
                    view.labelName.toggle()
                }
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_rating
    }

    override fun initData() {
    }

    private var binding: DialogRatingBinding? = null
    private var config: List<ChatRatingBean>? = null

    /**
     * Joins the text of each checked CheckedTextView child with commas: checked "A" and "C" build
     * "A,C,", and the trailing comma is cut to give "A,C". Returns null when nothing is checked.
     */
    internal fun getLabels(): String? {
        val  builder = StringBuilder()
        binding?.run {
            this.boxLayout?.children?.forEach {
                if (it is CheckedTextView && it.isChecked) {
                    val temp = it.text?.toString()
                    builder.append(temp).append(",")
                }
            }
        }
        return if(builder.isNotBlank()) builder.substring(0, builder.length - 1) else null
    }
}
