/*
 * Clears the HomeActivity loading indicator by calling showLoading with false.
 */
package com.tortavia.app.ui.home

internal suspend fun HomeActivity.navigateToModuleStep4() {
                showLoading(false)
            }
