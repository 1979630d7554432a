/*
 * Lets the user write a diary post (text, a model choice, an anonymity flag shown only for model
 * 0, and photos) and submits it as a new diary or as an update to an existing one. Picked photos
 * are uploaded one by one through UploadFileViewModel, and each upload result is appended to the
 * grid adapter; their file names are later joined into the request's imgUrl. The text and the
 * adapter contents decide whether the toolbar's right button is enabled. For new posts, a draft is
 * read from a SharedPref JSON string in initView and written back whenever finish runs; a
 * successful submit sets isClear so the stored draft is emptied instead.
 */
package com.galdevex.client.ui.main.posts.publish

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.DiaryCacheInfo
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.UploadResultBean
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityPublishDiaryBinding
import com.galdevex.client.ui.dialog.GridSpacingItemDecoration
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.utils.setEnableState
import com.galdevex.client.viewmodel.PublishDiaryViewModel
import com.galdevex.client.viewmodel.UploadFileViewModel
import com.example.pictureselecter.PictureSelectorHelper

class PublishDiaryActivity : BaseBottomMenuVMActivity<PublishDiaryViewModel>() {

    val mBinding: ActivityPublishDiaryBinding by inflate()

    /**
     * Never reassigned, so every request sends type 0.
     */
    val type = 0

    val uploadPhotoAdapter by lazy {
        // The lambda handed to the adapter re-runs judgeButtonEnable, so the submit button can
        // follow photo changes the adapter reports through it.
        PhotoSelectAdapter<UploadResultBean>({ judgeButtonEnable() })
    }

    /**
     * Used only by getSelectableCont to cap how many more pictures the picker may return.
     */
    var maxSize = 3

    private val uploadFileViewModel: UploadFileViewModel by lazy {
        ViewModelProvider(this).get(UploadFileViewModel::class.java)
    }

    private var cacheInfo: DiaryCacheInfo? = null

    /**
     * Property delegate over the "diary_cache" preference; reading gives the stored draft JSON and
     * assigning writes it.
     */
    private var cacheJson by SharedPref(this, "diary_cache", "")

    /**
     * Starts at 1, so the anonymity checkbox is hidden unless a draft, an edited item or the model
     * dialog sets 0.
     */
    var mModel: Int? = 1

    /**
     * Read lazily from the "object" extra; setModifyData is its only reader.
     */
    private val mPostsItem: PostsItem? by lazy { intent.getSerializableExtra("object") as PostsItem? }

    private val isModify by lazy {
        intent.getBooleanExtra("modify", false)
    }

    /**
     * Kept across toolbar taps, so keys from an earlier submit stay unless overwritten or removed.
     */
    val request = HashMap<String, Any?>()

    /**
     * Stays null for new posts and takes the edited item's id in modify mode; it is sent as "id"
     * either way.
     */
    var mId: Int? = null

    /**
     * Becomes true only after a successful add or update, which makes saveCache store an empty
     * draft.
     */
    var isClear = false

    override fun initView() {
        setImmersionBar(com.galdevex.client.R.color.white, true, true)
        setupList()
        // Edit mode fills the form from the passed item; otherwise a saved draft, if any, is
        // restored. Both run before the label below, so it reflects their mModel.
        if (isModify) setModifyData()
        else setCache()
        judgeButtonEnable()
        mBinding.tvModel.text = MapData.modelData()[mModel]
        when (mModel) {
            0 -> mBinding.checkView.visibility = View.VISIBLE
            else -> mBinding.checkView.visibility = View.GONE
        }
    }

