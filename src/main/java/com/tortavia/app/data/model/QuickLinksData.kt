/*
 * Describes one quick-link item by icon id, text and background colour, all required.
 */
package com.tortavia.app.data.model

data class QuickLinksData(
    val iconId: Int,
    val itemtext: String,
    val bgColor: Int
)
