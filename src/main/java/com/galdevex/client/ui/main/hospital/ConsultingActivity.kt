/*
 * Collects a name, gender, phone and note from one form and submits them through
 * ConsultingViewModel in one of two modes, chosen by the CONSULT_TYPE extra. initView adapts the
 * form to the mode, and both submit buttons call commit. commit validates the fields, fills the
 * shared consultInfo and calls freeConsult or freeSignup. startObserve watches freeConsultLiveData
 * and shows progress. On success it shows a message dialog and clears the fields; on failure it
 * shows a toast.
 */
package com.galdevex.client.ui.main.hospital

import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvenor.api.BaseObserver
import com.selvenor.utils.setMaxLength
import com.blankj.utilcode.util.RegexUtils
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ConsultInfo
import com.galdevex.client.databinding.ActivityConsultingBinding
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.ConsultingViewModel

class ConsultingActivity : BaseBottomMenuVMActivity<ConsultingViewModel>() {

    override fun initData() {
    }

    /**
     * The first access inflates the layout and calls setContentView, so whichever hook touches
     * mBinding first also installs the content view.
     */
    val mBinding by lazy {
        ActivityConsultingBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * A single instance is reused and refilled on every commit. Gender therefore survives a
     * successful submission even though the text fields are cleared.
     */
    private val consultInfo by lazy { ConsultInfo() }
    private val mId: String? by lazy { intent.getStringExtra("id") }
    /**
     * If the extra is missing, the mode defaults to TYPE_0.
     */
    private val consultType by lazy { intent.getIntExtra(CONSULT_TYPE, TYPE_0) }

    override fun initView() {
        if (consultType == TYPE_0) {
            mBinding.toolbar.setMidTitle("咨询")
            mBinding.consultRoot.commit.visibility = View.VISIBLE
            val drawable =
                ContextCompat.getDrawable(this, R.drawable.ic_required)
            // setCompoundDrawables does not size the drawable, so its bounds are set from its
            // minimum size first. The same instance is shared by all three labels.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            mBinding.consultRoot.detNameText.setCompoundDrawables(drawable, null, null, null)
            mBinding.consultRoot.detGenderText.setCompoundDrawables(drawable, null, null, null)
            mBinding.consultRoot.detPhoneText.setCompoundDrawables(drawable, null, null, null)
            mBinding.consultRoot.detPhoneText.setText("微信/电话")
            mBinding.consultRoot.detPhone.inputType = InputType.TYPE_CLASS_TEXT
            mBinding.consultRoot.detPhone.setMaxLength(20)
            // This cast requires the form's parent to be a LinearLayout. Assigning layoutParams
            // back makes the new margin take effect.
            val params = mBinding.consultRoot.form.layoutParams as LinearLayout.LayoutParams
            params.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_10)
            mBinding.consultRoot.form.layoutParams = params
        } else {
            mBinding.toolbar.setMidTitle("提交资料")
            mBinding.consultRoot.commitSignup.visibility = View.VISIBLE
            mBinding.consultRoot.commit.visibility = View.GONE
        }
    }

    override fun startObserve() {
        mViewModel.freeConsultLiveData.observe(this, object :
            BaseObserver<String> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: String?, msg: String?) {
                hideLoading()
                DialogHelper.showMessageDialog(this@ConsultingActivity, msg)
                mBinding.consultRoot.detName.setText("")
                mBinding.consultRoot.detAge.setText("")
                mBinding.consultRoot.detPhone.setText("")
                mBinding.consultRoot.detNote.setText("")
            }

            override fun onError(t: String?, msg: String?) {
                showToast(msg)
                hideLoading()
            }
        })
    }

    override fun initListener() {
        mBinding.consultRoot.commit.setOnClickListener {
            commit()
        }
        mBinding.consultRoot.commitSignup.setOnClickListener {
            commit()
        }

        mBinding.consultRoot.infoGenderGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.man -> {
                    consultInfo.gender = 1
                }
                R.id.woman -> {
                    consultInfo.gender = 2
                }
            }
        }
    }


    fun commit() {
        val name = mBinding.consultRoot.detName.text
        val age = mBinding.consultRoot.detAge.text
        val phone = mBinding.consultRoot.detPhone.text
        val remark = mBinding.consultRoot.detNote.text

        // The checks run in order and stop at the first failure: name, then gender, then a
        // non-blank phone in both modes.
        if (name.isNullOrBlank()) {
            showToast("请输入姓名")
            return
        }
        if (consultInfo.gender == null) {
            showToast("请选择性别")
            return
        }
        if (phone.isNullOrBlank()) {
            if (consultType == TYPE_0) {
                showToast("请输入微信/电话")
            } else {
                showToast("请输入手机号码")
            }
            return
        }

        // Only modes other than TYPE_0 need a valid mobile number and a note. In TYPE_0, "abc123"
        // is accepted as a contact; in TYPE_1, "12345" fails isMobileSimple.
        if (consultType != TYPE_0) {
            if (!RegexUtils.isMobileSimple(phone)) {
                showToast("请输入正确手机号")
                return
            }
        }
        if (consultType != TYPE_0) {
            if (remark.isNullOrBlank()) {
                showToast("请输入备注内容")
                return
            }
        }

        consultInfo.userId = appViewModel.getUserId()
        consultInfo.name = name.toString()
        // Age and remark are optional, unlike name and phone.
        consultInfo.ageBand = age?.toString()
        consultInfo.phone = phone.toString()
        consultInfo.remark = remark?.toString()

        // mId becomes the institution id for a consultation or the activity id for a sign-up. A
        // consultType other than TYPE_0 or TYPE_1 passes validation but submits nothing.
        when (consultType) {
            TYPE_0 -> {
                consultInfo.institutionId = mId
                mViewModel.freeConsult(consultInfo)
            }
            TYPE_1 -> {
                consultInfo.activityId = mId
                mViewModel.freeSignup(consultInfo)
            }
            else -> {}
        }

    }

    override fun providerVMClass(): Class<ConsultingViewModel>? {
        return ConsultingViewModel::class.java
    }


    companion object {
        const val CONSULT_TYPE = "consult_type"
        const val TYPE_0 = 0
        const val TYPE_1 = 1
    }

}
