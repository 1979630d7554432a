/*
 * Shows the KePu detail screen for one level of a stage and hosts a KePuDetailsFragment that pages
 * through that level's articles. The launch extra is read into defaultBean, which is the shared
 * state: the level popup and the guide's next/previous buttons rewrite its pieceId and id and then
 * rebuild the fragment. The guide buttons first ask the hosted fragment, through Action, to move
 * within its own articles; the activity switches level only when the fragment reports it is at an
 * edge. The chapter list from the view model fills levelItemList, which drives the level label,
 * the popup and level switching.
 */
package com.galdevex.client.ui.kepu.details

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.DateStrUtils
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickEnable
import com.selvenor.utils.replaceFragment
import com.selvenor.utils.setCompoundDrawables
import com.galdevex.client.R
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.bean.KePuDetailsIntentData
import com.galdevex.client.constant.KePuStage
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityKePuDetailsBinding
import com.galdevex.client.ui.dialog.KePuLevelPop
import com.galdevex.client.utils.ShareHelper
import com.galdevex.client.viewmodel.KePuDetailsViewModel
import com.tencent.tauth.Tencent
import java.util.Date

/**
 * 科普详情
 */
class KePuDetailsActivity : BaseVMActivity<KePuDetailsViewModel>() {

    companion object {

        /**
         * Nothing is launched when bean is null or getDetailsNeed returns null; otherwise the
         * result travels as the "bean" extra that initView reads back.
         */
        fun start(context: Context, bean: KePuBean?) {
            bean?.getDetailsNeed()?.also {
                val intent = Intent(context, KePuDetailsActivity::class.java)
                intent.putExtra("bean", it)
                context.startActivity(intent)
            }
        }
    }

    /**
     * The first access inflates the layout and also calls setContentView, so the layout is
     * attached the first time any view is touched.
     */
    val binding by lazy {
        ActivityKePuDetailsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private var defaultBean: KePuDetailsIntentData? = null
    private var mKePuStage: KePuStage? = null
    /**
     * Persisted under "ke_pu_guide_date" with an empty default; it holds the last day, as
     * yyyy-MM-dd, on which the delayed guide was scheduled.
     */
    private var guideDate by SharedPref(this, "ke_pu_guide_date", "")
    private var chapterList: List<KePuChapterBean>? = null
    /**
     * Set to the hosted fragment each time changeFragment runs, so paging and share results always
     * go to the current fragment.
     */
    private var action: Action? = null
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Lazy so that the same instance is posted in initView and removed in onDestroy.
     */
    private val guideRunnable by lazy {
        Runnable {
            binding.guideView.setState(1)
        }
    }

    /**
     * Rebuilt on every successful chapter load in server order; findIndex positions in it decide
     * the next and previous level.
     */
    val levelItemList by lazy {
        mutableListOf<KePuLevelPop.Item>()
    }


    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }

    override fun providerVMClass(): Class<KePuDetailsViewModel>? =
        KePuDetailsViewModel::class.java

    override fun initView() {
        // Without the extra the screen closes at once, and initData then returns early because
        // defaultBean stays null.
        defaultBean = intent.getParcelableExtra<KePuDetailsIntentData?>("bean")
        if (defaultBean == null) {
            finish()
            return
        }
        mKePuStage = MapData.kePuStage(defaultBean!!.stage)
        // The guide is shown with a delay only on the first visit of the day
        val today = DateStrUtils.date2String(Date(System.currentTimeMillis()), "yyyy-MM-dd")
        if (today == guideDate) {
            binding.guideView.setState(1)
        } else {
            // If the stored day differs from today, today is saved and the guide appears after
            // 2000 ms; a second visit on the same day shows it immediately.
            guideDate = today ?: ""
            mHandler.postDelayed(guideRunnable, 2000)
        }
        changeFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a guide update that is still pending, so it cannot touch the views after the
        // activity is gone.
        mHandler.removeCallbacks(guideRunnable)
    }

