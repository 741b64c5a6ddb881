/*
 * Supplies ActivityHomeBinding::inflate as a function that turns a LayoutInflater into the home
 * screen binding.
 */
package com.tortavia.app.ui.home

import android.view.LayoutInflater
import com.tortavia.app.databinding.ActivityHomeBinding

internal val HomeActivityBindingInflater: (LayoutInflater) -> ActivityHomeBinding =
    ActivityHomeBinding::inflate
