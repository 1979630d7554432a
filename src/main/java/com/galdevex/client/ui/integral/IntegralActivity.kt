/*
 * Points screen that shows the user's total from IntegralViewModel and hosts an IntegralFragment
 * for the detail list. The filter dialog returns a type and month, which are kept in filter and
 * used to rebuild the fragment. The ViewModel comes from the application's store, so its LiveData
 * outlives this activity; onDestroy clears the detail list for that reason.
 */
package com.galdevex.client.ui.integral

import android.content.Intent
import androidx.lifecycle.ViewModelStoreOwner
import com.selvenor.utils.addFragment
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.replaceFragment
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.databinding.ActivityIntegralBinding
import com.galdevex.client.ui.dialog.IntegralFilterDialog
import com.galdevex.client.viewmodel.IntegralViewModel
import com.selvenor.api.BaseObserver
import java.math.BigDecimal

class IntegralActivity : BaseBottomMenuVMActivity<IntegralViewModel>() {

    /**
     * Last confirmed filter; null until the dialog is first confirmed, and passed back to the
     * dialog as its default.
     */
    private var filter: IntegralFilterDialog.IntegralFilter? = null

    private val binding: ActivityIntegralBinding by lazy {
        ActivityIntegralBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * With the ViewModel held by the application, leaving the old list would hand it to the next
     * instance; setting null clears it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.integralDetailListLiveData.value = null
    }

    override fun providerOwner(): ViewModelStoreOwner {
        return ClientApplication.instant
    }

    override fun initImmersionBar() {
        this.setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {

        // First fragment gets null type and month, so it starts unfiltered.
        addFragment(
            containerId = binding.container.id,
            fragment = IntegralFragment.newInstance(null, null),
            tag = "details"
        )
    }

    override fun initListener() {
        binding.btnBack.clickWithTrigger {
            onBackPressed()
        }

        binding.btnMore.clickWithTrigger {
            startActivity(Intent(this@IntegralActivity, SignInActivity::class.java))
        }

        binding.btnFilter.clickWithTrigger {
            IntegralFilterDialog()
                .setDefaultFilter(filter)
                .setConfirm {
                    filter = it
                    // Swaps in a new fragment under the same "details" tag, built from the chosen
                    // type and month.
                    replaceFragment(
                        containerId = binding.container.id,
                        fragment = IntegralFragment.newInstance(filter?.getType(), filter?.getMonth()),
                        tag = "details"
                    )
                }
                .show(supportFragmentManager, "filter")
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<IntegralViewModel>? {
        return IntegralViewModel::class.java
    }

    override fun startObserve() {
        // Observed with this activity as lifecycle owner, so updates stop with this screen even
        // though the ViewModel lives on.
        mViewModel.integralLiveData.observe(this, object : BaseObserver<BigDecimal> {
            override fun onSuccess(t: BigDecimal?, msg: String?) {
                // A null total shows "0".
                binding.tvIntegral.text = t?.toStripTrailingZerosScaleString(0) ?: "0"
            }

            override fun onError(t: BigDecimal?, msg: String?) {
                showToast(msg)
            }

            // Loading has no visual state here.
            override fun onLoading() {
            }

        })
    }
}
