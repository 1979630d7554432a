/*
 * Lets a user compose a new vote post or edit an existing one. The form has a title, three option
 * fields, a duration picked from a horizontal list, a model, an optional topic and, for model 0
 * only, an anonymous checkbox. initView builds the duration list and the option rows first, then
 * fills them from the post passed in for editing or from a JSON draft kept in shared preferences.
 * Text watchers and the duration click keep the fields, mDay and the toolbar button state in sync,
 * and the toolbar action copies them into request before calling addDiary or updateVote. Either
 * success sets isClear before finish, so the draft that finish writes is emptied; any other exit
 * from a new post saves the current form as the draft.
 */
package com.galdevex.client.ui.main.posts.publish

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvenor.api.BaseObserver
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.bean.TopicItem
import com.galdevex.client.bean.VoteCacheInfo
import com.galdevex.client.bean.VoteDayInfo
import com.galdevex.client.bean.VoteInfo
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityPublishVoteBinding
import com.galdevex.client.databinding.ItemPublishVoteBinding
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.posts.topic.TopicActivity
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.utils.setEnableState
import com.galdevex.client.viewmodel.PublishVoteViewModel
import kotlin.properties.Delegates.observable

/**
 * 说明：投票
 */
class PublishVoteActivity : BaseBottomMenuVMActivity<PublishVoteViewModel>() {

    /**
     * Binding created by the inflate delegate; all view access in this class goes through it.
     */
    val mBinding: ActivityPublishVoteBinding by inflate()

    /**
     * Topic passed in by the caller; initView applies it after the restore, so it wins over a
     * topic from the draft or the edited post.
     */
    val item by lazy { intent?.getSerializableExtra("topicItem") as TopicItem? }

    /**
     * Sent as "topicId"; set from the launch intent, the draft, or TopicActivity's result.
     */
    var mTopicId: Int? = null

    /**
     * Id of the post being edited; stays null for a new vote and is sent as "id" either way.
     */
    var mId: Int? = null

    /**
     * Set only by a successful publish or update, so that saveCache writes an empty draft instead
     * of the current form.
     */
    var isClear = false

    val mAdapter by lazy { VoteAdapter() }
    /**
     * The list and the three option rows must exist before setModifyData or setCache runs, because
     * both select adapter items and write into llOptions children by index.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        setImmersionBar(R.color.white, true, true)
        setupList()
        addOptionsView(mBinding.llOptions)
        if(isModify){
            setModifyData()
        }else{
            setCache()
        }
        item?.run {
            mBinding.tvAddTopic.text = topicName
            mTopicId = id
        }
        judgeButtonEnable()

        mBinding.tvModel.text = MapData.modelData()[mModel]

        // The anonymous box shows only when the model is exactly 0; null or any other value hides
        // it. The same rule is repeated in setModifyData, the model dialog callback and setCache.
        if(mModel == null || mModel != 0){
            mBinding.checkView.visibility = View.GONE
        }else{
            mBinding.checkView.visibility = View.VISIBLE
        }
    }
    
    /**
     * True when the screen was opened to edit an existing post; it picks the restore source and
     * the submit call, and turns off draft saving.
     */
    private val isModify by lazy { intent.getBooleanExtra("modify", false)}
    private val mPostsItem by lazy { intent?.getSerializableExtra("object") as PostsItem? }
    /**
     * Fills the form from the post being edited; does nothing when no post was passed.
     */
    private fun setModifyData() {
        mPostsItem?.run {
            mBinding.etTitle.setText(title)
            mBinding.tvNum.text = "${title?.length}/30"
            if(topicName != null){
                mBinding.tvAddTopic.text = showTopicName()
            }
            mBinding.tvModel.text = MapData.modelData()[model]

            var mDay = day
            if(mDay != null){
                val d = mDay
                // Selects the list entry whose day equals the post's day, e.g. day 7 selects the
                // entry with day 7 and sets mDay to 7. If no entry matches, the highlight stays on
                // 0 and mDay stays null.
                mAdapter.data.forEachIndexed { i, voteDayInfo ->
                    if(voteDayInfo.day != null && d == voteDayInfo.day){
                        mAdapter.selectItem = i
                        this@PublishVoteActivity.mDay = voteDayInfo.day
                    }
                }
            }

            // Each existing option goes into the row at the same index, and its id is kept in the
            // EditText tag so findEditContent can send it back. Filled rows become non-focusable,
            // and the third row is locked on every pass, so even an empty third slot cannot be
            // typed into while editing.
            voteItemList?.forEachIndexed { index, voteItemList ->
                val et = mBinding.llOptions.getChildAt(index).findViewById<AppCompatEditText>(R.id.et_content)
                val tvNum = mBinding.llOptions.getChildAt(index).findViewById<AppCompatTextView>(R.id.tv_num)
                et.setText(voteItemList.title)
                et.tag = voteItemList.id
                tvNum.text = "${voteItemList.title?.length}/14"
                et.isFocusable = false
                mBinding.llOptions.getChildAt(2).findViewById<AppCompatEditText>(R.id.et_content).isFocusable = false
                mBinding.llOptions.getChildAt(2).findViewById<AppCompatEditText>(R.id.et_content).isEnabled = false
            }

            // The model and post id are copied after the views are set; the box reflects
            // isAnonym() only in the model-0 branch.
            mModel = model
            mId = id
            if(mModel == null || mModel != 0){
                mBinding.checkView.visibility = View.GONE
            }else{
                mBinding.checkView.visibility = View.VISIBLE
                mBinding.checkView.isChecked = isAnonym()
            }

        }
    }

