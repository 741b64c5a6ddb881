package com.tortavia.app.ui.home

import android.content.Intent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeActivity.applyModuleUpdate(moduleToUpdate: String) {
        // Runs before the relaunch below, so the new screen starts afterwards.
        prepareUpdateForSpecificModule(moduleToUpdate)
        viewModel.settingsData
        // Relaunch the home screen on the main thread so it picks up the updated module
        withContext(Dispatchers.Main) {
            showLoading(false)
            startActivity(Intent(this@applyModuleUpdate, HomeActivity::class.java))
            // Closes this instance, leaving only the relaunched home screen.
            finish()
        }
    }
