/*
 * Holds a file's name and path, both nullable and defaulting to null.
 */
package com.tortavia.app.data.model.schedule

data class FileData(
    val name: String? = null,
    val path: String? = null
)
