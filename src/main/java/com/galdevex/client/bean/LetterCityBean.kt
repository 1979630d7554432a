/*
 * Groups letter-indexed city lists with a separate hot list, both nullable.
 */
package com.galdevex.client.bean

data class LetterCityBean(val cityPage: List<LetterCityList>?,
                          val hot: List<ProvinceCityBean>?){

    /**
     * True only when both lists are null or empty.
     */
    fun isEmpty() =
        (cityPage == null || cityPage.isEmpty()) &&
                (hot == null || hot.isEmpty())

}
