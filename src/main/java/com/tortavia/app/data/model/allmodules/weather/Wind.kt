package com.tortavia.app.data.model.allmodules.weather

/**
 * Wind speed and direction.
 */
data class Wind(

	val Speed: Speed? = null,

	val Direction: Direction? = null
)
