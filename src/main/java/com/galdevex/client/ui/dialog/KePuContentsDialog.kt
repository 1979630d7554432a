/*
 * Shows a bottom-sheet list of KePuBean entries passed in through the fragment arguments. It
 * numbers each entry and highlights the one whose id matches the chosen id. Entries marked as read
 * are greyed out. newInstance packs the list and the optional chosen id into a Bundle, and
 * initData reads them back after initView has bound the views. The chosen id is handed to the
 * adapter before the data so the first bind already sees it. Tapping a row closes the sheet and
 * passes that entry to the callback registered through setOnItemClick.
 */
package com.galdevex.client.ui.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.databinding.DialogKePuContentsBinding

class KePuContentsDialog : BaseBottomDialogFragment() {
  private lateinit var binding: DialogKePuContentsBinding
  private val mAdapter by lazy { ListAdapter() }
  private var onItemClick: ((KePuBean) -> Unit)? = null

  override fun getLayoutResId(): Int = R.layout.dialog_ke_pu_contents

  override fun initView(view: View) {
    binding = DialogKePuContentsBinding.bind(view)
    binding.btnClose.clickWithTrigger {
      dismiss()
    }
    binding.recycler.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = mAdapter
    }
    // Dismiss runs before the callback, so the sheet is already closing when the caller reacts to
    // the tapped entry.
    mAdapter.setOnItemClickListener { _, _, position ->
      dismiss()
      onItemClick?.invoke(mAdapter.getItem(position))
    }
  }

  override fun initData() {
    val list = arguments?.getParcelableArrayList<KePuBean>("data")
    // Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when arguments is
    // null.
    val select = arguments?.getInt("selectId") ?: -1
    // This must be set before setNewData so the rows are first bound with the right highlight.
    mAdapter.selectId = select
    mAdapter.setNewData(list)
    // The count falls back to 0 when no list was passed, giving "· 共0篇".
    binding.tvCount.text = "· 共${list?.size ?: 0}篇"
  }

  /**
   * Returns this so it can be chained after newInstance.
   */
  fun setOnItemClick(onItemClick: (KePuBean) -> Unit): KePuContentsDialog {
    this.onItemClick = onItemClick
    return this
  }

  private class ListAdapter :
    BaseQuickAdapter<KePuBean, BaseViewHolder>(R.layout.item_dialog_ke_pu_contents) {
    var selectId = -1

    override fun convert(holder: BaseViewHolder, item: KePuBean?) {
      item ?: return
      // The row number is derived from the position, so the row at position 2 with title "A" reads
      // "3 A".
      val title = "${holder.adapterPosition + 1} ${item.title}"
      // The highlight takes precedence over the read state, so a chosen entry that has been read
      // is still shown highlighted.
      if (item.id == selectId) {
        val str = SpannableString(title)
        // The bold span covers the whole numbered title, from index 0 to its length.
        str.setSpan(
          StyleSpan(Typeface.BOLD),
          0,
          str.length,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        holder.setTextColor(R.id.tv, Color.parseColor("#00C9BB"))
          .setBackgroundColor(R.id.tv, Color.parseColor("#F0FCFB"))
          .setText(R.id.tv, str)
      } else {
        if (item.isRead()) {
          holder.setTextColor(R.id.tv, Color.parseColor("#E1E1E1"))
            .setBackgroundColor(R.id.tv, Color.parseColor("#00000000"))
            .setText(R.id.tv, title)
        } else {
          holder.setTextColor(R.id.tv, Color.parseColor("#333333"))
            .setBackgroundColor(R.id.tv, Color.parseColor("#00000000"))
            .setText(R.id.tv, title)
        }
      }
    }

  }


  companion object {
    fun newInstance(kePuList: List<KePuBean>, selectId: Int?): KePuContentsDialog {
      val fragment = KePuContentsDialog()
      val bundle = Bundle()
      bundle.putParcelableArrayList("data", kePuList as ArrayList<KePuBean>)
      // When selectId is null, no key is written, and initData then reads 0.
      selectId?.let {
        bundle.putInt("selectId", it)
      }
      fragment.arguments = bundle
      return fragment
    }
  }
}
