/*
 * Holds wind direction as degrees plus localized and English labels.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

/**
 * Degrees is typed String, so numeric JSON arrives as text.
 */
data class Direction(
	@SerializedName("Degrees") val degrees: String? = null,
	@SerializedName("Localized") val localized: String? = null,
	@SerializedName("English") val english: String? = null
)
