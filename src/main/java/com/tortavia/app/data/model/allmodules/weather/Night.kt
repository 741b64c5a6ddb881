/*
 * Describes the night part of a forecast: an icon number, long and short phrases, probability
 * values kept as strings, cloud cover and a nested Wind.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to its capitalized JSON key, and a missing key leaves the property null.
 */
data class Night(
    @SerializedName("Icon") val icon: Int? = null,
    @SerializedName("LongPhrase") val longPhrase: String? = null,
    @SerializedName("ShortPhrase") val shortPhrase: String? = null,
    @SerializedName("PrecipitationProbability") val precipitationProbability: String? = null,
    @SerializedName("RainProbability") val rainProbability: String? = null,
    @SerializedName("SnowProbability") val snowProbability: String? = null,
    @SerializedName("ThunderstormProbability") val thunderstormProbability: String? = null,
    @SerializedName("IceProbability") val iceProbability: String? = null,
    @SerializedName("Wind") val wind: Wind? = null,
    @SerializedName("CloudCover") val cloudCover: String? = null
)
