/*
 * Shows an update prompt built on BaseFragment with a SplashViewModel. Its only behavior is a
 * button that opens this app's store listing. It tries the market scheme first and falls back to
 * the web listing when no activity can handle that scheme.
 */
package com.tortavia.app.ui.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.UpdaterViewBinding

class UpdaterFragment :
    BaseFragment<SplashViewModel, UpdaterViewBinding>(UpdaterViewBinding::inflate) {

    var isApiCalled = false

    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment is not attached to an activity when onInject runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        // Scoped to this fragment, so it gets its own SplashViewModel rather than one shared with
        // the activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()

        binding.updateNowButton.setOnClickListener {
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity?.packageName))
                )
            } catch (exception: ActivityNotFoundException) {
                // Reached when no installed app handles market URIs; the browser URL uses the same
                // package name.
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=" + activity?.packageName))
                )
            }
        }
    }


}
