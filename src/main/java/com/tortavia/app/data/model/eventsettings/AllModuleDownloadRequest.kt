/*
 * Bundles the parameters for a module download request; only hash may be null.
 */
package com.tortavia.app.data.model.eventsettings

data class AllModuleDownloadRequest(
    val url: String,
    val get_modules: String,
    val user_id: String,
    val mea_lang: String,
    val hash: String?,
    val u: String,
    val device: String
)
