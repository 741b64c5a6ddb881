package com.tortavia.app.data.model.allmodules.weather

/**
 * The probabilities and CloudCover are Strings and Icon is an Int; all default to null.
 */
data class Night(
    val Icon: Int? = null,
    val LongPhrase: String? = null,
    val ShortPhrase: String? = null,
    val PrecipitationProbability: String? = null,
    val RainProbability: String? = null,
    val SnowProbability: String? = null,
    val ThunderstormProbability: String? = null,
    val IceProbability: String? = null,
    val Wind: Wind? = null,
    val CloudCover: String? = null
)
