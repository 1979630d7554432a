/*
 * Runs a search screen that keeps one container showing either a search-history list or a results
 * fragment, both added under the tag "content". showState records which one is visible (0 for
 * history, 1 for results), so typing after a search swaps the history list back in only once. A
 * search starts from the keyboard's search action, the search button or a tapped history entry;
 * only the button path records the text in history. Subclasses can override getResultFragment and
 * getSPKey to reuse the screen with another results page and a separate history store.
 */
package com.galdevex.client.ui.main.home.search

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.addFragment
import com.selvenor.utils.bindCleanView
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.replaceFragment
import com.galdevex.client.R
import com.galdevex.client.api.ApiViewModel
import com.galdevex.client.databinding.ActivityHomeSearchBinding
import com.galdevex.client.utils.HistoryHelper

open class HomeSearchActivity : BaseVMActivity<ApiViewModel>() {

    // 加载布局并设置为内容视图
    private val binding : ActivityHomeSearchBinding by lazy {
        // The layout is inflated and set as the content view on the first read of binding, not
        // when the activity is built.
        ActivityHomeSearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Each call builds a new history fragment. Its callback fills the edit box and then searches;
     * the setText fires afterTextChanged while showState is still 0, so nothing swaps until search
     * shows the results.
     */
    private fun getHistoryFragment(): Fragment {
        return SearchHistoryFragment.newInstance(getSPKey()) {
            binding.edit.setText(it)
            search(it)
        }
    }

    /**
     * 0 means the history fragment is in the container, 1 means the results fragment is.
     */
    private var showState = 0

    override fun initImmersionBar() {
        setImmersionBar(R.color.white,true,true)
    }

    override fun initView() {
        binding.edit.bindCleanView(binding.ivClearEdit)
        addFragment(binding.container.id,getHistoryFragment(),"content")
        showState = 0
    }

    override fun initData() {

    }

    override fun initListener() {
        binding.ivBack.clickWithTrigger {
            onBackPressed()
        }
        binding.edit.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The history fragment is rebuilt only on the first edit after results were shown,
                // not on every keystroke while history is already visible.
                if (showState != 0) {
                    // 显示搜索历史
                    replaceFragment(binding.container.id,getHistoryFragment(),"content")
                    showState = 0
                }
            }
        })

        binding.edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行查询操作
                    binding.btnSearch.performClick()
                    hideInputMethod(v)
                    return true
                }
                return false
            }
        })

        binding.btnSearch.clickWithTrigger {
            // 获取搜索内容
            if (binding.edit.text.isNullOrBlank()) {
                showToast("请输入您要搜索的内容")
            } else {
                // Only non-blank text is recorded, untrimmed, under the same key the history
                // fragment reads.
                HistoryHelper.insert(this@HomeSearchActivity, getSPKey(), binding.edit.text.toString())
                // 执行查询操作
                search(binding.edit.text.toString())

            }
        }
    }

    /**
     * This does not write to history, so re-running a tapped history entry does not record it
     * again.
     */
    fun search(value: String) {
        replaceFragment(binding.container.id,getResultFragment(value), "content")
        showState = 1
    }

    open fun getResultFragment(value: String): Fragment {
        return HomeSearchTabFragment.newInstance(value)
    }

    open fun getSPKey(): String = "history_home_search"

    override fun providerVMClass(): Class<ApiViewModel> = ApiViewModel::class.java
}
