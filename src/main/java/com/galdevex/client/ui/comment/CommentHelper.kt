/*
 * Wires a paged comment list and a comment input box to a CommentVM. A Builder collects the views,
 * the view model, the lifecycle owner and the listener, and build() copies them into a new helper,
 * applying the input length cap and the throttled click handler on the way. init() must then be
 * called so the adapter is attached and both LiveData streams are observed. List pages flow from
 * the view model into the adapter, while a successful post clears the input and reloads from page
 * 1. The page counter is shared by the load methods and the list error handler, which rolls it
 * back.
 */
package com.galdevex.client.ui.comment

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvenor.api.BaseObserver
import com.selvenor.utils.ToastUtil
import com.selvenor.utils.clickEnable
import com.selvenor.utils.setMaxLength
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.api.BasePageObserver
import com.solvinia.utils.GlideHelper
import com.galdevex.client.bean.CommentInfo
import com.galdevex.client.viewmodel.CommentVM
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The private constructor leaves Builder as the only way to create an instance.
 */
class CommentHelper<R : CommentInfo, VM : CommentVM<R>> private constructor() {
    interface OnCommentListener {
        val userId: String?
        val id: String?
        fun checkLogin(): Boolean
        fun onCountChanged(count: String?)
        fun onLoading()
        fun onSuccess()
        fun onFailed(msg: String?)
    }

    interface OnCommentResultListener {
        fun onLoading()
        fun onSuccess()
        fun onFailed(msg: String?)
    }

    private class CommentAdapter(data: List<CommentInfo>? = null) :
        BaseQuickAdapter<CommentInfo, BaseViewHolder>(com.galdevex.client.R.layout.item_common_comment, data) {
        /**
         * A null item leaves the recycled row's views unchanged.
         */
        override fun convert(holder: BaseViewHolder, item: CommentInfo?) {
            item?.let { commentInfo ->
                holder.setText(com.galdevex.client.R.id.comment_content, commentInfo.getShowContent())
                    .setText(com.galdevex.client.R.id.comment_name, commentInfo.getNick())
                    .setText(com.galdevex.client.R.id.comment_time, commentInfo.getShowTime())
                GlideHelper.loadPortrait(commentInfo.getAvatar(), holder.getView<ImageView>(com.galdevex.client.R.id.tv_header))
            }
        }

    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshView: SmartRefreshLayout
    private lateinit var onCommentListener: OnCommentListener

    private var onCommentResultListener: OnCommentResultListener? = null
    /**
     * One-based index of the last requested page. loadMoreCommentList raises it before requesting,
     * and a failed list load lowers it again.
     */
    private var page = 1

    private val pageSize = 10

    private var editTextView: AppCompatEditText? = null

    private var btnComment: View? = null

    private lateinit var vm: VM

    private lateinit var owner: LifecycleOwner

    /**
     * Lazy, so the adapter is first created when init() attaches it to the RecyclerView.
     */
    private val commentAdapter by lazy {
        CommentAdapter()
    }

    /**
     * Relies on build() having set every lateinit field; any that is unset throws here.
     */
    fun init() {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = commentAdapter
        vm.commentsLiveDate.observe(owner, object : BasePageObserver<R> {
            override fun onSuccess(t: List<R>?, msg: String?, page: Int) {
                t?.let {
                    // This is the callback's page parameter, not the helper's counter. Page 1
                    // replaces all rows so a refresh drops stale ones, and later pages are
                    // appended.
                    if (page == 1) {
                        commentAdapter.setNewData(it)
                    } else {
                        commentAdapter.addData(it)
                    }
                }
                // msg is forwarded as the count text even when the list is null.
                onCommentListener.onCountChanged(msg)
            }

            override fun onError(t: List<R>?, msg: String?) {
                // Undoes the increment from loadMoreCommentList so the next attempt asks for the
                // same page. For example, a failed load of page 3 resets the counter to 2, and the
                // next load-more requests 3 again. The counter never drops below 1.
                if (this@CommentHelper.page > 1) {
                    this@CommentHelper.page--
                }
                onCommentListener.onFailed(msg)
            }

            // Hands the helper's refresh layout to the BasePageObserver base type.
            override val refreshView: SmartRefreshLayout
                get() = this@CommentHelper.refreshView
        })
        vm.commentLiveData.observe(owner, object : BaseObserver<String> {
            override fun onLoading() {
                onCommentListener.onLoading()
                onCommentResultListener?.onLoading()
            }

            // Only after a successful post is the input cleared and the list reloaded from page 1,
            // so the new comment shows up in a fresh first page.
            override fun onSuccess(t: String?, msg: String?) {
                onCommentListener.onSuccess()
                onCommentResultListener?.onSuccess()
                editTextView?.setText("")
                refreshCommentList()
            }

            override fun onError(t: String?, msg: String?) {
                onCommentListener.onFailed(msg)
                onCommentResultListener?.onFailed(msg)
            }

        })
    }

    /**
     * Posts only when the listener reports a login. Blank or missing text shows a toast and stops,
     * and a null id skips the request without feedback.
     */
    internal fun doComment() {
        if (onCommentListener.checkLogin()) {
            if (editTextView?.text.isNullOrBlank()) {
                ToastUtil.show(editTextView?.context, "请输入评论")
                return
            }
            onCommentListener.id?.let {
                // The edit text cannot be null here, because isNullOrBlank is true for null and
                // returned above, so toString() sends the real input.
                vm.comment(it, onCommentListener.userId, editTextView?.text.toString())
            }
        }
    }

    fun refreshCommentList() {
        page = 1
        vm.getCommentList(page, pageSize, onCommentListener.id,onCommentListener.userId)
    }

    fun loadMoreCommentList() {
        // Raised before the request; the list observer's onError lowers it if the load fails.
        page++
        vm.getCommentList(page, pageSize, onCommentListener.id,onCommentListener.userId)
    }

    fun setEditTextView(editTextView: AppCompatEditText) {
        this.editTextView = editTextView
        // Caps comment input at 100 characters.
        this.editTextView?.setMaxLength(100)
    }

    fun setCommentButton(btnComment: View) {
        this.btnComment = btnComment
        this.btnComment?.apply {
            // Minimum delay between accepted clicks, read by clickEnable()
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                // clickEnable() rejects taps that arrive within the delay tagged above, so quick
                // repeat taps cannot post the same comment twice.
                if (it.clickEnable()) {
                    doComment()
                }
            }
        }
    }

