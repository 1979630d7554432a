/*
 * Keeps up to ten recent search terms per key as one comma-joined string in SharedPreferences,
 * newest first and with no repeats, and reads them back as a list. A lazily created singleton
 * shares a static preferences handle, opened on the first getInstance call, that serves only
 * getInt, getString and getBoolean. The history methods instead open the search_history file from
 * whichever context is passed to them each time.
 */
package com.galdevex.client.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryHelper {
    /**
     * 首页搜索记录
     */
    public static final String HISTORY_HOME_SEARCH = "history_home_search";
    /**
     * 科普搜索记录
     */
    public static final String HISTORY_KE_PU_SEARCH = "history_ke_pu_search";

    /**
     * 历史记录
     */
    public static final String HISTORY = "history";
    /**
     * 历史记录
     */
    public static final String SEARCH_HISTORY = "search_history";
    public static final String FILE_NAME = "maigoo";

    /**
     * Set once from the application context of the first caller and never replaced; the three
     * plain getters fail if getInstance has not run yet.
     */
    private static SharedPreferences sp;

    private HistoryHelper() {}

    /**
     * 主要给历史搜索记录存储和取出
     */
    private static class HistoryHelperBuilder{
        /**
         * The holder class is loaded on first use, so the JVM creates exactly one instance lazily.
         */
        @SuppressLint("StaticFieldLeak")
        private final static HistoryHelper instance = new HistoryHelper();
    }

    /**
     * 获取实例
     *
     * @param context 上下文
     * @return 本类型的实例变量
     */
    public static HistoryHelper getInstance(Context context) {
        if (sp == null) {
            sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return HistoryHelper.HistoryHelperBuilder.instance;
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 保存记录
     *
     * @param keyId   表名
     * @param valueId 字段
     */
    public void save(Context context,String keyId, String valueId) {
        // Uses the search_history file, not FILE_NAME, so history keys are kept apart from values
        // read through the static handle.
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);

        if (TextUtils.isEmpty(valueId)) {
            return;
        }
        // The stored text is comma-joined, so a comma inside a term is kept as a full-width comma.
        valueId = valueId.replace(',', '，');
        // An unsaved key reads as the empty string; splitting that gives one empty entry, so the
        // list is never empty here.
        String value = sp.getString(keyId, "");

        List<String> valueList = new ArrayList<>(Arrays.asList(value.split(",")));

        SharedPreferences.Editor editor = sp.edit();
        if (valueList.size() > 0) {
            for (int i = 0; i < valueList.size(); i++) {
                // Only the first equal entry is removed, which is enough because save never writes
                // a term twice.
                if (valueId.equals(valueList.get(i))) {
                    valueList.remove(i);
                    break;
                }
            }
            // Moving the term to the front keeps newest-first order: saving b over stored a,b,c,
            // gives b,a,c,.
            valueList.add(0, valueId);
            //最多保存10个
            if (valueList.size() > 10) {
                // The list grows by at most one per call, so dropping one oldest entry keeps it at
                // ten.
                valueList.remove(valueList.size() - 1);
            }
            // A first save of abc turns the list into abc plus the empty entry and writes abc,,
            // and later splits drop the trailing empty parts.
            StringBuilder valueBuffer = new StringBuilder();
            for (int i = 0; i < valueList.size(); i++) {
                valueBuffer.append(valueList.get(i)).append(",");
            }
            editor.putString(keyId, valueBuffer.toString());
        } else {
            editor.putString(keyId, valueId + ",");
        }
        editor.apply();
    }

    /**
     * 获取历史记录
     *
     * @param keyId 表名
     * @return 记录集合
     */
    public List<String> getHistoryList(Context context,String keyId) {
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);

        String value = sp.getString(keyId, "");
        List<String> valueList = new ArrayList<>(Arrays.asList(value.split(",")));
        // An absent or empty key splits into one empty string, which is cleared so callers get an
        // empty list.
        if (valueList.size() == 1 && valueList.get(0).equals("")) {
            valueList.clear();
        }
        return valueList;
    }

    /**
     * 清除历史
     *
     * @param keyId 表名
     */
    public void cleanHistory(Context context,String keyId) {
        SharedPreferences sp = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes only this key's history; other keys in the same file are kept.
        editor.remove(keyId);
        editor.apply();
    }

    /**
     * Each static helper goes through getInstance, which also opens the shared handle if it is not
     * open yet.
     */
    public static List<String> queryAll(Context activity, String key) {
        return getInstance(activity).getHistoryList(activity,key);
    }
    public static void insert(Context activity,String key,String history) {
        getInstance(activity).save(activity,key,history);
    }
    public static void clearAll(Context activity,String key) {
        getInstance(activity).cleanHistory(activity,key);
    }
}
