/*
 * Hosts the main screen, where bottom-bar views drive a radio group that swaps the home, hospital,
 * posts and mine fragments into one container and publishes the active tab code to the
 * application-scoped AppViewModel through homeMenuLiveData. Launch and new intents carry an int
 * "go" extra, which handIntent turns into a simulated tab tap or another activity; it then
 * requests location and, when logged in, reminders. The doctor tab opens RobotActivity instead of
 * a fragment, only for a logged-in user with a complete profile. Observers relay app live time,
 * version checks and application-level timing requests into MainViewModel, and the two forwarders
 * are detached in onDestroy. Pressing back twice within two seconds exits the app.
 */
package com.galdevex.client.ui.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.selvenor.api.BaseObserver
import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.addFragment
import com.selvenor.utils.SharedPref
import com.selvenor.utils.clickEnable
import com.blankj.utilcode.util.PermissionUtils
import com.solvinia.base.DanDanApplication
import com.galdevex.client.R
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.InstitutionTimeReq
import com.galdevex.client.bean.PostTimeReq
import com.galdevex.client.bean.Version
import com.galdevex.client.databinding.ActivityMainBinding
import com.galdevex.client.databinding.BottomMenuActivityBinding
import com.galdevex.client.manager.AppUpdateManager
import com.galdevex.client.ui.dialog.GuidePop
import com.galdevex.client.ui.dialog.comm.CommonDialog
import com.galdevex.client.ui.login.LoginHomeActivity
import com.galdevex.client.ui.main.home.MainHomeFragment
import com.galdevex.client.ui.main.hospital.MainHospitalFragment
import com.galdevex.client.ui.main.mine.MainMineFragment
import com.galdevex.client.ui.main.posts.MainPostsFragment
import com.galdevex.client.ui.notice.NoticeHomeActivity
import com.galdevex.client.ui.robot.RobotActivity
import com.galdevex.client.ui.setting.profile.InfoActivity
import com.galdevex.client.utils.DialogHelper
import com.galdevex.client.utils.FragmentResultController
import com.galdevex.client.utils.PermissionHelper
import com.galdevex.client.viewmodel.AppViewModel
import com.galdevex.client.viewmodel.MainViewModel
import com.galdevex.client.viewmodel.RemindViewModel

