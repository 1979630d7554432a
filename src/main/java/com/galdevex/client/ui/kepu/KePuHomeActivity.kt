/*
 * Drives a stage-based home screen: the current stage picks a button image and feeds two
 * view-model requests, one for a recommendation (chapter info plus up to three items) and one for
 * a hot list. When the recommendation arrives, its chapter id is stored, and the chapter list is
 * either fetched for this stage or reused to style the level label. Choosing another stage in the
 * dialog clears the cached chapter list and reloads both requests. An app-wide LiveData also
 * triggers a reload when it reports a change for the shown stage. initView must set the stage
 * before initData issues requests with it.
 */
package com.galdevex.client.ui.kepu

import android.content.Intent
import android.graphics.Color
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.setCompoundDrawables
import com.solvinia.api.BasePageObserver
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.KePuBean
import com.galdevex.client.bean.KePuChapterBean
import com.galdevex.client.bean.KePuRecommendBean
import com.galdevex.client.constant.KePuStage
import com.galdevex.client.constant.MapData
import com.galdevex.client.databinding.ActivityKePuHomeBinding
import com.galdevex.client.ui.dialog.KePuStageDialog
import com.galdevex.client.ui.kepu.category.KePuAllActivity
import com.galdevex.client.ui.kepu.details.KePuDetailsActivity
import com.galdevex.client.ui.kepu.recommend.KePuRecommendActivity
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.KePuHomeViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * @desc：科普首页
 */
class KePuHomeActivity : BaseVMActivity<KePuHomeViewModel>() {

    /**
     * The first access inflates the layout and installs it as the content view, so the screen
     * appears once any code touches binding.
     */
    internal val binding: ActivityKePuHomeBinding by lazy {
        ActivityKePuHomeBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Scoped to the application instance rather than this activity, so changes reported here can
     * come from other screens.
     */
    private val appViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    /**
     * Null means no chapter list has been loaded for the current stage yet; setKePuStage resets it
     * to null.
     */
    private var chapterList: List<KePuChapterBean>? = null
    /**
     * Set from the recommendation's chapter id, or 0 when it is missing; it is sent to the
     * recommend screen and matched in refreshLevelView.
     */
    var chapterId = 0

    private var mKePuStage: KePuStage? = null
    /**
     * Current stage index, used for the MapData lookup, both requests and the extras passed to
     * other screens.
     */
    var stage = 0

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }

    override fun initView() {
        // A cached value of -1 means no stage has been stored yet, so the screen falls back to
        // stage 0.
        if (ClientApplication.instant.stageCache == -1) {//初始未设置阶段缓存
            setKePuStage(0)
        } else {
            setKePuStage(ClientApplication.instant.stageCache)
        }
    }

    override fun initListener() {
        binding.ivBack.clickWithTrigger { onBackPressed() }
        // Any scroll away from the top gives the title bar a half-transparent tint, and returning
        // to scrollY 0 clears it.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) binding.titleBar.setBackgroundColor(Color.parseColor("#80DEF7FD"))
            else binding.titleBar.setBackgroundResource(R.color.transparent)
        }

