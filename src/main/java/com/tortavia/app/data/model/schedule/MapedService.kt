/*
 * Pairs a nullable name with a nullable id, each defaulting to null.
 */
package com.tortavia.app.data.model.schedule

data class MapedService(
    val name: String? = null,
    val id: String? = null
)
