package com.tortavia.app.data.model.allmodules.weather

/**
 * Degrees is a String, so convert it before computing with angles.
 */
data class Direction(
	val Degrees: String? = null,
	val Localized: String? = null,
	val English: String? = null
)
