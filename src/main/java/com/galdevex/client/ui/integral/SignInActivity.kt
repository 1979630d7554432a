/*
 * Runs a daily sign-in screen: it loads the user's sign-in calendar, submits today's sign-in as
 * soon as that calendar arrives, and refreshes the points total and a task list each time the
 * screen resumes. View-model LiveData results reach observers registered in startObserve, which
 * fill the calendar view, the consecutive-day counter, the points text and a task group built at
 * runtime. The isSignInGoing flag is set when a sign-in request reports loading and cleared on
 * success or error, and doSignIn checks it before sending a request. Task taps go through
 * NavigateUtil to a web page, an activity loaded by class path, or a MainActivity tab.
 */
package com.galdevex.client.ui.integral

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvenor.api.BaseObserver
import com.selvenor.utils.clickWithTrigger
import com.selvenor.utils.fromHTML
import com.selvenor.utils.toStripTrailingZerosScaleString
import com.selvenor.widget.AdjustImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solvinia.utils.GlideHelper
import com.galdevex.client.R
import com.galdevex.client.base.BaseBottomMenuVMActivity
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.SignInBean
import com.galdevex.client.bean.SignInTaskBean
import com.galdevex.client.databinding.ActivitySignInBinding
import com.galdevex.client.ui.dialog.SignInRuleDialog
import com.galdevex.client.ui.dialog.SignInSuccessDialog
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.web.WebActivity
import com.galdevex.client.utils.NavigateUtil
import com.galdevex.client.viewmodel.IntegralViewModel
import com.galdevex.client.viewmodel.SignInViewModel
import com.galdevex.client.widget.SignInTaskView
import com.galdevex.client.widget.SignInView
import java.math.BigDecimal

class SignInActivity : BaseBottomMenuVMActivity<SignInViewModel>() {

    override fun providerVMClass(): Class<SignInViewModel> = SignInViewModel::class.java

    /**
     * The owner is ClientApplication.instant rather than this activity, so any caller using that
     * owner gets this same IntegralViewModel instance.
     */
    private val integralViewModel by lazy { ViewModelProvider(ClientApplication.instant)[IntegralViewModel::class.java] }

    /**
     * The first access inflates the layout and also installs it as the content view, so whichever
     * method touches binding first sets up the screen.
     */
    private val binding: ActivitySignInBinding by lazy {
        ActivitySignInBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }

    /**
     * Holds the last calendar from the server; refreshSignInInfo reads it and signInToday changes
     * entries in it, so both depend on the calendar having loaded.
     */
    private var signInList: List<SignInBean>? = null

    private val goodsAdapter: GoodsAdapter by lazy { GoodsAdapter() }


    /**
     * This runs on every return to the screen, so points and task progress made elsewhere show up
     * again, along with the first load.
     */
    override fun onResume() {
        super.onResume()
        // 刷新积分
        integralViewModel.getMyIntegral(appViewModel.getUserId())
        // 获取任务列表
        mViewModel.getTaskList(appViewModel.getUserId())
    }

    override fun initView() {
        // Shows a count of 0 until the calendar arrives; the string resource is rendered as HTML.
        binding.tvSignInCount.text = fromHTML(getString(R.string.sign_in_count, "0"))

        binding.tvIntegral.text = "0"

        binding.recyclerGoods.apply{
            layoutManager = LinearLayoutManager(this@SignInActivity)
            adapter = goodsAdapter
        }

        // A single placeholder item makes the adapter draw one item_sign_in_goods row, because
        // convert binds nothing.
        val goodsList = mutableListOf<Int>()
        goodsList.add(1)
        goodsAdapter.setNewData(goodsList)
    }

    override fun initListener() {
        // 积分说明
        binding.tvIntegral.clickWithTrigger {
            SignInRuleDialog().show(this.supportFragmentManager, "rule")
        }
        // 积分明细
        binding.tvIntegralDetail.clickWithTrigger {
            startActivity(Intent(this, IntegralActivity::class.java))
        }
        // 签到
        binding.viewSignIn.onSignInClickListener = object : SignInView.OnSignInClickListener{
            override fun onTodayClick() {
                doSignIn()
            }
        }

        // The title fades in over the first 20 pixels of scroll; for example, scrollY 10 gives
        // alpha 0.5 and scrollY 20 gives 1.
        binding.scrollView.setOnScrollChangeListener{ _, _, scrollY, _, _ ->
            binding.viewTitle.alpha  = scrollY / 20f
        }
    }