    /**
     * Starts at 0, so a fresh form with no draft shows the anonymous box.
     */
    var mModel: Int? = 0
    @SuppressLint("NotifyDataSetChanged")
    override fun initListener() {

        // The chosen dialog item replaces mModel and its label, and toggles the anonymous box by
        // the same model-0 rule.
        mBinding.tvModel.clickWithTrigger {
            DialogHelper.openModelDialog(this@PublishVoteActivity, object: CallBacks.Object<DialogHelper.ModelItem>{
                override fun onCallBack(item: DialogHelper.ModelItem) {
                    mModel = item.id
                    mBinding.tvModel.text = item.name
                    if(mModel == null || mModel != 0){
                        mBinding.checkView.visibility = View.GONE
                    }else{
                        mBinding.checkView.visibility = View.VISIBLE
                    }
                }

            }).show()
        }
        // The picked topic comes back through onActivityResult under TopicActivity.REQUEST_CODE.
        mBinding.tvAddTopic.clickWithTrigger {
            val mIntent = Intent(this@PublishVoteActivity, TopicActivity::class.java)
            mIntent.putExtra(TopicActivity.TOPIC_TYPE, 1)
            startActivityForResult(mIntent, TopicActivity.REQUEST_CODE)
        }

        // Length counts characters, so a 4-character title is rejected with a toast before
        // anything is sent.
        mBinding.toolbar.setBarRightClickListener {
            val title = mBinding.etTitle.text.toString()

            if(title.length < 5){
                showToast("标题至少5个字")
                return@setBarRightClickListener
            }
            val options = findEditContent()

            // request is a field reused across taps; each key is overwritten on every submit, and
            // "type" is always 2. isAnonym is written only when the model is 0.
            request.apply {
                put("userId", appViewModel.getUserId())
                put("title", title)
                put("model", mModel)
                put("type", 2)
                put("day", mDay)
                put("itemList", options.toTypedArray())
                put("topicId", mTopicId)
                put("id", mId)
                if(mModel != null && mModel == 0){
                    put("isAnonym", if(mBinding.checkView.isChecked) 1 else 0)
                }
            }
            // Edits go to updateVote and new posts to addDiary; their results arrive on the two
            // LiveData observed in startObserve.
            if(isModify){
                mViewModel.updateVote(request)
            }else{
                mViewModel.addDiary(request)
            }
        }
        mBinding.etTitle.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Updates the "n/30" counter and re-checks whether submit may be enabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.run {
                    val length = s.length
                    mBinding.tvNum.text = "$length/30"
                }
                judgeButtonEnable()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    val request = HashMap<String, Any?>()
    override fun startObserve() {
        // On publish success the new post is handed to appViewModel.newPostLiveData and
        // MainActivity opens on the posts tab. isClear is set first so that finish clears the
        // draft.
        mViewModel.publishVoteLiveData.observe(this, object: BaseObserver<PostsItem>{
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: PostsItem?, msg: String?) {
                isClear = true
                hideLoading()
                showToast(msg)
                appViewModel.newPostLiveData.value = t
                val mIntent = Intent(this@PublishVoteActivity, MainActivity::class.java)
                mIntent.putExtra("go", MainActivity.GO_POSTS)
                mIntent.putExtra("isDiscover", true)
                startActivity(mIntent)
                finish()
            }

            override fun onError(errCode: PostsItem?, errMsg: String?) {
                hideLoading()
                showToast(errMsg)
            }

        })
        // On edit success the caller gets RESULT_OK; on error only the loading state is dropped,
        // with no toast.
        mViewModel.updateVoteLiveData.observe(this, object: BaseObserver<Any>{
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                isClear = true
                hideLoading()
                showToast(msg)
                setResult(RESULT_OK)
                finish()
            }

            override fun onError(errCode: Any?, errMsg: String?) {
                hideLoading()
            }

        })
    }


    /**
     * Clears the container and adds exactly three option rows, each with a 12dp top margin. Each
     * row has its own watcher that updates its "n/14" counter and the submit state; later code
     * reaches the rows by child index 0..2.
     */
    private fun addOptionsView(view: LinearLayoutCompat) {
        view.removeAllViews()
        repeat(3) {
            val binding = ItemPublishVoteBinding.inflate(layoutInflater, view, false)
            binding.etContent.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.run {
                        val length = s.length
                        binding.tvNum.text = "$length/14"
                    }
                    judgeButtonEnable()
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            // Inflating with a parent but attachToRoot false still gives the root LayoutParams
            // generated by that parent, which is why this cast holds.
            val params = binding.root.layoutParams as LinearLayoutCompat.LayoutParams
            params.setMargins(0, SizeUtils.dp2px(12f), 0, 0)
            binding.root.layoutParams = params
            view.addView(binding.root)
        }
    }

    /**
     * Change animations are turned off so the two notifyItemChanged calls from selectItem redraw
     * without a cross-fade.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setupList() {
        mBinding.recycler.run {
            adapter = mAdapter
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // A tap moves the highlight and records that entry's day as mDay, which both submit and
        // the draft use.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectItem = position
            var info = mAdapter.getItem(position)
            mDay = info?.day
        }
    }

    /**
     * Selected duration, sent as "day"; it is null until a list entry is tapped or restored.
     */
    var mDay: Int? = null
    class VoteAdapter(
        data: MutableList<VoteDayInfo> = MapData.voteDayData()
    ) : BaseQuickAdapter<VoteDayInfo, BaseViewHolder>(R.layout.item_vote_time_text, data) {

        /**
         * Changing the selection redraws only the old and new rows; assigning the current index
         * does nothing.
         */
        var selectItem by observable(0) { _, oldValue, newValue ->
            if (oldValue != newValue) {
                notifyItemChanged(oldValue)
                notifyItemChanged(newValue)
            }
        }

        override fun convert(holder: BaseViewHolder, item: VoteDayInfo?) {
            val view = holder.getView<AppCompatTextView>(R.id.textViews)
            item?.run {
                holder.setText(R.id.textViews, item.name)
            }
            // The highlight is decided from layoutPosition at bind time, so every rebound row
            // reflects the current selectItem.
            if (selectItem == holder.layoutPosition) {
                view.setBackgroundResource(R.drawable.shape_vote_time_select)
            } else {
                view.setBackgroundResource(R.drawable.shape_vote_item_normal)
            }
        }
    }
    override fun initData() {

    }

    override fun providerVMClass(): Class<PublishVoteViewModel> = PublishVoteViewModel::class.java

    /**
     * Submit is enabled only with a non-blank title and the first two options filled.
     */
    private fun judgeButtonEnable() {
        val et = mBinding.etTitle.text
        val enable = !et.isNullOrBlank() && areRequiredOptionsFilled()
        mBinding.toolbar.getRightView().setEnableState(enable)
    }

    private fun areRequiredOptionsFilled(): Boolean {
        // Returns at the first blank row: index 0 or 1 gives false and index 2 gives true, e.g.
        // rows "A", "", "C" yield false. Children that are not ViewGroups are skipped.
        mBinding.llOptions.forEachIndexed { index, it ->
            if(it is ViewGroup){
                val et = it.findViewById<AppCompatEditText>(R.id.et_content).text
                if (et.isNullOrBlank()) {
                    return index > 1
                }
            }
        }
        return true
    }

    /**
     * Collects non-blank options in row order, using the tag as the id; blank rows are dropped, so
     * rows "A", "", "C" give two entries.
     */
    private fun findEditContent(): MutableList<VoteInfo> {
        val result = mutableListOf<VoteInfo>()
        mBinding.llOptions.forEach {
            val et = it.findViewById<AppCompatEditText>(R.id.et_content)
            if (!et.text.isNullOrBlank()) {
                result.add(VoteInfo(et.text?.toString(), et.tag as String?))
            }
        }
        return result
    }

    /**
     * The draft is written after super.finish(), while the binding is still usable.
     */
    override fun finish() {
        super.finish()
        saveCache()
    }

    private var cacheInfo: VoteCacheInfo? = null
    /**
     * Draft JSON stored in shared preferences under "vote_cache"; setCache reads it and saveCache
     * writes it.
     */
    private var cacheJson: String by SharedPref(this, "vote_cache", "")
    /**
     * Does nothing while editing. Otherwise it snapshots the form into cacheInfo and writes either
     * that JSON or, when isClear is set, an empty string.
     */
    private fun saveCache() {
        if (isModify) return
        if (cacheInfo == null) cacheInfo = VoteCacheInfo()
        cacheInfo?.run {
            title = mBinding.etTitle.text.toString()
            model = mModel
            topicId = mTopicId
            topicName = mBinding.tvAddTopic.text.toString()
            day = mDay
            itemList = findEditContent()
            anonymous = mBinding.checkView.isChecked
        }
        cacheJson = if (isClear) "" else GsonUtils.toJson(cacheInfo)
    }

    /**
     * A parse failure is swallowed, leaving cacheInfo null and the form as built. Otherwise the
     * title, model, topic, day, options and anonymous flag are restored.
     */
    private fun setCache() {
        try {
            cacheInfo = GsonUtils.fromJson(cacheJson, VoteCacheInfo::class.java)
        } catch (e: Exception) {
            e.message
        }
        cacheInfo?.run {
            mBinding.etTitle.setText(title)
            mBinding.tvNum.text = "${title?.length}/30"
            mBinding.tvModel.text = MapData.modelData()[model]
            this@PublishVoteActivity.mModel = model
            mBinding.tvAddTopic.text = topicName
            this@PublishVoteActivity.mTopicId = topicId
            // Same matching as setModifyData: selects the entry whose day equals the drafted day.
            day?.run {
                mAdapter.data.forEachIndexed { i, voteDayInfo ->
                    if(voteDayInfo.day != null && this == voteDayInfo.day){
                        mAdapter.selectItem = i
                        this@PublishVoteActivity.mDay = voteDayInfo.day
                    }
                }
            }
            // Options go back into their rows by index, with their ids in the tags; unlike edit
            // mode, the rows stay editable.
            itemList?.forEachIndexed { index, vote ->
                val et = mBinding.llOptions.getChildAt(index).findViewById<AppCompatEditText>(R.id.et_content)
                val tvNum = mBinding.llOptions.getChildAt(index).findViewById<AppCompatTextView>(R.id.tv_num)
                et.setText(vote.title)
                et.tag = vote.id
                tvNum.text = "${vote.title?.length}/14"
            }

            if(model == null || model != 0){
                mBinding.checkView.visibility = View.GONE
            }else{
                mBinding.checkView.visibility = View.VISIBLE
            }
            mBinding.checkView.isChecked = anonymous
        }
    }

    /**
     * Only an OK result from TopicActivity changes the topic. The returned item replaces both the
     * id and the label, and a null topic clears them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TopicActivity.REQUEST_CODE) {
            if(resultCode == RESULT_OK){
                val topic = data?.getSerializableExtra("topicItem") as TopicItem?
                mTopicId = topic?.id
                mBinding.tvAddTopic.text = topic?.topicName
            }
        }
    }
}
