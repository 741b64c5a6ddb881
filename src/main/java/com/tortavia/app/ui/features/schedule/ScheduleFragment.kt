/*
 * Shows one schedule's agenda. It reads that schedule's JSON from FeaturesViewModel, builds one
 * tab per day and lists the chosen day's sessions in start-time order, with a title search, a room
 * filter dialog and bookmark toggles on each row. setUpViews parses days, sessions, rooms and
 * session speakers into instance lists and companion lists, then wires the list views, tabs,
 * buttons and search. getSessionsForSpecificDay rebuilds sessionRVList from allSessionList, the
 * selected day and filterRoomIDs, and SessionsAdapter draws that list. SessionsSearchAdapter draws
 * searchSessionList, which the text watcher fills. The adapters read the companion lists and
 * time-format flag at bind time, so those are filled in setUpViews before rows are drawn.
 */
package com.tortavia.app.ui.features.schedule

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.schedule.ScheduleDaysData
import com.tortavia.app.data.model.schedule.ScheduleRoomData
import com.tortavia.app.data.model.schedule.ScheduleSessionData
import com.tortavia.app.databinding.AgendaFilterItemBinding
import com.tortavia.app.databinding.AgendaFilterViewBinding
import com.tortavia.app.databinding.AgendaItemBinding
import com.tortavia.app.databinding.AgentaTabItemBinding
import com.tortavia.app.databinding.ToolbarLayoutBinding
import com.tortavia.app.databinding.ViewAgendaBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.notes.NotesFragment
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * The view model and binding come from BaseFragment; onInject sets the view model before
 * setUpViews reads it.
 */
