/*
 * All properties default to null, and the slides list may itself contain null items.
 */
package com.tortavia.app.data.model.settingsdata

data class IntroductionSlidesData(
    val slides: List<SlidesItem?>? = null,
    val redirectToModuleId: Any? = null,
    val showOnlyOnce: Boolean? = null,
    val redirectToModule: String? = null
)