    /**
     * The calendar is requested only once per creation; its success handler then starts the
     * sign-in.
     */
    override fun initData() {

        // 获取日历列表(根据签到情况渲染)
        mViewModel.getSignInList(appViewModel.getUserId())

    }

    override fun startObserve() {

        // 日历列表
        mViewModel.signInListLiveData.observe(this, object : BaseObserver<List<SignInBean>> {
            override fun onLoading() {
                showLoading()
            }

            override fun onSuccess(t: List<SignInBean>?, msg: String?) {
                hideLoading()
                t?.let {
                    binding.viewSignIn.setData(it)
                    signInList = it

                    // 刷新签到次数
                    refreshSignInInfo()

                    // Sign-in is sent right after the calendar loads, so entering the screen signs
                    // in without a tap; the only guard is isSignInGoing.
                    doSignIn()
                }
            }

            override fun onError(t: List<SignInBean>?, msg: String?) {
                hideLoading()
                showToast(msg)
                // Without a calendar the screen cannot render, so a load error shows the message
                // and closes the activity.
                finish()
            }
        })

        // 签到
        mViewModel.signInLiveData.observe(this, object : BaseObserver<Boolean> {
            override fun onLoading() {
                showLoading()
                // 正在签到中
                isSignInGoing = true
            }

            override fun onSuccess(t: Boolean?, msg: String?) {
                hideLoading()
                if (t == true) {
                    // Tells other observers of appViewModel that sign-in happened; signInToday
                    // then marks today's entry, shows the reward dialog and passes that entry, or
                    // null when no entry is today, to the calendar view.
                    appViewModel.signInStateLiveData.value = true
                    // 签到成功 刷新本页
                    binding.viewSignIn.signInToday(signInToday())

                    // 刷新签到次数
                    refreshSignInInfo()

                    // 刷新积分
                    integralViewModel.getMyIntegral(appViewModel.getUserId())
                }

                // 签到结束
                isSignInGoing = false
            }

            override fun onError(t: Boolean?, msg: String?) {
                hideLoading()
                showToast(msg)

                // 签到结束
                isSignInGoing = false
            }
        })

        // 获取任务列表
        mViewModel.taskListLiveData.observe(this, object : BaseObserver<List<SignInTaskBean>> {

            override fun onLoading() {
            }

            override fun onSuccess(t: List<SignInTaskBean>?, msg: String?) {

                // Old views are cleared first because this runs after each onResume fetch, and
                // without it the task rows would repeat.
                binding.taskGroup.removeAllViews()
                t?.forEach { bean ->

                    // 每日抽奖 只显示图片 单独处理
                    if (bean.name == "每日抽奖"){
                        AdjustImageView(this@SignInActivity).apply {

                            clickWithTrigger {
                                handleTaskClick(bean.androidUrl)
                            }

                            binding.taskGroup.addView(this)
                            GlideHelper.load(bean.img, this)
                        }
                        return@forEach
                    }


                    SignInTaskView(this@SignInActivity).apply {
                        setImage(bean.img)
                        setName(bean.name)
                        setAction(bean.buttonDescribe)
                        // With a reward of 0 no reward text is shown; a reward of 5 gives "+5积分".
                        setReward(if(bean.integration == 0) null else "+${bean.integration}积分")
                        setProgress(bean.completeNum)
                        setProgressTotal(bean.taskNum)
                        setComplete(bean.isComplete)

                        setOnClickListener {
                            handleTaskClick(bean.androidUrl)
                        }

                        binding.taskGroup.addView(this)
                    }

                }
            }

            override fun onError(t: List<SignInTaskBean>?, msg: String?) {}

        })

        // 我的积分
        integralViewModel.integralLiveData.observe(this, object : BaseObserver<BigDecimal> {
            override fun onLoading() {
            }

            override fun onSuccess(t: BigDecimal?, msg: String?) {
                // A null amount shows as "0"; the value is formatted with scale 0 before display.
                binding.tvIntegral.text = t?.toStripTrailingZerosScaleString(0) ?: "0"
            }

            override fun onError(t: BigDecimal?, msg: String?) {
                showToast(msg)
            }

        })
    }

