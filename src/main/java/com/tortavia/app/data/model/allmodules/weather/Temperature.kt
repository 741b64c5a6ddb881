package com.tortavia.app.data.model.allmodules.weather

/**
 * Temperature range for the forecast period.
 */
data class Temperature(

	val Maximum: Maximum? = null,

	val Minimum: Maximum? = null
)
