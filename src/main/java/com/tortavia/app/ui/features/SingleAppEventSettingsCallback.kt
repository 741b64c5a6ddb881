/*
 * Acts as the result callback for FeaturesViewModel.singleAppGetEventSettingsFromServer; every
 * status, including LOADING and any other value, falls into a branch that does nothing.
 */
package com.tortavia.app.ui.features

import com.tortavia.app.core.ApiResult
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse

object SingleAppEventSettingsCallback : (ApiResult<SingleAppEventResponse>) -> Unit {
    override fun invoke(response: ApiResult<SingleAppEventResponse>) {
        when (response.status) {
            ApiResult.Status.SUCCESS -> {}
            ApiResult.Status.LOADING -> {}
            ApiResult.Status.ERROR -> {}
            else -> {}
        }
    }

}
