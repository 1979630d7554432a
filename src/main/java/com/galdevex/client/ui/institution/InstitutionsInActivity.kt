/*
 * Runs a draft-saving registration form for an institution: contact person, legal representative
 * and institution details, plus five image slots for ID card sides and a business license. A draft
 * is read from a JSON string in shared preferences when the view is set up, and written back
 * whenever finish() runs. Tapping an image slot opens a picker and uploads the chosen file. The
 * shared currentImageView links that tap to the upload observer, which shows the image and records
 * its file name in a view tag that submission later reads. Province and city come from a dialog
 * whose list is fetched on first need. Submit checks every field in a fixed order, sends one map,
 * and on success opens the state screen and finishes.
 */
package com.galdevex.client.ui.institution

import android.content.Intent
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.utils.LogHelper
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickEnable
import com.solvinia.entity.PhoneNumber
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.InstitutionsInCache
import com.galdevex.client.bean.UploadResultBean
import com.galdevex.client.databinding.ActivityInstitutionsInBinding
import com.galdevex.client.ui.dialog.CityBean
import com.galdevex.client.ui.dialog.FullDialog
import com.galdevex.client.ui.dialog.ProvinceBean
import com.galdevex.client.viewmodel.InstitutionsInViewModel
import com.galdevex.client.viewmodel.UploadFileViewModel
import com.example.pictureselecter.PictureSelectorHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 机构入驻
 */
