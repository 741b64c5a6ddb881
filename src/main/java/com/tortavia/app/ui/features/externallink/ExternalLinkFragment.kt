/*
 * Shows a web page inside the app. setUpViews reads the url and title from the fragment's
 * arguments and sets up the toolbar from the view model's settings. It then loads the url into a
 * WebView when URLUtil accepts it, and otherwise hides the WebView and shows an empty-state
 * layout. The view model must be created in onInject before setUpViews reads settingsData. The
 * host activity's loading indicator is turned off on both paths.
 */
package com.tortavia.app.ui.features.externallink

import android.view.View
import android.webkit.URLUtil
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ExternalLinkLayoutBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity

class ExternalLinkFragment : BaseFragment<FeaturesViewModel, ExternalLinkLayoutBinding>(ExternalLinkLayoutBinding::inflate) {

    var primaryColorString = "489FDF"
    var textColorString = "489FDF"


    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        // Both colors come from the same settings snapshot that is passed to the toolbar below,
        // and they are kept in fields so they outlive this method.
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)

        setUpToolbar(title, binding.toolbarLayout, settingsData, true)


        // isValidUrl only checks that the string starts with a known scheme, so an empty url from
        // a missing argument, or a bare "example.com", shows the empty screen.
        if (URLUtil.isValidUrl(url)) {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            binding.externalLinkWebView.setWebViewClient(WebViewClient())
            binding.externalLinkWebView.getSettings().setJavaScriptEnabled(true)
            binding.externalLinkWebView.loadUrl(url)
        } else {
            showEmptyScreen()
        }

        (activity as HomeActivity).showLoading(false)
    }

    private fun showEmptyScreen() {
        binding.externalLinkWebView.visibility = View.GONE

        binding.emptyLayout.emptyText.setText("Invalid URL!")
        binding.emptyLayout.emptyImage.load(R.drawable.empty_pages)
        binding.emptyLayout.root.visibility = View.VISIBLE
    }

    /**
     * Both getters read the arguments on every access, so they throw if the fragment has no
     * arguments; a missing key gives an empty string.
     */
    val url: String get() = requireArguments().getString("url", "")
    val title: String get() = requireArguments().getString("title", "")

    companion object {
        /**
         * newInstance stores url and title in the fragment's arguments, so each instance keeps its
         * own, also when the system recreates it.
         */
        fun  newInstance(redirectLink: String, titleBarHeading : String) : ExternalLinkFragment {
            return ExternalLinkFragment().apply { arguments = bundleOf("url" to redirectLink, "title" to titleBarHeading) }
        }
    }
}
