package com.tortavia.app.data.model.allmodules.weather

/**
 * Has the same fields as Maximum but is a distinct type, so the two are not interchangeable.
 */
data class Speed(
    val Value: String? = null,
    val Unit: String? = null
)
