/*
 * Pairs maximum and minimum readings, and both reuse Maximum's value-and-unit shape.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

data class RealFeelTemperatureShade(
    @SerializedName("Maximum") val maximum: Maximum? = null,
    @SerializedName("Minimum") val minimum: Maximum? = null
)
