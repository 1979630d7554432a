/*
 * Lets the user rename a CareBean: the caller passes the bean via setBean, the dialog shows its
 * passphrase and a live character count, and OK sends the bean and the new name to the
 * activity-scoped CareViewModel.
 */
package com.galdevex.client.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selvenor.base.BaseDialogFragment
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.bean.CareBean
import com.galdevex.client.databinding.DialogCareEditBinding
import com.galdevex.client.viewmodel.CareViewModel

class CareEditDialog : BaseDialogFragment() {
    private lateinit var binding:DialogCareEditBinding
    
    /**
     * Uses the hosting activity as scope, so this is the activity's shared CareViewModel; lazy, so
     * first use must come after the fragment is attached.
     */
    val mViewModel: CareViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CareViewModel::class.java)
    }
    
    private var bean:CareBean?=null
    
    override fun getLayoutResId(): Int =R.layout.dialog_care_edit

    override fun canCanceledOnTouchOutside(): Boolean =false


    override fun initView(view: View) {
        binding=DialogCareEditBinding.bind(view)
        binding.edtName.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Blank input, even only spaces, shows 0; otherwise the raw length, e.g. "ab"
                // gives 2/10.
                binding.tvCount.text=if (s.isNullOrBlank()) "0/10" else "${s.length}/10"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        })
        binding.btnCancel.clickWithTrigger {
            dismiss()
        }
        binding.btnOK.clickWithTrigger {
            // Nothing is sent when the name is blank or no bean was set.
            if (!binding.edtName.text.isNullOrBlank() && bean != null)
                mViewModel.editCare(bean!!,binding.edtName.text.toString())
        }
        // Read once when the view is built, so setBean must be called before the dialog is shown.
        binding.tvCode.text=bean?.passphrase
    }

    override fun initData() {
       
    }
    
    fun setBean(bean:CareBean?):CareEditDialog{
        this.bean=bean
        return this
    }
    
}
