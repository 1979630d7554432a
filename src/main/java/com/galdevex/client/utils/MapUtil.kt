/*
 * Builds deep-link URIs for external map apps and opens them with ACTION_VIEW intents that
 * setPackage pins to one app package. Every entry point except routTencentMap first asks AppUtils
 * whether the target package is installed. If it isn't, the entry point shows a toast and returns.
 * Otherwise it appends query parameters to a StringBuilder and starts the activity through the
 * given Context. The two conversion functions turn coordinates between the Baidu and Gaode systems
 * their docs name. Only routBaiduMap uses one of them; routToBaiduMap and routBaidu instead
 * declare coord_type=gcj02.
 */
package com.galdevex.client.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selvenor.utils.ToastUtil
import com.blankj.utilcode.util.AppUtils

/**
 * Holds no state, so each function builds its own URI and intent and calls are independent of one
 * another.
 */
object MapUtil {

    /*
    *
    * dlat 结束   纬度
    * dlon 结束    经度
    * dname  位置名称
    * slat 开始    纬度
    * slon 开始    经度
    * sname  位置名称
    *
    *
    * */
    fun routeAMap(
        context: Context?,
        slat: Double?,//开始位置的纬度
        slon: Double?,//开始位置的经度
        sname: String?,//开始位置的文本
        dlat: Double?,//结束位置的纬度
        dlon: Double?,//结束位置的经度
        dname: String?//结束位置的文本
    ) {
        // The install check runs before any URI work, so a missing PN_GAODE_MAP app ends in a
        // toast rather than an intent that no activity could handle.
        val mapInstall: Boolean = AppUtils.isAppInstalled(PN_GAODE_MAP)
        if (!mapInstall) {
            ToastUtil.show(context, "您尚未安装高德地图")
            return
        }

        val urlBuilder = StringBuilder("amapuri://route/plan?sourceApplication=exampleapp")
        if (slat != 0.0) {
            urlBuilder.append("&sname=").append(sname)//起点名称
                .append("&slat=").append(slat)//起点纬度
                .append("&slon=").append(slon)//起点经度
        }
        urlBuilder.append("&dlat=").append(dlat)//终点纬度
            .append("&dlon=").append(dlon)//终点经度
            .append("&dname=").append(dname)
            .append("&dev=0")
            .append("&t=0")//路线类型

        // setPackage limits resolution to one app, so no chooser appears. With a null context, the
        // safe call skips startActivity and the function returns without launching anything.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(PN_GAODE_MAP)
        intent.data = Uri.parse(urlBuilder.toString())
        context?.startActivity(intent)
    }

