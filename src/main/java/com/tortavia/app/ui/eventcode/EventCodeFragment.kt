/*
 * Lets the user open an event by typing a code, scanning a QR code, or tapping one of the recently
 * used events shown as pages in a ViewPager. setUpViews applies the client colours and localized
 * labels, then rebuilds the saved events from the three preference slots MB_saved_event_1 to
 * MB_saved_event_3. It also wires the pager dots, the buttons and the two LiveData observers.
 * Every entry path calls viewModel.enterEvent. A successful result reaches eventDataObserver,
 * which moves the event to the front of the recent list, rewrites the slots, stores the current
 * id, code and type, caches the response and navigates. Errors reach the errMessage observer.
 */
package com.tortavia.app.ui.eventcode

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import coil.load

import com.google.common.reflect.TypeToken
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.LocalEvents
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.databinding.EventItemBinding
import com.tortavia.app.databinding.ViewEventCodeBinding
import com.tortavia.app.ui.settings.InitialSettingsFragment
import com.tortavia.app.ui.synchronize.SynchronizeFragment
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.datetime.DateTimeUtils

import java.lang.reflect.Type

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The fragment owns savedEvents and localEventStringsArr, and the inner adapter reads them
 * directly, so changing either list changes what the pager shows.
 */
class EventCodeFragment : BaseFragment<EventCodeViewModel, ViewEventCodeBinding>(
    ViewEventCodeBinding::inflate
) {

    /**
     * Backing list for the pager, where page index equals list index; after each successful entry
     * it is sorted newest first.
     */
    var savedEvents = ArrayList<LocalEvents>()
    /**
     * Event codes already present in savedEvents, used only as a membership check to avoid
     * duplicate pages; its order does not follow savedEvents after sorting.
     */
    var localEventStringsArr = ArrayList<String>()

    override fun onResume() {
        super.onResume()
    }

    /**
     * The `!!` throws if the fragment has no activity at this point, so injection must happen
     * while attached.
     */
    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(EventCodeViewModel::class.java)
    }

    /**
     * Sets up the whole screen; both lists are rebuilt from preferences on every call, and all
     * listeners and observers are registered here against the current view.
     */
    override fun setUpViews() {
        super.setUpViews()
        // The loading overlay starts hidden and is shown only while an enterEvent request is
        // pending.
        binding.loadingLayout.root.visibility = View.GONE
        translateText()
        binding.root.background =
            ResourcesCompat.getDrawable(resources, R.drawable.virtusa_splash_bg, null)
        binding.mainLogo.setImageResource(R.drawable.virtusa_event_code_logo)
        // Color.parseColor throws IllegalArgumentException on an unparsable string, so every
        // ClientEventSettings colour used here must already hold a valid colour value.
        binding.eventCodeEdt.setHintTextColor(Color.parseColor(ClientEventSettings.secondary_color))
        binding.eventCodeEdt.setTextColor(Color.parseColor(ClientEventSettings.secondary_color))
        binding.enterButton.setBackgroundColor(Color.parseColor(ClientEventSettings.buttonColor))
        binding.enterButton.setTextColor(Color.parseColor(ClientEventSettings.buttonTextColor))
        binding.scanQRText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tortavia_blue
            )
        )
        binding.cancelText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tortavia_blue
            )
        )
        binding.addNewEventText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tortavia_blue
            )
        )
        binding.errorMessage.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.tortavia_blue
            )
        )

        binding.qrCodeImage.setBackgroundTintList(
            ColorStateList.valueOf(
                Color.parseColor(
                    ClientEventSettings.buttonColor
                )
            )
        )
        ImageViewCompat.setImageTintList(
            binding.qrCodeImage,
            ColorStateList.valueOf(Color.parseColor(ClientEventSettings.buttonTextColor))
        )

        ImageViewCompat.setImageTintList(
            binding.settingsUpArrow,
            ColorStateList.valueOf(Color.parseColor(ClientEventSettings.main_color))
        )
        ImageViewCompat.setImageTintList(
            binding.addNewEventPlus,
            ColorStateList.valueOf(Color.parseColor(ClientEventSettings.main_color))
        )
        //Set and arrange Saved Local Event


        localEventStringsArr.clear()
        // Both lists outlive the view, so they are cleared first; otherwise a second setUpViews on
        // the same fragment would duplicate every saved page.
        savedEvents.clear()

        // Slot 1 is read first, so after a save it holds the most recent event and becomes page 0;
        // JSONObject.getString throws JSONException if a key is absent.
        if (viewModel.preferenceRepository.getStringValue("MB_saved_event_1").isNotEmpty()) {
            val jsonObj =
                org.json.JSONObject(viewModel.preferenceRepository.getStringValue("MB_saved_event_1"))
            // A code already loaded from an earlier slot is skipped, so if slots 1 and 2 hold the
            // same code only the slot 1 entry becomes a page.
            if (!localEventStringsArr.contains(jsonObj.getString("eventcode"))) {
                localEventStringsArr.add(jsonObj.getString("eventcode"))
                savedEvents.add(
                    LocalEvents(
                        jsonObj.getString(
                            "id"
                        ), jsonObj.getString("title"), jsonObj.getString("eventdate"),
                        jsonObj.getString("eventcode"), jsonObj.getString("logo"), jsonObj.getString(
                            "desc"
                        ), jsonObj.getString("is_multi") ?: "",
                        jsonObj.getString("is_single") ?: ""
                    )
                )
            }
        }

        // Same parsing and duplicate check as slot 1, applied to the second slot.
        if (viewModel.preferenceRepository.getStringValue("MB_saved_event_2").isNotEmpty()) {
            val jsonObj =
                org.json.JSONObject(viewModel.preferenceRepository.getStringValue("MB_saved_event_2"))
            if (!localEventStringsArr.contains(jsonObj.getString("eventcode"))) {
                localEventStringsArr.add(jsonObj.getString("eventcode"))
                savedEvents.add(
                    LocalEvents(
                        jsonObj.getString(
                            "id"
                        ), jsonObj.getString("title"), jsonObj.getString("eventdate"),
                        jsonObj.getString("eventcode"), jsonObj.getString("logo"), jsonObj.getString(
                            "desc"
                        ), jsonObj.getString("is_multi") ?: "",
                        jsonObj.getString("is_single") ?: ""
                    )
                )
            }
        }
        // Same parsing and duplicate check as slot 1, applied to the third slot.
        if (viewModel.preferenceRepository.getStringValue("MB_saved_event_3").isNotEmpty()) {
            val jsonObj =
                org.json.JSONObject(viewModel.preferenceRepository.getStringValue("MB_saved_event_3"))
            if (!localEventStringsArr.contains(jsonObj.getString("eventcode"))) {
                localEventStringsArr.add(jsonObj.getString("eventcode"))
                savedEvents.add(
                    LocalEvents(
                        jsonObj.getString(
                            "id"
                        ), jsonObj.getString("title"), jsonObj.getString("eventdate"),
                        jsonObj.getString("eventcode"), jsonObj.getString("logo"), jsonObj.getString(
                            "desc"
                        ), jsonObj.getString("is_multi") ?: "",
                        jsonObj.getString("is_single") ?: ""
                    )
                )
            }
        }
        // The adapter reads savedEvents live, so its count here equals the number of distinct
        // events just loaded, from zero to three.
        val adapter = ViewPagerAdapter()
        binding.eventsViewPager.adapter = adapter
        // Tapping a saved page re-enters that event by its code, with the same flag value and
        // the same cache rule the Enter button uses.
        adapter.onItemClick = { selectedString ->
            if (selectedString != viewModel.preferenceRepository.getStringValue("MB_current_event_code")) viewModel.cacheManager.deleteCacheFile()
            viewModel.preferenceRepository.remove("MB_from_event_child")
            binding.loadingLayout.root.visibility = View.VISIBLE
            viewModel.enterEvent(selectedString, 1)
        }
        // One dot is created per page at this moment; the dots array is not resized later.
        val dotsCount: Int = adapter.count
        val dots: Array<ImageView?> = arrayOfNulls<ImageView>(dotsCount)
        for (index in 0 until dotsCount) {
            dots[index] = ImageView(requireContext())
            dots[index]?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.non_active_dot
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in pixels, so each dot gets 8 px on its left and right
            // regardless of screen density.
            params.setMargins(8, 0, 8, 0)
            binding.sliderDots.addView(dots[index], params)
        }
        // The pager opens on page 0, so the first dot starts active; the guard avoids indexing an
        // empty array when no events are saved.
        if (dotsCount != 0)
            dots[0]?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.active_dot
                )
            )
        // On each page change every dot is reset to inactive before the selected one is marked, so
        // exactly one dot is active.
        binding.eventsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                for (i in 0 until dotsCount) {
                    dots[i]?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.non_active_dot
                        )
                    )
                }

                // getOrNull keeps a page index beyond the dots array from throwing.
                dots.getOrNull(position)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.active_dot
                    )
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Switches from the saved-events view to the code entry form; alpha is reset to fully
        // opaque in case the saved-events layout was faded.
        binding.addNewEventPlus.setOnClickListener {
            binding.eventLayout.visibility = View.GONE
            binding.eventLayout.alpha = 1f
            binding.middleLayout.visibility = View.VISIBLE
        }
        // Returns from the entry form to the saved-events pager.
        binding.cancelText.setOnClickListener {
            binding.middleLayout.visibility = View.GONE
            binding.eventLayout.visibility = View.VISIBLE
        }
        // When any slot holds an event, a posted click on Cancel runs after layout so the screen
        // opens on the saved events; with none, Cancel is hidden because the form is the only view
        // left.
        if (viewModel.preferenceRepository.getStringValue("MB_saved_event_1").isNotEmpty() || viewModel.preferenceRepository.getStringValue(
                "MB_saved_event_2"
            ).isNotEmpty() || viewModel.preferenceRepository.getStringValue(
                "MB_saved_event_3"
            ).isNotEmpty()
        ) {
            binding.cancelText.post {
                binding.cancelText.performClick()
            }
        } else {
            binding.cancelText.visibility = View.GONE
        }
        // The arrow opens the initial settings screen with the tag "Event".
        binding.settingsUpArrowLayout.setOnClickListener {
            navigateTo(InitialSettingsFragment(), "Event", false)
        }
        // Enter stays disabled until afterTextChanged sees more than five characters: "ABCDE"
        // keeps it off, "ABCDEF" turns it on. The length counts untrimmed text, while the click
        // handler trims.
        binding.enterButton.isEnabled = false
        // The placeholder is cleared while the field has focus and restored in the localized form
        // when focus leaves.
        binding.eventCodeEdt.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.eventCodeEdt.hint = ""
                } else {
                    binding.eventCodeEdt.hint =
                        viewModel.getLocalString("start_page_event_code_placeholder", "Enter Event Code")
                }
            }
        // AllCaps is appended to the existing filters instead of replacing them, so layout limits
        // such as a maximum length still apply; typing "abc" yields "ABC".
        binding.eventCodeEdt.filters =
            binding.eventCodeEdt.filters + InputFilter.AllCaps()

        binding.eventCodeEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.enterButton.isEnabled =
                    (binding.eventCodeEdt.text?.toString()?.length ?: 0) > 5
            }
        })


        // ------------------- Enter Event Code Button Click ---------------



        binding.enterButton.setOnClickListener {
            // The cache is deleted only when the trimmed code differs from MB_current_event_code,
            // so re-entering the current event keeps its cached data.
            hideKeyboard()
            val eventCode = binding.eventCodeEdt.text?.toString()?.trim() ?: ""
            if (eventCode !=
                viewModel.preferenceRepository.getStringValue("MB_current_event_code")
            ) {
                viewModel.cacheManager.deleteCacheFile()
            }
            binding.loadingLayout.root.visibility = View.VISIBLE
            // The result arrives asynchronously through eventData or errMessage, and both
            // observers hide the loading overlay again.
            viewModel.enterEvent(eventCode, 1)
            viewModel.preferenceRepository.remove("MB_from_event_child")
        }
        // Errors are told apart by substring. "No event" turns the button into a retry and shows
        // the inline message. "Something went wrong" only shows a snackbar and leaves the inline
        // message as it was. Anything else hides the inline message and shows a snackbar. The
        // overlay is hidden in every case.
        viewModel.errMessage.observe(viewLifecycleOwner) {
            when {
                it.contains("No event") -> {

                    binding.enterButton.text =
                        viewModel.getEventString("error_page_btn_load_event", "Try Again")
                    binding.errorMessage.visibility = View.VISIBLE
                    binding.errorMessage.text = viewModel.getEventString(
                        "start_page_event_code_not_active",
                        "Sorry, there is no such event active right now"
                    )
                }
                it.contains("Something went wrong") -> {
                    showSnackBar(it)
                }
                else -> {
                    binding.errorMessage.visibility = View.GONE
                    showSnackBar(it)
                }
            }
            binding.loadingLayout.root.visibility = View.GONE
        }
        // Registered with viewLifecycleOwner, so the observer stops when the view is destroyed and
        // binding is not touched afterwards.
        viewModel.eventData.observe(viewLifecycleOwner, eventDataObserver)

        // A null contents value means the scanner closed without a result and is reported as
        // cancelled.
        val scanQRLauncher =
            registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
                if (result.contents == null) {
                    Toast.makeText(
                        activity,
                        "Cancelled",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // Unlike the Enter button and saved-page paths, this path neither shows the
                    // loading overlay nor removes MB_from_event_child.
                    val str = result.contents
                    // The scanned text is used as the event code unchanged, with the Enter button's cache rule.
                    if (str != viewModel.preferenceRepository.getStringValue("MB_current_event_code")) viewModel.cacheManager.deleteCacheFile()
                    viewModel.enterEvent(str, 1)
                    Toast.makeText(
                        activity,
                        "Scanned: " + result.contents,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        // Starts the scanner with default ScanOptions; the result comes back to scanQRLauncher.
        binding.qrCodeImage.setOnClickListener {
            scanQRLauncher.launch(ScanOptions())
        }
    }

    /**
     * Runs on each eventData emission. Null only hides the overlay. A response is first merged
     * into the recent list and persisted, then its id, code and type are saved, and it is cached
     * before navigating. is_multi is checked before is_single, so an event flagged "1" for both is
     * handled as multi. With neither flag set, MB_current_event_type keeps its previous value and
     * no navigation happens.
     */
    var eventDataObserver = Observer<EventSettingsResponse?> {
        binding.loadingLayout.root.visibility = View.GONE
        it?.let {
            saveToLocalEventsLogic(it)
            viewModel.preferenceRepository.save(
                "MB_current_event_id",
                it.id ?: ""
            )

            viewModel.preferenceRepository.save(
                "MB_current_event_code",
                it.eventCode ?: ""
            )
            //save in cache
            val type: Type = object : TypeToken<EventSettingsResponse>() {}.type
            // The TypeToken gives the cache writer the full EventSettingsResponse type for
            // serializing under INNER_EVENT_DATA.
            viewModel.cacheManager.writeJson(it, type, CacheUtils.INNER_EVENT_DATA)

            // The azure_sso value is logged at error level under the tag AZURE_SSO.
            Timber.tag("AZURE_SSO").e(it.azure_sso)

            if (it.eventType?.is_multi == "1") {
                viewModel.preferenceRepository.save(
                    "MB_current_event_type",
                    "multi"
                )
            } else if (it.eventType?.is_single == "1") {
                viewModel.preferenceRepository.save(
                    "MB_current_event_type",
                    "single"
                )
            }


            if (it.eventType?.is_multi == "1") {
                Timber.tag("EventCodeType").d("MultiEventChildrenList")
                // The child events are copied into a new ArrayList for the multi-event list
                // screen.
                navigateTo(MultiEventChildrenFragment.newInstance(ArrayList(it.events)))
            } else if (it.eventType?.is_single == "1") {
                Timber.tag("EventCodeType").d("singleEventLoading")
                navigateTo(SynchronizeFragment())
            } else {
                showErrorMsg()
            }
        }
    }

    // -------------------- Save Event in LocalVariable, SharedPreference ----------------

    private fun saveToLocalEventsLogic(eventData: EventSettingsResponse) {
        // A new code gets a page whose date text is the start and end formatted as dd.MM.yyyy and
        // joined by " - ". It is stamped with the current time in milliseconds so the sort below
        // puts it first.
        if (!localEventStringsArr.contains(eventData.eventCode)) {
            val startDate = DateTimeUtils.formatWithPattern(
                eventData.date?.start,
                "dd.MM.yyyy"
            )
            val endDate = DateTimeUtils.formatWithPattern(
                eventData.date?.end,
                "dd.MM.yyyy"
            )
            // A null code is recorded as "", so a later null-code event is treated as already
            // present.
            localEventStringsArr.add(eventData.eventCode ?: "")
            savedEvents.add(
                LocalEvents(
                    eventData.id, eventData.topic, "$startDate - $endDate",
                    eventData.eventCode, eventData.icon_img, eventData.description, eventData.eventType?.is_multi, eventData.eventType?.is_single,
                    java.util.Date().time
                )
            )
        } else {
            // For a known code, the loop runs over a copy so that removing from savedEvents during
            // iteration cannot throw ConcurrentModificationException. The old entry is replaced by
            // a fresh one with the current time, which moves it to the front.
            val searchList = ArrayList(savedEvents)
            searchList.forEach { events ->
                if (events.eventCode == eventData.eventCode) {
                    savedEvents.remove(events)
                    val startDate = DateTimeUtils.formatWithPattern(
                        eventData.date?.start,
                        "dd.MM.yyyy"
                    )
                    val endDate = DateTimeUtils.formatWithPattern(
                        eventData.date?.end,
                        "dd.MM.yyyy"
                    )
                    savedEvents.add(
                        LocalEvents(
                            eventData.id,
                            eventData.topic,
                            "$startDate - $endDate",
                            eventData.eventCode, eventData.icon_img, eventData.description,
                            eventData.eventType?.is_multi,
                            eventData.eventType?.is_single,
                            java.util.Date().time
                        )
                    )
                }
            }
        }
        // Newest addedTime first: the event just entered becomes page 0 and, after saveToEvents,
        // slot 1.
        if (savedEvents.size > 1) {
            savedEvents.sortByDescending { it.addedTime }
        }
        // Tells the pager that the list size or order may have changed.
        binding.eventsViewPager.adapter?.notifyDataSetChanged()
        saveToEvents(savedEvents)
    }


    /**
     * Writes the first three entries of the sorted list into slots 1 to 3 inside a coroutine on
     * the fragment's lifecycle scope. With two events, slots 1 and 2 are written and slot 3 is
     * left as it was.
     */
    private fun saveToEvents(savedEvents: ArrayList<LocalEvents>) {
        lifecycleScope.launch {
            for (i in 0 until 3) {
                if (savedEvents.isEmpty() || i < savedEvents.size) {
                    // The keys match the ones setUpViews reads back; addedTime is not stored, so
                    // reloaded entries keep the slot order instead of their times.
                    val jsonObject = org.json.JSONObject()
                    jsonObject.accumulate("id", savedEvents[i].id ?: "")
                    jsonObject.accumulate("eventcode", savedEvents[i].eventCode ?: "")
                    jsonObject.accumulate("eventdate", savedEvents[i].date)
                    jsonObject.accumulate("desc", savedEvents[i].desc ?: "")
                    jsonObject.accumulate("is_multi", savedEvents[i].is_multi ?: "")
                    jsonObject.accumulate("is_single", savedEvents[i].is_single ?: "")

                    jsonObject.accumulate("title", savedEvents[i].title ?: "")
                    jsonObject.accumulate("logo", savedEvents[i].imageUrl ?: "")
                    // Index i maps to slot i + 1, so the newest event, at index 0, lands in
                    // MB_saved_event_1.
                    viewModel.preferenceRepository.save(
                        "MB_saved_event_${i + 1}",
                        jsonObject.toString()
                    )
                }
            }
        }
    }


    /**
     * Each label comes from getLocalString with the English text as fallback; the hint value here
     * is the same one the focus listener restores.
     */
    private fun translateText() {
        binding.addNewEventText.text =
            viewModel.getLocalString("start_page_add_new_event", "Add New Event")
        binding.scanQRText.text =
            viewModel.getLocalString("start_page_events_scan_qr_code_text", "Scan QR code")
        binding.cancelText.text =
            viewModel.getLocalString("start_page_events_btn_cancel_enter_code", "Cancel")
        binding.eventCodeEdt.hint =
            viewModel.getLocalString("start_page_event_code_placeholder", "Enter Event Code")
        binding.enterButton.text =
            viewModel.getLocalString("start_page_events_btn_enter_code", "Enter")
    }

    private fun showErrorMsg() {

    }

    /**
     * Builds a page per saved event on demand. Each page's root view doubles as its key object,
     * which is why isViewFromObject compares the view with that object.
     */
    inner class ViewPagerAdapter : androidx.viewpager.widget.PagerAdapter() {
        override fun getCount(): Int {
            return savedEvents.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        /**
         * Set in setUpViews; receives the tapped page's event code.
         */
        var onItemClick: ((selectedString: String) -> Unit)? = null
        /**
         * The page is inflated with attachToRoot false and added to the container by hand, which
         * PagerAdapter requires before returning the key.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = EventItemBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            container.addView(binding.root)

            binding.dateText.text =
                viewModel.getLocalString("start_page_events_slider_date_divider", "Date")
            binding.eventCode.text = savedEvents[position].eventCode
            binding.eventDate.text = savedEvents[position].date
            binding.eventTitle.text = savedEvents[position].title

            // API 24 and later use fromHtml with FROM_HTML_MODE_LEGACY; older versions fall back
            // to the deprecated one-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.eventDesc.text = Html.fromHtml(
                    savedEvents[position].desc,
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION") binding.eventDesc.text =
                    Html.fromHtml(savedEvents[position].desc)
            }


            // Multi events hide the date row; any other value of is_multi shows it.
            if (savedEvents[position].is_multi == "1") {
                binding.eventDate.visibility = View.GONE
                binding.dateText.visibility = View.GONE
            } else {
                binding.eventDate.visibility = View.VISIBLE
                binding.dateText.visibility = View.VISIBLE
            }

            // Coil loads the logo asynchronously, showing ic_image while loading and when loading
            // fails.
            binding.eventImage.load(savedEvents[position].imageUrl) {
                placeholder(R.drawable.ic_image)
                error(R.drawable.ic_image)
            }

            // The click reads savedEvents at this position when tapped, passing "" if the code is
            // null.
            binding.root.setOnClickListener {
                onItemClick?.let { it1 ->
                    it1(savedEvents[position].eventCode ?: "")
                }
            }
            return binding.root
        }

        /**
         * Removes the root view that instantiateItem returned as this page's key.
         */
        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }
    }
}
