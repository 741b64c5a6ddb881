package com.tortavia.app.data.model.allmodules.weather

/**
 * Sunrise and sunset epoch timestamps.
 */
data class Sun(

	val EpochRise: Long? = null,

	val EpochSet: Long? = null
)
