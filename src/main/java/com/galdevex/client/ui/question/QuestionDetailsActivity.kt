/*
 * Shows one hot question's title and reply, loaded by the id passed in the launching intent.
 * initView reads the id and wires pull-to-refresh to the view model's fetch. initData starts an
 * automatic refresh, so the first load goes through that same listener. startObserve renders the
 * result from detailsLiveData and stops the refresh indicator on both success and error.
 */
package com.galdevex.client.ui.question

import android.view.View
import com.selvenor.api.BaseObserver
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.bean.HotQuestionBean
import com.galdevex.client.databinding.ActivityQuestionDetailsBinding
import com.galdevex.client.viewmodel.QuestionDetailsViewModel
import com.selvenor.utils.inflate

/**
 * 热点问题详情
 */
class QuestionDetailsActivity : BaseBottomMenuVMActivity<QuestionDetailsViewModel>() {
    private val binding by inflate<ActivityQuestionDetailsBinding>()
    /**
     * -1 means there is no id. It is also the default given to getIntExtra, so a missing extra
     * leaves it at -1.
     */
    private var questionId = -1
    override fun providerVMClass(): Class<QuestionDetailsViewModel>? {
        return QuestionDetailsViewModel::class.java
    }

    override fun initView() {
        questionId = intent.getIntExtra("id", questionId)
        // Without a valid id there is nothing to fetch, so the activity closes before the refresh
        // listener is wired.
        if (questionId == -1) {
            finish()
            return
        }
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.getQuestionDetails(questionId)
        }
    }

    override fun initData() {
        binding.refreshLayout.autoRefresh()
    }

    override fun startObserve() {
        mViewModel.detailsLiveData.observe(this, object : BaseObserver<HotQuestionBean> {
            override fun onLoading() {}
            override fun onSuccess(t: HotQuestionBean?, msg: String?) {
                // This runs before the null check, so the refresh indicator stops even when the
                // payload is null.
                binding.refreshLayout.finishRefresh()
                if (t != null) {
                    binding.apply {
                        // The explanation block is made visible only when data arrives. A null
                        // payload leaves it unchanged.
                        llExplain.visibility=View.VISIBLE
                        tvTitle.text = t.problem
                        tvContent.text = t.replyContent
                    }
                }
            }

            override fun onError(t: HotQuestionBean?, msg: String?) {
                binding.refreshLayout.finishRefresh()
                showToast(msg)
            }
        })
    }
}
