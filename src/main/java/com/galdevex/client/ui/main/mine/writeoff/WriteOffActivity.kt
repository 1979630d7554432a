/*
 * Hosts the write-off screens in one container and picks the first from the "write_off_state"
 * extra: 0 shows the verification state, 1 shows verification. Each switch method, implemented
 * from VerificationFragment.Action, creates its fragment once, keeps it in a field and swaps it
 * into the container under a tag, so later switches reuse that instance.
 */
package com.galdevex.client.ui.main.mine.writeoff

import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityWriteOffBinding
import com.galdevex.client.viewmodel.WriteOffViewModel

/**
 * 核销
 * write_off_state:  0: 显示审核状态  1: 进入验证
 */
class WriteOffActivity : BaseBottomMenuVMActivity<WriteOffViewModel>(),VerificationFragment.Action{
    /**
     * The first access inflates the layout and makes it the content view, which the switch methods
     * rely on when they read the container id.
     */
    val mBinding: ActivityWriteOffBinding by lazy {
        ActivityWriteOffBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    var mVerificationFragment: VerificationFragment? =null
    var mVerificationStateFragment: VerificationStateFragment? =null
    var mVerificationStateHintFragment: VerificationStateHintFragment? =null

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    /**
     * Read from appViewModel on every access. VerificationStateFragment passes it to undo, so it
     * may be null there.
     */
    val currentUserId:String?
        get() = appViewModel.getUserId()

    override fun initView() {
        // A missing extra defaults to 0, the state screen. Any value other than 0 or 1 shows no
        // fragment.
        val state = intent.getIntExtra("write_off_state", 0)
        when(state){
            0 ->{
                toVerificationState()
            }
            1 ->{
                toVerify()
            }
        }
    }

    override fun initData() {
    }

    override fun providerVMClass(): Class<WriteOffViewModel>  =WriteOffViewModel::class.java

    override fun toVerify() {
        if(mVerificationFragment==null){
            mVerificationFragment= VerificationFragment.newInstance()
        }
        // The !! holds because the field was filled just above if it was null.
        replaceFragment(mBinding.container.id,mVerificationFragment!!,"verify")
    }

    override fun toVerificationState() {
        if(mVerificationStateFragment==null){
            mVerificationStateFragment= VerificationStateFragment.newInstance("","")
        }
        replaceFragment(mBinding.container.id,mVerificationStateFragment!!,"account")
    }

    override fun toVerificationStateHint() {
        if(mVerificationStateHintFragment==null){
            mVerificationStateHintFragment= VerificationStateHintFragment.newInstance()
        }
        replaceFragment(mBinding.container.id,mVerificationStateHintFragment!!,"state_hint")
    }
}
