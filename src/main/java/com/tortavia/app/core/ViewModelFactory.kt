/*
 * Builds any ViewModel by reflection through its constructor that takes one Application, passing
 * in the stored application.
 */
package com.tortavia.app.core

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    var application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws NoSuchMethodException if modelClass has no public constructor taking exactly one
        // Application.
        return modelClass.getConstructor(Application::class.java).newInstance(application)
    }
}