    /**
     * 百度->高德 坐标系转换
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    fun baiDuToAMap(bd_lat: Double, bd_lon: Double): DoubleArray {
        val gd_lat: Double
        val gd_lon: Double
        // The result puts longitude first: index 0 holds gd_lon and index 1 holds gd_lat, which is
        // the reverse of the parameter order.
        val gd_lon_ = DoubleArray(2)
        val x_pi = Math.PI * 3000.0 / 180.0
        // Subtracts the fixed offsets and turns the shifted point into a radius z and angle theta,
        // each with a small sine or cosine correction scaled by x_pi. It then converts back to
        // Cartesian form.
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.0060
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi)
        gd_lon = z * Math.cos(theta)
        gd_lat = z * Math.sin(theta)
        gd_lon_[0] = gd_lon
        gd_lon_[1] = gd_lat
        return gd_lon_
    }

    /**
     * 高德->百度 坐标转换
     * @param gd_lon
     * @param gd_lat
     * @return
     */
    private fun aMapToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
        val bd_lon: Double
        val bd_lat: Double
        // Takes longitude first, unlike baiDuToAMap, and returns longitude at index 0 and latitude
        // at index 1.
        val bd_lon_ = DoubleArray(2)
        val x_pi = Math.PI * 3000.0 / 180.0
        val x = gd_lon
        val y = gd_lat
        // Mirrors baiDuToAMap: the corrections are added instead of subtracted, and the offsets
        // are added after converting back rather than removed before.
        val z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi)
        bd_lon = z * Math.cos(theta) + 0.0065
        bd_lat = z * Math.sin(theta) + 0.006
        bd_lon_[0] = bd_lon
        bd_lon_[1] = bd_lat
        return bd_lon_
    }

    //百度APP访问
    fun routBaiduMap(
        context: Context?,
        slat: Double,
        slon: Double,
        sname: String?,
        dlat: Double,
        dlon: Double,
        dname: String?
    ) {
        val mapInstall: Boolean = AppUtils.isAppInstalled(PN_BAIDU_MAP)
        if (!mapInstall) {
            ToastUtil.show(context, "您尚未安装百度地图")
            return
        }
        // The destination passes through aMapToBaidu with longitude first. The URI then reads
        // index 1 as latitude and index 0 as longitude, so the order must stay matched on both
        // sides.
        val bdDLatLon = aMapToBaidu(dlon, dlat) //百度地图添加目的地
        val urlBuilder =
            StringBuilder("baidumap://map/direction?mode=driving&")
        // The origin is appended only for a nonzero slat, converted the same way as the
        // destination, in the form origin=latlng:lat,lon|name:sname.
        if (slat != 0.0) {
            val bdSLatLon = aMapToBaidu(slon, slat) //百度地图添加起点
            val bdSLat = bdSLatLon[1]
            val bdSLon = bdSLatLon[0]
            urlBuilder.append("origin=latlng:").append(bdSLat).append(",").append(bdSLon)
                .append("|name:").append(sname)
        }
        urlBuilder.append("&destination=latlng:").append(bdDLatLon[1]).append(",")
            .append(bdDLatLon[0]).append("|name:").append(dname)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(PN_BAIDU_MAP)
        intent.data = Uri.parse(urlBuilder.toString())
        context?.startActivity(intent)
    }

    fun routToBaiduMap(
        context: Context?,
        slat: Double?,
        slon: Double?,
        sname: String?,
        dlat: Double?,
        dlon: Double?,
        dname: String?
    ) {
        val mapInstall: Boolean = AppUtils.isAppInstalled(PN_BAIDU_MAP)
        if (!mapInstall) {
            ToastUtil.show(context, "您尚未安装百度地图")
            return
        }
        // Coordinates are appended unconverted, unlike in routBaiduMap.
        val urlBuilder =
            StringBuilder("baidumap://map/direction?mode=driving&")
        if (slat != 0.0) {
            urlBuilder.append("origin=latlng:").append(slat).append(",").append(slon)
                .append("|name:").append(sname)
        }
        urlBuilder.append("&destination=latlng:").append(dlat).append(",").append(dlon)
            .append("|name:").append(dname)
        // Declares the coordinate system of the values as given, in place of converting them here
        // with aMapToBaidu.
        urlBuilder.append("&coord_type=gcj02")
        val url = urlBuilder.toString()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(PN_BAIDU_MAP)
        intent.data = Uri.parse(url)
        context?.startActivity(intent)
    }

    fun routBaidu(
        context: Context?, dlat: Double?, dlon: Double?, title: String?, content: String?
    ) {
        val mapInstall: Boolean = AppUtils.isAppInstalled(PN_BAIDU_MAP)
        if (!mapInstall) {
            ToastUtil.show(context, "您尚未安装百度地图")
            return
        }
        // Latitude comes before longitude in the marker location, for example 39.9,116.4.
        val location = "$dlat,$dlon"
        val urlBuilder =
            StringBuilder("baidumap://map/marker?location=")
        urlBuilder.append(location).append("&title=").append(title).append("&content=")
            .append(content)
        // The marker coordinates are also declared as gcj02 and are not converted.
        urlBuilder.append("&coord_type=gcj02")
            .append("&src=andr.baidu.openAPIdemo")
        val uri = urlBuilder.toString()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(PN_BAIDU_MAP)
        intent.data = Uri.parse(uri)
        context?.startActivity(intent)
    }

    //高德APP访问
    fun rouAMap(
        context: Context?, title: String?, dlat: Double?, dlon: Double?
    ) {
        val mapInstall: Boolean = AppUtils.isAppInstalled(PN_GAODE_MAP)
        if (!mapInstall) {
            ToastUtil.show(context, "您尚未安装高德地图")
            return
        }
        // Opens a map view at a single point rather than a route, with title sent as poiname.
        val urlBuilder =
            StringBuilder("androidamap://viewMap?sourceApplication=demoapp")
        urlBuilder.append("&poiname=").append(title).append("&lat=").append(dlat)
            .append("&lon=").append(dlon)
        urlBuilder.append("&&dev=0")
        val uri = urlBuilder.toString()
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_DEFAULT matches the default category that startActivity adds when it resolves
        // an implicit intent.
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setPackage(PN_GAODE_MAP)
        intent.data = Uri.parse(uri)
        context?.startActivity(intent)
    }

    /**
     * Unlike the other entry points, this one has no install check and takes a non-null Context,
     * so it goes straight to startActivity.
     */
    fun routTencentMap(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String?,
        dlat: Double,
        dlon: Double,
        dname: String?
    ) {
        val urlBuilder =
            StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=examplereferer")
        // As in the other route builders, a nonzero slat adds the start as
        // &from=sname&fromcoord=lat,lon.
        if (slat != 0.0) {
            urlBuilder.append("&from=").append(sname).append("&fromcoord=")
                .append(slat).append(",").append(slon)
        }
        urlBuilder.append("&to=").append(dname).append("&tocoord=")
            .append(dlat).append(",").append(dlon)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(PN_TENCENT_MAP)
        intent.data = Uri.parse(urlBuilder.toString())
        context.startActivity(intent)
    }

    // 包名
    const val PN_GAODE_MAP = "com.autonavi.minimap"  // 高德地图
    /**
     * These package names serve both the install checks and setPackage on every launch intent.
     */
    const val PN_BAIDU_MAP = "com.baidu.BaiduMap" // 百度地图
    const val PN_TENCENT_MAP = "com.tencent.map" // 腾讯地图

}
