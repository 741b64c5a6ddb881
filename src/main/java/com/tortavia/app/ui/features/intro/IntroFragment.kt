/*
 * Shows a paged introduction built from the settings' slide list, one WebView page per slide, with
 * Back, Next/Finish and Skip buttons on a bottom bar in the theme color. setUpViews reads colors
 * and slides from the view model and fills the shared slides list, then attaches an adapter whose
 * page count and page content read that same list. The button handlers and the page-change
 * listener share currentPage: buttons move the pager, and onPageSelected re-syncs currentPage and
 * the button states after taps and swipes. Finish and Skip go to LoginFragment when comingFrom is
 * "SYNC", and otherwise go back through the back-pressed dispatcher. newInstance writes companion
 * fields that setUpViews reads, so it has to run before the view is set up.
 */
package com.tortavia.app.ui.features.intro

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.NotificationResponse
import com.tortavia.app.data.model.settingsdata.SlidesItem
import com.tortavia.app.databinding.ViewIntroBinding
import com.tortavia.app.databinding.ViewWebviewBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.login.LoginFragment
import java.util.Locale

class IntroFragment :
    BaseFragment<FeaturesViewModel, ViewIntroBinding>(ViewIntroBinding::inflate) {

    /**
     * Created in setUpViews; because it is lateinit, reading it before then throws.
     */
    private lateinit var demoCollectionPagerAdapter: DemoCollectionPagerAdapter

    var alphabetArr: ArrayList<String> = ArrayList()
    var notificationRVList: ArrayList<NotificationResponse> = ArrayList()
    /**
     * Backing list for the pager, cleared and refilled in setUpViews, and read by index in the
     * adapter.
     */
    var slides: ArrayList<com.tortavia.app.data.model.settingsdata.SlidesItem> = ArrayList()

    /**
     * These defaults lack a leading '#', but setUpViews overwrites both before any
     * Color.parseColor call.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    /**
     * Zero-based index of the visible slide, kept in step with the pager by the button handlers
     * and onPageSelected.
     */
    var currentPage = 0

    private fun showEmptyScreen() {
    }

    private fun showErrorMsg() {

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * These fields are shared by every IntroFragment instance, so the latest newInstance call sets
     * the toolbar, title and exit target for all of them.
     */
    companion object {
        var showToolbar = 0
        var comingFrom: String = ""
        var pageTitle: String = ""

        /**
         * For example, newInstance(1, "SYNC", "Intro") shows a toolbar titled "Intro", and Finish
         * or Skip then open LoginFragment.
         */
        fun newInstance(
            isshowToolbar: Int,
            comingFromFrag: String,
            title: String
        ): IntroFragment {
            val frag = IntroFragment()
            showToolbar = isshowToolbar
            comingFrom = comingFromFrag
            pageTitle = title
            return frag
        }
    }

    override fun onInject() {
        super.onInject()
        // The non-null assertion throws if the fragment has no activity when onInject runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        val generalSettingsResponseData = viewModel.settingsData

        // Both strings go straight to Color.parseColor, which throws IllegalArgumentException on
        // an unrecognized color format.
        primaryColorString = viewModel.getPrimaryColor(generalSettingsResponseData)
        textColorString = viewModel.getTextColor(generalSettingsResponseData)

        binding.finishButton.setTextColor(Color.parseColor(textColorString))
        binding.skipButton.setTextColor(Color.parseColor(textColorString))
        binding.backButton.setTextColor(Color.parseColor(textColorString))

        // Only the exact value 1 shows the toolbar; any other value hides it.
        if (showToolbar == 1) {
            binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)

            binding.toolbarLayout.toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            binding.toolbarLayout.toolbar.setBackgroundColor(Color.parseColor(primaryColorString))
            binding.toolbarLayout.toolbarTitle.text = pageTitle
        } else {
            binding.toolbarLayout.toolbar.visibility = View.GONE
        }

        binding.bottomLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        slides.clear()
        // A null slides value makes this cast throw, so setUpViews expects the settings to carry a
        // slide list.
        slides.addAll(generalSettingsResponseData.introduction_slides_data?.slides as ArrayList<SlidesItem>)

        // With slides present, the first page starts on Next with Skip shown; with none, both
        // buttons keep their layout state.
        if (slides.size > 0) {
            binding.finishButton.text = "Next"
            binding.skipButton.visibility = View.VISIBLE
        }

        binding.backButton.visibility = if (currentPage == 0) View.GONE else View.VISIBLE
        demoCollectionPagerAdapter = DemoCollectionPagerAdapter(childFragmentManager)
        binding.viewpagerSlides.adapter = demoCollectionPagerAdapter

        // For a single slide, size 1 gives index 0, which equals currentPage, so the button
        // becomes Finish and Skip is hidden. For an empty list the index is -1 and nothing
        // changes.
        if (currentPage == slides.size - 1) {
            binding.finishButton.text = "Finish"
            binding.skipButton.visibility = View.GONE
        }

        binding.finishButton.setOnClickListener {
            // The button's text works as its state: matching "finish" case-insensitively leaves
            // the intro, and anything else advances a page.
            if (binding.finishButton.text.toString().lowercase(Locale.ROOT) == "finish") {
                if (comingFrom == "SYNC") {
                    navigateTo(LoginFragment())
                } else {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            } else {

                binding.backButton.visibility = View.VISIBLE
                // For example, with 3 slides on page 1, currentPage becomes 2 and the pager moves.
                // Setting currentItem also fires onPageSelected, which resets the button states
                // for the new page.
                if (currentPage < slides.size) {
                    currentPage++
                    binding.viewpagerSlides.currentItem = currentPage
                }
            }

            // This runs after either branch, so reaching the last page by tapping shows Finish
            // right away.
            if (currentPage == slides.size - 1) {
                binding.finishButton.text = "Finish"
            }

        }

        binding.backButton.setOnClickListener {
            // On page 0 nothing moves, and the visibility line below simply hides Back again.
            if (currentPage > 0) {
                currentPage--
                binding.viewpagerSlides.currentItem = currentPage
                binding.finishButton.text = "Next"

            }

            binding.backButton.visibility = if (currentPage == 0) View.GONE else View.VISIBLE
        }


        // Skip leaves at once, choosing its target the same way Finish does.
        binding.skipButton.setOnClickListener {
            if (comingFrom == "SYNC") {
                navigateTo(LoginFragment())
            } else {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
        // Swipes reach this listener too, so this is where currentPage follows the user's
        // gestures.
        binding.viewpagerSlides.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // With 3 slides, position 2 shows Finish, hides Skip and shows Back. Position 0 shows
            // Next and Skip and hides Back. Because the first-page block runs last, it wins when
            // position 0 is also the last slide.
            override fun onPageSelected(position: Int) {
                currentPage = position

                if (currentPage == slides.size - 1) {
                    binding.finishButton.text = "Finish"
                    binding.skipButton.visibility = View.GONE
                    binding.backButton.visibility = View.VISIBLE
                } else {
                    binding.finishButton.text = "Next"
                    binding.skipButton.visibility = View.VISIBLE
                    binding.backButton.visibility = View.VISIBLE
                }

                if (currentPage == 0) {
                    binding.finishButton.text = "Next"
                    binding.skipButton.visibility = View.VISIBLE
                    binding.backButton.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    /**
     * An inner class, so it reads the fragment's slides list directly. Each page is a WebView
     * holding one slide's HTML.
     */
    inner class DemoCollectionPagerAdapter(fm: FragmentManager) : PagerAdapter() {
        var htmlText =
            "<html><head><style type=\"text/css\">" + "p" + "{color:" + "green" + "; text-align:" + "left" + ";}" + "</style></head><body>";
        var html = "<b16>\n" +
                "        <div class=\"is-wrapper\" id=\"contentbox\">\n" +
                "            <div class=\"is-section is-section-100 is-box is-bg-grey\"><br> <br> <div class=\"is-boxes\"><br> <div class=\"is-box-centered\"><br> <div class=\"is-container is-builder container-fluid is-content-1100\" id=\"contentareaagNB46R\"><br> <ons-row><br> <ons-col><br> <h1>Lorem Ipsum is simply dummy text</h1>\n" +
                "                                    <br> <p>Lorem Ipsum is simply dummy text of the printing and typesetting industry.\n" +
                "                                        Lorem Ipsum has been the industry's standard dummy text ever since the 1500s,\n" +
                "                                        when an unknown printer took a galley of type and scrambled it to make a type\n" +
                "                                        specimen book.</p><br> </ons-col><br> </ons-row><br> </div><br> </div><br> </div>\n" +
                "            </div><br><br> <div class=\"is-section is-section-100 is-box type-adventpro-opensans is-light-text\\\" style=\"background-image: url(https://assets.example/inc/page_designer/assets/designs/images/header-03.jpg);\"><br>&nbsp; <div class=\"is-overlay\"><br>&nbsp;&nbsp; <div class=\"is-overlay-bg\" style=\"background-image: url(https://assets.example/inc/page_designer/assets/designs/images/header-03.jpg);\">\n" +
                "                    </div><br>&nbsp;&nbsp; <div class=\"is-overlay-color\" style=\"opacity: 0.1;\"></div><br>&nbsp; </div><br>&nbsp; <div class=\"is-boxes\"><br>&nbsp;&nbsp; <div class=\"is-box-centered is-content-top\"><br>&nbsp;&nbsp;&nbsp; <div class=\"is-container is-builder container is-content-left is-content-640 is-content-left\" id=\"contentarealJ8rcxn\"><br>&nbsp;&nbsp;&nbsp;&nbsp; <div class=\"row clearfix\"><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <div class=\"column full\"><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <h1 class=\"size-64\">Kick Off Meeting</h1>\n" +
                "                                    <br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <p style=\"font-weight: 300\">Lorem Ipsum has been the industry's\n" +
                "                                        standard dummy text ever since the 1500s, when an unknown printer took a galley\n" +
                "                                        of type and scrambled it to make a type specimen book.</p><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; </div>\n" +
                "                                <br>&nbsp;&nbsp;&nbsp;&nbsp; </div><br>&nbsp;&nbsp;&nbsp;&nbsp; <div class=\"row clearfix\"><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <div class=\"column full\"><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; <a href=\"#\" class=\"is-btn is-btn-ghost1 is-upper is-btn-small edit\\\">Register</a><br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;\n" +
                "                                </div><br>&nbsp;&nbsp;&nbsp;&nbsp; </div><br>&nbsp;&nbsp;&nbsp; </div><br>&nbsp;&nbsp; </div><br>&nbsp; </div><br> </div><br><br>\n" +
                "            <!---OTHERS---><br>\n" +
                "        </div></b16>";

        var endHtml: String = "</body></html>";
        var headerHtml: String =
            "<div>";

        /**
         * Closes the div opened by headerHtml and adds a stylesheet link whose relative path
         * resolves against the base URL given to loadDataWithBaseURL.
         */
        var footerHtml: String =
            "<link href=\"lib/page-designer/box.css\" rel=\"stylesheet\" type=\"text/css\" />" +
                    "</div>" +
                    "";

        /**
         * Inflates a fresh WebView page, adds it to the container, and returns the root view as
         * the page key that isViewFromObject compares by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            var binding = ViewWebviewBinding.inflate(LayoutInflater.from(container.context), container, false)
            container.addView(binding.root)

            // This static call applies to every WebView in the process, turning on remote content
            // debugging only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (container.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            // JavaScript is on for slide content, while file and content URL access are turned
            // off.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.loadWithOverviewMode = true
            binding.webView.settings.loadsImagesAutomatically = true
            binding.webView.settings.allowFileAccess = false
            binding.webView.settings.allowContentAccess = false
            binding.webView.settings.allowFileAccessFromFileURLs = false
            binding.webView.settings.allowUniversalAccessFromFileURLs = false
            // In compatibility mode, the WebView may load some insecure subresources inside a
            // secure page.
            binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE;

            // A null slide html gives an empty body. Newlines become <br/> so plain line breaks
            // show; for example, "A\nB" becomes "<div>A<br/>B" followed by the footer.
            val updatedHtml =
                headerHtml + (slides.get(position).html ?: "").replace("\n", "<br/>") + footerHtml

            // The base URL points at the app's asset www folder, so relative links in the markup
            // resolve there. There is no history URL.
            binding.webView.loadDataWithBaseURL(
                "file:///android_asset/www/",
                updatedHtml,
                "text/html; charset=utf-8",
                "UTF-8",
                null
            )

            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView(`object` as View?)
        }

        /**
         * Identity comparison works because instantiateItem returns the page view itself as its
         * key.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Reads slides live, so the page count is the list size whenever the pager asks.
         */
        override fun getCount(): Int {
            return slides.size
        }

        /**
         * Titles are one-based; position 0 gives "OBJECT 1".
         */
        override fun getPageTitle(position: Int): CharSequence {
            return "OBJECT " + (position + 1)
        }
    }
}