    override fun initListener() {
        binding.ivBack.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (clickEnable()) {
                    onBackPressed()
                }
            }
        }

        binding.tvLevel.apply {
            setTag(com.selvenor.R.id.triggerDelayKey, 500L)
            setOnClickListener {
                if (clickEnable()) {
                    KePuLevelPop(this@KePuDetailsActivity) {
                        selectItem(it)
                    }
                        .setData(levelItemList)
                        .show(binding.tvLevel)
                }
            }
        }

        binding.guideView.nextClick = setNextClick@{
            // A true result means the fragment moved to its next article; a null action also gives
            // a non-false value and returns here. Only an explicit false falls through to the
            // level switch.
            if (action?.nextPage() != false) {
                return@setNextClick
            }
            val idx = findIndex()
            // Nothing happens on the last level. If the current pieceId is not in the list, idx is
            // -1, so with at least one level the first level is selected.
            if (idx < levelItemList.lastIndex) {
                selectItem(levelItemList[idx + 1])
                // Runs after selectItem, so the view model receives the pieceId of the newly
                // selected level.
                mViewModel.updateChapter(defaultBean!!.pieceId, defaultBean!!.stage)
            }
        }

        binding.guideView.previousClick = setPreviousClick@{
            if (action?.previousPage() != false) {
                return@setPreviousClick
            }
            val idx = findIndex()
            if (idx > 0) {
                // type 1 sets id to -2, so the previous level opens on its last article rather
                // than its first.
                selectItem(levelItemList[idx - 1], 1)
            }
        }
    }

    override fun initData() {
        val bean = defaultBean ?: return
        mViewModel.getChapterList(bean.stage)
    }

    override fun startObserve() {
        mViewModel.apply {
            chapterListLiveData.observe(this@KePuDetailsActivity, object : BaseObserver<List<KePuChapterBean>> {
                override fun onLoading() {
                }

                override fun onError(t: List<KePuChapterBean>?, msg: String?) {
                    showToast(msg)
                }

                // Rebuilds the level items from the chapters. Each icon comes from MapData by list
                // index, and the label is the stage name followed by the chapter name. The chapter
                // whose id equals the current pieceId fills tvLevel and makes it visible.
                override fun onSuccess(t: List<KePuChapterBean>?, msg: String?) {
                    t?.apply {
                        chapterList = this
                        levelItemList.clear()
                        forEachIndexed { index, kePuChapterBean ->
                            val item = KePuLevelPop.Item(
                                kePuChapterBean.id,
                                MapData.kePuChapter(index).img,
                                "${mKePuStage?.name}${kePuChapterBean.name}"
                            )
                            levelItemList.add(item)
                            if (kePuChapterBean.id == defaultBean!!.pieceId) {
                                binding.tvLevel.setCompoundDrawables(item.iconRes)
                                binding.tvLevel.setText(item.name)
                                binding.tvLevel.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            })
        }
    }

    private fun changeFragment() {
        // The fragment is built from the current defaultBean, so the pieceId and id set by
        // selectItem decide which level and article it opens.
        val fragment = KePuDetailsFragment.newInstance(defaultBean)
        action = fragment
        replaceFragment(binding.container.id, fragment, "kepu")
    }

    /**
     * Updates the label and rewrites defaultBean before rebuilding the fragment. id becomes -1
     * (open the first article) for a forward or popup choice, or -2 (open the last article) for a
     * backward move. A null item is ignored.
     */
    private fun selectItem(item: KePuLevelPop.Item?, type: Int = 0) {
        item ?: return
        binding.tvLevel.setCompoundDrawables(item.iconRes)
        binding.tvLevel.setText(item.name)
        defaultBean!!.pieceId = item.id
        defaultBean!!.id = if (type == 1) -2 else -1
        changeFragment()
    }

    /**
     * Linear search by pieceId; returns -1 when no item matches or when defaultBean is null.
     */
    private fun findIndex(): Int {
        levelItemList.forEachIndexed { idx, item ->
            if (item.id == defaultBean?.pieceId) {
                return idx
            }
        }
        return -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the Tencent SDK with the hosted fragment's QQ listener, so a
        // QQ share started from the fragment gets its result.
        action?.findShareHelper()?.also {
            Tencent.onActivityResultData(requestCode, resultCode, data, it.qqResultListener)
        }

    }

    /**
     * Implemented by the hosted fragment. nextPage and previousPage return true if they moved
     * within the fragment's own article list, and false at its edge, which makes the activity
     * change level.
     */
    interface Action {
        fun nextPage(): Boolean
        fun previousPage(): Boolean

        fun findShareHelper(): ShareHelper?
    }
}
