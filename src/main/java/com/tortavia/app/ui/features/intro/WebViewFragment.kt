/*
 * Shows one slide's HTML inside a WebView. newInstance puts the page number and the slide's HTML
 * into the fragment's arguments, and the getters read them back from there. onInject builds the
 * FeaturesViewModel, and setUpViews needs it, so onInject has to run first. setUpViews then takes
 * the primary colour from the settings, turns on JavaScript and loads the stored HTML.
 */
package com.tortavia.app.ui.features.intro

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.NotificationResponse
import com.tortavia.app.data.model.settingsdata.SlidesItem
import com.tortavia.app.databinding.ViewWebviewBinding
import com.tortavia.app.ui.features.FeaturesViewModel

class WebViewFragment : BaseFragment<FeaturesViewModel, ViewWebviewBinding>(
    ViewWebviewBinding::inflate
) {
    var alphabetArr = java.util.ArrayList<String>()
    var primaryColorString = "489FDF"
    var notificationRVList = java.util.ArrayList<NotificationResponse>()

    // Held in the fragment's arguments, so every instance renders its own slide.
    val slidesHtml: String get() = requireArguments().getString("slidesHtml", "")
    /**
     * Bundle.getInt gives 0 when no "pageId" was stored.
     */
    val pageId get() = requireArguments().getInt("pageId")

    companion object {
        //Fragment Instance
        fun newInstance(slideItem: SlidesItem, page: Int): WebViewFragment {
            val fragment = WebViewFragment()
            // A null slide html is stored as an empty string, so slidesHtml loads an empty page
            // instead of failing.
            fragment.arguments = bundleOf("pageId" to page, "slidesHtml" to (slideItem.html ?: ""))
            return fragment
        }
    }


    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment is not attached to an activity when this runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)

    }

    override fun onResume() {
        super.onResume()

    }
    /*setUpViews method have all core implementation*/
    override fun setUpViews() {
        super.setUpViews()
        val settings = viewModel.settingsData

        primaryColorString = viewModel.getPrimaryColor(settings)

        // Lets scripts inside the slide's HTML run, not just its markup.
        binding.webView.settings.javaScriptEnabled = true

        // The HTML is passed as data, not as a URL, with UTF-8 given both in the MIME type and as
        // the encoding.
        binding.webView.loadData(
            slidesHtml,
            "text/html; charset=utf-8", "UTF-8"
        );

    }
    private fun showEmptyScreen() {

    }
    private fun showErrorMsg() {

    }
}