        //阶段选择
        binding.ivStage.clickWithTrigger {
            KePuStageDialog.newInstance(stage) {
                // Picking the stage already shown does nothing, so no reload is made.
                if (stage != it) {
                    setKePuStage(it)
                    loadData()
                }
            }.show(supportFragmentManager, "kepu_stage")
        }
        //搜索
        binding.tvSearch.clickWithTrigger {
            startActivity(Intent(this, KePuSearchActivity::class.java))
        }
        binding.itemView1.clickWithTrigger {
            KePuDetailsActivity.start(this, binding.itemView1.getData())
            // The item is opened first and then marked as read; the two handlers below repeat this
            // for the other slots.
            binding.itemView1.read()
        }
        binding.itemView2.clickWithTrigger {
            KePuDetailsActivity.start(this, binding.itemView2.getData())
            binding.itemView2.read()
        }
        binding.itemView3.clickWithTrigger {
            KePuDetailsActivity.start(this, binding.itemView3.getData())
            binding.itemView3.read()
        }
        //全部
        binding.tvCategory.clickWithTrigger {
            startActivity(Intent(this, KePuAllActivity::class.java).apply {
                putExtra("stage", stage)
            })
        }
        //推荐
        binding.tvRecommendMore.clickWithTrigger {
            startActivity(
                Intent(
                    this,
                    KePuRecommendActivity::class.java
                ).apply {
                    putExtra("stage", stage)
                    putExtra("chapter", chapterId)
                })
        }
        //热榜
        binding.viewHot.setOnItemClick {
            KePuDetailsActivity.start(this, it)
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * Only these two requests are made here; the chapter list is requested later by the
     * recommendation observer if needed.
     */
    private fun loadData() {
        mViewModel.getKePuList(stage)
        mViewModel.getKePuHotList(stage)
    }

    override fun providerVMClass() = KePuHomeViewModel::class.java
    override fun startObserve() {
        mViewModel.kePuRecommendLiveData.observe(this, object : BaseObserver<KePuRecommendBean> {
            override fun onSuccess(data: KePuRecommendBean?, msg: String?) {
                data ?: return
                // The header joins the stage name and the chapter name, and the chapter part is
                // empty when wiki or its name is missing.
                binding.tvChapter.text = mKePuStage?.name + (data.wiki?.name ?: "")
                // The level label stays hidden until refreshLevelView finds the matching chapter,
                // and stays hidden if none matches.
                binding.tvLevel.isInvisible = true
                chapterId = data.wiki?.id ?: 0
                // The chapter list is fetched once per stage; later recommendations for the same
                // stage reuse the cached list.
                if (chapterList == null) mViewModel.getChapterList(stage)
                else refreshLevelView()

                binding.tvNotice.text = data.wiki?.message
                val list = data.list
                // Up to three slots are filled in list order and any further items are ignored.
                // For example, two items show slots 1 and 2 and hide slot 3. Invisible rather than
                // gone keeps the layout space.
                when {
                    list.isNullOrEmpty() -> {
                        binding.itemView1.isInvisible = true
                        binding.itemView2.isInvisible = true
                        binding.itemView3.isInvisible = true
                    }
                    list.size == 1 -> {
                        binding.itemView1.isVisible = true
                        binding.itemView1.setData(list[0])
                        binding.itemView2.isInvisible = true
                        binding.itemView3.isInvisible = true
                    }
                    list.size == 2 -> {
                        binding.itemView1.isVisible = true
                        binding.itemView1.setData(list[0])
                        binding.itemView2.isVisible = true
                        binding.itemView2.setData(list[1])
                        binding.itemView3.isInvisible = true
                    }
                    else -> {
                        binding.itemView1.isVisible = true
                        binding.itemView1.setData(list[0])
                        binding.itemView2.isVisible = true
                        binding.itemView2.setData(list[1])
                        binding.itemView3.isVisible = true
                        binding.itemView3.setData(list[2])
                    }
                }
            }

            override fun onError(data: KePuRecommendBean?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {}
        })
        mViewModel.chapterListLiveData.observe(this, object : BaseObserver<List<KePuChapterBean>> {
            override fun onSuccess(data: List<KePuChapterBean>?, msg: String?) {
                data ?: return
                chapterList = data
                refreshLevelView()
            }

            override fun onError(data: List<KePuChapterBean>?, msg: String?) {
                showToast(msg)
            }

            override fun onLoading() {}
        })
        // The page number is ignored, and a null refreshView means no refresh layout is driven by
        // this observer.
        mViewModel.kePuHotListLiveData.observe(this, object : BasePageObserver<KePuBean> {
            override fun onSuccess(data: List<KePuBean>?, msg: String?, page: Int) {
                data ?: return
                binding.viewHot.setData(data)
            }

            override fun onError(data: List<KePuBean>?, msg: String?) {
                showToast(msg)
            }

            override val refreshView: SmartRefreshLayout? get() = null
        })
        appViewModel.kePuStageChapterChangedLiveData.observe(this) {
            // A change reported for a different stage is ignored.
            if (it.stage == stage) {
                loadData()
            }
        }
    }

    /**
     * Clearing chapterList makes the next recommendation result fetch the chapter list for the new
     * stage.
     */
    private fun setKePuStage(stage: Int) {
        this.stage = stage
        mKePuStage = MapData.kePuStage(stage)
        binding.ivStage.setImageResource(mKePuStage!!.btnImg)
        chapterList = null
    }

    /**
     * The style is chosen by the chapter's position in the list, not by its id. If the chapter
     * matching chapterId is at index 1, MapData.kePuChapter(1) supplies the icon and color. The
     * character 篇 in its name is replaced with 精选. Only the first match is used.
     */
    private fun refreshLevelView() {
        val list = chapterList ?: return
        list.forEachIndexed { index, bean ->
            if (bean.id == chapterId) {
                val chapter = MapData.kePuChapter(index)
                binding.tvLevel.setCompoundDrawables(chapter.img)
                binding.tvLevel.setTextColor(chapter.color)
                binding.tvLevel.text = bean.name?.replace("篇", "精选")
                binding.tvLevel.isVisible = true
                return
            }
        }
    }
}
