/*
 * Shows the service scope entries for the id passed in the "id" intent extra. initData calls
 * autoRefresh, which fires the refresh listener, and the listener asks the view model for the
 * entries. The observer on serviceScopeLiveData stops the refresh indicator. It then either
 * rebuilds the rows or shows the error message. Each row is inflated into serviceLayout and
 * carries a name, a price, an optional intro and picture, and a toggle that opens and closes
 * contentRoot with a vertical scale animation.
 */
package com.galdevex.client.ui.main.hospital

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickEnable
import com.selvenor.utils.fromHTML
import com.selvenor.utils.setCompoundDrawables
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.bean.ScopeBean
import com.galdevex.client.databinding.ActivityMoreServiceBinding
import com.galdevex.client.databinding.ItemDetailServiceBinding
import com.galdevex.client.viewmodel.ServiceModel
import net.mikaelzero.mojito.Mojito

class MoreServiceActivity : BaseVMActivity<ServiceModel>() {

    /**
     * Inflation and setContentView both run on the first access to mBinding, so the layout is
     * attached the first time any method touches the binding.
     */
    val mBinding: ActivityMoreServiceBinding by lazy { ActivityMoreServiceBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * This is null if the extra is missing, and it is passed unchanged to getServiceScope on every
     * refresh.
     */
    private val mId by lazy { intent.getStringExtra("id") }
    var page=1

    override fun initImmersionBar() {
        setImmersionBar(R.color.status_bar_color, true, false)
    }

    override fun initView() {
        mBinding.refresh.setOnRefreshListener {
            mViewModel.getServiceScope(mId)
        }

    }

    override fun startObserve() {
        mViewModel.serviceScopeLiveData.observe(this, object : BaseObserver<List<ScopeBean>> {
            override fun onSuccess(t: List<ScopeBean>?, msg: String?) {
                // The refresh indicator is stopped in both onSuccess and onError, so it never
                // keeps spinning after a reply.
                mBinding.refresh.finishRefresh()
                // A null or empty success leaves the rows from the previous load on screen,
                // because they are only cleared inside addServiceContentView.
                if (!t.isNullOrEmpty()) {
                    addServiceContentView(t)
                }
            }

            override fun onError(t: List<ScopeBean>?, msg: String?) {
                mBinding.refresh.finishRefresh()
                showToast(msg)
            }

            override fun onLoading() {
            }
        })
    }

    private fun addServiceContentView(scopeBean: List<ScopeBean>) {
        // Clearing first makes a repeated refresh replace the rows rather than append a second
        // copy.
        mBinding.serviceLayout.removeAllViews()
        for (bean in scopeBean) {
            // With attachToParent set to true, each row is added to serviceLayout in list order.
            val binding = ItemDetailServiceBinding.inflate(layoutInflater, mBinding.serviceLayout, true)
            binding.tvName.text = bean.serviceScope
            // A null price shows as "￥0".
            binding.tvPrice.text = "￥${bean.price ?: 0}"
            binding.tvUnit.text = fromHTML("<strong></font></strong>万起")
            // The intro text and the picture are each hidden on their own when their value is null
            // or blank.
            if (bean.serviceIntroduce.isNullOrBlank()) {
                binding.tvContent.visibility = View.GONE
            } else {
                binding.tvContent.visibility = View.VISIBLE
                binding.tvContent.text = bean.serviceIntroduce
            }
            if (bean.picture.isNullOrBlank()) {
                binding.ivContent.visibility = View.GONE
            } else {
                binding.ivContent.visibility = View.VISIBLE
                GlideHelper.load(bean.picture, binding.ivContent)
                binding.ivContent.setTag(com.selvenor.R.id.triggerDelayKey, 500L)//手动设置延迟时间
                binding.ivContent.setOnClickListener {
                    if (it.clickEnable()) {
                        // The image viewer opens with this row's single picture URL, using the
                        // thumbnail view as its source view.
                        Mojito.start(this) {
                            urls(bean.picture)
                            views(binding.ivContent)
                        }
                    }
                }
            }
            //展开和收起的点击事件
            binding.tvExpand.setOnClickListener {
                // The visibility of contentRoot is the only record of state here: GONE means
                // collapsed, so the next tap expands.
                if (binding.contentRoot.visibility == View.GONE) {
                    // 展开的动画
                    binding.contentRoot.visibility = View.VISIBLE
                    // This scales Y from 0 to 1 with X fixed, from the default top-left pivot,
                    // over 100 ms.
                    ScaleAnimation(1f, 1f, 0f, 1f).apply {
                        duration = 100
                        // The listener is attached in the same call, before the next frame starts
                        // the animation, so onAnimationStart still runs.
                        binding.contentRoot.startAnimation(this)
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                // Blocking taps during the 100 ms stops a second tap from starting
                                // an opposite animation partway through.
                                binding.tvExpand.isClickable=false
                                binding.tvExpand.text = "收起"
                                binding.tvExpand.setTextColor(Color.parseColor("#69C8C7"))
                                binding.tvExpand.setCompoundDrawables(R.drawable.ic_detail_up, 2)
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                binding.tvExpand.isClickable=true
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }
                } else {
                    //收起动画
                    ScaleAnimation(1f, 1f, 1f, 0f).apply {
                        // Collapsing mirrors expanding, with Y going from 1 to 0 over 100 ms.
                        duration = 100
                        binding.contentRoot.startAnimation(this)
                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                binding.tvExpand.isClickable=false
                                binding.tvExpand.text = "更多介绍"
                                binding.tvExpand.setTextColor(Color.parseColor("#666666"))
                                binding.tvExpand.setCompoundDrawables(R.drawable.ic_detail_down, 2)
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                binding.tvExpand.isClickable=true
                                // The view is hidden only after the shrink ends; hiding it earlier
                                // would make it vanish before the animation is seen.
                                binding.contentRoot.visibility = View.GONE
                            }

                            override fun onAnimationRepeat(animation: Animation?) {
                            }
                        })
                    }
                }
            }
        }
    }

    override fun initData() {
        // The first load goes through the same listener path as a manual pull-to-refresh.
        mBinding.refresh.autoRefresh()
    }

    /**
     * This tells the base class which ViewModel to create as mViewModel.
     */
    override fun providerVMClass(): Class<ServiceModel>? = ServiceModel::class.java
}
