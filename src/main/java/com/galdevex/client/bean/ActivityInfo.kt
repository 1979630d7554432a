/*
 * Holds one activity's fields and derives display values from them: status labels, formatted
 * times, a countdown, a count text and an HTML page. One private helper splits the comma-separated
 * picture field, and the media, first-picture and upload-bean methods all use it.
 */
package com.galdevex.client.bean

import com.blankj.utilcode.util.TimeUtils

data class ActivityInfo(
   val bid: String,
   val createdTime: String,
   val endTime: String,
   val id: String,
   val institutionName: String,
   val number: String,
   val picture: String?,
   val province: String?,
   val rules: String?,
   val startTime: String,
   val status: Int,
   val title: String?,
   val logo: String?,
   val balance: String,
   val remainder: String,
   val introduce: String?,
   private val subtext: String,
   val introduction:String?,
   val registered: Boolean,
   val video: String?,
   val institutionsId: String?
) {

   /**
    * Codes 0 to 3 map to fixed labels; any other code gives an empty string.
    */
   fun getState(): String {
      return when (status) {
         0 -> "未开始"
         1 -> "进行中"
         2 -> "已结束"
         3 -> "已下线"
         else -> ""
      }
   }

    /**
     * The video URL, when present, comes first, followed by each picture in stored order.
     */
    fun getMediaList(): List<String> {
       val list: MutableList<String> = mutableListOf()
       if (video != null) {
          list.add(video)
       }

       val pictures = getPictures()
       if (pictures != null) {
          list.addAll(pictures)
       }

       return list
    }

   /**
    * Returns null when picture is null or blank; otherwise the first comma-separated entry, so
    * "a.jpg,b.jpg" gives "a.jpg".
    */
   fun getFirstPic(): String? {
      val pictures = getPictures()
      return if (picture.isNullOrBlank() || pictures.isNullOrEmpty()) null
      else pictures?.get(0)
   }

   private fun getPictures(): List<String>? {
      return picture?.split(",")
   }

   /**
    * Each URL is split at its last slash into a file name and the prefix before it: "img/2/a.png"
    * gives key "a.png" and base "img/2/".
    */
   fun images2UploadResultBeans(): List<UploadResultBean> {

      val beans: MutableList<UploadResultBean> = ArrayList()
      val pictures = getPictures()
      if (pictures != null) {
         for (imgUrl in pictures) {
            val name = imgUrl.split("/").last()
            if (imgUrl.contains(name)) {

               val basePath = imgUrl.removeSuffix(name)
               val key = name

               val result = UploadResultBean(key, basePath)
               beans.add(result)
            }
         }
      }
      return beans
   }

   fun getConvertStartTime(pattern: String = "yyyy-MM-dd HH:mm"): String {
      return TimeUtils.millis2String(TimeUtils.string2Millis(startTime),pattern)
   }
   fun getConvertEndTime(pattern: String = "yyyy-MM-dd HH:mm"): String {
      return TimeUtils.millis2String(TimeUtils.string2Millis(endTime),pattern)
   }

   fun getRegularTime() :String {
      return "${getConvertStartTime()}至${getConvertEndTime()}"
   }

   fun getHtmlSubtext():String{
      return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no \"><style>img{max-width:100%}</style><style type=\"text/css\">p{width:100%;word-break: break-all;}</style></head><body style=\"margin: 0px;\">$subtext</body></html>"
   }

   fun getNum(): String {
      if (number.toInt() <= 3) {
         if (remainder.toInt() == 0) {
            return  "*/" + number + "人";
         } else {
            return  remainder + "/" + number + "人";
         }
      }else{
         if (remainder.toInt() <= number.toInt() / 3) {
            return remainder + "/" + number + "人";
         }else{
            return "*/" + number + "人";

         }
      }
   }

   /**
    * Milliseconds until endTime; negative once the end has passed.
    */
   fun getCountdown():Long{
      return TimeUtils.string2Millis(endTime) - System.currentTimeMillis()
   }

}
