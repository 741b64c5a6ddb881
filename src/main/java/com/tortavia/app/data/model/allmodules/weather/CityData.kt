/*
 * Holds a city's English name, read from the "EnglishName" JSON key.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

data class CityData(
	@SerializedName("EnglishName") val englishName: String? = null
)
