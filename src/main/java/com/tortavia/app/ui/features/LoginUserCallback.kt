/*
 * Acts as the login result callback for FeaturesViewModel.loginUser; its invoke takes no action.
 */
package com.tortavia.app.ui.features

import com.tortavia.app.core.ApiResult
import com.tortavia.app.data.model.login.LoginResponse

object LoginUserCallback : (ApiResult<LoginResponse>) -> Unit {
    override fun invoke(response: ApiResult<LoginResponse>) {
    }

}
