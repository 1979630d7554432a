/*
 * Lets the user create a new activity post, or edit an existing one when started with the MODIFY
 * extra. It fills a form of text fields, start and end times, up to maxSize photos and one video.
 * Photos go through UploadFileViewModel and come back via its LiveData into uploadPhotoAdapter,
 * while the video is uploaded straight through OssHelper. check() validates the form, builds the
 * shared request map and hands it to PublishViewModel. On a new post, finish() saves the form as a
 * JSON draft in shared preferences and initView restores it next time, unless a publish succeeded
 * first.
 */
package com.galdevex.client.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.selvenor.api.BaseObserver
import com.selvenor.utils.LogHelper
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickWithTrigger
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.ActivityInfo
import com.galdevex.client.bean.PublishActCache
import com.galdevex.client.bean.UploadResultBean
import com.galdevex.client.databinding.ActivityPublishBinding
import com.galdevex.client.ui.activity.history.HistoryActivity
import com.galdevex.client.ui.asset.RechargeActivity
import com.galdevex.client.ui.dialog.GridSpacingItemDecoration
import com.galdevex.client.ui.main.posts.publish.PhotoSelectAdapter
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.utils.OssHelper
import com.galdevex.client.viewmodel.PublishViewModel
import com.galdevex.client.viewmodel.UploadFileViewModel
import com.example.pictureselecter.PictureSelectorHelper

class PublishActivity : BaseBottomMenuVMActivity<PublishViewModel>() {

    companion object {
        /**
         * Ties the recharge launch in initListener to the balance reload in onActivityResult.
         */
        const val REQUEST_CODE = 2
        /**
         * Intent extra key; when true the screen edits the ActivityInfo passed as JSON under
         * "json" instead of restoring the draft.
         */
        const val MODIFY = "Modify"
    }

    private val uploadFileViewModel by lazy {
        ViewModelProvider(this)[UploadFileViewModel::class.java]
    }

