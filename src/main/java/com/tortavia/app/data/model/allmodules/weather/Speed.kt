/*
 * Holds a speed value as a string plus its unit name.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

data class Speed(
    @SerializedName("Value") val value: String? = null,
    @SerializedName("Unit") val unit: String? = null
)
