/*
 * Shows one KePu item chosen by the "id" intent extra. initData asks the view model for the
 * details, and the detail observer stores them in detailBean and fills the title, the optional
 * player, the HTML web view and the collect and comment counters. The collect and comment buttons
 * do nothing until detailBean is set. Collect results flip the bean's collect state locally and
 * set the activity result. Comment events update the comment counter and assume the details have
 * already loaded.
 */
package com.galdevex.client.ui.kepu.details

import android.app.Activity
import android.view.View
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.inflate
import com.selvenor.utils.setCompoundDrawables
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuCommentBean
import com.galdevex.client.databinding.ActivityKePuDetailsSimplifyBinding
import com.galdevex.client.ui.dialog.KePuCommentListDialog
import com.galdevex.client.viewmodel.KePuDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class KePuDetailsSimplifyActivity : BaseVMActivity<KePuDetailsViewModel>() {
    private val binding: ActivityKePuDetailsSimplifyBinding by inflate()

    var detailBean: KePuBean? = null
    private var id = 0

    override fun initImmersionBar() {
        setImmersionBar(R.color.white, true, true)
    }

    override fun initView() {
        // -1 means the extra is missing. finish() does not stop the rest of the lifecycle, so
        // initData checks id again before loading.
        id = intent.getIntExtra("id", -1)
        if (id == -1) finish()
    }

    override fun initListener() {
        binding.viewComment.clickWithTrigger {
            detailBean?.let { item ->
                KePuCommentListDialog.newInstance(item.id).show(supportFragmentManager, "comments")
            }
        }
        // Collecting needs a logged-in user, and the view model gets the item id as a string.
        binding.viewCollect.clickWithTrigger {
            if (ClientApplication.instant.checkLogin(this)) {
                detailBean?.let {
                    mViewModel.addCollect(it.id.toString())
                }
            }
        }
    }

    override fun initData() {
        if (id != -1) mViewModel.getKePuDetails(id)
    }

    override fun startObserve() {
        mViewModel.kePuDetailsLiveData.observe(this, object : BaseObserver<KePuBean> {
            override fun onSuccess(t: KePuBean?, msg: String?) {
                t?.let {
                    detailBean = t
                    refreshView()
                }
            }

            override fun onLoading() {}

            override fun onError(t: KePuBean?, msg: String?) {
                showToast(msg)
            }
        })
        mViewModel.collectLiveDate.observe(this, object : BaseObserver<Int> {

            override fun onSuccess(t: Int?, msg: String?) {
                // Only a result of 1 reports RESULT_OK to the caller; any other value, including
                // null, reports RESULT_CANCELED.
                setResult(if (t == 1) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                binding.viewCollect.isClickable = true
                detailBean?.also {
                    // The icon is chosen from the state before toggling, so it matches the new
                    // state. For example, if isCollect() is true, the "n" icon is shown and the
                    // state becomes false, the same pairing refreshView uses.
                    binding.tvCollect.setCompoundDrawables(if (it.isCollect()) R.drawable.ic_collect_ke_pu_n else R.drawable.ic_collect_ke_pu_s)
                    it.toggleCollect()
                    binding.tvCollect.text = it.getShowCollectNum()
                }
            }

            override fun onLoading() {
                // Tapping is blocked while a request runs; both success and error turn it back on.
                binding.viewCollect.isClickable = false
            }

            override fun onError(t: Int?, msg: String?) {
                binding.viewCollect.isClickable = true
                showToast(msg)
            }
        })
        mViewModel.commentListLiveData.observe(this, object : BasePageObserver<KePuCommentBean> {
            // No refresh layout is given. Only the total is used here; page results and errors are
            // ignored.
            override val refreshView: SmartRefreshLayout? get() = null

            override fun onTotal(t: Int) {
                // The !! throws if a total arrives before the details have loaded.
                detailBean!!.commentNum = t
                binding.tvComment.text = detailBean!!.getShowCommentNum()
            }

            override fun onSuccess(t: List<KePuCommentBean>?, msg: String?, page: Int) {
            }

            override fun onError(t: List<KePuCommentBean>?, msg: String?) {
            }

        })
        mViewModel.commentLiveData.observe(this, object : BaseObserver<KePuCommentBean> {

            override fun onSuccess(t: KePuCommentBean?, msg: String?) {
                hideLoading()
                // A new comment adds one to the local count instead of fetching the count again.
                detailBean!!.commentNum += 1
                binding.tvComment.text = detailBean!!.getShowCommentNum()
            }

            override fun onLoading() {
                showLoading()
            }

            override fun onError(t: KePuCommentBean?, msg: String?) {
                hideLoading()
            }
        })
    }

    private fun refreshView() {
        detailBean?.also {
            binding.tvTitle.text = it.title
            // A null or blank URL hides the player. If setData throws, the error is printed and
            // the player keeps its earlier visibility.
            if (it.mpUrl.isNullOrBlank()) {
                binding.playerView.visibility = View.GONE
            } else {
                try {
                    binding.playerView.setData(lifecycle, it.mpUrl)
                    binding.playerView.visibility = View.VISIBLE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The bridge is registered as "imageListener" before the HTML loads, so the page's
            // scripts can reach it. This runs on every refresh.
            binding.webView.addJavascriptInterface(KePuDetailsJSInterface(this, lifecycle, binding.webView), "imageListener")
            binding.webView.loadDataWithBaseURL(null, it.getHtmlContent(), "text/html", "UTF-8", null)
            binding.tvCollect.text = it.getShowCollectNum()
            binding.tvCollect.setCompoundDrawables(if (it.isCollect()) R.drawable.ic_collect_ke_pu_s else R.drawable.ic_collect_ke_pu_n)
            binding.tvComment.text = it.getShowCommentNum()
        }
    }

    /**
     * Returns the view-model class that mViewModel is built from.
     */
    override fun providerVMClass(): Class<KePuDetailsViewModel>? {
        return KePuDetailsViewModel::class.java
    }
}
