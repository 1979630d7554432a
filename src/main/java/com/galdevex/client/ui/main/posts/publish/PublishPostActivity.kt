/*
 * Lets the user write a new post or edit an existing one: title, content, uploaded images, a
 * model, an optional topic and an anonymity flag shown only for model 0. initView fills the form
 * from the intent's post in modify mode, otherwise from a JSON draft in shared preferences.
 * Listeners then keep the counters, the fields and the toolbar action's enabled state current.
 * Picked images are uploaded one by one and added to the grid as each upload succeeds. Submitting
 * packs the form into the request map for addPosts or updatePosts; success sets isClear, and the
 * overridden finish then saves or wipes the draft.
 */
package com.galdevex.client.ui.main.posts.publish

import android.app.Activity
import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.PostCacheInfo
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.ui.main.posts.topic.TopicActivity
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.bean.UploadResultBean
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityPublishPostBinding
import com.galdevex.client.ui.dialog.GridSpacingItemDecoration
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.utils.setEnableState
import com.galdevex.client.viewmodel.PublishPostViewModel
import com.galdevex.client.viewmodel.UploadFileViewModel
import com.example.pictureselecter.PictureSelectorHelper

class PublishPostActivity : BaseBottomMenuVMActivity<PublishPostViewModel>() {

    val mBinding: ActivityPublishPostBinding by inflate()

    companion object {
        // Upper bound used by selectableCont, which subtracts the adapter's current data size from
        // it.
        const val maxSize: Int = 3
    }

    /**
     * 图片选择adapter
     */
    val uploadPhotoAdapter: PhotoSelectAdapter<UploadResultBean> by lazy {
        // judgeButtonEnable is handed to the adapter as its callback, so the adapter can re-run
        // the enable check.
        PhotoSelectAdapter<UploadResultBean>({ judgeButtonEnable() })
    }
    private val uploadFileViewModel: UploadFileViewModel by lazy {
        ViewModelProvider(this).get(UploadFileViewModel::class.java)
    }

    //缓存
    private var cacheInfo: PostCacheInfo? = null
    /**
     * Draft JSON kept under the "post_cache" key; setCache reads it and each assignment in
     * saveCache writes through the SharedPref delegate.
     */
    private var cacheJson by SharedPref(this, "post_cache", "")

    val type: Int = 1

    /**
     * Starts at 0, so a fresh form with no draft shows the anonymity checkbox.
     */
    var mModel: Int? = 0
    /**
     * Kept as a field and refilled on every submit instead of being rebuilt, so an entry from an
     * earlier click stays unless it is overwritten or removed.
     */
    val request = HashMap<String, Any?>()
    var mTopicId: Int? = null

    //是否需要清除缓存
    var isClear: Boolean = false

    //topic passed in via intent
    private val mTopicItem: TopicItem? by lazy {
        // Topic chosen before this screen opened; initView applies it after the draft or edited
        // post has been loaded, so it replaces their topic.
        intent?.getSerializableExtra("topicItem") as TopicItem?
    }

    // modify posts
    var mId: Int? = null
    private val mPostsItem: PostsItem? by lazy {
        intent?.getSerializableExtra("object") as PostsItem?
    }
    private val isModify: Boolean by lazy {
        // When true, the form is filled from mPostsItem, submitting calls updatePosts, and
        // saveCache writes nothing.
        intent.getBooleanExtra("modify", false)
    }

    override fun initData() {
    }

    override fun initView() {
        setImmersionBar(R.color.white, true, true)
        setupList()
        // Modify mode never reads the draft, so a saved draft of a new post is left as it was
        // while an existing post is edited.
        if (isModify) {
            setModifyData()
        } else {
            setCache()
        }

        mTopicItem?.let { mBinding.tvAddTopic.text = it.topicName;mTopicId = it.id }
        judgeButtonEnable()
        // Re-applied here because setCache or setModifyData may have changed mModel.
        mBinding.tvModel.text = MapData.modelData()[mModel]
        mBinding.checkView.isGone = !(mModel == 0)
    }

    private fun setModifyData() {
        mPostsItem?.let {
            mBinding.etTitle.setText(it.title)
            mBinding.etContent.setText(it.content)
            mBinding.tvNum.text = "${it.title?.length}/30"
            mBinding.tvCount.text = "${it.content?.length}/1000"
            mBinding.tvModel.text = MapData.modelData()[it.model]

            if (it.topicName != null) {
                mBinding.tvAddTopic.text = it.showTopicName()
            }
            uploadPhotoAdapter.setNewData(it.images2UploadResultBeans())
            mTopicId = it.topicId

            mModel = it.model
            mId = it.id
            mBinding.checkView.isGone = !(mModel == 0)
            // The saved anonymity is restored only for model 0, the only model that shows the
            // checkbox.
            if (mModel == 0) {
                mBinding.checkView.isChecked = it.isAnonym()
            }

        }
    }

