/*
 * Shows a list of events split into Upcoming and Past tabs, lets the user filter them, and opens
 * the chosen event. The list comes in through newInstance into the companion field allEvents.
 * sortPastAndUpcomingEvents or filterLists splits it into two arrays, and the adapter reads
 * whichever one selectedTab points at. Tapping a row asks the view model to enter that event, and
 * eventDataObserver then stores the returned settings and navigates according to the event type.
 * Filter results come back through the filter fragment's shared filterData, which is observed for
 * as long as the view exists.
 */
package com.tortavia.app.ui.eventcode

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.common.reflect.TypeToken
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.data.model.eventsettings.ChildEventsData
import com.tortavia.app.data.model.eventsettings.MultiEventsData
import com.tortavia.app.databinding.MultilistEventsItemBinding
import com.tortavia.app.databinding.ViewMultiEventEventsBinding
import com.tortavia.app.ui.settings.InitialSettingsFragment
import com.tortavia.app.ui.synchronize.SynchronizeFragment
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import timber.log.Timber
import java.util.Date

class MultiEventEventsFragment :
    BaseFragment<EventCodeViewModel, ViewMultiEventEventsBinding>(ViewMultiEventEventsBinding::inflate) {

    var attendeeRVList = arrayListOf<AttendeeData>()
    /**
     * Created once per fragment instance and never replaced, so any code that changes the two
     * event arrays must call notifyDataSetChanged on it.
     */
    var  adapter = ChildEventAdapter()
    /**
     * Runs when enterEvent delivers settings and hides the loading overlay that the row click
     * showed; a null id or code is stored as an empty string.
     */
    var eventDataObserver: Observer<EventSettingsResponse> = Observer { response ->
        binding.loadingLayout.root.visibility = View.GONE
        if (response != null) {

            viewModel.preferenceRepository.save("MB_current_event_id",response.id ?: "")
            viewModel.preferenceRepository.save("MB_current_event_code",response.eventCode ?: "")

            // Save to cache
            val responseType = object : TypeToken<EventSettingsResponse>() {}.type
            // The explicit TypeToken type gives the cache writer the declared
            // EventSettingsResponse type under the INNER_EVENT_DATA key.
            viewModel.cacheManager.writeJson(response, responseType, CacheUtils.INNER_EVENT_DATA)


            // is_multi is checked first, so a response with both flags set to "1" is stored and
            // routed as multi; when neither flag is "1" the previously saved event type is left
            // untouched.
            if(response.eventType?.is_multi == "1"){
                viewModel.preferenceRepository.save("MB_current_event_type","multi")
            }else if (response.eventType?.is_single == "1"){
                viewModel.preferenceRepository.save("MB_current_event_type","single")
            }

            if (response.eventType?.is_multi == "1") {
                Timber.tag("EventCodeType").d("MultiEventChildrenList")
                // Multi events continue to the child-event list, and the screen is pushed with the
                // tag "Multi".
                navigateTo(MultiEventChildrenFragment.newInstance(response.events as ArrayList<ChildEventsData>?), "Multi")
            } else if(response.eventType?.is_single == "1"){
                Timber.tag("EventCodeType").d("singleEventLoading")
                navigateTo(SynchronizeFragment())
            }else {
                showErrorMsg()
            }
        }
    }

    private fun showErrorMsg() {
    }

    /**
     * This value is passed to Color.parseColor here and in the adapter, so it must be a string
     * that parseColor accepts, such as "#RRGGBB", or those calls throw.
     */
    var primaryColorString = ClientEventSettings.main_color
    /**
     * Tab positions line up with selectedTab: index 0 is Upcoming and index 1 is Past.
     */
    var tabArray: ArrayList<String> = arrayListOf("Upcoming","Past")
    var pastEventsArray: ArrayList<MultiEventsData> = ArrayList()
    var upcomingEventsArray: ArrayList<MultiEventsData> = ArrayList()

    companion object {
        fun newInstance(childEvents: ArrayList<MultiEventsData>?): MultiEventEventsFragment {
            val fragment = MultiEventEventsFragment()
            // The list is kept in the companion object rather than in fragment arguments, so it is
            // shared by every instance and is what sorting, filtering and the filter button later
            // read.
            allEvents = childEvents
            return fragment
        }
        var allEvents: ArrayList<MultiEventsData>? = null
    }

    override fun onInject() {

        super.onInject()
        // Requires the fragment to be attached, because the !! throws when activity is null.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(EventCodeViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()

        binding.appLogo.load(R.drawable.ic_launcher_foreground)

        binding.settingsIcon.setOnClickListener {
            navigateTo(InitialSettingsFragment(), "Event", false)
        }

        binding.filterFab.backgroundTintList = ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.filterFab.setColorFilter(Color.WHITE)

        binding.filterClearFab.backgroundTintList = ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.filterClearFab.setColorFilter(Color.WHITE)

        binding.filterFab.setOnClickListener {
            // The filter screen always receives the full, unfiltered event list.
            navigateTo(MultiEventEventsFilterFragment.newInstance(allEvents), "javaClass", false)
        }
        binding.filterClearFab.setOnClickListener {
            binding.filterClearFab.visibility = View.GONE
            // Clearing re-splits allEvents without any filter, which restores both tabs to their
            // sorted full contents.
            sortPastAndUpcomingEvents()
        }

        // Add tabs to TabLayout
        tabArray.forEach { title ->
            val tab = binding.tabLayout.newTab()
            tab.text = title
            binding.tabLayout.addTab(tab)
        }
        binding.tabLayout.getTabAt(selectedTab)?.select()

        // Sort past and upcoming events from allEvents
        sortPastAndUpcomingEvents()

        // The listener is attached after the tabs are added. The tab matching selectedTab is
        // selected without a callback, so selectedTab keeps its current value.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to position 0 (Upcoming). The refresh is needed because
                // the adapter switches which array backs it.
                selectedTab = tab?.position ?: 0
                adapter.notifyDataSetChanged()
                checkForEmpty()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
        binding.attendeeRV.adapter = adapter
        // Marks the entry as coming from the multi-event list, enters the event by its code (an
        // empty string if the code is null) with the argument 1, and shows the overlay that
        // eventDataObserver hides again.
        adapter.onItemClick = {
            viewModel.preferenceRepository.save("MB_from_multi_event_list",true);
            viewModel.enterEvent(it?.eventCode ?: "",1)
            binding.loadingLayout.root.visibility = View.VISIBLE
        }
        viewModel.eventData.observe(viewLifecycleOwner,eventDataObserver)

        // Location takes precedence over criteria. When neither is set, the full unfiltered split
        // is restored. This observer is tied to the view's lifecycle.
        MultiEventEventsFilterFragment.filterData.observe(viewLifecycleOwner, Observer {
            // The clear button is shown only when a filter is applied; a null value or empty
            // filter re-splits the list but leaves the button's visibility as it was.
            if(it != null && it.location?.isNotEmpty() == true){
                binding.filterClearFab.visibility = View.VISIBLE
                filterLists(it)
            } else if (it != null && it.criteria?.isNotEmpty() == true){
                binding.filterClearFab.visibility = View.VISIBLE
                filterLists(it)
            } else {
                sortPastAndUpcomingEvents()
            }
        })

    }


    /**
     * Re-splits allEvents by end time in the same way as sortPastAndUpcomingEvents, but keeps only
     * matching events and does not sort them, so results stay in allEvents order. A non-empty
     * location needs an exact, case-sensitive match; otherwise the criteria is matched
     * case-insensitively as a substring of location, description or title.
     */
    private fun filterLists(filterData: MultiEventEventsFilterFragment.FilterData) {

        var selectedList : ArrayList<MultiEventsData>
        pastEventsArray.clear()
        upcomingEventsArray.clear()

        allEvents?.forEach { event ->
            var eventEnd = event?.end_date ?: 0L
            // end_date is in epoch seconds, so the current time is divided by 1000 to match. For
            // example, end 100 against now 200 is past. A missing end date becomes 0 and always
            // counts as past, and an event ending exactly now stays upcoming because the
            // comparison is strict.
            if (eventEnd < (Date().time / 1000)) {
                // Add to past events
                selectedList = pastEventsArray
            } else {
                // Add to upcoming events
                selectedList = upcomingEventsArray
            }

            if (filterData.location?.isNotEmpty() == true) {
                if(filterData.location == event?.location) {
                    selectedList.add(event)
                }
            } else {
                var keyword = filterData.criteria?.lowercase() ?: ""
                // A null field never matches. For example, the criteria "Hall" is lowercased to
                // "hall" and matches the location "Main hall".
                var checkAdd = event?.location?.lowercase()?.contains(keyword) == true || event?.description?.lowercase()?.contains(keyword) == true
                checkAdd = checkAdd || event?.title?.lowercase()?.contains(keyword) == true
                if(checkAdd) {
                    selectedList.add(event)
                }
            }
        }
        checkForEmpty()
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the empty placeholder only when the array for the current tab is empty; both tabs use
     * the same image and text.
     */
    fun checkForEmpty(){
        if(selectedTab == 0){
            binding.emptyLayout.root.visibility = if(upcomingEventsArray.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_speakers)
            binding.emptyLayout.emptyText.setText("Oops! It seems there are not found events by search criteria")
        }else{
            binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_speakers)
            binding.emptyLayout.emptyText.setText("Oops! It seems there are not found events by search criteria")
            binding.emptyLayout.root.visibility = if(pastEventsArray.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Splits allEvents into past and upcoming by end time and then sorts each list. A null
     * allEvents leaves both lists empty.
     */
    private fun sortPastAndUpcomingEvents() {
        pastEventsArray.clear()
        upcomingEventsArray.clear()

        allEvents?.forEach { event ->
            var eventEnd = event?.end_date ?: 0L
            if (eventEnd < (Date().time / 1000)) {
                // Add to past events
                pastEventsArray.add(event)
            } else {
                // Add to upcoming events
                upcomingEventsArray.add(event)
            }
        }

        // Sort past events - "most recent first" (descending order by start date) if there are multiple events
        if(pastEventsArray.size > 1){
            // Under Kotlin's null ordering, events with a null start_date end up last here. For
            // example, starts 5, null, 9 become 9, 5, null.
            pastEventsArray.sortByDescending { event -> event?.start_date }
        }

        // Sort upcoming events - "next first" (ascending order by start date) if there are multiple events
        if(upcomingEventsArray.size > 1){
            // Ascending order puts null start_date values first. For example, 9, null, 5 become
            // null, 5, 9.
            upcomingEventsArray.sortBy { event -> event?.start_date }
        }

        checkForEmpty()
        adapter.notifyDataSetChanged()
    }


    /**
     * Declared inner so it reads the fragment's arrays and selectedTab directly. getItemCount and
     * onBindViewHolder must select the same array, or positions would index the wrong list.
     */
    inner class ChildEventAdapter : RecyclerView.Adapter<ChildEventAdapter.MyViewHolder>() {
        inner class MyViewHolder(val binding: MultilistEventsItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        var onItemClick: ((MultiEventsData?) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = MultilistEventsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


            var event: MultiEventsData? =
                 if(selectedTab == 0) upcomingEventsArray[position] else pastEventsArray[position]
            holder.binding.eventName.text = event?.title

            // Start and end are seconds and are multiplied by 1000 to give milliseconds; a missing
            // value formats as the epoch start. The pattern gives the full month name, then a
            // two-digit day and four-digit year, separated by dots.
            holder.binding.eventDates.text = "${DateTimeUtils.formatWithPattern(Date((event?.start_date ?: 0L) * 1000), "MMMM.dd.yyyy")} - ${DateTimeUtils.formatWithPattern(Date((event?.end_date ?: 0L) * 1000), "MMMM.dd.yyyy")}"

            holder.binding.eventName.text = event?.title
            holder.binding.desc.text = event?.description
            holder.binding.location.text = event?.location

            // The tint is set in both branches, so a recycled holder never keeps the tint from its
            // previous event: a loaded cover is shown untinted, and the fallback is tinted with
            // the primary color.
            if(event?.coverURL?.isNotEmpty() == true)
            {
                holder.binding.coverPic.load(event.coverURL) {
                    placeholder(R.drawable.loading_icon)
                    error(R.drawable.loading_icon)
                }

                ImageViewCompat.setImageTintList(holder.binding.coverPic, null)
            }else {
                ImageViewCompat.setImageTintList(holder.binding.coverPic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            }
            holder.binding.root.setOnClickListener{
                // The listener captures the event bound at this position, so the click reports
                // that event.
                onItemClick?.invoke(event)
            }

        }

        override fun getItemCount(): Int {
            return if(selectedTab == 0) upcomingEventsArray.size else pastEventsArray.size
        }
    }

    /**
     * 0 selects the upcoming array and any other value the past array. Because it is a fragment
     * field, it outlives view re-creation while the instance is kept.
     */
    var selectedTab:Int = 0

}
