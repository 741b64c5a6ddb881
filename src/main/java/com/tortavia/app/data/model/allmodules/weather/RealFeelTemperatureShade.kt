package com.tortavia.app.data.model.allmodules.weather

/**
 * Minimum reuses the Maximum type, so both carry a String Value and Unit.
 */
data class RealFeelTemperatureShade(
    val Maximum: Maximum? = null,
    val Minimum: Maximum? = null
)
