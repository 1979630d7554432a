/*
 * Shows a write-off hint whose text and next step depend on appViewModel.getRole(). Role 0 gets
 * write_off_hint, and Next opens WriteOffActivity straight into verification. Any other role gets
 * the institution hint, and Next opens AccountInfoActivity. Cancel closes this screen.
 */
package com.galdevex.client.ui.main.mine.writeoff

import android.content.Intent
import com.blankj.utilcode.util.StringUtils
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityWriteOffhintBinding

class WriteOffHintActivity :BaseBottomMenuVMActivity<ApiViewModel>(){
    val mBinding: ActivityWriteOffhintBinding by lazy {
        ActivityWriteOffhintBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        mBinding.hint.text = StringUtils.getString(
            when(appViewModel.getRole()){
                0 -> R.string.write_off_hint
                else -> R.string.write_off_hint_institution
            }
        )
        mBinding.btnCancel.clickWithTrigger {
            finish()
        }
        mBinding.btnNext.clickWithTrigger {
            // The role is read again at click time rather than reused from the hint text.
            when(appViewModel.getRole()){
                0 ->{
                    val intent = Intent(this, WriteOffActivity::class.java)
                    // State 1 makes WriteOffActivity open VerificationFragment instead of the
                    // state screen.
                    intent.putExtra("write_off_state", 1)
                    startActivity(intent)
                }
                else -> startActivity(Intent(this, AccountInfoActivity::class.java))
            }
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<ApiViewModel>  =ApiViewModel::class.java
}
