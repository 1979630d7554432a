/*
 * Runs a profile-editing screen: the current user from appViewModel.userInfoLiveData fills the
 * fields, and edits made through dialogs, the gender radio group and avatar upload are gathered
 * into requestBody. The save button sends that map to mViewModel.edtInfo. The avatar goes through
 * an extra step: the picked image is uploaded via uploadFileViewModel, and only the returned
 * fileName is added to the map. A phone change happens in VerifyPhoneActivity, and a successful
 * return with request code 100 triggers getUserInfo.
 */
package com.galdevex.client.ui.setting

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.StringUtils
import com.solvinia.other.pictureselect.PictureSelectorHelper
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.bean.UploadResultBean
import com.galdevex.client.databinding.ActivityInfoBinding
import com.galdevex.client.ui.dialog.DialogHelper
import com.galdevex.client.ui.setting.password.ResetPasswordActivity1
import com.galdevex.client.ui.setting.phone.VerifyPhoneActivity
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.viewmodel.InfoViewModel
import com.galdevex.client.viewmodel.UploadFileViewModel

class InfoActivity : BaseBottomMenuVMActivity<InfoViewModel>(){

    /**
     * Created on first access and scoped to this activity, so the upload call and its observer
     * share one instance.
     */
    private val uploadFileViewModel by lazy {
        ViewModelProvider(this).get(UploadFileViewModel::class.java)
    }

    /**
     * Inflation and setContentView both happen on the first access to mBinding, wherever that is.
     */
    private val mBinding: ActivityInfoBinding by lazy {
        ActivityInfoBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Holds only the keys "sex", "nick", "age", "email" and "avatar" as they get set. Nothing here
     * clears it after saving, so a later save sends earlier edits again.
     */
    private val requestBody: HashMap<String, Any?> by lazy { HashMap() }

    override fun initView() {
        setImmersionBar(R.color.main_color, true, false)
        AlertDialog.Builder(this@InfoActivity).create()
    }

    override fun initData() {}

    override fun initListener() {
        // A RadioGroup reports programmatic checks too, so when startObserve checks a button,
        // "sex" can be added without the user touching it. Other ids leave the map unchanged.
        mBinding.infoGenderGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.radioMan -> requestBody["sex"] = LoginUserBean.SEX_MAN
                R.id.radioWoman -> requestBody["sex"] = LoginUserBean.SEX_WOMEN
            }
        }

        mBinding.infoHeader.clickWithTrigger {
            //  从相册选择单张
            PictureSelectorHelper.selectPortrait(this@InfoActivity, object : PictureSelectorHelper.OnPictureSelectListener {
                override fun onResult(result: Array<String>?) {
                    // A null or empty array means nothing was picked. Only the first path is
                    // uploaded.
                    if (!result.isNullOrEmpty()) {
                        uploadFileViewModel.uploadPicture(result[0])
                    }
                }

                override fun onCancel() {

                }

            })
        }

        mBinding.infoNickName.clickWithTrigger {
            // The current text is passed in as the starting value. An empty result returns early,
            // so the shown nickname and the map stay unchanged instead of being blanked.
            DialogHelper.showEditDialog(it.context, 1, "修改昵称", mBinding.etNickName.text.toString(), 5, object : CallBacks.Str {
                override fun onCallBack(msg: String?) {
                    if (StringUtils.isEmpty(msg)) {
                        return
                    }
                    mBinding.etNickName.setText(msg)
                    requestBody["nick"] = msg
                }
            })
        }

        mBinding.infoAge.clickWithTrigger {
            // Follows the same flow as the nickname edit but writes "age". The value is stored as
            // the dialog's String, not a number.
            DialogHelper.showEditDialog(it.context, 2, "修改年龄", mBinding.etAge.text.toString(), 2, object : CallBacks.Str {
                override fun onCallBack(msg: String?) {
                    if (StringUtils.isEmpty(msg)) {
                        return
                    }
                    mBinding.etAge.setText(msg)
                    requestBody["age"] = msg
                }
            })
        }

        mBinding.infoPhone.clickWithTrigger {
            // The request code 100 must match the check in onActivityResult.
            startActivityForResult(Intent(this, VerifyPhoneActivity::class.java), 100)
        }

        mBinding.infoEmail.clickWithTrigger {
            DialogHelper.showEditDialog(it.context, 32, "输入邮箱", mBinding.etEmail.text.toString(), 30, object : CallBacks.Str {
                override fun onCallBack(msg: String?) {
                    if (StringUtils.isEmpty(msg)) {
                        return
                    }
                    mBinding.etEmail.setText(msg)
                    requestBody["email"] = msg
                }
            })

        }

        mBinding.infoPassword.clickWithTrigger {
            // 标识从 设置->修改密码
            startActivity(Intent(this, ResetPasswordActivity1::class.java).apply { putExtra("style", 1) })
        }

        mBinding.save.clickWithTrigger { // 修改信息 不能为空
            // An empty map means nothing was edited, so no request is sent at all.
            if (requestBody.isNotEmpty()) {
                mViewModel.edtInfo(requestBody)
            }
        }
    }

    override fun startObserve() {
        appViewModel.userInfoLiveData.observe(this) {
            it?.apply {
                GlideHelper.loadPortrait(avatar, mBinding.etHeader)
                mBinding.etNickName.setText(realNick)
                // Keeps the placeholder hint only while the value is blank. Once a value is
                // present, the hint is cleared.
                mBinding.etNickName.hint = if (realNick.isNullOrBlank()) mBinding.etNickName.hint else ""
                mBinding.etPhone.setText(showPhone)
                // A null sex counts as 0. Any value that is neither constant unchecks both
                // buttons.
                when(sex ?: 0){
                    LoginUserBean.SEX_MAN -> mBinding.radioMan.isChecked = true
                    LoginUserBean.SEX_WOMEN -> mBinding.radioWoman.isChecked = true
                    else -> {
                        mBinding.radioWoman.isChecked = false
                        mBinding.radioMan.isChecked = false
                    }
                }

                mBinding.etAge.setText(age)
                mBinding.etAge.hint = if (age.isNullOrBlank()) mBinding.etAge.hint else ""
                mBinding.etEmail.setText(email)
                mBinding.etEmail.hint = if (email.isNullOrBlank()) mBinding.etEmail.hint else ""
            }
        }
        // A successful save only shows a toast. This observer does not refresh the displayed
        // profile.
        mViewModel.edtInfoLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                showToast("修改成功")
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        mViewModel.userLiveData.observe(this, object : BaseObserver<LoginUserBean> {
            override fun onLoading() {
                showLoading()
            }

            // Success here only hides the loading state. The displayed values come from
            // appViewModel.userInfoLiveData.
            override fun onSuccess(t: LoginUserBean?, msg: String?) {
                hideLoading()
            }

            override fun onError(t: LoginUserBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        uploadFileViewModel.uploadFileLiveData.observe(this, object : BaseObserver<UploadResultBean> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: UploadResultBean?, msg: String?) {
                t?.apply {
                    hideLoading()
                    // The returned url is shown right away, but the save request carries fileName
                    // under "avatar".
                    GlideHelper.loadPortrait(url, mBinding.etHeader)
                    requestBody["avatar"] = fileName
                }
            }

            override fun onError(t: UploadResultBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * Tells the base activity which ViewModel class to create as mViewModel.
     */
    override fun providerVMClass(): Class<InfoViewModel> = InfoViewModel::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 修改手机号
        if (100 == requestCode && RESULT_OK == resultCode) {
            mViewModel.getUserInfo()
        }
    }
}
