package com.tortavia.app.data.model.allmodules.weather

/**
 * Epoch times are Long, and either may be null, so check before converting.
 */
data class Moon(
    val EpochRise: Long? = null,
    val EpochSet: Long? = null
)
