/*
 * Pages through the articles of one level inside KePuDetailsActivity, showing one
 * KePuDetailsPageFragment at a time plus a bar for comments, contents, collect and share. The
 * article list is loaded for defaultBean.pieceId through a view model scoped to the activity. The
 * starting article is chosen from defaultBean.id, and currentKePu and kePuList then form the state
 * that every handler reads. The activity calls nextPage and previousPage, which swap the page with
 * vertical slide animations. Each page reports its loaded bean through setOnNewBeanLoad, which
 * writes it back into the list and refreshes the counters.
 */
package com.galdevex.client.ui.kepu.details

import android.app.Activity
import android.os.Bundle
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMFragment
import com.selvenor.utils.FragmentBindingDelegate
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.replaceFragment
import com.selvenor.utils.setCompoundDrawables
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuCommentBean
import com.galdevex.client.bean.KePuDetailsIntentData
import com.galdevex.client.databinding.FragmentKePuDetailsBinding
import com.galdevex.client.ui.dialog.KePuCommentListDialog
import com.galdevex.client.ui.dialog.KePuContentsDialog
import com.galdevex.client.ui.dialog.ShareKePuDialog
import com.galdevex.client.utils.ShareHelper
import com.galdevex.client.viewmodel.KePuDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Key under which newInstance stores the intent data and onCreate reads it back.
 */
private const val ARG_PARAM1 = "param1"

