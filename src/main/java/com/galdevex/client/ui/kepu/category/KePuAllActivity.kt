/*
 * Hosts the content for one stage. initView reads the starting stage from the intent extra "stage"
 * (default 0) and applies it through setKePuStage, which stores it, shows that stage's button
 * image and swaps in a KePuAllFragment for it. Tapping the stage icon opens KePuStageDialog, and
 * picking a different stage runs setKePuStage again.
 */
package com.galdevex.client.ui.kepu.category

import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityKePuAllBinding
import com.galdevex.client.ui.dialog.KePuStageDialog

class KePuAllActivity : BaseVMActivity<ApiViewModel>() {

    private var stage: Int = 0

    /**
     * Inflating and setContentView both run on the first access of binding, so the layout is
     * attached once initView touches it.
     */
    private val binding: ActivityKePuAllBinding by lazy {
        ActivityKePuAllBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }

    override fun providerVMClass() = ApiViewModel::class.java

    override fun initView() {
        stage = intent.getIntExtra("stage", 0)
        setKePuStage(stage)

    }

    override fun initListener() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.ivStage.clickWithTrigger {
            KePuStageDialog.newInstance(stage) {
                // Picking the stage already shown does nothing, so the current fragment is not
                // rebuilt.
                if (stage != it) {
                    setKePuStage(it)
                }
            }.show(supportFragmentManager, "kepu_stage")
        }

    }

    override fun initData() {


    }

    private fun setKePuStage(stage: Int) {

        this.stage = stage
        val kePuStage = MapData.kePuStage(stage)
        binding.ivStage.setImageResource(kePuStage.btnImg)

        // The fragment is replaced under the tag "all" each time, so only one stage's content is
        // ever kept in the container.
        replaceFragment(
            binding.container.id, KePuAllFragment.newInstance(stage), "all"
        )

    }


}
