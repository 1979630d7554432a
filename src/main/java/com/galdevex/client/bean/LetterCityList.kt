/*
 * Pairs a first-letter string with its nullable list of province/city beans.
 */
package com.galdevex.client.bean

data class LetterCityList(val firstLetter: String?,
                          val provincesCities: List<ProvinceCityBean>?)
