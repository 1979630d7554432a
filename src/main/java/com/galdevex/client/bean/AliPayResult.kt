/*
 * Wraps a string map of payment result fields, reading each property from the map by its own name
 * and formatting them for display.
 */
package com.galdevex.client.bean

class AliPayResult(rawResult: Map<String, String>) {
    /**
     * Each delegated read looks up the key equal to the property name, and a missing key throws
     * NoSuchElementException even though the type is nullable.
     */
    val resultStatus: String? by rawResult
    val result: String? by rawResult
    val memo: String? by rawResult

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("resultStatus={").append(resultStatus).append("};")
        stringBuilder.append("memo={").append(memo).append("};")
        stringBuilder.append("result={").append(result).append("}")
        return stringBuilder.toString()
    }

}
