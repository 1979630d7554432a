/*
 * Hides the soft keyboard for the hospital detail activity when invoked.
 */
package com.galdevex.client.ui.main.hospital

import com.blankj.utilcode.util.KeyboardUtils

class HideKeyboardAction(val activity: HospitalDetailActivity): () -> Unit{
    override fun invoke() {
        KeyboardUtils.hideSoftInput(activity!!)
    }
}
