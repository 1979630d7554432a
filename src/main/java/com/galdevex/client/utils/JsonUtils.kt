/*
 * Converts between JSON and objects with Gson, and reads asset files as text. Every parsing
 * overload without a Gson argument fetches one through getGson and passes it to the matching
 * overload that takes a Gson, which calls Gson directly. getGson prefers an instance stored under
 * the delegate key and otherwise builds and caches a default that writes nulls and skips HTML
 * escaping. Serialization instead uses a fresh plain Gson, so nulls are left out and HTML
 * characters are escaped there.
 */
package com.galdevex.client.utils

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

object JsonUtils {

    private val TAG: String = JsonUtils::class.java.simpleName

    private const val KEY_DEFAULT = "defaultGson"
    private const val KEY_DELEGATE = "delegateGson"
    /**
     * Cache of Gson instances keyed only by the two constants above; a concurrent map lets callers
     * on different threads read and write it.
     */
    private val GSONS: MutableMap<String, Gson> = ConcurrentHashMap()

    private fun createGson(): Gson {
        return GsonBuilder()
            .serializeNulls()
            .disableHtmlEscaping() //防止特殊字符出现乱码
            .create()
    }

    fun getGson(): Gson {
        // An instance stored under the delegate key wins over the default, so storing one changes
        // every overload that has no Gson argument.
        val currentGson = GSONS[KEY_DELEGATE]
        if (currentGson != null) {
            return currentGson
        }
        var defaultGson = GSONS[KEY_DEFAULT]
        // The default is built on the first call only and reused after that.
        if (defaultGson == null) {
            defaultGson = createGson()
            GSONS[KEY_DEFAULT] = defaultGson
        }
        return defaultGson
    }

    /*==================================================================
    * fromJson
    * ==================================================================*/

    fun <T> fromJson(json: String?, type: Class<T>): T {
        val gson = getGson()
        return fromJson(gson, json, type)
    }

    fun <T> fromJson(json: String?, type: Type): T {
        val gson = getGson()
        return fromJson(gson, json, type)
    }

    fun <T> fromJson(reader: Reader, type: Class<T>): T {
        val gson = getGson()
        return fromJson(gson, reader, type)
    }

    fun <T> fromJson(reader: Reader, type: Type): T {
        val gson = getGson()
        return fromJson(gson, reader, type)
    }

    fun <T> fromJson(gson: Gson, json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJson(gson: Gson, json: String?, type: Type): T = gson.fromJson(json, type)

    fun <T> fromJson(gson: Gson, reader: Reader?, type: Class<T>): T = gson.fromJson(reader, type)

    fun <T> fromJson(gson: Gson, reader: Reader?, type: Type): T = gson.fromJson(reader, type)

    /**
     * Serializes the given object with a plain Gson instance.
     */
    fun toJson(entity: Any?): String = Gson().toJson(entity)

    // Reads an asset file and returns its lines joined without separators.
    fun getJson(context: Context?, fileName: String?): String {
        // Lines are appended with no separator, so line breaks in the asset are dropped; for a
        // file holding "{\n\"a\":1\n}" the result is "{\"a\":1}".
        val result = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(context?.assets?.open(fileName!!))
            ).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    result.append(line)
                }
            }
        } catch (e: IOException) {
            // On a read error the text gathered so far is returned, which may be an empty string.
            e.printStackTrace()
        }
        return result.toString()
    }
}
