/*
 * Builds a drop-down PopupWindow that lists Item rows, each showing a name with an icon drawable.
 * The binding, adapter and window are all created lazily, and the window's initializer wires the
 * RecyclerView and the click listener. As a result, nothing is built until show is first called.
 * setData can be called before or after show because it only feeds the shared adapter. A tap
 * reports the item to the constructor callback and then dismisses the window.
 */
package com.galdevex.client.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.utils.setCompoundDrawables
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.databinding.PopKePuLevelBinding

class KePuLevelPop(private val context: Context, private val onItemClick: (item: Item) -> Unit) {
  private val binding by lazy { PopKePuLevelBinding.inflate(LayoutInflater.from(context)) }
  private val mAdapter by lazy { ListAdapter() }
  private val popupWindow: PopupWindow by lazy {
    binding.recycler.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = mAdapter
    }
    // The listener refers to popupWindow inside its own initializer; this is safe because the
    // listener only runs after the window exists.
    mAdapter.setOnItemClickListener { _, _, position ->
      onItemClick(mAdapter.getItem(position))
      // The callback runs before dismiss, so the window is still showing while the caller handles
      // the item.
      popupWindow.dismiss()
    }
    PopupWindow(
      binding.root,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      false
    ).apply {
      // A background drawable set together with isOutsideTouchable lets a touch outside the window
      // dismiss it, while passing false keeps the window unfocusable.
      setBackgroundDrawable(ColorDrawable())
      isTouchable = true
      isOutsideTouchable = true
    }
  }

  fun setData(data: List<Item>): KePuLevelPop {
    mAdapter.setNewData(data)
    return this
  }

  fun show(anchorView: View) {
    popupWindow.showAsDropDown(anchorView)
  }

  data class Item(val id: Int, val iconRes: Int, val name: String)

  private class ListAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_pop_ke_pu_level) {
    override fun convert(holder: BaseViewHolder, item: Item?) {
      item ?: return
      holder.getView<TextView>(R.id.tv).apply {
        text = item.name
        setCompoundDrawables(item.iconRes)
      }
    }
  }
}
