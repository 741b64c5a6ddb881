/*
 * Suspends for 300 milliseconds, then passes the menu item to navigateToModule on HomeActivity.
 */
package com.tortavia.app.ui.home

import com.tortavia.app.data.model.settingsdata.MenuItemsItem
import kotlinx.coroutines.delay

internal suspend fun HomeActivity.openModuleAfterDelay(item: MenuItemsItem) {
        delay(300)
        navigateToModule(item)
    }
