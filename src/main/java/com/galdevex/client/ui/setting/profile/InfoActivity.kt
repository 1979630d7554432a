/*
 * Lets the signed-in user edit their profile, filling the views from the shared user info and
 * queuing each edit in requestBody until Save sends it through the view model. Gender, nickname
 * and age are edited on this screen. The avatar is picked, cropped and uploaded through
 * uploadFileViewModel, and the upload result adds the file name to the same map. City and phone
 * changes come back from other screens through onActivityResult, keyed by the two request codes.
 * Each network call has an observer that shows loading and then hides it, clears the map or shows
 * a toast.
 */
package com.galdevex.client.ui.setting.profile

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.StringUtils
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.bean.UploadResultBean
import com.galdevex.client.databinding.ActivityInfoBinding
import com.galdevex.client.ui.setting.password.change.ChangePasswordActivity
import com.galdevex.client.ui.setting.phone.VerifyPhoneActivity
import com.galdevex.client.ui.setting.profile.city.CityActivity
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.InfoViewModel
import com.galdevex.client.viewmodel.UploadFileViewModel
import com.example.pictureselecter.PictureSelectorHelper

/**
 * The two request codes must differ, because onActivityResult tells phone results from city
 * results only by this value.
 */
private const val REQUEST_PHONE = 100

private const val REQUEST_CITY = 101

class InfoActivity : BaseBottomMenuVMActivity<InfoViewModel>() {

    /**
     * Created on first use and scoped to this activity; its upload results arrive in the observer
     * registered in startObserve.
     */
    val uploadFileViewModel by lazy { ViewModelProvider(this).get(UploadFileViewModel::class.java) }

    /**
     * Calls the binding's static inflate(LayoutInflater) through reflection and sets the root as
     * the content view, so the layout is attached the first time any code reads mBinding.
     */
    val mBinding by lazy {
        (ActivityInfoBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityInfoBinding)
            .apply { setContentView(root) }
    }

    /**
     * Collects only the fields changed since the last save; Save sends a copy of the map and a
     * successful save empties it, so each request carries only newer edits.
     */
    val requestBody by lazy { HashMap<String, Any?>() }

    override fun initView() {
        AlertDialog.Builder(this).create()
        // Pre-selects gender from the cached user: 1 checks the male button and 2 the female one.
        // Null or any other value leaves both unchanged.
        appViewModel.getUserInfo()?.sex?.let {
            when (it) {
                1 -> {
                    mBinding.radioMan.isChecked = true
                }
                2 -> {
                    mBinding.radioWoman.isChecked = true
                }
                else -> {
                }
            }
        }

    }

    override fun initData() {

    }

