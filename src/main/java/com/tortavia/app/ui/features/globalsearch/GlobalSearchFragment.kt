/*
 * Builds a global search over attendees, speakers, schedule sessions, exhibitors and sponsors.
 * When the views are set up, the view model's JSON data is parsed with Gson into per-category
 * lists on the fragment, and schedule rooms and the 24-hour flag go into the companion object.
 * Tapping the search button filters every category by a case-insensitive substring match and
 * writes the matches into the companion's filtered lists, which are shared by every instance.
 * After that it navigates to GlobalSearchResultFragment. Speakers must load before schedules,
 * because session speaker ids are matched against the loaded speakers.
 */
package com.tortavia.app.ui.features.globalsearch

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.NotificationResponse
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.data.model.schedule.ScheduleRoomData
import com.tortavia.app.data.model.schedule.ScheduleSessionData
import com.tortavia.app.databinding.GlobalSearchViewBinding
import com.tortavia.app.databinding.NotificationItemBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity

import java.util.Locale

import timber.log.Timber

class GlobalSearchFragment :
    BaseFragment<FeaturesViewModel, GlobalSearchViewBinding>(GlobalSearchViewBinding::inflate) {

    var alphabetArr = ArrayList<String>()
    /**
     * Backs AttendeeAdapter, which reads it for both the item count and each row's contents.
     */
    var notificationRVList = ArrayList<NotificationResponse>()
    var adapter: AttendeeAdapter = AttendeeAdapter()
    /**
     * setUpViews replaces this with the settings colour before the text watcher is registered, so
     * the watcher and the adapter tint use the settings value from then on.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    /**
     * These lists are only appended to by the get* loaders, in the order the JSON keys are
     * iterated, and then re-sorted as each item is added.
     */
    var allAttendeeList: ArrayList<AttendeeData> = arrayListOf()
    var allSpeakersList: ArrayList<AttendeeData> = arrayListOf()
    var allExhibitorsList: ArrayList<AttendeeData> = arrayListOf()
    var allSponsorsList: ArrayList<AttendeeData> = arrayListOf()
    var allSessionList: ArrayList<ScheduleSessionData> = arrayListOf()
    /**
     * Filled in getSchedules with each loaded speaker whose id appears in a session's speakers
     * list, so a speaker linked to three sessions is added three times.
     */
    var sessionSpeakersList: ArrayList<AttendeeData> = arrayListOf()

    /**
     * requireArguments throws if the fragment was created without the bundle that newInstance
     * sets.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    companion object {
        // Set by getSchedules for every schedule entry, so when several schedules differ, the
        // entry processed last decides the value.
        var is24hourFormat: Boolean = false

        // Cleared at the start of each getSchedules call, so it holds only the rooms from the
        // latest load.
        var allRoomList: ArrayList<ScheduleRoomData> = arrayListOf()
        // These filtered lists are cleared and refilled on every non-empty search tap, so they
        // always reflect the most recent query.
        var filteredAttendees: ArrayList<AttendeeData> = arrayListOf()
        var filteredSessions: ArrayList<ScheduleSessionData> = arrayListOf()
        var filteredSpeakers: ArrayList<AttendeeData> = arrayListOf()
        var filteredExhibitors: ArrayList<AttendeeData> = arrayListOf()
        var filteredSponsors: ArrayList<AttendeeData> = arrayListOf()

        // The apply block stores the id and title in the new instance's arguments, so each
        // instance shows its own title.
        fun newInstance(id: Int, title: String) = GlobalSearchFragment().apply {
            arguments = bundleOf("pageId" to id, "pageTitle" to title)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment is not attached to an activity at injection time.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        // Scoping the provider to this fragment ties the view model's lifetime to the fragment
        // rather than the activity.
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true)

        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)

        // getSpeakers must stay ahead of getSchedules, because session speaker ids are resolved
        // against allSpeakersList.
        getAttendess()
        getSpeakers()
        getSchedules()
        getExhibitors()
        getSponsors()

        binding.searchEdt.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the button's look changes here: the primary colour with white text once any
                // character is typed, grey with black text when the field is empty. The click
                // handler checks for emptiness on its own.
                if (s?.length!! > 0) {
                    binding.searchButton.setBackgroundColor(Color.parseColor(primaryColorString))
                    binding.searchButton.setTextColor(Color.WHITE)
                } else {
                    binding.searchButton.setBackgroundColor(Color.parseColor("#DDDDDD"))
                    binding.searchButton.setTextColor(Color.BLACK)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.searchButton.setOnClickListener {
            if (binding.searchEdt.text?.isNotEmpty() == true) {
                // Clearing first keeps matches from an earlier query out of this query's results.
                filteredAttendees.clear()
                filteredSessions.clear()
                filteredSpeakers.clear()
                filteredExhibitors.clear()
                filteredSponsors.clear()

                val query = binding.searchEdt.text.toString()

                // Speakers match on designation, first name and last name joined by spaces. For
                // example, "CEO", "Ana" and "Lee" give "ceo ana lee", which the query "Ana L"
                // (lowercased to "ana l") matches.
                val speakerFilteredList = allSpeakersList.filter {
                    (it.designation + " " + it.first_name + " " + it.last_name).lowercase(Locale.ROOT)
                        .contains(
                            query.lowercase(Locale.ROOT)
                        )
                }
                filteredSpeakers.addAll(speakerFilteredList)

                // Attendees match on first and last name only. Lowercasing with Locale.ROOT keeps
                // the match independent of the device language's case rules.
                val filteredList: List<AttendeeData> = allAttendeeList.filter {
                    "${it.first_name?.lowercase(Locale.ROOT)} ${it.last_name?.lowercase(Locale.ROOT)}"
                        .contains(
                            query.lowercase(
                                Locale.ROOT
                            )
                        )
                }

                filteredAttendees.addAll(filteredList)

                // Sessions, exhibitors and sponsors match on title alone; the == true check makes
                // an item with a null title never match.
                val sessionFilteredList =
                    allSessionList.filter { it.title?.lowercase(Locale.ROOT)?.contains(query.lowercase(
                        Locale.ROOT)) == true }
                filteredSessions.addAll(sessionFilteredList)

                val exhibitorsFilteredList =
                    allExhibitorsList.filter { it.title?.lowercase(Locale.ROOT)?.contains(query.lowercase(
                        Locale.ROOT)) == true }
                filteredExhibitors.addAll(exhibitorsFilteredList)

                val sponsorsFilteredList =
                    allSponsorsList.filter { it.title?.lowercase(Locale.ROOT)?.contains(query.lowercase(
                        Locale.ROOT)) == true }
                filteredSponsors.addAll(sponsorsFilteredList)

                // Navigation happens only after all five filtered lists are filled.
                navigateFromHome(
                    GlobalSearchResultFragment(),
                    "GlobalSearch",
                    false
                )
                // Logs the match counts for speakers, attendees and sessions only.
                Timber.tag("AllArrays").e("${speakerFilteredList.size} ${filteredList.size} ${sessionFilteredList.size}")
            }
            // Runs on every tap, including when the field is empty and no search is done.
            hideKeyboard()
        }
        (activity as? HomeActivity)?.showLoading(false)
    }

    /**
     * Iterates the keys of the "speakers" object, parses each value into AttendeeData with Gson
     * and tags it with the SPEAKERS view type. A missing key or an empty object leaves the list
     * unchanged.
     */
    private fun getSpeakers() {
        val speakersDataResponse = viewModel.getSpeakersData()
        if (speakersDataResponse?.has("speakers") == true) {
            val speakersData = speakersDataResponse.optJSONObject("speakers")

            if (speakersData != null) {
                if (speakersData.length() > 0) {
                    val it = speakersData.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        val data = speakersData.optJSONObject(key)
                        val attendeeData = Gson().fromJson(data?.toString(), AttendeeData::class.java)
                        attendeeData.viewType = ViewType.SPEAKERS.ordinal
                        allSpeakersList.add(attendeeData)

                        // Re-sorting after each insertion yields the same order as one sort at the
                        // end: ascending lowercase first name, with null first names ahead of the
                        // rest, because sortBy ranks null lowest and is stable for ties.
                        if (allSpeakersList.size > 1) allSpeakersList.sortBy {
                            it.first_name?.lowercase(
                                Locale.ROOT) }
                    }
                }
            }
        }
    }

    /**
     * Works the same way as getSpeakers, but reads the "attendees" object and tags items with the
     * ATTENDEES view type.
     */
    private fun getAttendess() {
        val attendeeDataResponse = viewModel.getAttendeeData()
        if (attendeeDataResponse?.has("attendees") == true) {
            val attendeesData = attendeeDataResponse.optJSONObject("attendees")
            if (attendeesData != null) {
                if (attendeesData.length() > 0) {
                    val it = attendeesData.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        val data = attendeesData.optJSONObject(key)
                        val attendeeData = Gson().fromJson(data?.toString(), AttendeeData::class.java)
                        attendeeData.viewType = ViewType.ATTENDEES.ordinal
                        allAttendeeList.add(attendeeData)

                        // Attendees sort on the combined "first last" lowercase string, so "ana
                        // lee" comes before "ana moss" even though the first names tie.
                        if (allAttendeeList.size > 1) allAttendeeList.sortBy {
                            "${it.first_name?.lowercase(Locale.ROOT)} ${it.last_name?.lowercase(
                                Locale.ROOT)}" }
                    }
                }
            }
        }
    }

    /**
     * The schedule JSON is an object of schedule entries. From each entry this reads the 24-hour
     * flag from ScheduleAgenda, session objects from ScheduleSessions and a room array from
     * ScheduleRooms, skipping entries that are not objects or are empty.
     */
    private fun getSchedules() {
        val scheduleDataResponse = viewModel.scheduleData
        // Only the room list is reset here; allSessionList and sessionSpeakersList keep growing if
        // this runs again on the same instance.
        allRoomList.clear()
        scheduleDataResponse?.let {
            val it = scheduleDataResponse.keys()
            while (it.hasNext()) {
                val key = it.next()
                val data = scheduleDataResponse.optJSONObject(key)

                if (data != null) {
                    if (data.length() > 0) {
                        val scheduleAgenda = data.optJSONObject("ScheduleAgenda")
                        // Only the string "1" turns the flag on; a missing agenda, a missing
                        // time_format or any other value sets it to false.
                        is24hourFormat = scheduleAgenda?.optString("time_format") == "1"

                        val scheduleSessions = data.optJSONObject("ScheduleSessions")
                        val scheduleType = scheduleSessions?.keys()
                        while (scheduleType?.hasNext() == true) {
                            val scheduleKey = scheduleType.next()
                            val sessionData = scheduleSessions?.optJSONObject(scheduleKey)
                            val sessionDataResponse = Gson().fromJson(sessionData?.toString(), ScheduleSessionData::class.java)
                            allSessionList.add(sessionDataResponse)

                            // Each speaker id is compared with every loaded speaker, so the cost
                            // grows with sessions × speaker ids × speakers.
                            if (sessionDataResponse.speakers?.isNotEmpty() == true) {
                                Timber.tag("Speakers").e(sessionDataResponse.speakers.toString())
                                sessionDataResponse?.speakers?.forEach { speakerId ->
                                    allSpeakersList.forEach { data ->
                                        if (speakerId == data.id) {
                                            sessionSpeakersList.add(data)
                                        }
                                    }
                                }
                            }
                        }

                        val scheduleRooms = data.optJSONArray("ScheduleRooms")
                        // A missing ScheduleRooms array gives size 0, which skips the loop.
                        val scheduleRoomsArrSize = scheduleRooms?.length() ?: 0

                        for (i in 0 until scheduleRoomsArrSize) {
                            val scheduleData = scheduleRooms?.optJSONObject(i)
                            val scheduleRoomResponse =
                                Gson().fromJson(scheduleData?.toString(), ScheduleRoomData::class.java)
                            allRoomList.add(scheduleRoomResponse)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the "exhibitors" object in the same way as getSpeakers. Exhibitors are sorted by first
     * name, though the search matches them by title.
     */
    private fun getExhibitors() {
        val exhibitorsDataResponse = viewModel.exhibitorsData
        if (exhibitorsDataResponse?.has("exhibitors") == true) {
            val exhibitorsData = exhibitorsDataResponse.optJSONObject("exhibitors")
            if (exhibitorsData != null) {
                if (exhibitorsData.length() > 0) {
                    val it = exhibitorsData.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        val data = exhibitorsData.optJSONObject(key)
                        val attendeeData = Gson().fromJson(data?.toString(), AttendeeData::class.java)
                        attendeeData.viewType = ViewType.EXHIBITORS.ordinal
                        allExhibitorsList.add(attendeeData)

                        if (allExhibitorsList.size > 1) allExhibitorsList.sortBy {
                            it.first_name?.lowercase(
                                Locale.ROOT) }
                    }
                }
            }
        }
    }

    /**
     * Reads the "sponsors" object in the same way, with the SPONSORS view type; sponsors too are
     * sorted by first name and searched by title.
     */
    private fun getSponsors() {
        val sponsorDataResponse = viewModel.getSponsorData()
        if (sponsorDataResponse?.has("sponsors") == true) {
            val sponsorsData = sponsorDataResponse.optJSONObject("sponsors")
            if (sponsorsData != null) {
                if (sponsorsData.length() > 0) {
                    val it = sponsorsData.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        val data = sponsorsData.optJSONObject(key)
                        val attendeeData = Gson().fromJson(data?.toString(), AttendeeData::class.java)
                        attendeeData.viewType = ViewType.SPONSORS.ordinal
                        allSponsorsList.add(attendeeData)

                        if (allSponsorsList.size > 1) allSponsorsList.sortBy {
                            it.first_name?.lowercase(
                                Locale.ROOT) }
                    }
                }
            }
        }
    }

    private fun showErrorMsg() {
    }

    private fun showEmptyScreen() {
    }

    /**
     * Binds rows of notificationRVList into NotificationItemBinding views, showing title, text,
     * time and a date header over a tinted circle.
     */
    inner class AttendeeAdapter : RecyclerView.Adapter<AttendeeAdapter.MyViewHolder>() {

        /**
         * When this is null, tapping a row does nothing.
         */
        var onItemClick: ((NotificationResponse) -> Unit)? = null

        inner class MyViewHolder(val binding: NotificationItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding =
                NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return notificationRVList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            holder.binding.notificationTitle.text = notificationRVList[position].title

            val profilePic: ImageView = holder.binding.profilePic
            // The circle background drawable is loaded here and then tinted below, which gives a
            // circle in the primary colour.
            Coil.imageLoader(profilePic.context).enqueue(
                ImageRequest.Builder(profilePic.context)
                    .data(R.drawable.ic_circle_bg)
                    .target(profilePic)
                    .build()
            )

            // The alphabet view serves as the date header; the check at the end of this method
            // decides whether it is shown.
            holder.binding.alphabet.text = notificationRVList[position].date
            holder.binding.notificationDesc.text = notificationRVList[position].text
            holder.binding.notificationTime.text = notificationRVList[position].time

            holder.binding.profileAlphabet.visibility = View.VISIBLE

            ImageViewCompat.setImageTintList(
                holder.binding.profilePic, ColorStateList.valueOf(
                    Color.parseColor(
                        primaryColorString
                    )
                )
            )

            holder.binding.root.setOnClickListener {
                // The position is captured when the row is bound, so the callback receives the
                // item that was at that index at bind time.
                onItemClick?.invoke(notificationRVList[position])
            }

            // Hide the date header when the previous item has the same date
            if (position > 0 && notificationRVList[position - 1].date == notificationRVList[position].date) {
                holder.binding.alphabet.visibility = View.GONE
            } else {
                // Otherwise, show the date header
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }
    }
}
