/*
 * Shows a three-option radio dialog for choosing a stage, starting from the "stage" argument that
 * newInstance stores. It maps the three radio ids to indexes 0 to 2, reports the index through
 * onSelect and closes itself. The starting radio is checked before the listener is attached, so
 * that first check does not trigger onSelect.
 */
package com.galdevex.client.ui.dialog

import android.os.Bundle
import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogKePuStageBinding

class KePuStageDialog(private val onSelect: (index: Int) -> Unit = {}) : BaseDialogFragment() {
  private lateinit var binding: DialogKePuStageBinding

  override fun getLayoutResId(): Int = R.layout.dialog_ke_pu_stage

  override fun initData() {
  }

  override fun initView(view: View) {
    binding = DialogKePuStageBinding.bind(view)
    // Values other than 0, 1 or 2 leave every radio unchecked.
    val stage = arguments?.getInt("stage") ?: 0
    when (stage) {
      0 -> binding.radio1.isChecked = true
      1 -> binding.radio2.isChecked = true
      2 -> binding.radio3.isChecked = true
    }
    // The listener fires only on a change, so tapping the already-checked option neither reports
    // nor dismisses.
    binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
      when (i) {
        R.id.radio1 -> onSelect(0)
        R.id.radio2 -> onSelect(1)
        R.id.radio3 -> onSelect(2)
      }
      dismiss()
    }
  }

  companion object {
    fun newInstance(stage: Int, onSelect: (index: Int) -> Unit): KePuStageDialog {
      val fragment = KePuStageDialog(onSelect)
      val bundle = Bundle()
      bundle.putInt("stage", stage)
      fragment.arguments = bundle
      return fragment
    }
  }
}
