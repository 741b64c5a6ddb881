/*
 * Reads and writes typed values in one private SharedPreferences file named by
 * AppConstants.PREFERENCE_NAME. Every write goes through one shared editor and commits
 * synchronously, so the value is stored before the call returns. Reads of missing keys give 0,
 * false or an empty string instead of null; only getStringWithDefault lets the caller pick the
 * fallback.
 */
package com.tortavia.app.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

class PreferenceRepository(
    val context: Context
) {
    private val pref: SharedPreferences = context.getSharedPreferences(AppConstants.PREFERENCE_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is reused for all writes, and each commit applies only the changes made since the
     * commit before it.
     */
    private val editor: SharedPreferences.Editor = pref.edit()
    private val gson = Gson()
    /**
     * This snapshot is taken at construction, so keys saved or removed later never appear in
     * getAllKeys.
     */
    private val allKeys: List<String> = pref.all.map { it.key }

    private fun put(key: String, value: Long) {
        editor.putLong(key, value).commit()
    }

    private fun put(key: String, value: Int) {
        editor.putInt(key, value).commit()
    }

    private fun put(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    private fun put(key: String, value: Float) {
        editor.putFloat(key, value).commit()
    }

    private fun put(key: String, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    fun remove(string: String) {
        editor.remove(string).commit()
    }

    private fun getLong(key: String): Long {
        return pref.getLong(key, 0L)
    }

    private fun getInt(key: String): Int {
        return pref.getInt(key, 0)
    }

    private fun getFloat(key: String): Float {
        return pref.getFloat(key, 0f)
    }

    fun getString(key: String): String {
        // The default is non-null, so the assertion holds for missing keys. A key that holds a
        // non-String value makes getString throw ClassCastException.
        return pref.getString(key, "")!!
    }
    private fun getBoolean(key: String): Boolean {
        return pref.getBoolean(key, false)
    }

    fun isExists(key: String): Boolean {
        return pref.contains(key)
    }

    fun clearData() {
        editor.clear().commit()
    }

    /**
     * Only String, Boolean, Int, Long and Float are stored; any other type, for example a Double,
     * matches no branch and is ignored.
     */
    fun save(key: String, value: Any) {
        when (value) {
            is String -> put(key, value)
            is Boolean -> put(key, value)
            is Int -> put(key, value)
            is Long -> put(key, value)
            is Float -> put(key, value)
        }
    }
    fun getAllKeys(): List<String> {
        return allKeys
    }
    /*
     * returns string from pref file
     * */
    fun getStringValue(key: String): String {
        return getString(key)
    }

    /**
     * This returns defaultValue only when the key is absent.
     */
    fun getStringWithDefault(key: String, defaultValue: String): String? {
        return pref.getString(key, defaultValue)
    }
    /*
     * returns boolean from pref file
     * */
    fun getBooleanValue(key: String): Boolean {
        return getBoolean(key)
    }
    /*
     * returns true if the key exists in pref file
     * */
    fun isPrefExists(key: String): Boolean {
        return isExists(key)
    }

    fun getIntValue(key: String): Int {
        return getInt(key)
    }

    /**
     * The type argument is only a sample value that picks the getter, so getValue(k, 0L) returns a
     * Long. Any other type falls back to getString.
     */
    fun getValue(key: String, type: Any): Any? {
        return when (type) {
            is String -> getString(key)
            is Boolean -> getBoolean(key)
            is Int -> getInt(key)
            is Long -> getLong(key)
            is Float -> getFloat(key)
            else -> getString(key)
        }
    }


}
