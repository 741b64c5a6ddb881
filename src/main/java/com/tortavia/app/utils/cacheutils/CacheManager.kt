package com.tortavia.app.utils.cacheutils

import android.content.Context
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Type

/**
 * Keeps the JSON files named in CacheUtils. Server data of the current event goes to the cache
 * directory (deleteCacheFile drops it when the event changes); the user's notes go to the files
 * directory, so they survive that.
 */
class CacheManager(val context: Context) {

    private fun cacheFile(fileName: String) = File(context.cacheDir, fileName)

    private fun notesFile() = File(context.filesDir, NOTES_FILE)

    fun isFileExists(fileName: String): Boolean = cacheFile(fileName).isFile

    fun readJsonObject(fileName: String): JSONObject =
        try {
            JSONObject(cacheFile(fileName).readText())
        } catch (e: Exception) {
            JSONObject()
        }

    fun writeJsonObject(json: JSONObject, fileName: String) {
        cacheFile(fileName).writeText(json.toString())
    }

    fun readJson(type: Type, fileName: String): Any? {
        val file = cacheFile(fileName)
        return if (file.isFile) Gson().fromJson<Any>(file.readText(), type) else null
    }

    fun writeJson(data: Any?, type: Type, fileName: String) {
        cacheFile(fileName).writeText(Gson().toJson(data, type))
    }

    fun isFileExistsInFiles(fileName: String): Boolean = File(context.filesDir, fileName).isFile

    fun readAllNotes(): JSONObject =
        try {
            JSONObject(notesFile().readText())
        } catch (e: Exception) {
            JSONObject()
        }

    fun saveNewNote(notes: JSONObject) {
        notesFile().writeText(notes.toString())
    }

    fun deleteFile(fileName: String?) {
        if (!fileName.isNullOrEmpty()) cacheFile(fileName).delete()
    }

    // Deletes every cached JSON file of the current event.
    fun deleteCacheFile() {
        context.cacheDir.listFiles { file -> file.isFile && file.name.endsWith(".json") }
            ?.forEach { it.delete() }
    }

    companion object {
        const val NOTES_FILE = "notes.json"
    }
}
