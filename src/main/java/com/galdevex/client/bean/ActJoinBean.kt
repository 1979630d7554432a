/*
 * Holds one join record and turns its gender code into a display label.
 */
package com.galdevex.client.bean

data class ActJoinBean(
   val age: Int?,
   val createdTime: String?,
   val gender: Int?,
   val id: Int?,
   val institutionId: Int?,
   val institutionName: String?,
   val name: String?,
   val phone: String?,
   val remark: String?,
   val status: Int?,
   val userId: String?
){
   /**
    * Null, or any code other than 1 and 2, gives an empty string.
    */
   fun getGenderStr(): String {
      return when (gender) {
         1 -> "男"
         2 -> "女"
         else -> ""
      }
   }
}
