/*
 * Carries a flat set of optional values in a data class whose every property is nullable and
 * defaults to null, so an instance can be built from any subset of them, including none.
 */
package com.tortavia.app.data.model.settingsdata

/**
 * Generated equals, hashCode and copy cover all eighteen properties; html is typed Any?, so its
 * content type is not fixed here.
 */
data class HomeData(
    val grid_icons: Int? = null,
    val target_date: String? = null,
    val button_text_primary: String? = null,
    val description: String? = null,
    val header_text: String? = null,
    val menu_active_color: String? = null,
    val title: String? = null,
    val menu_background: String? = null,
    val logo_img: String? = null,
    val ending_date_timestamp: Int? = null,
    val menu_text: String? = null,
    val header_img: String? = null,
    val menu_divider: String? = null,
    val header_background: String? = null,
    val html: Any? = null,
    val target_date_timestamp: Int? = null,
    val ending_date: String? = null,
    val primary: String? = null
)
