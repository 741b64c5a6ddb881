package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

/**
 * Sunrise and sunset epoch timestamps.
 */
data class Sun(

	@SerializedName("EpochRise") val epochRise: Long? = null,

	@SerializedName("EpochSet") val epochSet: Long? = null
)
