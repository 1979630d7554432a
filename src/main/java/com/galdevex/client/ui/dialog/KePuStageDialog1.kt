/*
 * Shows a full-screen version of the stage chooser whose starting choice comes from
 * ClientApplication.instant.stageCache rather than from arguments. Choosing a radio reports its
 * index from 0 to 2 and closes the dialog. The skip button reports 0 and closes it.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import android.view.Window
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.DialogKePuStage1Binding

class KePuStageDialog1(private val onSelect: (index: Int) -> Unit = {}) : BaseDialogFragment() {
  private lateinit var binding: DialogKePuStage1Binding

  override fun getLayoutResId(): Int = R.layout.dialog_ke_pu_stage1

  override fun setWindowAttributes(window: Window?) {
    // -1 is MATCH_PARENT, so the window fills the screen in both directions.
    window?.setLayout(-1, -1)
  }

  override fun initData() {
  }

  override fun initView(view: View) {
    binding = DialogKePuStage1Binding.bind(view)
    val stage = ClientApplication.instant.stageCache
    // Any stage other than 1 or 2, including 0, checks the first radio.
    when (stage) {
      1 -> binding.radio2.isChecked = true
      2 -> binding.radio3.isChecked = true
      else -> binding.radio1.isChecked = true
    }
    binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
      when (i) {
        R.id.radio1 -> onSelect(0)
        R.id.radio2 -> onSelect(1)
        R.id.radio3 -> onSelect(2)
      }
      dismiss()
    }
    binding.btnSkip.clickWithTrigger {
      onSelect(0)
      dismiss()
    }
  }

}