    private fun setModifyData() {
        mPostsItem?.let { item ->
            mBinding.apply {
                etContent.setText(item.content)
                tvModel.text = MapData.modelData()[item.model]
                // A null content shows "null/1000" here.
                tvCount.text = "${item.content?.length}/1000"
                uploadPhotoAdapter.setNewData(item.images2UploadResultBeans())
            }
            mModel = item.model
            mId = item.id
            when (mModel) {
                0 -> {
                    mBinding.checkView.visibility = View.VISIBLE
                    // The anonymity state is only restored when the item's model is 0.
                    mBinding.checkView.isChecked = item.isAnonym()
                }
                else -> {
                    mBinding.checkView.visibility = View.GONE
                }
            }
        }
    }

    override fun initListener() {
        mBinding.tvModel.clickWithTrigger {
            // Picking a model updates mModel and the label; leaving model 0 hides the checkbox but
            // keeps its checked state, which saveCache still stores.
            DialogHelper.openModelDialog(this, object : CallBacks.Object<DialogHelper.ModelItem> {
                override fun onCallBack(t: DialogHelper.ModelItem) {
                    t.also {
                        mModel = it.id
                        mBinding.tvModel.text = it.name
                        when (mModel) {
                            0 -> mBinding.checkView.visibility = View.VISIBLE
                            else -> mBinding.checkView.visibility = View.GONE
                        }
                    }
                }
            }).show()
        }

        mBinding.toolbar.setBarRightClickListener {
            // All fields are read at tap time, so the request reflects the form as it is now.
            request["userId"] = appViewModel.getUserId()
            request["content"] = mBinding.etContent.text.toString()
            request["imgUrl"] = getLinks()
            request["model"] = mModel
            request["type"] = type
            request["id"] = mId
            if (mModel == 0) {
                request["isAnonym"] = if (mBinding.checkView.isChecked) 1 else 0
            } else {
                // Removal is needed because the map is reused; an isAnonym from an earlier tap
                // with model 0 would otherwise still be sent.
                request.remove("isAnonym")
            }
            // The same request goes to updateDiary in edit mode (with mId set) or to addDiary for
            // a new post.
            if (isModify)
                mViewModel.updateDiary(request)
            else
                mViewModel.addDiary(request)
        }

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Keeps the length counter in step with the text, then rechecks the button.
                s?.let { mBinding.tvCount.text = "${s.length}/1000" }
                judgeButtonEnable()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Three-column grid with 14dp spacing; the adapter's add action opens the picker.
     */
    fun setupList() = mBinding.recycler.run {
        adapter = uploadPhotoAdapter
        setHasFixedSize(false)
        addItemDecoration(
            GridSpacingItemDecoration(
                3, SizeUtils.dp2px(14f), false
            )
        )
        layoutManager = GridLayoutManager(this@PublishDiaryActivity, 3)
        uploadPhotoAdapter.setOnAddClick {
            pictureSelect()
        }
    }

    /**
     * Joins the non-null file names of the adapter's real data with commas and drops the trailing
     * one, e.g. "a.jpg" and "b.jpg" become "a.jpg,b.jpg"; with no names it returns "".
     */
    private fun getLinks(): String {
        StringBuilder().run {
            uploadPhotoAdapter.getRealData().forEach {
                it?.fileName?.let { fileName ->
                    append(fileName)
                    append(",")
                }
            }
            // drop the trailing separator
            if (isNotBlank()) {
                deleteCharAt(length - 1)
            }
            return toString()
        }
    }

    private fun pictureSelect() {
        // With maxSize 3, a data size of 4 gives 3 - 4 + 1 = 0, so only the toast is shown; a size
        // of 1 lets the picker return up to 3.
        if (getSelectableCont() < 1) showToast("数量已达到上线") else {
            PictureSelectorHelper.selectPicture(
                this@PublishDiaryActivity,
                getSelectableCont(),
                false,
                true,
                true,
                object : PictureSelectorHelper.OnPictureSelectListener {
                    override fun onResult(result: Array<out String>?) {
                        result ?: return
                        if (result.isNullOrEmpty()) return
                        // Each path is uploaded as its own request, and every success adds one
                        // item through the observer below.
                        for (item in result)
                            uploadFileViewModel.uploadPicture(item)
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    override fun initData() {

    }

    override fun startObserve() {
        uploadFileViewModel.uploadFileLiveData.observe(this, object : BaseObserver<UploadResultBean> {
            override fun onLoading() {
                showLoading()
            }

            // A null result hides the loader without adding anything.
            override fun onSuccess(t: UploadResultBean?, msg: String?) {
                hideLoading()
                t?.let {
                    uploadPhotoAdapter.addData(it)
                }
            }

            override fun onError(t: UploadResultBean?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })
        mViewModel.publishDiaryLiveData.observe(this, object : BaseObserver<PostsItem?> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: PostsItem?, msg: String?) {
                // Set before finish, because finish calls saveCache, which then clears the stored
                // draft.
                isClear = true
                hideLoading()
                showToast(msg)
                // Shares the new post through appViewModel, then opens MainActivity on the posts
                // page with isDiscover set.
                appViewModel.newPostLiveData.value = t
                startActivity(
                    Intent(this@PublishDiaryActivity,
                        MainActivity::class.java).apply {
                        putExtra("go", MainActivity.GO_POSTS)
                        putExtra("isDiscover", true)
                    }
                )
                finish()
            }

            override fun onError(t: PostsItem?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })

        mViewModel.updateDiaryLiveData.observe(this, object : BaseObserver<Any?> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                isClear = true
                hideLoading()
                showToast(msg)
                // Edit mode returns RESULT_OK to its caller instead of opening MainActivity.
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })
    }

    /**
     * Counts one more than maxSize minus the adapter size, e.g. 3 - 2 + 1 = 2.
     */
    private fun getSelectableCont() = maxSize - uploadPhotoAdapter.data.size + 1


    override fun providerVMClass(): Class<PublishDiaryViewModel> {
        return PublishDiaryViewModel::class.java
    }

    private fun judgeButtonEnable() {
        // Submitting is allowed when the text has a non-blank character or the adapter holds more
        // than one entry.
        val b = (!mBinding.etContent.text.isNullOrBlank())
        mBinding.toolbar.getRightView().setEnableState(b || (uploadPhotoAdapter.data.size > 1))
    }

    /**
     * Any call to finish, whether leaving early or after a successful submit, also saves or clears
     * the draft.
     */
    override fun finish() {
        super.finish()
        saveCache()
    }

    private fun setCache() {
        try {
            // A parse failure is swallowed and cacheInfo stays null, so the form keeps its
            // defaults.
            cacheInfo = GsonUtils.fromJson(cacheJson, DiaryCacheInfo::class.java)
        } catch (e: Exception) {
            e.message
        }
        cacheInfo?.let {
            mBinding.etContent.setText(it.content)
            mBinding.tvModel.text = MapData.modelData()[it.model]
            mModel = it.model
            uploadPhotoAdapter.setNewData(it.imgList)
            mBinding.tvCount.text = "${it.content?.length}/1000"
            when (it.model) {
                0 -> mBinding.checkView.visibility = View.VISIBLE
                else -> mBinding.checkView.visibility = View.GONE
            }
            // The checked flag is restored even when the model hides the checkbox.
            mBinding.checkView.isChecked = it.anonymous
        }
    }

    private fun saveCache() {
        // Editing an existing post never touches the draft store.
        if (isModify) return
        // Created on first save when no draft was loaded, so the fields below always have a
        // target.
        if (cacheInfo == null) cacheInfo = DiaryCacheInfo()
        cacheInfo?.run {
            content = mBinding.etContent.text.toString()
            model = mModel
            imgList = uploadPhotoAdapter.getRealData()
            anonymous = mBinding.checkView.isChecked
        }
        // After a successful submit the stored draft becomes an empty string; otherwise the
        // current form is written as JSON.
        cacheJson = if (isClear) "" else GsonUtils.toJson(cacheInfo)
    }



}
