/*
 * Hides the loading indicator on HomeActivity and does nothing else.
 */
package com.tortavia.app.ui.home

internal suspend fun HomeActivity.navigateToModuleStep3() {
                showLoading(false)
            }
