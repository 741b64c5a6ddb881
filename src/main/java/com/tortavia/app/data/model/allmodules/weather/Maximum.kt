/*
 * Holds a value and its unit, read from the JSON keys Value and Unit.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

data class Maximum(
    @SerializedName("Value") val value: String? = null,
    @SerializedName("Unit") val unit: String? = null
)