    fun setOnCommentResultListener(onCommentResultListener: OnCommentResultListener?) {
        this.onCommentResultListener = onCommentResultListener
    }

    /**
     * The refresh layout, recycler view, view model, owner and listener are lateinit, so build()
     * throws if any of them was never set. The edit text and the button are optional.
     */
    class Builder<R : CommentInfo, VM : CommentVM<R>> {
        private lateinit var refreshView: SmartRefreshLayout
        private lateinit var recyclerView: RecyclerView
        private var editTextView: AppCompatEditText? = null
        private var btnComment: View? = null
        private lateinit var vm: VM
        private lateinit var owner: LifecycleOwner
        private lateinit var onCommentListener: OnCommentListener

        fun setRefreshLayout(refreshView: SmartRefreshLayout): Builder<R, VM> {
            this.refreshView = refreshView
            return this
        }

        fun setRecyclerView(recyclerView: RecyclerView): Builder<R, VM> {
            this.recyclerView = recyclerView
            return this
        }

        fun setEditText(editTextView: AppCompatEditText): Builder<R, VM> {
            this.editTextView = editTextView
            return this
        }

        fun setCommentButton(btnComment: View): Builder<R, VM> {
            this.btnComment = btnComment
            return this
        }

        fun setViewModel(vm: VM): Builder<R, VM> {
            this.vm = vm
            return this
        }

        fun setLifecycleOwner(owner: LifecycleOwner): Builder<R, VM> {
            this.owner = owner
            return this
        }

        fun setOnCommentListener(onCommentListener: OnCommentListener): Builder<R, VM> {
            this.onCommentListener = onCommentListener
            return this
        }

        fun build(): CommentHelper<R, VM> {
            return CommentHelper<R, VM>().apply {
                this.refreshView = this@Builder.refreshView
                this.recyclerView = this@Builder.recyclerView
                // Goes through the helper's setters rather than assigning fields, so the length
                // cap and the click handler are applied.
                this@Builder.editTextView?.let {
                    setEditTextView(it)
                }
                this@Builder.btnComment?.let {
                    setCommentButton(it)
                }
                this.vm = this@Builder.vm
                this.owner = this@Builder.owner
                this.onCommentListener = this@Builder.onCommentListener
            }
        }
    }
}
