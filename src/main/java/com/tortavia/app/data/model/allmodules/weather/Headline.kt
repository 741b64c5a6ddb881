/*
 * Carries one headline's text, severity, links and date fields; every property is nullable and
 * defaults to null.
 */
package com.tortavia.app.data.model.allmodules.weather

data class Headline(
    val category: String? = null,
    val endEpochDate: Int? = null,
    val effectiveEpochDate: Int? = null,
    val severity: Int? = null,
    val text: String? = null,
    val endDate: String? = null,
    val link: String? = null,
    val effectiveDate: String? = null,
    val mobileLink: String? = null
)
