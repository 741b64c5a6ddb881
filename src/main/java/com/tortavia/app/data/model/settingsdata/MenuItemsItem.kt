/*
 * Holds one entry's optional values; every property defaults to null, so callers must treat any
 * field, id included, as possibly absent.
 */
package com.tortavia.app.data.model.settingsdata

data class MenuItemsItem(
    val fa_icon: String? = null,
    val on_grid: Int? = null,
    val is_module: Boolean? = null,
    val password_protected: Int? = null,
    val module: String? = null,
    val link: String? = null,
    val id: Int? = null,
    val title: String? = null,
    val version: Int? = null,
    val mobile_id: String? = null,
    val account_types: List<Any?>? = null
)
