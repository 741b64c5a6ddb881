/*
 * Holds a CacheManager for use by bookmark operations.
 */
package com.tortavia.app.data

import com.tortavia.app.utils.cacheutils.CacheManager

class BookmarksRepository(
    val cacheManager: CacheManager
) {

    fun addToBookmarks() {

    }

}
