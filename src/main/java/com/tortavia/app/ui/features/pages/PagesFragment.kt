/*
 * Shows one stored page's HTML in a WebView, chosen by the page id passed in the fragment's
 * arguments. newInstance puts the id and title into the arguments bundle, and setUpViews reads
 * them back. setUpViews takes colors from the view model's settings, sets up the toolbar, then
 * looks up pagesData by the id as a string and loads that entry's "contents". When the data, the
 * entry or the content is missing, it shows the empty-state layout instead. It then hides the
 * host's loading indicator, which needs the fragment to sit in HomeActivity.
 */
package com.tortavia.app.ui.features.pages

import android.content.pm.ApplicationInfo
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import coil.load

import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewPagesBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity

import org.json.JSONObject

class PagesFragment : BaseFragment<FeaturesViewModel, ViewPagesBinding>(ViewPagesBinding::inflate
) {

    /**
     * Hex color with no leading hash; setUpViews replaces it with the value from settings.
     */
    var primaryColorString: String = "489FDF"
    var textColorString: String = "489FDF"
    /**
     * Read from the arguments bundle on every access; requireArguments throws if the fragment was
     * given no arguments.
     */
    val pageId get() = requireArguments().getInt("pageId")
    /**
     * Falls back to an empty title when none was stored.
     */
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    companion object {
        fun newInstance(id: Int,title:String): PagesFragment {
            return PagesFragment().apply { arguments = bundleOf("pageId" to id, "pageTitle" to title) }
        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onInject() {
        super.onInject()
        // Throws if the fragment is not attached to an activity at this point.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(
            this, viewModelFactory
        )[FeaturesViewModel::class.java]
    }
    override fun setUpViews() {
        super.setUpViews()
        val settings = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(settings)
        textColorString = viewModel.getTextColor(settings)
        setUpToolbar(pageTitle,binding.toolbarLayout,settings,true)
        val pagesData = viewModel.pagesData
        val pagesContentsDict:JSONObject
        // Entries are keyed by the id's string form, so pageId 7 looks up "7".
        if(pagesData!=null && pagesData.has(pageId.toString())) {
         pagesContentsDict =   pagesData!!.getJSONObject(pageId.toString())
            // getString throws a JSONException if the entry has no "contents" key.
            val sHtml = pagesContentsDict!!.getString("contents")
            if(sHtml!!.length>0) {
                // Remote inspection of WebView content is on only in debuggable builds.
                WebView.setWebContentsDebuggingEnabled(
                    (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )
                val webSettings = binding.webView.settings
                webSettings.javaScriptEnabled = true
                webSettings.loadWithOverviewMode = true
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                // Page contents are stored with plain line breaks; render them as HTML breaks
                binding.webView.loadDataWithBaseURL(
                    "file:///android_asset/www/",
                    sHtml.replace("\n", "<br/>"),
                    "text/html; charset=utf-8",
                    "UTF-8",
                    null
                )
            }
            else{
                // The entry exists but its contents string is empty.
                showEmptyScreen()
            }
        }
        else{
            // There is no pages data, or no entry for this id.
            showEmptyScreen()
        }
        (activity as HomeActivity).showLoading(false)
    }

    /**
     * Makes the empty-state layout visible with fixed text and image; the other views are left as
     * they are.
     */
    private fun showEmptyScreen(){
        binding.emptyLayout.emptyText.text = "Event Page is coming soon. Please check back later!"
        binding.emptyLayout.emptyImage.load(R.drawable.empty_pages)
        binding.emptyLayout.root.visibility=View.VISIBLE

    }

    private fun showErrorMsg() {

    }

}