class MainActivity : BaseVMActivity<MainViewModel>(),
    MainHomeFragment.OnActionListener, FragmentResultController.FragmentResultControllerItf {
    /**
     * Time in milliseconds of the back press that showed the exit toast; 0 means nothing is armed,
     * because now minus 0 is far above 2000.
     */
    private var lastBackDownTime = 0L
    /**
     * Built from a provider scoped to the application instance, so its LiveData is shared with
     * other screens and outlives this activity, unlike remindViewModel below, which is scoped to
     * this activity.
     */
    private val appViewModel: AppViewModel by lazy {
        ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java)
    }
    private val remindViewModel: RemindViewModel by lazy {
        ViewModelProvider(this).get(RemindViewModel::class.java)
    }

    /**
     * Persisted under the key "guide" with a default of true; goRobot writes false once the robot
     * screen opens, so the guide bubble is not shown on later launches.
     */
    private var autoShowGuideAble by SharedPref(ClientApplication.instant, "guide", true)
    /**
     * Set when the user is sent to the app settings from the denial dialog; onResume uses it to
     * retry location once on return.
     */
    private var isStartSetting = false
    /**
     * The first access inflates the layout and installs it as the content view; bottomBinding
     * binds the same root, so touching either one installs the layout.
     */
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val bottomBinding: BottomMenuActivityBinding by lazy {
        BottomMenuActivityBinding.bind(binding.root)
    }
    /**
     * Each tab fragment is created on first selection and kept, so later selections pass the same
     * instance and tag to addFragment.
     */
    private var homeFragment: MainHomeFragment? = null
    private var hospitalFragment: MainHospitalFragment? = null
    private var mineFragment: MainMineFragment? = null
    private var postsFragment: MainPostsFragment? = null
    private var isFirst = true
    /**
     * Assigned only in onGranted, so reading it before location permission is granted throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLocationClient: LocationClient
    companion object {
        const val GO_EXTRA_TYPE = "type"
        /**
         * Key of the int code that handIntent reads; the GO_ values below are its cases, and
         * LoginHomeActivity is given GO_MINE or GO_DOCTOR under it.
         */
        const val GO_EXTRA = "go"
        const val GO_HOME = 1
        const val GO_DOCTOR = 2
        const val GO_HOSPITAL = 3
        const val GO_MINE = 4
        const val GO_LOGIN = 5
        const val GO_WITH_PUSH = 6
        const val GO_POSTS = 7
    }

    /**
     * Created on first use and returned by getFragmentResultController, so every caller gets this
     * one instance bound to supportFragmentManager.
     */
    private val fragmentResultController1: FragmentResultController by lazy {
        FragmentResultController(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the enter animation applies to this launch.
        overridePendingTransition(
            R.anim.layout_alpha_show,R.anim.layout_center
        )
        super.onCreate(savedInstanceState)
        // After initListener (run by super.onCreate after initView), so the tab clicks it makes
        // are taken.
        handIntent(intent)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the exit animation replaces the default one for this close.
        overridePendingTransition(
            R.anim.layout_center,R.anim.layout_alpha_hide
        )
    }

    override fun initImmersionBar() {
        setImmersionBar(R.color.transparent, false, true)
    }

    override fun initView() {
        if(homeFragment == null)
            homeFragment = MainHomeFragment()
        addFragment(R.id.container, homeFragment!!, "home")
        // Added at once, so a go extra that selects the home tab finds it instead of adding it again.
        supportFragmentManager.executePendingTransactions()
        ClientApplication.instant.setOnAppLiveTimeListener(object :
            DanDanApplication.OnAppLiveTimeListener {
            // Uploads only for a logged-in user; the reply arrives on reportAppLiveTimeLiveData,
            // observed in startObserve.
            override fun onUpload(openCount: Int, liveTime: Long) {
                if(ClientApplication.instant.isLogin()){
                    mViewModel.reportAppLiveTime(liveTime,appViewModel.getUserId())
                }
            }
        })
        // Shows the guide bubble over the doctor tab until goRobot clears the flag.
        if(autoShowGuideAble){
            showRobotGuide()
        }
    }

    override fun startObserve() {
        mViewModel.run {
            // Observed without a lifecycle owner, so results still arrive while the activity is
            // stopped.
            reportAppLiveTimeLiveData.observeForever(object : BaseObserver<Any>{
                override fun onSuccess(t: Any?, msg: String?) {
                    t?.apply {
                        try {
                            // The reply is parsed from its string form, so a value of "1234"
                            // reports 1234; a non-numeric reply throws NumberFormatException,
                            // which is printed, and nothing is reported.
                            ClientApplication.instant.reportAppLiveTimeSuccess(t.toString().toLong())
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(t: Any?, msg: String?) {

                }

                override fun onLoading() {

                }

            })
            updateLiveData.observe(this@MainActivity,object : BaseObserver<Version>{
                override fun onSuccess(t: Version?, msg: String?) {
                    t?.apply {
                        // A missing versionCode counts as 0, so the update dialog appears only for
                        // a reported versionCode above 17.
                        if((versionCode?:0) >17) {
                            AppUpdateManager.showUpdateDialog(this@MainActivity,this)
                        }
                    }
                }

                override fun onError(t: Version?, msg: String?) {
                }

                override fun onLoading() {
                }
            })

        }
        appViewModel.run {
            // These forward every value from the application-wide AppViewModel to this activity's
            // MainViewModel, also without a lifecycle owner, until onDestroy removes them.
            institutionTimeLiveData.observeForever(institutionTimeForwarder)
            postTimeLivedata.observeForever(postTimeForwarder)
        }

    }

    /**
     * Kept as fields so that onDestroy can remove the same instances; removeObserver only matches
     * the exact observer object that was added.
     */
    private val institutionTimeForwarder = Observer<InstitutionTimeReq> {
        mViewModel.reportInstitutionTime(it)
    }
    private val postTimeForwarder = Observer<PostTimeReq> {
        mViewModel.updateDiaryRead(it)
    }

    override fun onDestroy() {
        appViewModel.institutionTimeLiveData.removeObserver(institutionTimeForwarder)
        appViewModel.postTimeLivedata.removeObserver(postTimeForwarder)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handIntent(intent)
    }
    private fun handIntent(intent: Intent?) {
        // A null intent gives null and a missing extra gives -1, matching no branch, so only the
        // location and reminder steps below run. Tab cases tap the bar views, so the same throttle
        // and login checks apply as for a user tap; GO_DOCTOR ends in goRobot.
        when(intent?.getIntExtra(GO_EXTRA,-1)){
            GO_HOME->{
                bottomBinding.viewHome.performClick()
            }
            GO_DOCTOR->{
                bottomBinding.viewDoctor.performClick()
            }
            GO_HOSPITAL->{
                bottomBinding.viewHospital.performClick()
            }
            GO_POSTS->{
                goPosts(intent.getBooleanExtra("isDiscover",false))
            }
            GO_MINE->{
                bottomBinding.viewMine.performClick()
            }
            GO_LOGIN->{
                // Home is selected first, so it is the tab shown once the user returns from login.
                bottomBinding.viewHome.performClick()
                startActivity(Intent(this,LoginHomeActivity::class.java))
            }
            GO_WITH_PUSH->{
                // A push target opens the notice screen only for a logged-in user; otherwise it is
                // dropped.
                if(ClientApplication.instant.isLogin()) {
                    startActivity(Intent(this, NoticeHomeActivity::class.java))
                }
            }
        }
        // Passes false, so a refusal here shows neither the agreement dialog nor the settings
        // dialog.
        requestLocation(false)
        if(ClientApplication.instant.isLogin()) {
            appViewModel.clearReadKePuIds()
            // With a null user id the reminder fetch is skipped.
            appViewModel.getUserId()?.let { remindViewModel.getRemind(it) }
        }
    }

    override fun initListener() {
        // Any tab change disarms a pending back-press exit, and the go-top button is hidden on
        // every tab except home.
        bottomBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            cancelExit()
            if (checkedId != R.id.radioHome) showGoTop(false, null)
            when (checkedId) {
                R.id.radioHome -> {
                    setImmersionBar(R.color.transparent, false, true)
                    if (homeFragment == null)
                        homeFragment = MainHomeFragment()
                    addFragment(R.id.container, homeFragment!!, "home")
                    // The go-top button state is restored from the home fragment and bound to its
                    // goTop, since other tabs hid it.
                    val show = homeFragment!!.isShowTop
                    showGoTop(show,homeFragment!!::goTop)
                    appViewModel.homeMenuLiveData.value = 1
                }
                R.id.radioDoctor -> {
                    // This branch switches no fragment and only publishes 2; viewDoctor taps never
                    // reach radioDoctor because they call goRobot.
                    appViewModel.homeMenuLiveData.value = 2
                }
                R.id.radioHospital -> {
                    setImmersionBar(R.color.transparent, false, true)
                    if (hospitalFragment == null)
                        hospitalFragment = MainHospitalFragment()
                    addFragment(R.id.container, hospitalFragment!!, "hospital")

                    appViewModel.homeMenuLiveData.value = 3
                }
                R.id.radioMine -> {
                    setImmersionBar(R.color.transparent, false, true)
                    if (mineFragment == null)
                        mineFragment = MainMineFragment()
                    addFragment(R.id.container, mineFragment!!, "mine")
                    appViewModel.homeMenuLiveData.value = 4
                    if (ClientApplication.instant.isLogin()) {
                        remindViewModel.getRemind(appViewModel.getUserId())
                    }
                }
                R.id.radioPosts -> {
                    // Posts is the one tab that uses a white status bar instead of a transparent
                    // one.
                    setImmersionBar(R.color.white, false, true)
                    if (postsFragment == null)
                        postsFragment = MainPostsFragment()
                    addFragment(R.id.container, postsFragment!!, "posts")
                    appViewModel.homeMenuLiveData.value = 7
                    if (ClientApplication.instant.isLogin()) {
                        // Mine and posts both refresh reminders on selection when logged in.
                        remindViewModel.getRemind(appViewModel.getUserId())
                    }
                }
            }
        }
        val viewHome = bottomBinding.viewHome
        // Each bar view stores 500L under triggerDelayKey and acts only when clickEnable returns
        // true; taps are forwarded to the matching radio button, so the selection runs through the
        // checked-change listener above.
        viewHome.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        viewHome.setOnClickListener {
            if (viewHome.clickEnable()) {
                bottomBinding.radioHome.performClick()
            }
        }
        val viewDoctor = bottomBinding.viewDoctor
        viewDoctor.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        viewDoctor.setOnClickListener {
            if (viewDoctor.clickEnable()) {
                goRobot()
            }
        }
        val viewHospital = bottomBinding.viewHospital
        viewHospital.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        viewHospital.setOnClickListener {
            if (viewHospital.clickEnable()) {
                bottomBinding.radioHospital.performClick()
            }
        }
        val viewPosts = bottomBinding.viewPosts
        viewPosts.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        viewPosts.setOnClickListener {
            if (viewPosts.clickEnable()) {
                bottomBinding.radioPosts.performClick()
            }
        }
        val viewMine = bottomBinding.viewMine
        viewMine.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        viewMine.setOnClickListener {
            if (viewMine.clickEnable()) {
                // A logged-out user goes to login with GO_MINE, so the login flow can come back to
                // this tab.
                if (ClientApplication.instant.isLogin()) {
                    bottomBinding.radioMine.performClick()
                } else {
                    val intent = Intent(this, LoginHomeActivity::class.java)
                    intent.putExtra(GO_EXTRA, GO_MINE)
                    startActivity(intent)
                }

            }
        }
        val tvRobotGuide = binding.robotGuide.tvRobotGuide
        tvRobotGuide.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        // The guide text takes the same path as a doctor-tab tap, including its throttle and login
        // checks.
        tvRobotGuide.setOnClickListener {
            if (tvRobotGuide.clickEnable()) {
                bottomBinding.viewDoctor.performClick()
            }
        }
    }

    override fun initData() {
        // Asks for the latest version; the answer reaches updateLiveData in startObserve.
        mViewModel.updateVersion()
    }

    private fun cancelExit(){
        lastBackDownTime = 0L
    }

    override fun onBackPressed() {
        // Example: presses at 10000 and 11500 differ by 1500, under 2000, so the app exits; a
        // press at 12500 instead differs by 2500, re-arms the timer and shows the toast.
        if (System.currentTimeMillis() - lastBackDownTime < 2000) {
            //关闭app
            ClientApplication.instant.exitApp()
        } else {
            lastBackDownTime = System.currentTimeMillis()
            showToast(R.string.main_exit_app)
        }
    }

    private fun showRobotGuide(){
        // Made invisible rather than gone so it still gets measured; the posted block runs after
        // layout, when heights and positions are known.
        binding.robotGuide.root.visibility = View.INVISIBLE
        binding.root.post {
            val layoutParams = binding.robotGuide.root.layoutParams
            (layoutParams as FrameLayout.LayoutParams).apply {
                // Places the bubble's bottom edge on the top of viewBottom and centres it over
                // radioDoctor; e.g. left 200, tab width 100 and bubble width 160 give 200 - 60/2 =
                // 170. The cast requires a FrameLayout parent.
                this.topMargin = bottomBinding.viewBottom.top - binding.robotGuide.root.height
                this.leftMargin = (bottomBinding.radioDoctor.left -
                        (binding.robotGuide.root.width - bottomBinding.radioDoctor.width)/2f).toInt()
                binding.robotGuide.root.layoutParams = this
            }
            binding.robotGuide.root.visibility = View.VISIBLE
        }
    }

    private fun hideRobotGuide(){
        binding.robotGuide.root.visibility =  View.GONE
    }

    override fun goMine(isShowGuide: Boolean) {
        // Goes straight to radioMine rather than viewMine, so neither the login redirect nor the
        // click throttle runs here.
        bottomBinding.radioMine.performClick()
    }
    override fun goHospital(isHotIns: Boolean) {
        bottomBinding.radioHospital.performClick()
        // The click above creates hospitalFragment through the listener, so the safe call finds it
        // when jumping to the hot section.
        if(isHotIns){
            hospitalFragment?.toHospitalHot()
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries location once after returning from the settings screen opened by the denial
        // dialog.
        if(isStartSetting){
            requestLocation(false)
            isStartSetting = false
        }
        // The first resume is skipped because handIntent, called from onCreate, already requests
        // reminders.
        if(!isFirst) {
            if (ClientApplication.instant.isLogin()) {
                remindViewModel.getRemind(appViewModel.getUserId())
            }
        }else{
            isFirst = false
        }
    }

    override fun requestLocation(isShowDeniedDiaog: Boolean) {
        // Stops when the user is neither logged in nor has agreed, or when a location is already
        // held. Example: logged out, not agreed, flag true shows the agreement dialog, whose
        // confirm calls back in with true; the same case with false returns silently.
        if(!(ClientApplication.instant.isLogin() || ClientApplication.instant.isAgree()) || appViewModel.hasLocation()) {
            if(!ClientApplication.instant.isAgree() && isShowDeniedDiaog){
                DialogHelper.showAgreeDialog(this,{
                    requestLocation(true)
                },{})
            }
            return
        }
        PermissionUtils.permission(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).rationale { _, shouldRequest -> shouldRequest.again(false) }.callback(
            object :PermissionUtils.FullCallback{

                override fun onGranted(granted: MutableList<String>) {
                    // A new client is built on each grant, with a listener given appViewModel, in
                    // battery-saving mode with address lookup, and then started.
                    mLocationClient = LocationClient(applicationContext)
                    mLocationClient.registerLocationListener(MyLocationListener(appViewModel))
                    val option = LocationClientOption()
                    //设置定位模式
                    option.locationMode = LocationClientOption.LocationMode.Battery_Saving
                    //停止定位时结束定位服务进程
                    option.isIgnoreKillProcess = false
                    //返回地址信息
                    option.setIsNeedAddress(true)
                    //设置配置LocationClientOption参数
                    mLocationClient.locOption = option
                    //启动LocationClient定位
                    mLocationClient.start()
                }

                override fun onDenied(
                    deniedForever: MutableList<String>,
                    denied: MutableList<String>
                ) {
                    // The settings route is offered only when the caller asked for it; choosing it
                    // sets isStartSetting so that onResume retries with false.
                    if(isShowDeniedDiaog) {
                        PermissionHelper.showRationaleDialog(
                            this@MainActivity, "您已拒绝定位权限,请手动设置页面授权," +
                                    "否则无法正常使用!"
                        ){ isAgree:Boolean->
                            if(isAgree){
                                PermissionUtils.launchAppDetailsSettings()
                                isStartSetting = true

                            }

                        }
                    }
                }
            }
        ).request()
    }

    override fun findBottomView(position: Int): View? {
        // Positions 0 to 3 map to home, doctor, hospital and mine; any other position, posts
        // included, gives null.
        return when (position) {
            0->bottomBinding.radioHome
            1->bottomBinding.radioDoctor
            2->bottomBinding.radioHospital
            3->bottomBinding.radioMine
            else->null
        }
    }

    @Deprecated("v1.3.1弃用")
    override fun showGuidePop(guidePop: GuidePop, anchorView: View, direction: Int) {
        guidePop.bindOverLayView(binding.overlay)
        guidePop.show(anchorView,direction)
    }

    //(安卓上)必须完善资料
    override fun goRobot() {
        // Three outcomes: a logged-in user with complete info opens the robot and retires the
        // guide bubble for good; a logged-in user with incomplete info gets a dialog leading to
        // InfoActivity; a logged-out user goes to login with GO_DOCTOR.
        if(ClientApplication.instant.isLogin()) {
            if(appViewModel.getUserInfo()?.isInfoComplete() == true) {
                autoShowGuideAble = false
                hideRobotGuide()
                startActivity(Intent(this, RobotActivity::class.java))
            }else{
                val dialog = CommonDialog().setContent("请完善资料","取消", "去完善资料")
                dialog.setConfirmClickListener {
                    startActivity(Intent(this, InfoActivity::class.java))
                }
                dialog.show(supportFragmentManager, "infoComplete")
            }
        }else{
            val intent = Intent(this, LoginHomeActivity::class.java)
            intent.putExtra(GO_EXTRA, GO_DOCTOR)
            startActivity(intent)
        }
    }

    override fun goPosts(isDiscover: Boolean) {
        // Taps viewPosts, so its throttle applies; when a tap is swallowed the tab does not
        // change, yet toDisCover still runs on any existing posts fragment.
        bottomBinding.viewPosts.performClick()
        if(isDiscover){
            postsFragment?.toDisCover()
        }
    }

    override fun showGoTop(isShow: Boolean, goTop: (() -> Unit)?) {
        // Visible only when asked for and home is the checked tab; every call replaces the click
        // listener, so the latest goTop wins.
        bottomBinding.btnGoTop.visibility = if (isShow && bottomBinding.radioHome.isChecked) {
            View.VISIBLE
        } else View.INVISIBLE
        val btnGoTop = bottomBinding.btnGoTop
        btnGoTop.setTag(com.selvenor.R.id.triggerDelayKey, 500L)
        btnGoTop.setOnClickListener {
            if (btnGoTop.clickEnable()) {
                // On home it scrolls through the given callback, which does nothing when null; on
                // another tab it switches to home instead.
                if (bottomBinding.radioHome.isChecked) goTop?.invoke()
                else{
                    bottomBinding.radioHome.performClick()
                }
            }
        }
    }

    override fun getFragmentResultController(): FragmentResultController {
        return fragmentResultController1
    }



    override fun providerVMClass(): Class<MainViewModel>? {
        // Tells the base activity which ViewModel class to build as mViewModel.
        return MainViewModel::class.java
    }

}
