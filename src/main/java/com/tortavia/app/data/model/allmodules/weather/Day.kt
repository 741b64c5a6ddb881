package com.tortavia.app.data.model.allmodules.weather

/**
 * The probabilities and CloudCover are Strings, not numbers. Parse them before doing arithmetic,
 * and expect null.
 */
data class Day(
	val Icon: Int? = null,
	val IconPhrase: String? = null,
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
