package com.tortavia.app.data.model.allmodules.weather

/**
 * Value is a String, so parse it before comparing or doing arithmetic.
 */
data class Maximum(
    val Value: String? = null,
    val Unit: String? = null
)
