package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

/**
 * Temperature range for the forecast period.
 */
data class Temperature(

	@SerializedName("Maximum") val maximum: Maximum? = null,

	@SerializedName("Minimum") val minimum: Maximum? = null
)
