/*
 * Guards the phone change. It shows the masked current number from the shared user info, and the
 * user must type the full real number. A match opens EditPhoneActivity with request code 100. When
 * that screen returns RESULT_OK, this one passes RESULT_OK on to its own caller and closes.
 */
package com.galdevex.client.ui.setting.phone

import android.content.Intent
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.fromHTML
import com.selvenor.utils.inflate
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityVerifyPhoneBinding

class VerifyPhoneActivity : BaseBottomMenuVMActivity<ApiViewModel>() {

    /**
     * Null until user info arrives. A String never equals null, so saving before then always shows
     * the error toast.
     */
    private var realPhone: String? = null

    val binding: ActivityVerifyPhoneBinding by inflate()
    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java

    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this) {
            // Null user info is ignored, which keeps the previous text and realPhone.
            it ?: return@observe
            binding.tvPhone.text = fromHTML("<font color='#999999'>原手机号  </font> ${it.showPhone}")
            realPhone = it.realPhone
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.editPhone.bindCleanView(binding.editClear)

        binding.save.setOnClickListener {
            // Exact string comparison with no trimming, so stray spaces count as a mismatch.
            if (realPhone == binding.editPhone.text.toString()){
                startActivityForResult(Intent(this, EditPhoneActivity::class.java), 100)
            } else {
                showToast("手机号码错误")
            }
        }

    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed edit leaves this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK){
            setResult(RESULT_OK)
            finish()
        }
    }
}
