/*
 * Shows a bottom-sheet list of comments for one item id, pages through them, and lets a logged-in
 * user post a new one. The refresh and load-more listeners set the page and ask the activity's
 * view model for comments. Observers registered in initData render the results: page 1 replaces
 * the list, later pages append, and a posted comment goes to the top and raises the count. The
 * fields page and total are shared by listeners and observers. initData reads binding, so it
 * depends on initView having run first.
 */
package com.galdevex.client.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseBottomDialogFragment
import com.selvenor.utils.ToastUtil
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.ellipsis
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuCommentBean
import com.galdevex.client.databinding.DialogKePuCommentListBinding
import com.galdevex.client.viewmodel.KePuDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class KePuCommentListDialog : BaseBottomDialogFragment() {
    companion object {
        /**
         * The id travels in the arguments under "id" and is read back in onCreate.
         */
        fun newInstance(id: Int): KePuCommentListDialog {
            val dialog = KePuCommentListDialog()
            val bundle = Bundle()
            bundle.putInt("id", id)
            dialog.arguments = bundle
            return dialog
        }
    }

    private lateinit var binding: DialogKePuCommentListBinding

    /**
     * Stays null when there are no arguments, and then refresh, load-more and publish all do
     * nothing because each runs inside kePuId?.let.
     */
    private var kePuId: Int? = null
    /**
     * Fetched from the hosting activity, not the dialog, so the view model outlives this dialog.
     */
    private val mViewModel: KePuDetailsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(KePuDetailsViewModel::class.java)
    }
    private val mAdapter: ListAdapter by lazy { ListAdapter() }
    /**
     * 1-based page: reset to 1 on refresh, raised before a load-more request, lowered again in
     * onError.
     */
    private var page: Int = 1
    private val pageSize = 20
    /**
     * Last total from the server, raised locally for each posted comment so the count text stays
     * right without reloading.
     */
    private var total: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kePuId = arguments?.getInt("id")
    }

    override fun initView(view: View) {
        binding = DialogKePuCommentListBinding.bind(view)
        binding.btnClose.clickWithTrigger { dismiss() }
        binding.refresh.run {
            // Load-more starts disabled, so the listener below only fires once it is turned on.
            setEnableLoadMore(false)
            setOnRefreshListener {
                kePuId?.let { id ->
                    page = 1
                    mViewModel.getKePuCommentList(id, page, pageSize)
                }
            }
            setOnLoadMoreListener {
                kePuId?.let { id ->
                    page += 1
                    mViewModel.getKePuCommentList(id, page, pageSize)
                }
            }
        }
        binding.recycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        binding.tvInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank counts as empty, so input of only spaces keeps publish disabled.
                val isEmpty = s.isNullOrBlank()
                if (isEmpty) {
                    binding.btnPublish.isEnabled = false
                    binding.btnPublish.setBackgroundResource(R.drawable.bg_circle_ae)
                } else {
                    binding.btnPublish.isEnabled = true
                    binding.btnPublish.setBackgroundResource(R.drawable.bg_circle_00c9bb)
                }
            }
        })
        binding.btnPublish.clickWithTrigger {
            // Posting happens only when checkLogin returns true.
            if (ClientApplication.instant.checkLogin(requireContext())){
                kePuId?.let { id ->
                    mViewModel.comment(id,binding.tvInput.text?.toString())
                    // The keyboard hides at once, but the input is cleared only when the post
                    // succeeds.
                    hideInputMethod(binding.tvInput)
                }
            }
        }
    }

    override fun initData() {
        startObserver()
        // -1 skips the first load. A null id passes this check, but the refresh listener then does
        // nothing.
        if (kePuId == -1) return
        // Fires the refresh listener, which loads page 1.
        binding.refresh.autoRefresh()
    }

    private fun startObserver() {
        mViewModel.commentListLiveData.observe(this, object : BasePageObserver<KePuCommentBean> {
            override val refreshView: SmartRefreshLayout get() {
                return binding.refresh
            }

            // The page parameter shadows the field. Page 1 replaces the list, and any other page
            // appends. A null list on a later page adds nothing.
            override fun onSuccess(t: List<KePuCommentBean>?, msg: String?, page: Int) {
                if (page == 1) {
                    mAdapter.setNewData(t)
                } else {
                    t?.let { mAdapter.addData(it) }
                }
            }

            override fun onTotal(total: Int) {
                binding.tvCount.text = "${total}条评论"
                this@KePuCommentListDialog.total = total
            }

            override fun onError(t: List<KePuCommentBean>?, msg: String?) {
                // Rolls the page back so the next load-more asks for it again. For example, a
                // failed page 3 leaves page at 2, and the retry requests 3. Page 1 is never
                // lowered.
                if (page > 1) page--
                ToastUtil.show(requireContext(), msg)
            }
        })
        mViewModel.commentLiveData.observe(this, object : BaseObserver<KePuCommentBean> {
            override fun onLoading() {
            }

            override fun onSuccess(t: KePuCommentBean?, msg: String?) {
                t?.let {
                    // The new comment is inserted at position 0, and the count grows from the
                    // stored total, for example 20 to 21.
                    mAdapter.addData(0,it)
                    ++total
                    binding.tvCount.text = "${total}条评论"
                    // Clearing the text runs afterTextChanged, which disables publish again.
                    binding.tvInput.setText("")
                }
            }

            override fun onError(t: KePuCommentBean?, msg: String?) {
                ToastUtil.show(requireContext(),msg)
            }
        })
    }

    /**
     * Returns false for a null view, otherwise whatever hideSoftInputFromWindow reports.
     */
    fun hideInputMethod(v: View?): Boolean {
        if (v != null) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            return imm.hideSoftInputFromWindow(v.windowToken, 0) //隐藏键盘
        }
        return false
    }

    override fun getDialogStyle(): Int {
        return R.style.BottomInputDialogTheme
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_ke_pu_comment_list
    }

    private class ListAdapter : BaseQuickAdapter<KePuCommentBean, BaseViewHolder>(R.layout.item_dialog_ke_pu_comment) {
        override fun convert(holder: BaseViewHolder, item: KePuCommentBean?) {
            // A null item binds nothing, so a reused row keeps its previous content.
            item?.let {
                GlideHelper.loadPortrait(item.avatar,holder.getView(R.id.ivHeader))
                holder.setText(R.id.tvNickName, item.nick?.ellipsis(6))
                    .setText(R.id.tvContent, item.content)
                    .setText(R.id.tvTime, item.getShowTime())
            }
        }
    }
}