    /**
     * NavigateUtil decides from navigateStr which callback runs; this activity only provides what
     * each target does.
     */
    fun handleTaskClick(navigateStr: String?) {
        NavigateUtil.handleNavigate(navigateStr, object : NavigateUtil.NavigateMainController {
            override fun toWeb(url: String) {
                val web = Intent(this@SignInActivity, WebActivity::class.java)
                // userId is added with '?' or '&' depending on whether the URL already has a
                // query, e.g. "page" becomes "page?userId=7" and "page?a=1" becomes
                // "page?a=1&userId=7".
                web.putExtra("url", url + (if (url.contains('?')) "&" else "?") + "userId=${appViewModel.getUserId()}") // 拼接userId
                startActivity(web)
            }

            override fun toDanDanActivity(path: String) {
                try {
                    // The path names an activity class; if it cannot be loaded or started, the
                    // exception is printed and the tap does nothing.
                    val intent = Intent(this@SignInActivity, Class.forName(path))
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun goDoctor() {
                val intent = Intent(this@SignInActivity, MainActivity::class.java)
                intent.putExtra("go", MainActivity.GO_DOCTOR)
                startActivity(intent)
            }

            override fun goHospital() {
                val intent = Intent(this@SignInActivity, MainActivity::class.java)
                intent.putExtra("go", MainActivity.GO_HOSPITAL)
                startActivity(intent)
            }

            override fun goMine() {
                val intent = Intent(this@SignInActivity, MainActivity::class.java)
                intent.putExtra("go", MainActivity.GO_MINE)
                startActivity(intent)
            }

            override fun goPosts() {
                val intent = Intent(this@SignInActivity, MainActivity::class.java)
                intent.putExtra("go", MainActivity.GO_POSTS)
                // This is the only tab target that also passes isDiscover.
                intent.putExtra("isDiscover", true)
                startActivity(intent)
            }
        })
    }

    /* 执行签到 */
    private fun doSignIn() {
        // Requests made while a sign-in is in progress are dropped, not queued.
        if (!isSignInGoing) {
            mViewModel.signIn(appViewModel.getUserId())
        }
    }

    /* 刷新签到次数 */
    private fun refreshSignInInfo() {

        // 从第一天起连续已签到的天数
        var signNum = 0
        var signInIntegration = -1
        // Counts checked entries from the start of the calendar and stops at the first unchecked
        // one: [checked, checked, unchecked, checked] gives 2.
        signInList?.let {
            for (bean in it) {
                if (bean.isChecked()) {
                    signNum++
                } else {
                    signInIntegration = bean.integration
                    break
                }
            }
            if (signInIntegration == -1 && it.size > 0) {
                signInIntegration = it[0].integration
            }
        }

        binding.tvSignInCount.text = fromHTML(getString(R.string.sign_in_count, signNum.toString()))

    }

    /**
     * True from the sign-in loading state until its success or error callback runs.
     */
    private var isSignInGoing = false

    /* 判断当前日子是今天并签到 */
    private fun signInToday(): SignInBean? {
        signInList?.let {
            for (signInBean in it) {
                if (signInBean.isToday()) {
                    // The flag is changed on the shared list entry before refreshSignInInfo runs
                    // in the sign-in success handler.
                    signInBean.haveSignedIn = true

                    val signInSuccessDialog =
                        SignInSuccessDialog.newInstance(signInBean.integration.toString())
                    signInSuccessDialog.show(supportFragmentManager, "signInSuccess")

                    // Only the first entry reporting isToday is marked, and only one success
                    // dialog is shown.
                    return signInBean
                }
            }
        }
        return null
    }

    /**
     * convert is empty, so each row shows item_sign_in_goods exactly as inflated, and the Int item
     * is ignored.
     */
    private class GoodsAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_sign_in_goods){
        override fun convert(helper: BaseViewHolder, item: Int?) {

        }
    }

}
