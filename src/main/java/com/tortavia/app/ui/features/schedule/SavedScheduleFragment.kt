/*
 * Shows the user's bookmarked schedule sessions as one tab per day, with a list of that day's
 * sessions below. In setUpViews, the callback passed to viewModel.getBookmarks clears all state
 * and reads the bookmarked ids. It finds the schedule module id in the menu settings and looks
 * each id up in viewModel.scheduleData. From these it builds the day tabs and then loads the first
 * day. allSessionList keeps every bookmarked session. getSessionsForSpecificDay refills
 * sessionAddedCalendarList, which the adapter reads, with one day's sessions sorted by start time.
 * newInstance stores its arguments in companion fields, so it must run before setUpViews reads
 * pageTitle.
 */
package com.tortavia.app.ui.features.schedule

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.schedule.ScheduleRoomData
import com.tortavia.app.data.model.schedule.ScheduleSessionData
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse
import com.tortavia.app.databinding.AgendaItemBinding
import com.tortavia.app.databinding.AgentaTabItemBinding
import com.tortavia.app.databinding.ViewAgendaBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.datetime.DateTimeUtils

import java.util.Date

class SavedScheduleFragment : BaseFragment<FeaturesViewModel, ViewAgendaBinding>(
    ViewAgendaBinding::inflate
) {
    /**
     * Holds the first session met for each distinct date, in bookmark order. Only its date is
     * used, for tab labels and for filtering when a tab is selected.
     */
    var tabList = ArrayList<ScheduleSessionData>()
    var adapter = SavedSessionsAdapter()
    var primaryColorString = "489FDF"

    /**
     * Collects every resolved session while bookmarks load. After that it becomes the adapter's
     * backing list, holding only the selected day.
     */
    var sessionAddedCalendarList = ArrayList<ScheduleSessionData>()
    var allSessionList = ArrayList<ScheduleSessionData>()
    /**
     * Dates that already have a tab. It keeps tabList free of duplicate days.
     */
    var savedDates = ArrayList<String>()
    var bookmarkedSessions = ArrayList<String>()
    var allRoomList = ArrayList<ScheduleRoomData>()

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * These companion fields are shared by every instance, so each newInstance call overwrites
         * the values that all instances read.
         */
        var scheduleId = 0
        var showBackButton = true
        /**
         * Set while bookmarks load and read on every row bind, where it picks the time pattern.
         */
        var is24hourFormat = false
        var pageTitle = ""
        fun newInstance(anInt: Int, isBackButton: Boolean = true, title: String): SavedScheduleFragment {
            val fragment = SavedScheduleFragment()
            scheduleId = anInt
            showBackButton = isBackButton
            pageTitle = title
            return fragment
        }
    }

    override fun onInject() {
        super.onInject()
        // The factory is built from the host application, so the fragment must be attached to an
        // activity, or the !! throws.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        val settings = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settings, true)
        primaryColorString = viewModel.getPrimaryColor(settings)
        binding.expandableLayout.visibility = View.GONE

        viewModel.getBookmarks{
            // Callbacks that arrive while the fragment is not visible are ignored, so its views
            // are not touched off screen.
            if (!isVisible) return@getBookmarks
            sessionAddedCalendarList.clear()
            tabList.clear()
            // Each snapshot rebuilds the days, their sessions and the tabs from scratch.
            savedDates.clear()
            allSessionList.clear()
            // Listeners are cleared before the new one is added below, so repeated callbacks don't
            // stack listeners that index a stale tabList.
            binding.agendaTab.clearOnTabSelectedListeners()
            binding.agendaTab.removeAllTabs()

            // A missing field, or a value of another type, gives an empty list, which leads to the
            // empty state below.
            bookmarkedSessions = it.data?.get("bookmarkedSessions") as? ArrayList<String> ?: ArrayList()
            val scheduleModuleId = findScheduleIdFromSettingsMenu(settings)
            addBookmarkedSessionsToArray(bookmarkedSessions, scheduleModuleId)
            // Loads the first day now, because adding tabs below happens before any listener is
            // attached.
            if (tabList.size > 0) getSessionsForSpecificDay(tabList[0].date)

            val layoutManager = LinearLayoutManager(activity)
            binding.agendaRV.layoutManager = layoutManager
            binding.agendaRV.adapter = adapter
            
            adapter.onItemClick = { sessionData ->
                // Navigate to session details page
                navigateFromHome(
                    ScheduleDetailFragment.newInstance(sessionData),
                    "Schedule",
                    false
                )
            }

            // Each tab shows the day of month ("dd") and the short weekday name ("EEE") of its
            // date, both in the primary color.
            tabList.indices.forEach { index ->
                val itemBinding = AgentaTabItemBinding.inflate(LayoutInflater.from(context), binding.agendaTab, false)
                itemBinding.dateText.text = DateTimeUtils.formatWithPattern(tabList[index].date, "dd")
                itemBinding.weekText.text = DateTimeUtils.formatWithPattern(tabList[index].date, "EEE")
                itemBinding.dateText.setTextColor(Color.parseColor(primaryColorString))
                itemBinding.weekText.setTextColor(Color.parseColor(primaryColorString))

                binding.agendaTab.setSelectedTabIndicatorColor(Color.parseColor(primaryColorString))

                binding.agendaTab.addTab(binding.agendaTab.newTab().setCustomView(itemBinding.root))
            }

            // Attached only after all tabs exist, so the automatic selection of the first added
            // tab does not fire it.
            binding.agendaTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the first date.
                    getSessionsForSpecificDay(tabList[tab?.position ?: 0].date)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            (activity as HomeActivity).showLoading(false)

            // At this point the list holds only the first day's sessions. It is empty only when no
            // bookmarked id resolved to a session.
            if (sessionAddedCalendarList.isEmpty()){
                binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
                binding.emptyLayout.emptyText.text =
                    "You haven't bookmarked any session yet. Start adding sessions to your schedule"
                binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_bookmark)
            }
            else{
                binding.emptyLayout.emptyLayout.visibility = View.GONE
            }
        }
    }

    /**
     * For each bookmarked id, re-reads the time format and rebuilds allRoomList, then takes the
     * session stored under ScheduleSessions by that id. Ids with no entry are skipped.
     * getJSONObject throws if ScheduleSessions itself is missing. With null scheduleData, or no
     * key for the module id, nothing is added and tabList stays empty.
     */
    private fun addBookmarkedSessionsToArray(bookmarkedSessions: ArrayList<String>, settingsModuleId: Int) {
        val scheduleModuleObject  = viewModel.scheduleData

        if (scheduleModuleObject != null && scheduleModuleObject.has(settingsModuleId.toString())) {
            bookmarkedSessions.forEach { bookmarkedSessionId ->

                is24hourFormat =   scheduleModuleObject.optJSONObject(settingsModuleId.toString())
                    ?.optJSONObject("ScheduleAgenda")
                    ?.optString("time_format") == "1"

                allRoomList.clear()
                val roomArray = scheduleModuleObject
                    .optJSONObject(settingsModuleId.toString())
                    ?.optJSONArray("ScheduleRooms")
                val length = roomArray?.length() ?: 0
                for (i in 0 until length) {
                    val `object` = roomArray?.optJSONObject(i)
                    val roomData = Gson().fromJson(`object`?.toString(), ScheduleRoomData::class.java)
                    allRoomList.add(roomData)
                }
                val sessionDataObject = scheduleModuleObject.getJSONObject(settingsModuleId.toString())
                    .getJSONObject("ScheduleSessions").optJSONObject(bookmarkedSessionId)
                    ?: return@forEach

                val sessionData = Gson().fromJson(sessionDataObject.toString(), ScheduleSessionData::class.java)
                sessionAddedCalendarList.add(sessionData)
                allSessionList.add(sessionData)
            }
        }

        // Add one session per date to tabList for dates not yet saved
        sessionAddedCalendarList.forEach {
            // Tab order follows bookmark order, not time. For example, bookmarks a (day 2), b (day
            // 1), c (day 2) give tabs day 2, day 1, with c not adding a tab.
            if (it != null && !savedDates.contains(it.date)){
                tabList.add(it)
                savedDates.add(it.date ?: "")
            }
        }
    }

    /**
     * Returns the id of the last menu item whose module is "schedule", or 0 when there is none or
     * its id is null.
     */
    private fun findScheduleIdFromSettingsMenu(settingsData: SingleAppEventResponse): Int {
        var scheduleModuleId = 0
        // loop through modules to get schedule module id; the last match wins
        for (i in 0 until (settingsData.menuItems?.size ?: 0)) {
            val module = settingsData.menuItems?.get(i)?.module
            if (module == "schedule") {
                scheduleModuleId = settingsData.menuItems?.get(i)?.id ?: 0
            }
        }
        return scheduleModuleId
    }

    /**
     * Dates are matched by exact string equality, so only sessions whose date string equals the
     * tab's are shown.
     */
    fun getSessionsForSpecificDay(dateClear: String?) {
        sessionAddedCalendarList.clear()
        //match selectedDate to allSession Date
        val filteredList = allSessionList.filter { fullDate ->
            fullDate.date == dateClear
        }
        sessionAddedCalendarList.addAll(filteredList)

        // sort by startTime
        if (sessionAddedCalendarList.size > 1) {
            // sortBy is stable and puts null timestamps first. Equal start times keep bookmark
            // order.
            sessionAddedCalendarList.sortBy { sessionData -> sessionData.start_time_timestamp }
        }
        // A full refresh, because the whole backing list was replaced.
        adapter.notifyDataSetChanged()
    }

    inner class SavedSessionsAdapter : RecyclerView.Adapter<SavedSessionsAdapter.MyViewHolder>() {
        // Callback for item clicks
        var onItemClick: ((sessionData: ScheduleSessionData) -> Unit)? = null

        inner class MyViewHolder(val binding: AgendaItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = AgendaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val pattern = if (is24hourFormat) "HH:mm" else "hh:mm a"
            holder.binding.agendaTime.visibility = View.GONE
            holder.binding.sessionTitle.text = sessionAddedCalendarList[position].title

            // category_color is stored without '#'. A null value gives white (#FFFFFF).
            val color = "#${sessionAddedCalendarList[position].category_color ?: "FFFFFF"}"
            holder.binding.lineView.setBackgroundColor(Color.parseColor(color))

            // Timestamps are in seconds and are multiplied by 1000 for Date. For example,
            // 1700000000 becomes 1700000000000 ms. A null value becomes the epoch.
            val startTime = DateTimeUtils.formatWithPattern(Date((sessionAddedCalendarList[position].start_time_timestamp?:0L) * 1000), pattern)
            val endTime = DateTimeUtils.formatWithPattern(Date((sessionAddedCalendarList[position].end_time_timestamp?:0L) * 1000), pattern)
            val timeText = "$startTime - $endTime"
            holder.binding.timeText.text = timeText

            val roomName = allRoomList.filter {
                it.id == sessionAddedCalendarList[position].room_id
            }
            // Uses the first room whose id matches the session's room_id. If no room matches,
            // "Default Room" is shown.
            val roomText = if (roomName.isNotEmpty()) roomName.firstOrNull()?.name else "Default Room"
            holder.binding.roomText.text = roomText

            // remove bookmark icon
            holder.binding.addToCalendar.setImageResource(R.drawable.ic_close)
            ImageViewCompat.setImageTintList(holder.binding.addToCalendar, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            // Only asks the view model to remove the bookmark. The local lists change only when
            // the getBookmarks callback runs again. position is captured at bind time.
            holder.binding.addToCalendar.setOnClickListener {
                viewModel.removeBookmark(sessionAddedCalendarList[position].id ,"bookmarkedSessions")
            }

            // item click
            holder.binding.root.setOnClickListener {
                // Passes the session at the bound position to onItemClick, which setUpViews sets
                // to open ScheduleDetailFragment.
                onItemClick?.invoke(sessionAddedCalendarList[position])
            }
        }

        override fun getItemCount(): Int {
            return sessionAddedCalendarList.size
        }
    }

    private fun showErrorMsg() {
    }
}