class InstitutionsInActivity : BaseBottomMenuVMActivity<InstitutionsInViewModel>() {
    /**
     * The first access inflates the layout and also makes it the content view, so whichever method
     * touches binding first sets up the screen.
     */
    private val binding by lazy {
        ActivityInstitutionsInBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val uploadFileViewModel by lazy {
        ViewModelProvider(this).get(UploadFileViewModel::class.java)
    }
    /**
     * Reading and assigning this property goes through the SharedPref delegate under the key
     * shown, with an empty default; doSaveCache assigns it and initView reads it.
     */
    private var cacheStr: String by SharedPref(this, "InstitutionsInCache", "")
    /**
     * In-memory draft; it stays null when nothing could be restored and is created on demand by
     * cacheImage or doSaveCache.
     */
    private var cache: InstitutionsInCache? = null
    /**
     * Slot waiting for an upload result; selectImage sets it just before starting the upload, and
     * the upload observer and cacheImage read it when the result arrives.
     */
    private var currentImageView: ImageView? = null
    /**
     * Stays null until getAllCity succeeds; after that, showCityDialog can open without a new
     * request.
     */
    private var cityList: List<ProvinceBean>? = null
    /**
     * Passed to FullDialog as the current province; it is restored from the draft and updated on
     * each selection.
     */
    private var selectProvince: String? = null
    override fun initData() {}
    override fun initView() {
        // A parse failure is only logged, so cache stays null and the form opens empty.
        try {
            cache = Gson().fromJson(
                cacheStr,
                object : TypeToken<InstitutionsInCache?>() {}.type
            )
        } catch (e: Exception) {
            LogHelper.logE(e.message)
        }
        // With no draft there is nothing to restore, and every field keeps its layout default.
        if (null == cache) return
        binding.editInsName.setText(cache!!.contactName)
        binding.editInsPhone.setText(cache!!.contactPhone)
        binding.editInsEmail.setText(cache!!.contactEmail)
        // Restoring the uploaded file name into the pictureSelectedPath tag lets submit treat this
        // slot as uploaded without the user picking the image again; the other four slots below
        // follow the same pattern.
        if (null != cache!!.contactFrontFaceCard) {
            GlideHelper.load(cache!!.contactFrontFaceCard!!.getUrl(), binding.insIdCardFront)
            binding.insIdCardFront.setTag(R.id.pictureSelectedPath, cache!!.contactFrontFaceCard!!.fileName)
        }
        if (null != cache!!.contactReverseCard) {
            GlideHelper.load(cache!!.contactReverseCard!!.getUrl(), binding.insIdCardReverse)
            binding.insIdCardReverse.setTag(R.id.pictureSelectedPath, cache!!.contactReverseCard!!.fileName)
        }
        binding.legalEditName.setText(cache!!.legalName)
        binding.legalEditPhone.setText(cache!!.legalContact)
        if (null != cache!!.legalFrontFaceCard) {
            GlideHelper.load(cache!!.legalFrontFaceCard!!.getUrl(), binding.legalIdCardFront)
            binding.legalIdCardFront.setTag(R.id.pictureSelectedPath, cache!!.legalFrontFaceCard!!.fileName)
        }
        if (null != cache!!.legalReverseCard) {
            GlideHelper.load(cache!!.legalReverseCard!!.getUrl(), binding.legalIdCardReverse)
            binding.legalIdCardReverse.setTag(R.id.pictureSelectedPath, cache!!.legalReverseCard!!.fileName)
        }
        binding.insEditName.setText(cache!!.name)
        binding.tvProvince.text = cache!!.province
        // Keeping selectProvince in step with the restored label lets the city dialog open on the
        // saved province.
        selectProvince = cache!!.province
        binding.tvCity.text = cache!!.city
        binding.insEditAddress.setText(cache!!.address)
        if (null != cache!!.businessLicense) {
            GlideHelper.load(cache!!.businessLicense!!.getUrl(), binding.insBusinessLicense)
            binding.insBusinessLicense.setTag(R.id.pictureSelectedPath, cache!!.businessLicense!!.fileName)
        }
    }

    /**
     * The draft is saved after every finish() call, including the one the submit success observer
     * makes.
     */
    override fun finish() {
        super.finish()
        doSaveCache()
    }

    override fun startObserve() {
        // On success the URL is shown in the waiting slot, the file name goes into its tag for
        // submit, and the draft is updated; a null result only hides the loading state.
        uploadFileViewModel.uploadFileLiveData.observe(this, object : BaseObserver<UploadResultBean> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: UploadResultBean?, msg: String?) {
                hideLoading()
                if (t != null) {
                    GlideHelper.load(t.getUrl(), currentImageView)
                    currentImageView?.setTag(R.id.pictureSelectedPath, t.fileName)
                    cacheImage(t)
                }
            }

            override fun onError(t: UploadResultBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })

        // On success the state screen is started with "state" set to 0, and this screen finishes,
        // which also saves the draft.
        mViewModel.addLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                startActivity(Intent(this@InstitutionsInActivity, InstitutionsInStateActivity::class.java).apply {
                    putExtra("state", 0)
                })
                finish()
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
        // A successful load stores the list and opens the dialog right away. showCityDialog shows
        // nothing for an empty list, so an empty answer leaves the address unchanged.
        mViewModel.cityAllLiveData.observe(this, object : BaseObserver<List<ProvinceBean>> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(
                t: List<ProvinceBean>?,
                msg: String?
            ) {
                hideLoading()
                cityList = t
                if (cityList != null) {
                    showCityDialog()
                }
            }

            override fun onError(
                t: List<ProvinceBean>?,
                msg: String?
            ) {
                showToast(msg)
                hideLoading()
            }
        })
    }

    /**
     * Each clickable root stores 500L under triggerDelayKey, and every handler below acts only
     * when clickEnable() on that view returns true.
     */
    override fun initListener() {
        binding.insIdCardRootFront.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L);
            setOnClickListener {
                if (it.clickEnable()) {
                    // The tap lands on the root container, but the inner ImageView is passed so
                    // that the upload result is drawn and tagged there.
                    selectImage(binding.insIdCardFront)
                }
            }
        }
        binding.insIdCardRootReverse.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L);
            setOnClickListener {
                if (it.clickEnable()) {
                    selectImage(binding.insIdCardReverse)
                }
            }
        }
        binding.legalIdCardRootFront.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L);
            setOnClickListener {
                if (it.clickEnable()) {
                    selectImage(binding.legalIdCardFront)
                }
            }
        }
        binding.legalIdCardRootReverse.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L);
            setOnClickListener {
                if (it.clickEnable()) {
                    selectImage(binding.legalIdCardReverse)
                }
            }
        }
        binding.insRootBusinessLicense.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L);
            setOnClickListener {
                if (it.clickEnable()) {
                    selectImage(binding.insBusinessLicense)
                }
            }
        }
        // The first tap triggers a request when no city list is held; later taps reuse the stored
        // list.
        binding.insSelectAddress.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L);
            setOnClickListener {
                if (it.clickEnable()) {
                    // 没有城市数据时先请求，请求成功后再弹出选择框
                    if (!showCityDialog()) {
                        mViewModel.getAllCity()
                    }
                }
            }
        }

        binding.commit.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L);
            setOnClickListener {
                if (it.clickEnable()) {
                    // Checks run in form order, and the first failure shows its toast and returns,
                    // so addInstitutions is only called once every key below has been filled.
                    val p = HashMap<String, Any?>()
                    if (binding.editInsName.text.isNullOrBlank()) {
                        showToast("请填写机构联系人姓名")
                        return@setOnClickListener
                    } else {
                        p["contactName"] = binding.editInsName.text.toString()
                    }
                    // Missing text becomes an empty string here, but the blank check that follows
                    // still rejects it first. When legal() returns false, the handler returns
                    // without a toast of its own.
                    val phone = PhoneNumber(binding.editInsPhone.text?.toString() ?: "")
                    if (binding.editInsPhone.text.isNullOrBlank()) {
                        showToast("请填写机构联系人联系方式")
                        return@setOnClickListener
                    } else if (phone.legal(this@InstitutionsInActivity)) {
                        p["contactPhone"] = binding.editInsPhone.text.toString()
                    } else return@setOnClickListener
                    if (binding.editInsEmail.text.isNullOrBlank()) {
                        showToast("请填写机构联系人邮箱地址")
                        return@setOnClickListener
                    } else {
                        p["contactEmail"] = binding.editInsEmail.text.toString()
                    }
                    // The tag holds the file name from a finished upload or a restored draft; a
                    // null or blank tag means this slot was never uploaded.
                    val insIdCardFront =
                        binding.insIdCardFront.getTag(R.id.pictureSelectedPath)
                    if (null == insIdCardFront || insIdCardFront.toString().isBlank()) {
                        showToast("请选择上传机构联系人身份证正面")
                        return@setOnClickListener
                    } else {
                        p["contactFrontFaceCard"] = insIdCardFront.toString()
                    }
                    val insIdCardReverse =
                        binding.insIdCardReverse.getTag(R.id.pictureSelectedPath)
                    if (null == insIdCardReverse || insIdCardReverse.toString().isBlank()) {
                        showToast("请选择上传机构联系人身份证反面")
                        return@setOnClickListener
                    } else {
                        p["contactReverseCard"] = insIdCardReverse.toString()
                    }

                    if (binding.legalEditName.text.isNullOrBlank()) {
                        showToast("请填写法人姓名")
                        return@setOnClickListener
                    } else {
                        p["legalName"] = binding.legalEditName.text.toString()
                    }
                    // Checked the same way as the contact phone: blank shows a toast, and a number
                    // that fails legal() stops submission.
                    val legalPhone = PhoneNumber(binding.legalEditPhone.text?.toString() ?: "")
                    if (binding.legalEditPhone.text.isNullOrBlank()) {
                        showToast("请填写法人联系方式")
                        return@setOnClickListener
                    } else if (legalPhone.legal(this@InstitutionsInActivity)) {
                        p["legalContact"] = binding.legalEditPhone.text.toString()
                    } else return@setOnClickListener


                    val legalIdCardFront =
                        binding.legalIdCardFront.getTag(R.id.pictureSelectedPath)
                    if (null == legalIdCardFront || legalIdCardFront.toString().isBlank()) {
                        showToast("请选择上传法人身份证正面")
                        return@setOnClickListener
                    } else {
                        p["legalFrontFaceCard"] = legalIdCardFront.toString()
                    }
                    val legalIdCardReverse =
                        binding.legalIdCardReverse.getTag(R.id.pictureSelectedPath)
                    if (null == legalIdCardReverse || legalIdCardReverse.toString().isBlank()) {
                        showToast("请选择上传法人身份证反面")
                        return@setOnClickListener
                    } else {
                        p["legalReverseCard"] = legalIdCardReverse.toString()
                    }
                    if (binding.insEditName.text.isNullOrBlank()) {
                        showToast("请填写机构名称")
                        return@setOnClickListener
                    } else {
                        p["name"] = binding.insEditName.text.toString()
                    }
                    // Both labels are required together, since the dialog always sets them as a
                    // pair.
                    if (binding.tvProvince.text.isNullOrBlank() || binding.tvCity.text.isNullOrBlank()) {
                        showToast("请选择机构地址")
                        return@setOnClickListener
                    } else {
                        p["province"] = binding.tvProvince.text.toString()
                        p["city"] = binding.tvCity.text.toString()
                    }
                    if (binding.insEditAddress.text.isNullOrBlank()) {
                        showToast("请填写机构详细地址")
                        return@setOnClickListener
                    } else {
                        p["address"] = binding.insEditAddress.text.toString()
                    }
                    // The business license is the last image check and uses the same tag rule as
                    // the ID card slots.
                    val insBusinessLicense =
                        binding.insBusinessLicense.getTag(R.id.pictureSelectedPath)
                    if (null == insBusinessLicense || insBusinessLicense.toString().isBlank()) {
                        showToast("请选择上传营业执照")
                        return@setOnClickListener
                    } else {
                        p["businessLicense"] = insBusinessLicense.toString()
                    }
                    // userId is added only after every field has passed, and then the whole map
                    // goes to the view model in one call.
                    p["userId"] = appViewModel.getUserId()
                    mViewModel.addInstitutions(p)
                }
            }
        }
    }

    override fun providerVMClass(): Class<InstitutionsInViewModel>? {
        return InstitutionsInViewModel::class.java
    }

    /**
     * Only the first returned path is used. An empty or blank result returns before
     * currentImageView is touched, so a cancelled pick leaves any earlier slot binding as it was.
     */
    private fun selectImage(imageView: ImageView) {
        PictureSelectorHelper.selectPicture(
            this,
            object : PictureSelectorHelper.OnPictureSelectListener {
                override fun onResult(result: Array<out String?>?) {
                    if (result.isNullOrEmpty() || result[0].isNullOrBlank()) return
                    currentImageView = imageView
                    uploadFileViewModel.uploadPicture(result[0]!!)
                }

                override fun onCancel() {}
            }
        )
    }

    /**
     * Returns true only when a non-empty list was available and the dialog was shown; false tells
     * the caller to fetch the list first.
     */
    private fun showCityDialog(): Boolean {
        var res = false
        if (null != cityList && cityList!!.isNotEmpty()) {
            val dialogFragment = FullDialog(
                cityList,
                selectProvince,
                object : FullDialog.CityCallBack {
                    override fun onSelected(
                        province: ProvinceBean?,
                        city: CityBean?
                    ) {
                        // A null province or city sets the matching label to null, which the
                        // submit check then treats as blank.
                        selectProvince = province?.province
                        binding.tvProvince.text = province?.province
                        binding.tvCity.text = city?.city
                    }
                })
            dialogFragment.show(supportFragmentManager, "FullDialog")
            res = true
        }
        return res
    }

    //缓存已上传的图片
    private fun cacheImage(res: UploadResultBean) {
        // Matches currentImageView by identity against the five slots to pick the draft field; a
        // view that matches none of them changes nothing. It must run while currentImageView still
        // points at the slot that started the upload.
        if (null == cache) cache = InstitutionsInCache()
        when (currentImageView) {
            binding.insIdCardFront -> cache!!.contactFrontFaceCard = res
            binding.insIdCardReverse -> cache!!.contactReverseCard = res
            binding.legalIdCardFront -> cache!!.legalFrontFaceCard = res
            binding.legalIdCardReverse -> cache!!.legalReverseCard = res
            binding.insBusinessLicense -> cache!!.businessLicense = res
        }
    }

    /**
     * Copies every text field from the screen over the draft, keeps the image results cacheImage
     * stored, and serialises the whole object into cacheStr.
     */
    private fun doSaveCache() {
        try {
            if (null == cache) cache = InstitutionsInCache()
            cache!!.apply {
                contactName = binding.editInsName.text?.toString()
                contactPhone = binding.editInsPhone.text?.toString()
                contactEmail = binding.editInsEmail.text?.toString()
                legalName = binding.legalEditName.text?.toString()
                legalContact = binding.legalEditPhone.text?.toString()
                name = binding.insEditName.text?.toString()
                address = binding.insEditAddress.text?.toString()
                province = binding.tvProvince.text?.toString()
                city = binding.tvCity.text?.toString()
            }
            cacheStr = Gson().toJson(cache)
        } catch (e: Exception) {
            // On failure only the stack trace is printed, and whatever string was stored before
            // stays in preferences.
            e.printStackTrace()
        }
    }
}
