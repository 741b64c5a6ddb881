/*
 * A placeholder screen that MainActivity adds on top of the current screen while loading, wired to
 * a FeaturesViewModel during injection.
 */
package com.tortavia.app.ui

import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewLoadingBinding
import com.tortavia.app.ui.features.FeaturesViewModel

class LoadingFragment : BaseFragment<FeaturesViewModel, ViewLoadingBinding>(ViewLoadingBinding::inflate) {

    var primaryColorString = "#489FDF"

    override fun setUpViews() {
        super.setUpViews()
    }

    override fun onInject() {
        super.onInject()
        // The non-null assertion throws if the fragment has no activity when onInject runs, so
        // injection must happen while attached.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        // Passing this fragment as owner scopes the FeaturesViewModel to the fragment, separate
        // from instances owned by the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    private fun showErrorMsg() {

    }
}
