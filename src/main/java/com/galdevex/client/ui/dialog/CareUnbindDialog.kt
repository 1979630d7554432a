/*
 * Asks the user to confirm an unbind; Cancel only closes the dialog, while OK closes it and then
 * runs the callback set through setOnConfirm.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogCareUnbindBinding

class CareUnbindDialog:BaseDialogFragment() {
    private lateinit var binding:DialogCareUnbindBinding
    
    private var onConfirm:(()->Unit)?=null
    
    override fun initView(view: View) {
        binding=DialogCareUnbindBinding.bind(view)
        binding.btnCancel.clickWithTrigger {
            dismiss()
        }
        binding.btnOK.clickWithTrigger {
            // The dialog is dismissed before the callback runs; a null callback makes OK behave
            // like Cancel.
            dismiss()
            onConfirm?.invoke()
        }
    }

    override fun initData() {

    }

    override fun getLayoutResId(): Int =R.layout.dialog_care_unbind

    override fun canCanceledOnTouchOutside(): Boolean = false
    
    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setOnConfirm(onConfirm:(()->Unit)?):CareUnbindDialog{
        this.onConfirm=onConfirm
        return this
    }
}