    /**
     * The first access inflates the layout and also calls setContentView, so the content view is
     * set whenever the binding is first touched.
     */
    val mBinding by lazy {
        ActivityPublishBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun providerVMClass(): Class<PublishViewModel>? = PublishViewModel::class.java

    /**
     * Draft JSON stored under "publish_cache", defaulting to an empty string; reading or assigning
     * goes through the SharedPref delegate.
     */
    private var cacheStr by SharedPref(this, "publish_cache", "")

    /**
     * Restored draft for a new post; stays null when parsing fails, and finish() creates one when
     * needed.
     */
    private var cache: PublishActCache? = null

    /**
     * Reused map filled by check() for each submit; every key is overwritten on each call.
     */
    val request = HashMap<String, Any?>()

    private val isModify: Boolean by lazy { intent.getBooleanExtra(MODIFY, false) }

    /**
     * Parsed lazily, so the "json" extra is only read when setModifyContent runs in edit mode.
     */
    private val mActivityInfo by lazy {
        GsonUtils.fromJson(intent.getStringExtra("json"), ActivityInfo::class.java)
    }

    /**
     * Id of the edited activity, sent as request["id"]; null for a new post.
     */
    var mId: String? = null

    override fun initView() {
        setImmersionBar(R.color.white, true, true)
        setupList()
        // Pull-to-refresh reloads the account balance; initData and onActivityResult start this
        // same listener through autoRefresh.
        mBinding.refresh.setOnRefreshListener {
            mViewModel.getBalance(appViewModel.getUserId())
        }
        if (isModify) {
            mBinding.confirm.text = "确认修改"
            setModifyContent()
        } else {
            // A draft that fails to parse is only logged, which leaves cache null and the form
            // empty.
            try {
                cache = GsonUtils.fromJson(cacheStr, PublishActCache::class.java)
            } catch (e: Exception) {
                LogHelper.logE(e.message)
            }
            cache?.let {
                mBinding.editTitle.setText(it.actTitle)
                mBinding.editRule.setText(it.actRule)
                mBinding.editIntro.setText(it.actIntro)
                mBinding.offerPrice.setText(it.actPrice)
                mBinding.ceilingPerson.setText(it.actCeilNum)
                // Restores photos and video too, so a half-finished post keeps its uploaded files
                // between visits.
                uploadPhotoAdapter.setNewData(it.actImages)
                videoName = it.actVideoName
                videoPath = it.actVideoPath
                refreshVideoView()
            }
        }
    }

    private fun setModifyContent() {
        // Copies every editable field from the passed ActivityInfo into the form and sets the
        // character counters directly.
        mActivityInfo.let {
            mId = it.id
            mBinding.editTitle.setText(it.title)
            mBinding.editRule.setText(it.rules)
            it.rules?.let { rules -> mBinding.ruleNum.text = "${rules.length}/2000" }
            mBinding.editIntro.setText(it.introduction)
            it.introduction?.let { intro -> mBinding.introNum.text = "${intro.length}/300" }
            // Shows the bid as a whole number, e.g. "12.50" becomes 12.0, then 12, then "12".
            mBinding.offerPrice.setText(it.bid.toDouble().toInt().toString())
            mBinding.ceilingPerson.setText(it.number)
            // Times are parsed with TimeUtils' default pattern and shown as "yyyy-MM-dd HH:mm",
            // the same format check() later sends back.
            mBinding.startTime.text =
                TimeUtils.millis2String(TimeUtils.string2Millis(it.startTime), "yyyy-MM-dd HH:mm")
            mBinding.endTime.text =
                TimeUtils.millis2String(TimeUtils.string2Millis(it.endTime), "yyyy-MM-dd HH:mm")
            uploadPhotoAdapter.setNewData(it.images2UploadResultBeans())
            // Both video fields take the same stored value here, whereas a fresh upload keeps the
            // full URL in videoPath and the key in videoName.
            videoPath = it.video
            videoName = it.video
            refreshVideoView()
        }
    }

    override fun initData() {
        mBinding.refresh.autoRefresh()
    }

    override fun initListener() {
        mBinding.apply {
            toolBar.setBarRightClickListener {
                startActivity(Intent(this@PublishActivity, HistoryActivity::class.java))
            }
            btnTopUp.clickWithTrigger {
                startActivityForResult(
                    Intent(this@PublishActivity, RechargeActivity::class.java),
                    REQUEST_CODE
                )
            }
            // With no video yet a tap opens the picker; once one exists the tap plays it in
            // VideoPlayActivity.
            addVideo.clickWithTrigger {
                if (videoPath.isNullOrBlank()) {
                    this@PublishActivity.selectVideo()
                } else {
                    startActivity(Intent(this@PublishActivity, VideoPlayActivity::class.java).apply {
                        putExtra("video_path", videoPath)
                    })
                }
            }
            editRule.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Live counter for the rules field, shown against a limit of 2000 characters.
                    s?.let {
                        ruleNum.text = "${it.length}/2000"
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            editIntro.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Live counter for the introduction field, shown against a limit of 300
                    // characters.
                    s?.let {
                        introNum.text = "${it.length}/300"
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            startTime.clickWithTrigger {
                DialogHelper.showDateTimeDialog(
                    this@PublishActivity, 0,
                    object : DialogHelper.OnTimeCallBack {
                        override fun onTime(time: String?) {
                            // The picked time string is kept as the view's text, and check() reads
                            // it from there.
                            startTime.text = time
                        }
                    })
            }
            endTime.clickWithTrigger {
                DialogHelper.showDateTimeDialog(
                    this@PublishActivity, 1,
                    object : DialogHelper.OnTimeCallBack {
                        override fun onTime(time: String?) {
                            endTime.text = time
                        }
                    })
            }
            confirm.clickWithTrigger {
                check()
            }
            // Clearing both fields drops the video from the request and the saved draft.
            ivDeleteVideo.clickWithTrigger {
                videoName = null
                videoPath = null
                refreshVideoView()
            }
        }
    }

    /**
     * Upload key of the video; this is what check() sends as request["video"].
     */
    var videoName: String? = null
    /**
     * Full URL of the video, used for the thumbnail and playback; a blank value means no video.
     */
    var videoPath: String? = null
    private fun selectVideo() {
        // The loading indicator shown here is hidden on each exit path: empty result, cancel,
        // upload success and upload failure.
        showLoading()
        PictureSelectorHelper.selectVideo(
            this, 100 * 1024L, object : PictureSelectorHelper.OnPictureSelectListener {
                override fun onResult(result: Array<String>?) {
                    if (result.isNullOrEmpty()) {
                        hideLoading()
                        return
                    }
                    result?.let {
                        if (it.isEmpty()) {
                            return
                        }
                        // Only the first selected file is uploaded.
                        OssHelper.instance.uploadVideo(
                            "activity/video", it[0],
                            object : OssHelper.UploadFileCallback {
                                override fun onSuccess(info: String?) {
                                    hideLoading()
                                    // getAllUrl turns the returned key into a loadable URL for
                                    // display, while the raw key is kept for the request.
                                    videoPath = OssHelper.instance.getAllUrl(info)
                                    videoName = info
                                    // refreshVideoView touches views, so it is posted with
                                    // runOnUiThread.
                                    runOnUiThread {
                                        refreshVideoView()
                                    }
                                }

                                override fun onProgress(progress: Int) {
                                }

                                override fun onFailed(errCode: String?) {
                                    hideLoading()
                                    videoPath = null
                                    videoName = null
                                    LogUtils.e(errCode)
                                }

                            })
                    }
                }

                override fun onCancel() {
                    hideLoading()
                }
            })
    }

    private fun refreshVideoView() {
        // Switches the tile between the upload placeholder and a thumbnail, showing the delete
        // button only when a video is set.
        if (videoPath.isNullOrBlank()) {
            mBinding.addVideo.setImageResource(R.drawable.upload_video_icon)
            mBinding.ivDeleteVideo.visibility = View.GONE
        } else {
            GlideHelper.loadOssVideo(videoPath, mBinding.addVideo)
            mBinding.ivDeleteVideo.visibility = View.VISIBLE
        }
    }

    var maxSize = 6
    /**
     * Holds the photo list; items are appended by the upload observer in startObserve, and
     * getRealData supplies the entries used by getLinks and finish.
     */
    val uploadPhotoAdapter by lazy {
        PhotoSelectAdapter<UploadResultBean>({}, maxSize,
            PhotoSelectAdapter.Config(
                R.style.ShapeableImageView_r8,
                R.drawable.upload_image_icon,
                R.drawable.ic_del_image_round
            )
        )
    }

    fun setupList() {
        mBinding.recycler.apply {
            adapter = uploadPhotoAdapter
            setHasFixedSize(false)
            // Three-column grid with 6dp spacing, matching the GridLayoutManager span set below.
            addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(6f), false))
            layoutManager = GridLayoutManager(this@PublishActivity, 3)
        }
        uploadPhotoAdapter.setOnAddClick {
            pictureSelect()
        }
    }

    private fun pictureSelect() {
        // Stops the picker once getSelectableCont reaches zero and shows a toast instead.
        if (getSelectableCont() < 1) {
            showToast("数量已达到上线")
        } else {
            PictureSelectorHelper.selectPicture(
                this, getSelectableCont(), false, true, false,
                object : PictureSelectorHelper.OnPictureSelectListener {
                    override fun onResult(result: Array<String>?) {
                        result?.let {
                            if (it.isEmpty()) return
                            // Each picked path starts its own upload; the adapter only grows as
                            // each result arrives in the uploadFileLiveData observer.
                            it.forEach { picPath ->
                                uploadFileViewModel.uploadPicture(picPath)
                            }
                        }
                    }

                    override fun onCancel() {
                        // nothing to do
                    }
                })
        }
    }

    private fun getSelectableCont(): Int {
        // Counts one more slot than maxSize minus adapter entries, e.g. maxSize 6 with 4 adapter
        // entries allows 3 more picks.
        return maxSize - uploadPhotoAdapter.data.size + 1
    }

    /**
     * Checks the fields in a fixed order and stops at the first gap with a toast, so one submit
     * reports one missing field.
     */
    private fun check() {
        // An adapter size below 2 is treated as no activity image.
        if (uploadPhotoAdapter.data.size < 2) {
            showToast("请上传活动图")
            return
        }
        if (mBinding.editTitle.text.isNullOrBlank()) {
            showToast("请输入标题")
            return
        }
        if (mBinding.editRule.text.isNullOrBlank()) {
            showToast("请输入规则")
            return
        }
        if (mBinding.editIntro.text.isNullOrBlank()) {
            showToast("请输入机构介绍")
            return
        }
        if (mBinding.startTime.text.isNullOrBlank()) {
            showToast("请选择开始时间")
            return
        }
        if (mBinding.endTime.text.isNullOrBlank()) {
            showToast("请选择结束时间")
            return
        }
        if (mBinding.offerPrice.text.isNullOrBlank()) {
            showToast("请输入价格")
            return
        }
        if (mBinding.ceilingPerson.text.isNullOrBlank()) {
            showToast("请输入上限人数")
            return
        }
        request["title"] = mBinding.editTitle.text.toString()
        request["introduction"] = mBinding.editIntro.text.toString()
        request["rules"] = mBinding.editRule.text.toString()
        // Sends the rules again wrapped in a left-aligned HTML paragraph.
        request["subtext"] = "<p style=\"text-align: left;\"> ${request["rules"]} </p>"
        request["number"] = mBinding.ceilingPerson.text.toString()
        request["bid"] = mBinding.offerPrice.text.toString()
        request["startTime"] = mBinding.startTime.text.toString()
        request["endTime"] = mBinding.endTime.text.toString()
        request["userId"] = appViewModel.getUserId()
        request["video"] = videoName
        // Photos are sent as one comma-separated string of file names built by getLinks.
        request["picture"] = getLinks()
        request["id"] = mId
        // Edit mode calls modify with mId set; a new post calls publish, where mId is still null.
        if (isModify) {
            mViewModel.modify(request)
        } else {
            mViewModel.publish(request)
        }
    }

    override fun startObserve() {
        mViewModel.balanceLiveData.observe(this@PublishActivity, object : BaseObserver<String> {
            override fun onLoading() {
            }

            override fun onSuccess(result: String?, msg: String?) {
                // A null balance is shown as 0.0; both outcomes end the refresh animation.
                mBinding.balance.text = "当前余额: ${result ?: 0.0}元"
                mBinding.refresh.finishRefresh()
            }

            override fun onError(code: String?, msg: String?) {
                mBinding.refresh.finishRefresh()
            }
        })
        uploadFileViewModel.uploadFileLiveData.observe(
            this@PublishActivity,
            object : BaseObserver<UploadResultBean> {
                override fun onLoading() {
                    showLoading()
                }

                // Each successful upload appends one photo, so with several picks they arrive one
                // at a time.
                override fun onSuccess(result: UploadResultBean?, msg: String?) {
                    hideLoading()
                    result?.let { uploadPhotoAdapter.addData(it) }
                }

                override fun onError(code: UploadResultBean?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            })
        mViewModel.publishLiveData.observe(
            this@PublishActivity,
            object : BaseObserver<Any> {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(result: Any?, msg: String?) {
                    // Must be set before finish(), because finish() reads isClear to decide
                    // whether to wipe the draft.
                    isClear = true
                    hideLoading()
                    showToast(msg)
                    // Sets RESULT_OK for the caller before closing.
                    setResult(Activity.RESULT_OK)
                    this@PublishActivity.finish()
                }

                override fun onError(code: Any?, msg: String?) {
                    hideLoading()
                    showToast(msg)
                }
            }
        )
    }

    private fun getLinks(): String {
        return StringBuilder().apply {
            // Joins non-null file names with commas and skips entries without one, e.g. a.jpg,
            // null, b.jpg gives "a.jpg,b.jpg"; no photos give an empty string.
            uploadPhotoAdapter.getRealData().forEach {
                it?.fileName?.let { link ->
                    append(link)
                    append(",")
                }
            }
            // Removes the trailing comma left by the loop.
            if (this.isNotBlank()) {
                this.deleteCharAt(this.length - 1)
            }
        }.toString()
    }

    /**
     * Set only after a successful publish, so that finish() saves an empty draft.
     */
    var isClear = false
    /**
     * Every exit from a new-post screen, including back, saves the current form as the draft. Edit
     * mode never touches the draft.
     */
    override fun finish() {
        super.finish()
        if (isModify){
            return
        }
        if (cache == null) {
            cache = PublishActCache()
        }
        cache?.let {
            it.actTitle = mBinding.editTitle.text.toString()
            it.actRule = mBinding.editRule.text.toString()
            it.actIntro = mBinding.editIntro.text.toString()
            it.actPrice = mBinding.offerPrice.text.toString()
            it.actCeilNum = mBinding.ceilingPerson.text.toString()
            it.actImages = uploadPhotoAdapter.getRealData().toMutableList()
            it.actVideoPath = videoPath
            it.actVideoName = videoName
        }
        // After a successful publish the stored draft is replaced with an empty string, so the
        // next visit starts blank.
        cacheStr = if (isClear) "" else GsonUtils.toJson(cache)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from a successful recharge reloads the balance through the refresh listener.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mBinding.refresh.autoRefresh()
        }
    }
}