    override fun initListener() {
        // Turns the checked button id into the sex code, 1 or 2. Any other id, such as the cleared
        // state, adds nothing. Checks set from code in startObserve also fire this listener once
        // it is registered, so a loaded value can enter the map.
        mBinding.infoGenderGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.radioMan -> {
                    requestBody["sex"] = 1
                }
                R.id.radioWoman -> {
                    requestBody["sex"] = 2
                }
            }
        }
        // The avatar is not saved here. The first selected path is uploaded, and the upload
        // observer adds the file name to the map.
        mBinding.infoHeader.clickWithTrigger {
            //选择图片裁切
            PictureSelectorHelper.selectSquarePicture(this, object : PictureSelectorHelper.OnPictureSelectListener {
                override fun onResult(result: Array<out String>?) {
                    result?.run {
                        // A null or empty selection is ignored, and only the first path is used.
                        if (isNotEmpty()) {
                            uploadFileViewModel.uploadPicture(this[0])
                        }
                    }
                }

                override fun onCancel() {}

            })

        }
        mBinding.infoNickName.clickWithTrigger {
            // Empty input is dropped. Otherwise the field shows the new nickname at once, but the
            // server gets it only when Save is pressed.
            DialogHelper.showEditDialog(it.context, 1, "修改昵称", mBinding.etNickName.text.toString(), 20, object : CallBacks.Str {
                override fun onCallBack(str: String) {
                    if (StringUtils.isEmpty(str)) return
                    mBinding.etNickName.setText(str)
                    requestBody["nick"] = str
                }
            })
        }
        mBinding.infoAge.clickWithTrigger {
            // Age is stored as the raw string from the dialog, while sex is stored as an Int.
            DialogHelper.showEditDialog(it.context, 2, "修改年龄", mBinding.etAge.text.toString(), 2, object : CallBacks.Str {
                override fun onCallBack(str: String) {
                    if (StringUtils.isEmpty(str)) return
                    mBinding.etAge.setText(str)
                    requestBody["age"] = str
                }
            })
        }
        mBinding.infoPhone.clickWithTrigger {
            // The phone number is never put in the map; after a RESULT_OK return, onActivityResult
            // reloads the user info instead.
            startActivityForResult(Intent(this, VerifyPhoneActivity::class.java), REQUEST_PHONE)
        }
        mBinding.infoPassword.clickWithTrigger {
            startActivity(Intent(this, ChangePasswordActivity::class.java))
        }
        mBinding.infoCity.clickWithTrigger {
            startActivityForResult(Intent(this, CityActivity::class.java), REQUEST_CITY)
        }
        mBinding.save.clickWithTrigger {
            // Nothing is sent when no field has changed since the last successful save.
            if (requestBody.isNotEmpty()) {
                mViewModel.edtInfo(HashMap(requestBody))
            }

        }

        mBinding.otherAccount.clickWithTrigger {

            startActivity(Intent(this, OtherAccountActivity::class.java))

        }
    }

    override fun startObserve() {
        // Re-fills every view each time the shared user info changes. This overwrites what is
        // shown but leaves requestBody alone, so pending edits are still sent on Save.
        appViewModel.userInfoLiveData.observe(this, Observer {
            it?.let {
                GlideHelper.loadPortrait(it.avatar, mBinding.etHeader)
                mBinding.etNickName.setText(it.realNick)
                // Keeps the placeholder hint only while the nickname is blank; once a nickname is
                // shown, the hint is emptied.
                mBinding.etNickName.hint = if (it.realNick.isNullOrBlank()) mBinding.etNickName.hint else ""
                mBinding.etPhone.setText(it.showPhone)
                // A null sex counts as 0, which reaches else and unchecks both buttons.
                when (it.sex ?: 0) {
                    1 -> {
                        mBinding.radioMan.isChecked = true
                    }
                    2 -> {
                        mBinding.radioWoman.isChecked = true
                    }
                    else -> {
                        mBinding.radioWoman.isChecked = false
                        mBinding.radioMan.isChecked = false
                    }
                }
                mBinding.etAge.setText(it.age)
                mBinding.tvCity.text =  it.toLive

            }
        })
        mViewModel.edtInfoLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                // Emptying the map after success means the next Save sends only edits made after
                // this point.
                requestBody.clear()
                showToast("修改成功")
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })
        // This observer only shows and hides loading and reports errors; the views are filled by
        // the userInfoLiveData observer above.
        mViewModel.userLiveData.observe(this, object : BaseObserver<LoginUserBean> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: LoginUserBean?, msg: String?) {
                hideLoading()
            }

            override fun onError(t: LoginUserBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })

        uploadFileViewModel.uploadFileLiveData.observe(this,object :BaseObserver<UploadResultBean>{
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: UploadResultBean?, msg: String?) {
                t?.run {
                    hideLoading()
                    // The preview uses the full URL, but the map stores only fileName, which is
                    // what Save sends as avatar.
                    GlideHelper.loadPortrait(t.getUrl(), mBinding.etHeader)
                    requestBody["avatar"] = t.fileName
                }
            }

            override fun onError(t: UploadResultBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })
    }


    /**
     * Tells the base activity which view model class to create for mViewModel.
     */
    override fun providerVMClass(): Class<InfoViewModel> {
        return InfoViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result is handled only when both its request code and RESULT_OK match, so a cancelled
        // screen changes nothing.
        if (requestCode == REQUEST_PHONE && resultCode == Activity.RESULT_OK){
          // 更新用户数据
            mViewModel.getUserInfo()
        }else if(requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK){
            // The city is shown at once and queued under toLive, so it is sent with the next Save.
            mBinding.tvCity.text = data?.getStringExtra("city")
            requestBody["toLive"] = data?.getStringExtra("city")
        }
    }

}
