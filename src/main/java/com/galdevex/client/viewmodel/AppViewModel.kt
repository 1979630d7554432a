/*
 * Holds app-wide state as LiveData holders that screens observe and update: the logged-in user,
 * the home menu selection (starting at 1), location, scheduling requests, new posts and change
 * notices. On construction it restores the user from a JSON string kept on ClientApplication. The
 * getters read each holder's current value and return null until something has been set. Read
 * popular-science ids are kept only in memory.
 */
package com.galdevex.client.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selvenor.utils.LogHelper
import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.InstitutionTimeReq
import com.galdevex.client.bean.KePuDetailsIntentData
import com.galdevex.client.bean.LocationCityBean
import com.galdevex.client.bean.LoginUserBean
import com.galdevex.client.bean.PostTimeReq
import com.galdevex.client.bean.PostsItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppViewModel : ViewModel() {
    /** 登录用户信息 */
    val userInfoLiveData: MutableLiveData<LoginUserBean> by lazy { MutableLiveData<LoginUserBean>() }

    /** 首页菜单，默认为1 */
    val homeMenuLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>(1) }

    /** 个人中心消息提醒 */
    val remindLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** 定位信息 */
    val locationLiveData: MutableLiveData<LocationCityBean> by lazy { MutableLiveData<LocationCityBean>() }

    /** 机构定时接单状态 */
    val institutionTimeLiveData: MutableLiveData<InstitutionTimeReq> by lazy { MutableLiveData<InstitutionTimeReq>() }

    /** 发布帖子重定时 */
    val postTimeLivedata: MutableLiveData<PostTimeReq> by lazy { MutableLiveData<PostTimeReq>() }

    /** 回调最新发布的帖子 */
    val newPostLiveData: MutableLiveData<PostsItem> by lazy {
        MutableLiveData<PostsItem>()
    }

    /** 签到状态 */
    val signInStateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 通知阶段和章节信息发生变更
     */
    val kePuStageChapterChangedLiveData: MutableLiveData<KePuDetailsIntentData> by lazy { MutableLiveData<KePuDetailsIntentData>() }

    /**
     * 存储已阅读的科普id（仅保存在内存中）
     */
    var readKePuIds: MutableSet<Int>? = null

    init {
        // A blank stored string skips parsing, so the user holder stays empty until a login sets
        // it.
        if (ClientApplication.instant.userInfoJsonStr.isNotBlank()) {
            try {
                // Any parse failure is logged and swallowed, leaving the user empty rather than
                // crashing construction.
                val bean: LoginUserBean? = Gson().fromJson(
                    ClientApplication.instant.userInfoJsonStr,
                    object : TypeToken<LoginUserBean>() {}.type
                )
                if (bean != null) {
                    // postValue delivers on the main thread later, so getUserInfo, getUserId or
                    // getToken called right after construction may still return null.
                    userInfoLiveData.postValue(bean)
                }
            } catch (e: Exception) {
                LogHelper.logE(e.message)
            }
        }
    }

    fun getUserInfo(): LoginUserBean? {
        return userInfoLiveData.value
    }

    fun getUserId(): String? {
        return userInfoLiveData.value?.userId
    }

    fun getUserAvatar(): String? {
        return userInfoLiveData.value?.avatar
    }

    fun getLocationInfo(): LocationCityBean? {
        return locationLiveData.value
    }

    /**
     * 纬度
     */
    fun getLat(): Double? {
        return locationLiveData.value?.lat
    }

    /**
     * 经度
     */
    fun getLon(): Double? {
        return locationLiveData.value?.long
    }

    /**
     * 城市
     */
    fun getCity(): String? {
        return locationLiveData.value?.city
    }

    /**
     * 省
     */
    fun getProvince(): String? {
        return locationLiveData.value?.province
    }

    /**
     * This is false until a location is posted, and false again after clear().
     */
    fun hasLocation(): Boolean = locationLiveData.value != null

    /**
     * 获取用户角色
     */
    fun getRole(): Int? = userInfoLiveData.value?.role

    /**
     * 添加已阅读的科普id
     * @param id Int
     */
    fun addReadKePuId(id: Int) {
        // The set is created only on the first add, and duplicate ids are ignored because it is a
        // set.
        if (readKePuIds == null) readKePuIds = mutableSetOf()
        readKePuIds?.add(id)
    }

    /**
     * 清空已阅读科普id
     */
    fun clearReadKePuIds() {
        // Setting the set to null rather than emptying it means the next addReadKePuId starts a
        // fresh set.
        readKePuIds = null
    }

    /**
     * 获取token
     * @return String?
     */
    fun getToken(): String? = userInfoLiveData.value?.token

    /**
     * 清空数据
     */
    fun clear() {
        // setValue must run on the main thread. Observers receive null here and must handle it.
        // The other holders keep their values.
        userInfoLiveData.value = null
        locationLiveData.value = null
    }

    override fun onCleared() {
        super.onCleared()
    }
}