class KePuDetailsFragment : BaseVMFragment<KePuDetailsViewModel>(R.layout.fragment_ke_pu_details),
    KePuDetailsActivity.Action {

    private var defaultBean: KePuDetailsIntentData? = null
    private val binding by FragmentBindingDelegate(FragmentKePuDetailsBinding::class.java)

    override fun initView() {
    }

    override fun initListener() {
        binding.viewComment.clickWithTrigger {
            // Does nothing until the article list has loaded and an article is current.
            val bean = currentKePu ?: return@clickWithTrigger
            KePuCommentListDialog.newInstance(bean.id)
                .show(childFragmentManager, "comments")
        }

        binding.viewContents.clickWithTrigger {
            val kePuList = kePuList ?: return@clickWithTrigger
            KePuContentsDialog.newInstance(
                kePuList,
                currentKePu?.id
            )
                .setOnItemClick { item ->
                    if (item != null) {
                        // The chosen item is located by id in kePuList, and refreshView then
                        // rebuilds the page without animation.
                        currentKePu = kePuList[findKePuIndex(item)]
                        refreshView()
                    }
                }.show(childFragmentManager, "contents")
        }

        binding.viewCollect.clickWithTrigger {
            // Collecting needs a logged-in user. The article id is sent as a string, and the
            // collectLiveDate observer handles the answer.
            if (ClientApplication.instant.checkLogin(requireContext())) {
                currentKePu?.let {
                    mViewModel.addCollect(it.id.toString())
                }
            }
        }

        binding.viewShare.clickWithTrigger {
            ShareKePuDialog().withAction(object : ShareKePuDialog.Action {
                override fun doQQ() {
                    currentKePu?.let { bean ->
                        shareHelper.stareToQQ(
                            requireActivity(),
                            bean.getShareName(),
                            bean.getShareDesc(),
                            bean.imgUrl,
                            shareHelper.getKePuPageUrl(bean.id.toString())
                        )
                    }
                }

                // With no image the mini program is shared without a thumbnail. Otherwise the
                // image is loaded first and the share runs from the load callback, so it happens
                // only after the load.
                override fun doWX() {
                    currentKePu?.let { bean ->
                        if (bean.imgUrl.isNullOrBlank()) {
                            shareHelper.shareMiniProgram(
                                bean.getShareName(),
                                bean.getShareDesc(),
                                null,
                                shareHelper.getKePuMiniProgramPath(bean.id.toString()),
                                shareHelper.getKePuPageUrl(bean.id.toString())
                            )
                        } else {
                            shareHelper.load(bean.imgUrl) {
                                shareHelper.shareMiniProgram(
                                    bean.getShareName(),
                                    bean.getShareDesc(),
                                    it,
                                    shareHelper.getKePuMiniProgramPath(bean.id.toString()),
                                    shareHelper.getKePuPageUrl(bean.id.toString())
                                )
                            }
                        }
                    }
                }

                // Follows the same image-or-null pattern as doWX, but shares a web page instead of
                // a mini program.
                override fun doMoments() {
                    currentKePu?.let { bean ->
                        if (bean.imgUrl.isNullOrBlank()) {
                            shareHelper.shareWebToMoment(
                                bean.getShareName(),
                                bean.getShareDesc(),
                                null,
                                shareHelper.getKePuPageUrl(bean.id.toString())
                            )
                        } else {
                            shareHelper.load(bean.imgUrl) {
                                shareHelper.shareWebToMoment(
                                    bean.getShareName(),
                                    bean.getShareDesc(),
                                    it,
                                    shareHelper.getKePuPageUrl(bean.id.toString())
                                )
                            }
                        }
                    }
                }

                override fun doQZone() {
                    // Unlike the other targets, this one passes 200 and 600 to the share name and
                    // description getters and sends no image.
                    currentKePu?.let { bean ->
                        shareHelper.shareToQZone(
                            requireActivity(),
                            bean.getShareName(200),
                            bean.getShareDesc(600),
                            null,
                            shareHelper.getKePuPageUrl(bean.id.toString())
                        )
                    }
                }

            }).show(childFragmentManager, "share")
        }
    }

    override fun initData() {
        // defaultBean comes from the arguments read in onCreate, so newInstance must have been
        // given non-null data.
        mViewModel.getKePuList(defaultBean!!.pieceId)
    }

    override fun startObserve() {
        mViewModel.kePuListLiveData.observe(this, object : BaseObserver<List<KePuBean>> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: List<KePuBean>?, msg: String?) {
                hideLoading()
                if (!t.isNullOrEmpty()) {
                    // Kept as a MutableList because the page load callbacks replace entries in it
                    // in place.
                    kePuList = t as MutableList<KePuBean>
                    // id -2 opens the last item, -1 the first one
                    if (defaultBean!!.id == -2) {
                        currentKePu = t[t.lastIndex]
                    } else if (defaultBean!!.id != -1) {
                        // Any other id selects the article with that id, and falls back to the
                        // first article when no article matches.
                        for (it in t) {
                            if (it.id == defaultBean!!.id) {
                                currentKePu = it
                                break
                            }
                        }
                        if (currentKePu == null) {
                            currentKePu = t[0]
                        }
                    } else {
                        currentKePu = t[0]
                    }
                    refreshView()
                }
            }

            override fun onError(t: List<KePuBean>?, msg: String?) {
                hideLoading()
            }
        })

        // The collect button is disabled while the request runs and enabled again on success or
        // error.
        mViewModel.collectLiveDate.observe(this, object : BaseObserver<Int> {
            override fun onLoading() {
                binding.viewCollect.isClickable = false
            }

            override fun onSuccess(t: Int?, msg: String?) {
                // Reports RESULT_OK to the hosting activity only when the server returns 1.
                requireActivity().setResult(
                    if (t == 1) Activity.RESULT_OK else Activity.RESULT_CANCELED
                )
                binding.viewCollect.isClickable = true
                // The icon is picked from the state before toggling, so an article that was
                // collected now shows the uncollected icon; the toggle and the new count follow.
                currentKePu?.let { bean ->
                    binding.tvCollect.setCompoundDrawables(
                        if (bean.isCollect()) R.drawable.ic_collect_ke_pu_n else R.drawable.ic_collect_ke_pu_s
                    )
                    bean.toggleCollect()
                    binding.tvCollect.text = bean.getShowCollectNum()
                }
            }

            override fun onError(t: Int?, msg: String?) {
                binding.viewCollect.isClickable = true
                showToast(msg)
            }
        })

        mViewModel.commentListLiveData.observe(this, object : BasePageObserver<KePuCommentBean> {
            // Returns no refresh layout, and the page results and errors are ignored; only the
            // total is used.
            override val refreshView: SmartRefreshLayout? get() {
                return null
            }

            override fun onSuccess(t: List<KePuCommentBean>?, msg: String?, page: Int) {

            }

            override fun onTotal(total: Int) {
                // Overwrites the comment count with the server's total. The comment list dialog
                // loads it through the activity's view model, whose last answer also reaches a
                // fragment opened later (another level) before its articles are in: then no count.
                currentKePu?.let {
                    it.commentNum = total
                    binding.tvComment.text = it.getShowCommentNum()
                }
            }

            override fun onError(t: List<KePuCommentBean>?, msg: String?) {

            }
        })

        // Each successful comment raises the local count by one instead of reloading the total.
        mViewModel.commentLiveData.observe(this, object : BaseObserver<KePuCommentBean> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: KePuCommentBean?, msg: String?) {
                hideLoading()
                currentKePu?.let {
                    it.commentNum++
                    binding.tvComment.text = it.getShowCommentNum()
                }
            }

            override fun onError(t: KePuCommentBean?, msg: String?) {
                hideLoading()
            }
        })
    }

    override fun providerVMClass(): Class<KePuDetailsViewModel> {
        return KePuDetailsViewModel::class.java
    }

    /**
     * Scopes the view model to the activity, so it is shared with KePuDetailsActivity.
     */
    override fun providerOwner() = requireActivity()

    /**
     * Both stay null until the article list loads; after that, paging, the contents dialog and the
     * page callbacks replace them.
     */
    var kePuList: MutableList<KePuBean>? = null
    var currentKePu: KePuBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            defaultBean = it.getParcelable(ARG_PARAM1)
        }
    }

    /**
     * If the current article is not found, index is -1 and the first article is shown. For
     * example, with 5 articles and the current one at index 4, the target is 5, so false is
     * returned and the activity moves to the next level.
     */
    override fun nextPage(): Boolean {
        val index = findKePuIndex(currentKePu)
        if (kePuList != null) {
            val targetIndex = index + 1
            if (targetIndex < kePuList!!.size) {
                currentKePu = kePuList!![targetIndex]
                refreshViewWhitNext()
                return true
            }
        }
        return false
    }

    /**
     * At index 0 the target is -1, so false is returned and the activity opens the previous level
     * on its last article. A missing current article gives -2 and also returns false.
     */
    override fun previousPage(): Boolean {
        val index = findKePuIndex(currentKePu)
        if (kePuList != null) {
            val targetIndex = index - 1
            if (targetIndex < kePuList!!.size && targetIndex > -1) {
                currentKePu = kePuList!![targetIndex]
                refreshViewWhitPrevious()
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    /**
     * Created on first use because it needs the attached context; the activity reaches it through
     * findShareHelper to deliver QQ results.
     */
    internal val shareHelper by lazy {
        ShareHelper(requireContext())
    }

    override fun findShareHelper(): ShareHelper {
        return shareHelper
    }

    /**
     * The counters are updated first, and the page is rebuilt only when isReplaceFragment is true.
     * In the page's load callback, refreshView(false) updates the counters without replacing the
     * page that just delivered the bean.
     */
    private fun refreshView(isReplaceFragment: Boolean = true) {
        refreshCountView()
        currentKePu?.let { bean ->
            if (isReplaceFragment) {
                replaceFragment(
                    binding.container.id,
                    KePuDetailsPageFragment.newInstance(bean).setOnNewBeanLoad {
                        it.setIsRead(1)
                        kePuList!![findKePuIndex(it)] = it
                        currentKePu = it
                        refreshView(false)
                    },
                    "page"
                )
            }
        }
    }

    /**
     * Same page rebuild as refreshView, but with bottom-to-top animations. The counters are not
     * refreshed here; they update when the new page's load callback runs refreshView(false).
     */
    private fun refreshViewWhitNext() {
        currentKePu?.let { bean ->
            replaceFragment(
                binding.container.id,
                R.anim.enter_bottom,
                R.anim.exit_top,
                KePuDetailsPageFragment.newInstance(bean).setOnNewBeanLoad {
                    it.setIsRead(1)
                    kePuList!![findKePuIndex(it)] = it
                    currentKePu = it
                    refreshView(false)
                },
                "page"
            )
        }
    }

    /**
     * Mirror of refreshViewWhitNext with top-to-bottom animations, used when paging backwards.
     */
    private fun refreshViewWhitPrevious() {
        currentKePu?.let { bean ->
            replaceFragment(
                binding.container.id,
                R.anim.enter_top,
                R.anim.exit_bottom,
                KePuDetailsPageFragment.newInstance(bean).setOnNewBeanLoad {
                    it.setIsRead(1)
                    kePuList!![findKePuIndex(it)] = it
                    currentKePu = it
                    refreshView(false)
                },
                "page"
            )
        }
    }

    /**
     * Collected articles get the ic_collect_ke_pu_s icon and others get ic_collect_ke_pu_n; the
     * collect and comment texts come from the bean's own formatters.
     */
    private fun refreshCountView() {
        currentKePu?.let { bean ->
            binding.tvCollect.text = bean.getShowCollectNum()
            binding.tvCollect.setCompoundDrawables(
                if (bean.isCollect()) {
                    R.drawable.ic_collect_ke_pu_s
                } else {
                    R.drawable.ic_collect_ke_pu_n
                }
            )
            binding.tvComment.text = bean.getShowCommentNum()
        }
    }

    /**
     * Linear search by id; returns -1 when kePu is null, when the list is not loaded, or when no
     * article matches.
     */
    internal fun findKePuIndex(kePu: KePuBean?): Int {
        var index = 0
        kePuList?.forEach {
            if (kePu != null && it.id == kePu.id) {
                return index
            }
            index++
        }
        return -1
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: KePuDetailsIntentData?) =
            KePuDetailsFragment().apply {
                // The data is stored in the fragment arguments, where onCreate reads it back,
                // including when the fragment is recreated.
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                }
            }
    }
}
