/*
 * Shows a user's diary posts on top of PublishMyFragment's paging and adds per-row actions.
 * DiaryAdapter binds each PostsItem and registers its clickable child views. loadAdapter sends
 * like taps to addPraise, sends label taps through a dialog to updateModel, and opens
 * PostDetailActivity for a result when a row is tapped. Replies arrive through likeLiveData and
 * modelLiveData, whose message strings carry a row position or a post id. That value is used to
 * patch only the affected row instead of reloading. An OK result from the detail screen reloads
 * the whole list.
 */
package com.galdevex.client.ui.main.mine.publish

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import com.selvenor.api.BaseObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.PostsItem
import com.galdevex.client.ui.main.posts.post.PostDetailActivity
import com.galdevex.client.utils.CallBacks
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.viewmodel.DiaryViewModel
import com.galdevex.client.widget.PostsImagesView

class UserDiaryFragment : PublishMyFragment<PostsItem, DiaryViewModel>() {

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        /**
         * Matched in onActivityResult to recognise returns from the detail screen.
         */
        const val REQUEST_CODE: Int = 3

        @JvmStatic
        fun newInstance(model: Int?, keywords: String?) =
            UserDiaryFragment().apply {
                arguments = Bundle().apply {
                    model?.let { putInt(ARG_PARAM1, it) }
                    keywords?.let { putString(ARG_PARAM2, it) }
                }
            }
    }

    override fun providerVMClass(): Class<DiaryViewModel> = DiaryViewModel::class.java

    override fun startObserve() {
        super.startObserve()
        mViewModel.likeLiveData.observe(this, object : BaseObserver<Int> {
            override fun onSuccess(t: Int?, msg: String?) {
                msg?.let {
                    // The reply message is read as the adapter position of the tapped row.
                    val position: Int = it.toInt()
                    val item = mAdapter.getItem(position)
                    // Flipping the item's like state and rebinding only that row avoids reloading
                    // the page.
                    item?.togglePraise()
                    mAdapter.notifyItemChanged(position)
                }
            }

            override fun onError(t: Int?, msg: String?) {
            }

            override fun onLoading() {
            }
        })

        mViewModel.modelLiveData.observe(this, object : BaseObserver<Any> {

            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: Any?, msg: String?) {
                hideLoading()
                // Here the message is read as a post id. The loop stops at the first row with that
                // id and rewrites only its label.
                msg?.toInt()?.let { id ->
                    for ((index, item) in mAdapter.data.withIndex()) {
                        // The label is taken from this class's mModel, the value last picked in
                        // the dialog: 1 and 2 each have their own text and any other value gets
                        // the default. The safe cast skips a row whose view is not currently
                        // bound.
                        if (id == item.id) {
                            (mAdapter.getViewByPosition(
                                mBinding.recycler,
                                index,
                                R.id.modelText
                            ) as? AppCompatTextView)?.text =
                                when (mModel) {
                                    1 -> "隐私"
                                    2 -> "呵护"
                                    else -> "公开"
                                }
                            break
                        }
                    }
                }

            }

            override fun onError(t: Any?, msg: String?) {
                hideLoading()
            }
        })
    }

    /**
     * loadAdapter returns this, so the base class's adapter and this one are the same object.
     */
    private val mAdapter by lazy { DiaryAdapter() }
    /**
     * Holds the value last chosen in the dialog. It is a separate field from the base class's
     * private filter of the same name.
     */
    var mModel: Int? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful return from the detail screen reloads the list so that changes made there
        // appear.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            reLoadData()
        }
    }

    override fun loadAdapter(): BaseQuickAdapter<PostsItem, BaseViewHolder> {
        // Child clicks fire only for the views registered with addOnClickListener in
        // DiaryAdapter.convert.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_like -> {
                    // The row position is sent together with the post id, and likeLiveData's reply
                    // message is later read back as a position.
                    mViewModel.addPraise(mAdapter.getItem(position)?.id.toString(), appViewModel.getUserId(), position, 1)
                }
                R.id.modelText -> {
                    DialogHelper.openModelDialog(requireActivity(), CallBacks.Object {
                        // The choice is stored before the request so that the success handler can
                        // label the row with it.
                        mModel = it.id
                        mViewModel.updateModel(
                            mAdapter.getItem(position)?.id,
                            mModel
                        )
                    }).show()
                }
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireActivity(), PostDetailActivity::class.java)
                .putExtra("id", mAdapter.getItem(position)?.id)
            // Started for a result so that onActivityResult can reload the list when the detail
            // screen reports RESULT_OK.
            startActivityForResult(intent, REQUEST_CODE)
        }

        return mAdapter
    }

    class DiaryAdapter(data: MutableList<PostsItem>? = null) :
        BaseQuickAdapter<PostsItem, BaseViewHolder>(R.layout.my_item_diary_layout, data) {

        /**
         * Passed to setGone for modelText, where true keeps the label visible.
         */
        var showModel = true

        override fun convert(holder: BaseViewHolder, item: PostsItem?) {
            // Child views are registered as click targets on every bind so the fragment's
            // child-click listener receives them. When item is null, every text falls back to
            // null.
            holder.addOnClickListener(R.id.ll_tv_label)
                .addOnClickListener(R.id.tv_focus)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.modelText)
                .setText(R.id.tv_name, item?.getShowNick())
                .setText(R.id.tv_time, item?.getShowTime())
                .setText(R.id.tv_look, item?.getReadTotalNumText())
                .setText(R.id.tv_comment, item?.getCommentNumText())
                .setText(R.id.tv_like, item?.getLikeNum())
                .setText(R.id.modelText, item?.showModelText())
                .setGone(R.id.modelText, showModel)
                .setGone(R.id.ll_tv_city, item?.isSameCity == 1)
                .setGone(R.id.iv_level, item?.getLevel() == 1)
                .setImageResource(
                    R.id.iv_like,
                    if (item?.isPraise == 1) R.drawable.ic_community_like_s else R.drawable.ic_community_like_n
                )

            GlideHelper.loadPortrait(item?.getShowAvatar(), holder.getView(R.id.tv_header))

            holder.getView<PostsImagesView>(R.id.imagesView).setImages(item?.imgList)
            // setGone's second argument acts as visibility here. The content text shows only when
            // it is not blank, and the diary marker shows only when type is 0.
            holder.setText(R.id.tv_content, item?.content)
                .setGone(
                    R.id.tv_content,
                    !item?.content.isNullOrBlank()
                )
                .setGone(R.id.ll_tv_diary, item?.type == 0)
        }
    }

}
