/*
 * Hosts the talent flow in a single container and chooses the first screen from the integer
 * "state" extra: 2 opens the state screen, and any other value opens the task list. TalentFragment
 * later calls goStateFragment after a successful report. Both fragments use the tag "talent".
 */
package com.galdevex.client.ui.talent

import com.selvenor.utils.addFragment
import com.selvenor.utils.inflate
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityTalentBinding
import com.galdevex.client.viewmodel.TalentViewModel

class TalentActivity : BaseBottomMenuVMActivity<TalentViewModel>() {

    private val binding: ActivityTalentBinding by inflate()

    override fun providerVMClass() = TalentViewModel::class.java

    override fun initView() {
        // A missing extra reads as -1, so only an explicit 2 skips the task list.
        val state = intent.getIntExtra("state", -1)
        if (state == 2) {
            goStateFragment()
        } else {
            addFragment(binding.container.id, TalentFragment(), "talent")
        }
    }

    fun goStateFragment() {
        // Replacing removes whatever the container currently holds, such as the task list, instead
        // of stacking the state screen over it.
        replaceFragment(binding.container.id, TalentStateFragment(), "talent")
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }
}
