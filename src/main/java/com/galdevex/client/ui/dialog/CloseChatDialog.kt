/*
 * Confirms closing a chat; the first button only dismisses, and the second dismisses and then
 * passes this dialog to the listener.
 */
package com.galdevex.client.ui.dialog

import android.view.View
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.databinding.DialogCloseChatBinding

class CloseChatDialog:BaseDialogFragment() {
    private var binding:DialogCloseChatBinding?=null
    
    private var confirmClick:((BaseDialogFragment)->Unit)?=null
    
    /**
     * Returns BaseDialogFragment rather than CloseChatDialog, so chained calls only see the base
     * type.
     */
    fun setConfirmClickListener(confirmClick:(BaseDialogFragment)->Unit):BaseDialogFragment{
        this.confirmClick=confirmClick
        return this
    }
    
    override fun initView(view: View) {
        binding=DialogCloseChatBinding.bind(view)
        binding?.btn1?.clickWithTrigger {
            dismiss()
        }
        binding?.btn2?.clickWithTrigger {
            dismiss()
            // Runs after dismiss, receiving this dialog as its argument.
            confirmClick?.invoke(this@CloseChatDialog)
        }
    }

    override fun initData() {
        
    }

    override fun getLayoutResId(): Int =R.layout.dialog_close_chat
    
}
