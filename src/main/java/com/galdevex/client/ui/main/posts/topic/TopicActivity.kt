/*
 * Hosts topic browsing and topic search in one fragment container, switching between
 * TopicMoreFragment and TopicSearchFragment. The topic type comes from the intent, 0 when absent;
 * it picks the toolbar title and is passed to both fragments. Submitting a search from the
 * keyboard shows the results. Clearing the field, either by deleting text or through the toolbar's
 * left button, returns to the browse list. The left button closes the screen only when the field
 * is already empty.
 */
package com.galdevex.client.ui.main.posts.topic

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.selvenor.utils.replaceFragment
import com.blankj.utilcode.util.KeyboardUtils
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.databinding.ActivityTopicBinding
import com.galdevex.client.viewmodel.TopicViewModel

/*
* 帖子话题选择界面
* */
class TopicActivity : BaseBottomMenuVMActivity<TopicViewModel>() {

    companion object {
        const val REQUEST_CODE = 3
        const val TOPIC_TYPE = "topic_type" //话题类型 0:浏览话题，1:选择话题
    }

    /**
     * The content view is set only when mBinding is first read.
     */
    val mBinding by lazy { ActivityTopicBinding.inflate(layoutInflater).apply { setContentView(root) } }
    val topicType by lazy { intent.getIntExtra(TOPIC_TYPE,0) }

    override fun providerVMClass(): Class<TopicViewModel>? = TopicViewModel::class.java

    override fun initView() {
        setImmersionBar(R.color.white,true,true)
        mBinding.toolbar.setMidTitle(if(topicType ==0) "更多话题" else "选择话题" )

        toMore()
    }

    override fun initListener() {
        mBinding.searchLayout.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                if(v.text.isNullOrBlank()){
                    showToast("请输入搜索内容")
                }else{
                    toSearch(v.text.toString(),topicType)
                    KeyboardUtils.hideSoftInput(this)
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        mBinding.searchLayout.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters just inserted, so 0 with blank text means the
                // remaining text was deleted or cleared.
                if(count ==0 && s.isNullOrBlank()){
                    toMore()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        mBinding.toolbar.setBarLeftClickListener {
            if (!mBinding.searchLayout.etSearch.text.isNullOrBlank()){
                // Clearing the text also fires onTextChanged with blank text, whose branch calls
                // toMore as well.
                mBinding.searchLayout.etSearch.setText(null)
                toMore()
            }else{
                finish()
            }
        }
    }

    override fun initData() {

    }




    fun toMore(){
        // Both fragments go into the same container under the same tag.
        replaceFragment(mBinding.container.id, TopicMoreFragment.newInstance(topicType,""), "binding")
    }

    fun toSearch(searchContent:String,type:Int){
        replaceFragment(mBinding.container.id, TopicSearchFragment.newInstance(searchContent,type), "binding")
    }

}
