package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

/**
 * Wind speed and direction.
 */
data class Wind(

	@SerializedName("Speed") val speed: Speed? = null,

	@SerializedName("Direction") val direction: Direction? = null
)