class ScheduleFragment :
    BaseFragment<FeaturesViewModel, ViewAgendaBinding>(ViewAgendaBinding::inflate) {
    /**
     * One entry per ScheduleDays key, in JSON key order; tab index i always maps to tabList[i].
     */
    var tabList = ArrayList<ScheduleDaysData>()
    /**
     * Every session of this schedule across all days. It is the source for both the per-day list
     * and the search results.
     */
    var allSessionList = ArrayList<ScheduleSessionData>()
    /**
     * Backing list of searchAdapter. Each non-empty search text clears and refills it.
     */
    var searchSessionList = ArrayList<ScheduleSessionData>()
    /**
     * Backing list of adapter. Only getSessionsForSpecificDay rebuilds it.
     */
    var sessionRVList = ArrayList<ScheduleSessionData>()
    /**
     * Inner class, so it reads sessionRVList and the fragment's view model directly.
     */
    var adapter = SessionsAdapter()
    /**
     * Inner class over searchSessionList, with the same row layout as adapter.
     */
    var searchAdapter = SessionsSearchAdapter()
    /**
     * Every Color.parseColor tint in this class reads this value. setUpViews overwrites it from
     * getPrimaryColor before any view is tinted.
     */
    var primaryColorString = "489FDF"
    /**
     * Tints the dialog toolbar's title and icons. setUpViews overwrites it from getTextColor.
     */
    var textColorString = "489FDF"
    /**
     * The toolbar search icon flips this flag, and closeSearch sets it back to false.
     */
    var isSearchVisible = false
    /**
     * Set by the dialog's tick icon and cleared by its reset icon. While it is true,
     * getSessionsForSpecificDay keeps only sessions whose room_id is in filterRoomIDs.
     */
    var isFilterActive = false
    /**
     * The room checkboxes use this list to restore their ticked state each time the dialog is
     * rebuilt.
     */
    var filterRoomList = ArrayList<ScheduleRoomData>()
    /**
     * Holds room ids as id.toString(), matched against each session's room_id. The room checkbox
     * listener changes it together with filterRoomList.
     */
    var filterRoomIDs = ArrayList<String>()

    /**
     * Only calls through to super; nothing is reloaded on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * activity?.application!! throws if no activity is attached when injection runs.
     */
    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    /**
     * Steps in order: request bookmarks, collect all speakers, style the toolbar and buttons,
     * parse the schedule, load the first day, then wire the lists, tabs, buttons and search. The
     * first day is loaded before the adapter is attached, so notifyDataSetChanged below refreshes
     * it afterwards.
     */
    override fun setUpViews() {
        super.setUpViews()

        // The cast is unchecked: a missing key, or a value that is not an ArrayList, leaves an
        // empty list. The refresh lets already-drawn rows redraw their bookmark icons.
        viewModel.getBookmarks {
            bookmarkedSessions = it.data?.get("bookmarkedSessions") as? ArrayList<String> ?: ArrayList()
            adapter.notifyDataSetChanged()
        }

        // Local list of every speaker in the speakers data, used only to resolve speaker ids on
        // sessions. Each value of the "speakers" object is turned into an AttendeeData through
        // Gson.
        val speakersRV = ArrayList<AttendeeData>()
        val speakersObj = viewModel.getSpeakersData()?.optJSONObject("speakers")
        speakersObj?.let {
            if (it.length() > 0) {
                val itr = it.keys()
                while (itr.hasNext()) {
                    val key = itr.next()
                    val data = it.optJSONObject(key)
                    speakersRV.add(Gson().fromJson(data?.toString(), AttendeeData::class.java))
                    // Sorting after each add leaves the list ordered by lower-cased first_name,
                    // with null names first. For example, "Bea" and "adam" end up as adam, Bea.
                    if (speakersRV.size > 1)
                        speakersRV.sortBy { it.first_name?.lowercase(Locale.ROOT) }
                }
            }
        }
        // The same settings feed the toolbar, the primary colour and the text colour.
        val settings = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settings, progress = true, showSearch = true)
        primaryColorString = viewModel.getPrimaryColor(settings)
        textColorString = viewModel.getTextColor(settings)
        // The search bar and all four buttons share the primary colour.
        binding.searchLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.mainFab.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                primaryColorString
            )
        )
        binding.fabFilter.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                primaryColorString
            )
        )
        binding.fabFiles.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                primaryColorString
            )
        )
        binding.fabChecked.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                primaryColorString
            )
        )

        // Schedules are keyed by the id as a string, so scheduleId 7 reads key "7". With no such
        // key, none of the parsing, list wiring, tabs or button listeners below are set up, but
        // loading is still hidden.
        val metadata = viewModel.scheduleData
        if (metadata?.has(scheduleId.toString()) == true) {
            val data = metadata.optJSONObject(scheduleId.toString())
            if (data != null && data.length() > 0) {
                // Each value of ScheduleDays becomes one ScheduleDaysData, and so one tab.
                val schedDays = data.optJSONObject("ScheduleDays")
                val schedDaysItr = schedDays?.keys()
                while (schedDaysItr != null && schedDaysItr.hasNext()) {
                    val key = schedDaysItr.next()
                    val schedDay = schedDays?.optJSONObject(key)
                    val dayData =
                        Gson().fromJson(schedDay?.toString(), ScheduleDaysData::class.java)
                    tabList.add(dayData)
                }
                val tempData = data.optJSONObject("ScheduleAgenda")
                // A time_format of "1" means 24-hour times. Any other value, or none, gives
                // 12-hour times with am/pm. Both adapters read this companion flag when binding.
                is24hourFormat = tempData?.optString("time_format") == "1"

                sessionSpeakersList.clear()
                val schedSessions = data.optJSONObject("ScheduleSessions")
                val schedSessionsItr = schedSessions?.keys()
                while (schedSessionsItr != null && schedSessionsItr.hasNext()) {
                    val key = schedSessionsItr.next()
                    val schedSession = schedSessions?.optJSONObject(key)
                    val sessionData =
                        Gson().fromJson(schedSession?.toString(), ScheduleSessionData::class.java)
                    // Every session is kept whatever its day; filtering by day happens later in
                    // getSessionsForSpecificDay.
                    allSessionList.add(sessionData)
                    sessionSpeakersList.let {
                        // Cleared once before the loop, so once the loop ends the list holds the
                        // speakers matched across all sessions, each once. The filter dialog
                        // lists exactly those.
                        if (!sessionData.speakers.isNullOrEmpty()) {
                            Timber.tag("Speakers").e(sessionData.speakers.toString())
                            println("Session Data: $sessionData")
                            println("Speakers RV: $speakersRV")

                            // Each speaker id on the session is checked against every parsed
                            // speaker. contains() relies on AttendeeData equality to skip a
                            // speaker already added for an earlier session.
                            sessionData?.speakers?.forEach { speakerId ->
                                speakersRV.forEach { speaker ->
                                    if (speakerId == speaker.id && !sessionSpeakersList.contains(speaker)) {
                                        sessionSpeakersList.add(speaker)
                                    }
                                }
                            }
                        }
                    }
                }

                // Rooms keep their array order. They give the room names shown on rows and the
                // first section of the filter dialog.
                allRoomList.clear()
                val schedRooms = data.optJSONArray("ScheduleRooms")
                // A missing ScheduleRooms array gives a length of 0, so the loop is skipped and
                // allRoomList stays empty.
                for (i in 0 until (schedRooms?.length() ?: 0)) {
                    val schedRoom = schedRooms?.optJSONObject(i)
                    val dayData =
                        Gson().fromJson(schedRoom?.toString(), ScheduleRoomData::class.java)
                    allRoomList.add(dayData)
                }
                // With no entry under ScheduleDays no session matches, so the empty state shows.
                // The first day's sessions are loaded before any tab exists.
                getSessionsForSpecificDay(tabList.firstOrNull()?.date_clear)
            }
            // Both lists get their own layout manager; a RecyclerView cannot share one with
            // another.
            val linearLayoutManager = LinearLayoutManager(activity)
            binding.agendaRV.layoutManager = linearLayoutManager
            binding.agendaRV.adapter = adapter
            // Tapping a row opens the detail screen for that session object. cacheIt is false for
            // every screen opened from here.
            adapter.onItemClick = {
                navigateFromHome(
                    ScheduleDetailFragment.newInstance(it), "Schedule", cacheIt = false
                )
            }
            val searchLayoutManager = LinearLayoutManager(activity)
            binding.agendaSearchRV.layoutManager = searchLayoutManager
            binding.agendaSearchRV.adapter = searchAdapter
            // Search results open the same detail screen as day rows.
            searchAdapter.onItemClick = {
                navigateFromHome(
                    ScheduleDetailFragment.newInstance(it), "Schedule", cacheIt = false
                )
            }
            // One custom tab per day. dateText shows date_clear formatted as day of month ("dd").
            // weekText shows the part of date before the first "/", so "abc/def" shows "abc".
            for (i in 0 until tabList.size) {
                val tab = AgentaTabItemBinding.inflate(
                    LayoutInflater.from(context), binding.agendaTab, false
                )
                tab.dateText.text = DateTimeUtils.formatWithPattern(tabList[i].date_clear, "dd")
                tab.weekText.text = tabList[i].date?.split("/")?.get(0)
                tab.dateText.setTextColor(Color.parseColor(primaryColorString))
                tab.weekText.setTextColor(Color.parseColor(primaryColorString))
                // Set on every pass with the same colour; only the last call matters.
                binding.agendaTab.setSelectedTabIndicatorColor(Color.parseColor(primaryColorString))
                val tabView = binding.agendaTab.newTab().setCustomView(tab.root)
                binding.agendaTab.addTab(tabView)
            }
            // Registered after the tabs are added. TabLayout selects the first added tab without
            // calling this listener, and the first day is already loaded above.
            binding.agendaTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to index 0, the first day.
                    getSessionsForSpecificDay(tabList[tab?.position ?: 0].date_clear)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
            // The three buttons open saved sessions, notes and the filter dialog.
            binding.fabChecked.setOnClickListener {
                navigateFromHome(
                    SavedScheduleFragment(), "Schedule", cacheIt = false
                )
            }
            binding.fabFiles.setOnClickListener {
                navigateFromHome(
                    NotesFragment(), "Schedule", cacheIt = false
                )
            }
            binding.fabFilter.setOnClickListener {
                openFilterDialog()
            }


        }
        (activity as HomeActivity).showLoading(false)
        // Redraws whatever getSessionsForSpecificDay left in sessionRVList now that the adapter is
        // attached.
        adapter.notifyDataSetChanged()
        binding.toolbarLayout.searchIcon.setOnClickListener {
            // Opening starts with empty results. When closing, closeSearch has already reset the
            // flag and hidden the views, and the lines below apply the same state again.
            isSearchVisible = !isSearchVisible
            // If search is opened, clear existing search text and list
            if (isSearchVisible) {
                searchSessionList.clear()
                searchAdapter.notifyDataSetChanged()
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchListLayout.visibility = View.VISIBLE
            } else {
                closeSearch()
            }

            binding.searchLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
            binding.searchListLayout.visibility =
                if (isSearchVisible) View.VISIBLE else View.GONE

            // Clear the search EditText when the search is closed
            if (!isSearchVisible) {
                binding.searchEdt.text?.clear()
            }
        }

        // Hides search through the same path as toggling it off.
        binding.searchCloseButton.setOnClickListener {
            closeSearch()
        }

        // Search runs on every keystroke, not after a debounce.
        binding.searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text, including the clear done by closeSearch, empties the results and
                // shows emptyText.
                if (s.toString().isNotEmpty()) {
                    searchSessionList.clear()
                    binding.emptyText.visibility = View.GONE

                    // Searches all days and ignores the room filter. The match is a
                    // case-insensitive substring of the title, so "key" finds "Keynote". Sessions
                    // with a null title never match.
                    val list = allSessionList
                        .filter {
                            it.title?.lowercase(Locale.ROOT)?.contains(
                                s.toString().lowercase(
                                    Locale.ROOT
                                )
                            ) ?: false
                        }
                        .toMutableList()

                    searchSessionList.addAll(list)
                    searchAdapter.notifyDataSetChanged()
                } else {
                    searchSessionList.clear()
                    searchAdapter.notifyDataSetChanged()
                    binding.emptyText.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Clearing the text first fires the watcher with empty text, which empties searchSessionList
     * before the layouts are hidden.
     */
    private fun closeSearch() {
        binding.searchEdt.text?.clear()
        isSearchVisible = false
        binding.searchLayout.visibility = View.GONE
        binding.searchListLayout.visibility = View.GONE
    }

    /**
     * A new dialog and adapter are built on every open. The checkboxes restore their ticks from
     * filterRoomList. If the context is null the dialog is null, so the views are built but
     * nothing is shown.
     */
    private fun openFilterDialog(position: Int? = -1) {
        val dialog =
            this.context?.let { Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) }
        val dialogBinding = AgendaFilterViewBinding.inflate(LayoutInflater.from(context))
        val filter = AgendaFilterAdapter()
        val layoutManager = LinearLayoutManager(activity)
        dialogBinding.filterRV.layoutManager = layoutManager
        dialogBinding.filterRV.adapter = filter
        // This sets a default close listener that is replaced further down.
        setUpDialogToolbar(
            toolbarTitle = "", toolbarLayout = dialogBinding.toolbarLayout, dialog = dialog
        )
        // Applying resets to the first day. With filterRoomIDs ["3"], a day with sessions in rooms
        // "3" and "5" shows only the room "3" session. Applying with no room ticked leaves every
        // day empty.
        dialogBinding.toolbarLayout.searchIcon.setOnClickListener {
            // Each ticked room is in both filterRoomList and filterRoomIDs; the badge counts it once.
            binding.badgeFilterCount.text = filterRoomIDs.size.toString()
            binding.badgeFilterCount.visibility = View.VISIBLE
            isFilterActive = true
            getSessionsForSpecificDay(tabList.firstOrNull()?.date_clear)
            // If tab 0 is already selected, select() calls only onTabReselected, which does
            // nothing. The explicit call above therefore does the reload in that case.
            binding.agendaTab.getTabAt(0)?.select()
            dialog?.dismiss()
        }

        // Replaces the close listener set in setUpDialogToolbar. With no filter applied, closing
        // discards the ticks; with one applied, both lists are left as they are.
        dialogBinding.toolbarLayout.toolbar.setNavigationOnClickListener {
            if (!isFilterActive) {
                filterRoomList.clear()
                filterRoomIDs.clear()
            }

            dialog?.dismiss()
        }
        // Reset clears the badge, the flag and both lists, then shows the first day unfiltered.
        dialogBinding.toolbarLayout.resetIconAgenda.setOnClickListener {
            binding.badgeFilterCount.visibility = View.GONE
            isFilterActive = false
            filterRoomList.clear()
            filterRoomIDs.clear()
            getSessionsForSpecificDay(tabList.firstOrNull()?.date_clear)
            binding.agendaTab.getTabAt(0)?.select()
            dialog?.dismiss()
        }
        dialog?.setContentView(dialogBinding.root)
        dialog?.show()
    }

    /**
     * Turns the shared toolbar layout into the dialog bar. The search icon becomes a tick and the
     * reset icon is shown. All colours come from the current colour strings.
     */
    private fun setUpDialogToolbar(toolbarTitle: String, toolbarLayout: ToolbarLayoutBinding, dialog: Dialog?) {
        toolbarLayout.toolbarTitle.text = toolbarTitle
        toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbarLayout.toolbar.navigationIcon?.setColorFilter(
            Color.parseColor(textColorString), PorterDuff.Mode.SRC_ATOP
        )
        // Default close action; openFilterDialog replaces it with its own.
        toolbarLayout.toolbar.setNavigationOnClickListener { dialog?.dismiss() }
        toolbarLayout.toolbar.setBackgroundColor(Color.parseColor(primaryColorString))
        toolbarLayout.toolbarTitle.setTextColor(Color.parseColor(textColorString))
        ImageViewCompat.setImageTintList(
            toolbarLayout.searchIcon, ColorStateList.valueOf(Color.parseColor(textColorString))
        )
        ImageViewCompat.setImageTintList(
            toolbarLayout.resetIconAgenda, ColorStateList.valueOf(Color.parseColor(textColorString))
        )
        toolbarLayout.searchIcon.setImageResource(R.drawable.fa_tick)
        toolbarLayout.searchIcon.visibility = View.VISIBLE
        toolbarLayout.resetIconAgenda.visibility = View.VISIBLE
    }

    /**
     * Sessions match on an exact date string, and callers pass date_clear. A null day matches only
     * sessions whose date is null.
     */
    private fun getSessionsForSpecificDay(selectedDay: String?) {
        sessionRVList.clear()
        val tempList = ArrayList<ScheduleSessionData>()
        tempList.addAll(allSessionList.filter { session ->
            session.date == selectedDay
        })
        // Room ids are compared as strings, because filterRoomIDs holds id.toString().
        if (isFilterActive) {
            tempList.forEach {
                if (filterRoomIDs.contains(it.room_id)) {
                    sessionRVList.add(it)
                }
            }
        } else {
            sessionRVList.addAll(tempList)
        }
        // Ascending start time with null timestamps first. Timestamps 1700 and 900 list 900 first.
        if (sessionRVList.size > 1) {
            sessionRVList.sortBy { it.start_time_timestamp }
        }
        adapter.notifyDataSetChanged()
        // The empty state appears for a day with no sessions and for a filter that matched none.
        // Both cases show the same message and image.
        if (sessionRVList.isEmpty()) {
            binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
            binding.emptyLayout.emptyText.text = "Schedule is coming soon, please check back later!"
            binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_bookmark)
        } else {
            binding.emptyLayout.emptyLayout.visibility = View.GONE
        }
    }

    private fun showErrorMsg() {
    }

    /**
     * Rows for sessionRVList. Room names, bookmark state and the time format come from the
     * companion lists at bind time.
     */
    inner class SessionsAdapter : RecyclerView.Adapter<SessionsAdapter.MyViewHolder>() {
        var onItemClick: ((data: ScheduleSessionData) -> Unit)? = null

        inner class MyViewHolder(val binding: AgendaItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = AgendaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // "HH:mm" gives, for example, 14:05; "hh:mm a" gives 02:05 PM.
            val timeFormat = if (is24hourFormat) "HH:mm" else "hh:mm a"
            val obj = sessionRVList[position]
            Timber.tag("Date").e(Date((obj.start_time_timestamp ?: 0) * 1000).toString())
            // Timestamps are treated as seconds and multiplied by 1000 for Date. A null timestamp
            // shows the time of epoch 0.
            holder.binding.agendaTime.text = DateTimeUtils.formatWithPattern(
                Date((obj.start_time_timestamp ?: 0) * 1000), timeFormat
            )
            holder.binding.sessionTitle.text = obj.title
            // The stored colour has no "#", so one is added: "FF0000" becomes "#FF0000". A null
            // colour gives a white bar.
            val color = if (obj.category_color != null) {
                "#" + obj.category_color
            } else "#FFFFFF"
            holder.binding.lineView.setBackgroundColor(Color.parseColor(color))
            val time =
                DateTimeUtils.formatWithPattern(
                    Date((obj.start_time_timestamp ?: 0) * 1000),
                    timeFormat
                ) +
                        " - " + DateTimeUtils.formatWithPattern(
                    Date((obj.end_time_timestamp ?: 0) * 1000), timeFormat
                )
            holder.binding.timeText.text = time
            // The first room with a matching id gives the name. With no match the row reads
            // "Default Room".
            val roomFilter = allRoomList.filter { room ->
                room.id == obj.room_id
            }
            holder.binding.roomText.text = if (roomFilter.isNotEmpty()) {
                roomFilter.firstOrNull()?.name
            } else {
                "Default Room"
            }
            // Bookmarked sessions show a green check icon; others show a black plus icon.
            if (bookmarkedSessions.contains(obj.id)) {
                ImageViewCompat.setImageTintList(
                    holder.binding.addToCalendar, ColorStateList.valueOf(
                        Color.parseColor("#70BE4E")
                    )
                )
                holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_check)
            } else {
                ImageViewCompat.setImageTintList(
                    holder.binding.addToCalendar, ColorStateList.valueOf(
                        Color.parseColor("#000000")
                    )
                )
                holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_plus)
            }
            // Picks add or remove from bookmarkedSessions as it is when tapped. The icon is
            // swapped at once, then notifyItemChanged rebinds the row from bookmarkedSessions
            // using the position captured at bind time.
            holder.binding.addToCalendar.setOnClickListener {
                if (bookmarkedSessions.contains(obj.id)) {
                    viewModel.removeBookmark(obj.id, "bookmarkedSessions")
                    holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_plus)
                } else {
                    viewModel.addBookmark(obj.id, "bookmarkedSessions")
                    holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_check)
                }
                notifyItemChanged(position)
            }

            // Passes the bound session object, not its position, to the click callback.
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(obj)
            }
        }

        override fun getItemCount(): Int {
            return sessionRVList.size
        }
    }

    /**
     * Same row layout and bind steps as SessionsAdapter, but over searchSessionList, which can
     * hold sessions from any day.
     */
    inner class SessionsSearchAdapter : RecyclerView.Adapter<SessionsSearchAdapter.MyViewHolder>() {
        var onItemClick: ((data: ScheduleSessionData) -> Unit)? = null

        inner class MyViewHolder(val binding: AgendaItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = AgendaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val timeFormat = if (is24hourFormat) "HH:mm" else "hh:mm a"
            // obj and searchSessionList[position] refer to the same session at bind time; the
            // click lambdas below index the list again when tapped.
            val obj = searchSessionList[position]
            Timber.tag("Date")
                .e(Date((searchSessionList[position].start_time_timestamp ?: 0) * 1000).toString())
            holder.binding.agendaTime.text = DateTimeUtils.formatWithPattern(
                Date((searchSessionList[position].start_time_timestamp ?: 0) * 1000), timeFormat
            )
            holder.binding.sessionTitle.text = searchSessionList[position].title
            val color = if (searchSessionList[position].category_color != null) {
                "#" + searchSessionList[position].category_color
            } else "#FFFFFF"
            holder.binding.lineView.setBackgroundColor(Color.parseColor(color))
            val time = DateTimeUtils.formatWithPattern(
                Date((searchSessionList[position].start_time_timestamp ?: 0) * 1000),
                timeFormat
            ) + " - " + DateTimeUtils.formatWithPattern(
                Date((searchSessionList[position].end_time_timestamp ?: 0) * 1000), timeFormat
            )
            holder.binding.timeText.text = time
            val roomFilter = allRoomList.filter { room ->
                room.id == obj.room_id
            }
            holder.binding.roomText.text = if (roomFilter.isNotEmpty()) {
                roomFilter.firstOrNull()?.name
            } else {
                "Default Room"
            }
            if (bookmarkedSessions.contains(searchSessionList[position].id)) {
                ImageViewCompat.setImageTintList(
                    holder.binding.addToCalendar, ColorStateList.valueOf(
                        Color.parseColor("#70BE4E")
                    )
                )
                holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_check)
            } else {
                ImageViewCompat.setImageTintList(
                    holder.binding.addToCalendar, ColorStateList.valueOf(
                        Color.parseColor("#000000")
                    )
                )
                holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_plus)
            }

            // Unlike SessionsAdapter, this reads searchSessionList[position] when tapped. The
            // session used is whatever sits at that index then.
            holder.binding.addToCalendar.setOnClickListener {
                if (bookmarkedSessions.contains(searchSessionList[position].id)) {
                    viewModel.removeBookmark(searchSessionList[position].id, "bookmarkedSessions")
                    holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_plus)
                } else {
                    viewModel.addBookmark(searchSessionList[position].id, "bookmarkedSessions")
                    holder.binding.addToCalendar.setImageResource(R.drawable.fa_calendar_check)
                }
                notifyItemChanged(position)
            }

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(searchSessionList[position])
            }
        }

        override fun getItemCount(): Int {
            return searchSessionList.size
        }
    }

    /**
     * One flat list: rooms come first, then session speakers. With 3 rooms and 2 speakers,
     * positions 0 to 2 are rooms, 3 and 4 are speakers, and the count is 5.
     */
    inner class AgendaFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var onItemClick: ((data: ScheduleSessionData) -> Unit)? = null
        /**
         * View-type codes returned by getItemViewType; -1 marks a position past both sections.
         */
        private val TYPE_ROOM = 2
        private val TYPE_SPEAKER = 3
        /**
         * Any type other than room, including -1, gets a speaker holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val count = allRoomList.size + sessionSpeakersList.size
            val filterSize = "Filter size: $count"
            println(filterSize)
            return if (viewType == TYPE_ROOM) {
                val binding =
                    AgendaFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MyRoomViewHolder(binding)
            } else if (viewType == TYPE_SPEAKER) {
                val binding =
                    AgendaFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MySpeakerViewHolder(binding)
            } else {
                val binding =
                    AgendaFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MySpeakerViewHolder(binding)
            }
        }


        override fun getItemViewType(position: Int): Int {
            return when {
                // Rooms come first, followed by speakers
                position < allRoomList.size -> {
                    Timber.tag("POS ==>").e("TYPE_ROOM => $position")
                    TYPE_ROOM
                }
                // With 3 rooms, position 4 gives 4 - 3 = 1, which is below 2 speakers, so it is a
                // speaker row.
                position - allRoomList.size < sessionSpeakersList.size -> {
                    Timber.tag("POS ==>").e("TYPE_SPEAKER => $position")
                    TYPE_SPEAKER
                }
                else -> {
                    Timber.tag("POS ==>").e("TYPE_UNKNOWN => $position")
                    -1
                }
            }
        }

        /**
         * Speaker rows take their index as position minus the room count.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is MyRoomViewHolder -> {
                    // Bind data for Room
                    val roomItem = allRoomList[position]
                    holder.bind(roomItem)
                }
                is MySpeakerViewHolder -> {
                    // Bind data for Speaker
                    val speakerModel = sessionSpeakersList[position - allRoomList.size]
                    holder.bind(speakerModel)
                }
            }
        }

        override fun getItemCount(): Int {
            return allRoomList.size + sessionSpeakersList.size
        }

        /**
         * Shows the "Rooms" header only above the row at adapter position 0.
         */
        inner class MyRoomViewHolder(val binding: AgendaFilterItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(scheduleRoomData: ScheduleRoomData) {
                if (adapterPosition == 0) {
                    binding.alphabet.visibility = View.VISIBLE
                    binding.alphabet.text = "Rooms"
                } else {
                    binding.alphabet.visibility = View.GONE
                }
                binding.checkBoxFilter.text = scheduleRoomData.name
                binding.checkBoxFilter.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor(primaryColorString))
                // The listener is removed before isChecked is restored. Otherwise a recycled
                // view's old listener would fire and add or remove the wrong room.
                binding.checkBoxFilter.setOnCheckedChangeListener(null)
                binding.checkBoxFilter.isChecked = filterRoomList.contains(scheduleRoomData)
                binding.checkBoxFilter.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Ticking adds the room to both lists. Unticking removes the first match
                        // from each, so the two lists change in step.
                        filterRoomList.add(scheduleRoomData)
                        filterRoomIDs.add(scheduleRoomData.id.toString())
                    } else {
                        filterRoomList.remove(scheduleRoomData)
                        filterRoomIDs.remove(scheduleRoomData.id.toString())
                    }
                }

            }
        }
        /**
         * Shows the "Speakers" header above the first speaker row, at position allRoomList.size.
         * No change listener is set, so ticking a speaker changes neither filter list nor the
         * sessions shown.
         */
        inner class MySpeakerViewHolder(val binding: AgendaFilterItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(attendeeData: AttendeeData) {
                // Handle the speaker-specific layout
                if (adapterPosition == allRoomList.size) {
                    binding.alphabet.visibility = View.VISIBLE
                    binding.alphabet.text = "Speakers"
                } else {
                    binding.alphabet.visibility = View.GONE
                }
                binding.checkBoxFilter.buttonTintList =
                    ColorStateList.valueOf(Color.parseColor(primaryColorString))
                binding.checkBoxFilter.text =
                    "${attendeeData.designation} ${attendeeData.first_name} ${attendeeData.last_name}"
            }
        }
    }

    /**
     * requireArguments() throws when the fragment has no arguments. A missing key reads as 0.
     */
    val scheduleId get() = requireArguments().getInt("scheduleId")
    /**
     * Falls back to the default given here when the key is absent.
     */
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    /**
     * Companion lists are shared by every ScheduleFragment instance. Another instance's setUpViews
     * clears and refills rooms and session speakers, and replaces the bookmarks and time format.
     */
    companion object {
        // Speakers who appear on at least one session in the last parsed schedule. The filter
        // dialog's second section lists them.
        var sessionSpeakersList = ArrayList<AttendeeData>()
        // Written while parsing ScheduleAgenda; both adapters read it on every bind.
        var is24hourFormat = false
        // Rooms of the last parsed schedule, used for row room names and the filter dialog.
        var allRoomList = ArrayList<ScheduleRoomData>()
        var allSpeakersIds = ArrayList<String>()
        // Session ids from the getBookmarks callback. Rows compare their session id against this
        // list to choose the bookmark icon.
        var bookmarkedSessions = ArrayList<String>()
        /**
         * The id and title are stored in the returned fragment's arguments, so each
         * ScheduleFragment keeps its own.
         */
        fun newInstance(scheduleId: Int, title: String): ScheduleFragment {
            val fragment = ScheduleFragment()
            fragment.arguments = bundleOf("scheduleId" to scheduleId, "pageTitle" to title)
            return fragment
        }
    }
}
