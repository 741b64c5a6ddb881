/*
 * Holds the moon's rise and set times, read from EpochRise and EpochSet as Long.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

data class Moon(
    @SerializedName("EpochRise") val epochRise: Long? = null,
    @SerializedName("EpochSet") val epochSet: Long? = null
)