    override fun initListener() {
        mBinding.etTitle.doOnTextChanged { text, _, _, _ ->
            if (text != null) {
                val length = text.length
                mBinding.tvNum.text = "$length/30"
            }
            judgeButtonEnable()
        }
        mBinding.etContent.doOnTextChanged { text, _, _, _ ->
            if (text != null) {
                val length = text.length
                mBinding.tvCount.text = "$length/1000"
            }
            judgeButtonEnable()
        }

        mBinding.tvModel.clickWithTrigger {
            DialogHelper.openModelDialog(this, object : CallBacks.Object<DialogHelper.ModelItem> {
                override fun onCallBack(t: DialogHelper.ModelItem) {
                    mModel = t.id
                    mBinding.tvModel.text = t.name
                    // Changing the model only toggles the checkbox's visibility; its checked state
                    // is kept and is sent only while the model is 0.
                    mBinding.checkView.isGone = !(mModel == 0)
                }
            }).show()
        }
        mBinding.tvAddTopic.clickWithTrigger {
            val intent = Intent(this@PublishPostActivity, TopicActivity::class.java)
                .putExtra(TopicActivity.TOPIC_TYPE, 1)
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, TopicActivity.REQUEST_CODE)
        }

        mBinding.toolbar.setBarRightClickListener {
            val title = mBinding.etTitle.text.toString()
            // A title shorter than 5 characters stops the submit with a toast: "abcd" (4) is
            // refused, "abcde" passes. Content length is not checked here.
            if (title.length < 5) {
                showToast("标题至少5个字")
                return@setBarRightClickListener
            }
            val content = mBinding.etContent.text.toString()
            request["userId"] = appViewModel.getUserId()
            request["title"] = title
            request["content"] = content
            request["imgUrl"] = getLinks()
            request["model"] = mModel
            request["type"] = type
            request["topicId"] = mTopicId
            request["id"] = mId
            // Removed first so that a value left by an earlier click with model 0 is not sent
            // after switching to another model. It is added back only for model 0: 1 when checked,
            // otherwise 0.
            request.remove("isAnonym")
            mModel?.let {
                if (it == 0) {
                    request["isAnonym"] = if (mBinding.checkView.isChecked) 1 else 0
                }
            }
            if (isModify) {
                mViewModel.updatePosts(request)
            } else {
                mViewModel.addPosts(request)
            }
        }
    }

    /**
     *  图片链接
     */
    private fun getLinks(): String {
        // Joins the fileName of each real image with commas, skipping null entries and null names:
        // a.jpg and b.jpg give "a.jpg,b.jpg", and no images give an empty string.
        val buffer = StringBuilder()
        uploadPhotoAdapter.getRealData().forEach {
            it?.fileName?.let { fileName ->
                buffer.append(fileName).append(",")
            }
        }
        // Drops the trailing comma left by the loop; it is skipped when nothing was appended.
        if (buffer.isNotBlank()) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        return buffer.toString()
    }

    override fun startObserve() {
        // This one observer handles every upload started in pictureSelect, so each successful
        // upload appends one image in the order the results arrive.
        val uploadFileLiveData = uploadFileViewModel.uploadFileLiveData
        uploadFileLiveData.observe(this, object : BaseObserver<UploadResultBean> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(t: UploadResultBean?, msg: String?) {
                    hideLoading()

                    t?.let { uploadPhotoAdapter.addData(it) }
                }

                override fun onError(t: UploadResultBean?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
        mViewModel.publishDiaryLiveData.observe(this, object : BaseObserver<PostsItem> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(postsItem: PostsItem?, msg: String?) {
                // Set before finish so that the overridden finish stores an empty draft instead of
                // this published post.
                isClear = true
                hideLoading()
                showToast(msg)
                // Passes the new post to the shared app view model, then reopens MainActivity on
                // its posts section.
                appViewModel.newPostLiveData.value = postsItem
                val intent = Intent(this@PublishPostActivity, MainActivity::class.java)
                intent.putExtra("go", MainActivity.GO_POSTS)
                intent.putExtra("isDiscover", true)
                startActivity(intent)
                finish()
            }

            override fun onError(t: PostsItem?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })

        mViewModel.updatePostLiveData.observe(this, object : BaseObserver<Any> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(postsItem: Any?, msg: String?) {
                isClear = true
                hideLoading()
                showToast(msg)
                // Tells the calling screen that the edit succeeded. saveCache returns early in
                // modify mode, so isClear has no effect on the draft here.
                setResult(Activity.RESULT_OK)
                finish()

            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
                showToast(msg)
            }

        })
    }

    fun setupList() {
        mBinding.recycler.adapter = uploadPhotoAdapter
        mBinding.recycler.setHasFixedSize(false)
        mBinding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3, SizeUtils.dp2px(14f), false))
        mBinding.recycler.layoutManager = GridLayoutManager(this@PublishPostActivity, 3)
        uploadPhotoAdapter.setOnAddClick {
            pictureSelect()
        }
    }

    /**
     * 选择图片
     */
    private fun pictureSelect() {
        // With maxSize 3, a data size of 1 gives 3 free slots and a data size of 4 gives 0, which
        // is refused here.
        if (selectableCont < 1) {
            showToast("数量已达到上线")
            return
        }
        PictureSelectorHelper.selectPicture(this@PublishPostActivity, selectableCont, false, true, true, object : PictureSelectorHelper.OnPictureSelectListener {
                override fun onResult(result: Array<out String>?) {
                    // A null result returns quietly; each chosen path is uploaded by its own
                    // uploadPicture call.
                    val array = result ?: return
                    if (array.isNotEmpty()) {
                        for (s in array) {
                            uploadFileViewModel.uploadPicture(s)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * @return int 剩余可上传的图片: 上传数量
     */
    private val selectableCont: Int
        get() = maxSize - uploadPhotoAdapter.data.size + 1


    /**
     * 判断保存按钮是否可用
     */
    fun judgeButtonEnable() {
        // Enabled when the title is not blank and either the data size is above 1 or the content
        // is not blank. For example, title "Hello" with data size 1 and empty content stays
        // disabled, while data size 2 enables it.
        mBinding.toolbar.getRightView().setEnableState(mBinding.etTitle.text
            ?.let {
                it.isNotBlank() && if (uploadPhotoAdapter.data.size <= 1) (mBinding.etContent.text
                    ?.let { it.isNotBlank() } == true) else true
            } == true)
    }

    override fun providerVMClass(): Class<PublishPostViewModel> {
        return PublishPostViewModel::class.java
    }

    /**
     * Every finish, including the ones after a successful publish or update, runs saveCache after
     * super.finish.
     */
    override fun finish() {
        super.finish()
        saveCache()
    }

    private fun setCache() {
        // A parse failure is swallowed and leaves cacheInfo null, so the form opens empty.
        try {
            cacheInfo = GsonUtils.fromJson<PostCacheInfo>(cacheJson, PostCacheInfo::class.java)
        } catch (e: Exception) {
            e.message
        }
        cacheInfo?.let { cacheInfo ->
            mBinding.etTitle.setText(cacheInfo.title)
            mBinding.etContent.setText(cacheInfo.content)
            mBinding.tvModel.text = MapData.modelData()[cacheInfo.model]
            mModel = cacheInfo.model
            mBinding.tvAddTopic.text = cacheInfo.topicName
            uploadPhotoAdapter.setNewData(cacheInfo.imgList)
            mTopicId = cacheInfo.topicId
            mBinding.tvCount.text = "${cacheInfo.content?.length}/1000"
            mBinding.tvNum.text = "${cacheInfo.title?.length}/30"
            // The checkbox is shown only for model 0, but its checked state is restored for every
            // model.
            mBinding.checkView.isVisible = cacheInfo.model == 0
            mBinding.checkView.isChecked = cacheInfo.anonymous

        }

    }

    private fun saveCache() {
        // Outside modify mode the existing cacheInfo is reused, or created if missing, and then
        // refilled from the current form.
        if (isModify) {return}
        if (cacheInfo == null) {
            cacheInfo = PostCacheInfo()
        }
        cacheInfo?.run {
            this.title = mBinding.etTitle.text.toString()
            this.content = mBinding.etContent.text.toString()
            this.model = mModel
            this.imgList = uploadPhotoAdapter.getRealData()
            this.topicId = mTopicId
            this.topicName = mBinding.tvAddTopic.text.toString()
            this.anonymous = mBinding.checkView.isChecked
        }
        // After a successful publish the draft becomes an empty string; otherwise the whole form
        // is stored as JSON for setCache to restore next time.
        cacheJson = if(isClear) "" else GsonUtils.toJson(cacheInfo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a TopicActivity result with RESULT_OK changes the topic; if the result has no
        // topicItem, both mTopicId and the label are set to null.
        if (requestCode==TopicActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val topicItem = data?.getSerializableExtra("topicItem") as TopicItem?
            mTopicId = topicItem?.id
            mBinding.tvAddTopic.text = topicItem?.topicName
        }
    }
}
