package com.tortavia.app.core

import android.content.Context
import org.json.JSONObject

/**
 * Looks up translated strings. Event strings come from the cached language file the caller
 * passes in; no parent (container) translations are stored anywhere, so parent strings fall
 * back to the given default.
 */
class TranslatorRepository(val context: Context) {

    fun getParentEnglishString(key: String, default: String): String = default

    fun getParentGermanString(key: String, default: String): String = default

    fun getEventEnglishString(key: String, default: String, data: JSONObject): String =
        lookup(key, default, data)

    fun getEventGermanString(key: String, default: String, data: JSONObject): String =
        lookup(key, default, data)

    // A missing, null or empty entry gives the default.
    private fun lookup(key: String, default: String, data: JSONObject): String {
        val value = if (data.isNull(key)) "" else data.optString(key)
        return value.ifEmpty { default }
    }
}
