/*
 * Shows global search results as icon tabs, one per category that has matches, in the fixed order
 * Speakers, Attendees, Exhibitors, Sponsors, Agenda. The result lists are not held here: the
 * filtered properties and SessionsAdapter read the static lists on GlobalSearchFragment, so those
 * must be filled before setUpViews runs. Selecting a tab copies that category into bookmarkRVList
 * for BookmarkedAdapter, or swaps the RecyclerView to SessionsAdapter for Agenda. Row clicks go
 * through each adapter's onItemClick, which setUpViews wires to the attendee or session detail
 * screen. The selected tab index is kept in globalTabPos and whichType so a later setUpViews can
 * select it again.
 */
package com.tortavia.app.ui.features.globalsearch

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.tabs.TabLayout
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.data.model.schedule.ScheduleSessionData
import com.tortavia.app.databinding.AgendaItemBinding
import com.tortavia.app.databinding.BookmarkItemBinding
import com.tortavia.app.databinding.BookmarkTabItemBinding
import com.tortavia.app.databinding.ViewBookmarksBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.schedule.ScheduleDetailFragment
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import java.util.Date
import timber.log.Timber

class GlobalSearchResultFragment :
    BaseFragment<FeaturesViewModel, ViewBookmarksBinding>(ViewBookmarksBinding::inflate) {

    /**
     * whichType lives in the companion, so all instances share it; newInstance writes it and every
     * tab selection overwrites it with the tab index.
     */
    companion object {
        var whichType = 0
        fun newInstance(anInt: Int): GlobalSearchResultFragment {
            val fragment= GlobalSearchResultFragment()
            whichType = anInt
            return fragment
        }
    }

    /**
     * Categories with at least one result, rebuilt in setUpViews; its order fixes the tab
     * positions that globalTabPos indexes.
     */
    var tabList: ArrayList<BookmarkTabItem> = ArrayList()
    var alphabetArr: ArrayList<String> = ArrayList()
    /**
     * Rows shown by BookmarkedAdapter; onTabSelected clears and refills it, and the Agenda tab
     * leaves it empty.
     */
    var bookmarkRVList: ArrayList<AttendeeData> = ArrayList()
    /**
     * Both adapters are created once and swapped in and out of attendeeRV by onTabSelected.
     */
    var adapter: BookmarkedAdapter = BookmarkedAdapter()
    var sessionAdapter: SessionsAdapter = SessionsAdapter()
    /**
     * Hex strings for Color.parseColor; setUpViews replaces both with values from the settings
     * before the tab indicator is colored.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    var userData: ArrayList<UserData> = ArrayList()
    /**
     * Index of the last selected tab, kept on the fragment so a later setUpViews run can select it
     * again.
     */
    var globalTabPos = 0

    // The getters always read the shared results of the search screen
    var filteredAttendees: ArrayList<AttendeeData>? = null
        get() = GlobalSearchFragment.filteredAttendees

    var filteredSessions: ArrayList<ScheduleSessionData>? = null
        get() = GlobalSearchFragment.filteredSessions

    var filteredSpeakers: ArrayList<AttendeeData>? = null
        get() = GlobalSearchFragment.filteredSpeakers

    var filteredExhibitors: ArrayList<AttendeeData>? = null
        get() = GlobalSearchFragment.filteredExhibitors

    var filteredSponsors: ArrayList<AttendeeData>? = null
        get() = GlobalSearchFragment.filteredSponsors

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The factory needs the Application, so this must run while the fragment is attached; the
        // ViewModel is scoped to this fragment.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()

        val settingsData = viewModel.settingsData
        // Saved before any tab exists: the first addTab below selects tab 0 on its own, and the
        // listener then overwrites globalTabPos with 0.
        val restoreTabPos = globalTabPos
        // The last argument is true unless whichType is -1.
        setUpToolbar("Results", binding.toolbarLayout, settingsData, whichType!=-1)
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)

        binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
        binding.attendeeRV.adapter = adapter

        // Each result opens the detail screen as its own viewType: speaker, attendee, sponsor or
        // exhibitor. An unknown viewType opens as ATTENDEES.
        adapter.onItemClick = { data, viewType ->
            navigateFromHome(AttendeeDetailFragment.newInstance(data, ViewType.values().getOrElse(viewType ?: -1) { ViewType.ATTENDEES }), "GlobalSearch", false)
        }
        // Session rows pass their ScheduleSessionData straight to the detail screen.
        sessionAdapter.onItemClick = {
            navigateFromHome(ScheduleDetailFragment.newInstance(it), "GlobalSearch", false)
        }

        // Registered before the tabs are added, so the automatic selection of the first tab
        // already fills bookmarkRVList.
        binding.bookmarksTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                bookmarkRVList.clear()
                globalTabPos = tab?.position ?: 0
                // whichType becomes the tab index, not a ViewType ordinal: with only Attendees and
                // Agenda present, Agenda is position 1.
                whichType = globalTabPos
                Timber.tag("Tab ==>").e(tab?.tag.toString())
                // Tags are the tabName strings set when the tabs are built, so these literals must
                // match them exactly; a tag matching none leaves the list empty.
                when(tab?.tag) {
                    "Speakers" -> {
                        binding.attendeeRV.adapter = adapter
                        filteredSpeakers?.let { bookmarkRVList.addAll(it) }
                    }
                    "Attendees" -> {
                        binding.attendeeRV.adapter = adapter
                        filteredAttendees?.let { bookmarkRVList.addAll(it) }
                    }
                    "Agenda" -> {
                        // SessionsAdapter reads filteredSessions itself, so bookmarkRVList stays
                        // cleared for this tab.
                        binding.attendeeRV.adapter = sessionAdapter
                    }
                    "Exhibitors" -> {
                        binding.attendeeRV.adapter = adapter
                        filteredExhibitors?.let { bookmarkRVList.addAll(it) }
                    }
                    "Sponsors" -> {
                        binding.attendeeRV.adapter = adapter
                        filteredSponsors?.let { bookmarkRVList.addAll(it) }
                    }
                }
                // Only BookmarkedAdapter is notified, including when the Agenda tab swapped the
                // other adapter in.
                adapter.notifyDataSetChanged()
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Clearing both first keeps a repeated setUpViews run from adding the tabs twice.
        tabList.clear()
        binding.bookmarksTab.removeAllTabs()
        // A category gets a tab only when its list is non-null and non-empty; the order of these
        // checks is the tab order.
        if (filteredSpeakers != null &&filteredSpeakers!!.isNotEmpty()) {
            tabList.add(BookmarkTabItem("Speakers", R.drawable.fa_microphone))
        }
        if (filteredAttendees != null && filteredAttendees!!.isNotEmpty()) {
            tabList.add(BookmarkTabItem("Attendees", R.drawable.fa_users))
        }
        if (filteredExhibitors!= null && filteredExhibitors!!.isNotEmpty()) {
            tabList.add(BookmarkTabItem("Exhibitors", R.drawable.fa_contact_card))
        }
        if (filteredSponsors!= null && filteredSponsors!!.isNotEmpty()) {
            tabList.add(BookmarkTabItem("Sponsors", R.drawable.fa_handshake))
        }
        if (filteredSessions != null && filteredSessions!!.isNotEmpty()) {
            tabList.add(BookmarkTabItem("Agenda", R.drawable.fa_flag))
        }

        for (x in tabList.indices) {
            val tabItem: BookmarkTabItemBinding = BookmarkTabItemBinding.inflate(
                LayoutInflater.from(context), binding.bookmarksTab, false
            )
            // Only the icon is shown; a null tabIcon falls back to the filled star.
            tabItem.tabTitle.visibility = View.GONE
            tabItem.tabNumber.visibility = View.GONE
            tabItem.imgIcon.setImageResource(
                if(tabList[x].tabIcon != null)tabList[x].tabIcon!!
                else R.drawable.fa_star_filled
            )
            binding.bookmarksTab.setSelectedTabIndicatorColor(Color.parseColor(primaryColorString))
            val tab = binding.bookmarksTab.newTab().setCustomView(tabItem.root)
            // This tag is what onTabSelected matches to pick the list to show.
            tab.tag = tabList[x].tabName
            binding.bookmarksTab.addTab(tab)
        }
        // With no tab added, no selection ever fires, so the empty screen is the only content.
        if (tabList.size<=0) {
            showEmptyScreen()
        }

        (activity as HomeActivity).showLoading(false)
        // getTabAt returns null when the saved index is past the last tab, so nothing changes
        // then; for index 0 select() only fires onTabReselected, which does nothing, because that
        // tab was already filled when it was added.
        binding.bookmarksTab.getTabAt(restoreTabPos)?.select()
    }

    /**
     * Used when no category has results; the tab bar background turns white as well.
     */
    private fun showEmptyScreen() {
        binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        binding.emptyLayout.emptyText.text = "No results for the search term"
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_socialwall)
        binding.bookmarksTab.setBackgroundColor(Color.parseColor("#FFFFFF"))
    }

    private fun showErrorMsg() {
    }

    /**
     * tabIcon is a drawable resource id; null means the star fallback in setUpViews.
     */
    data class BookmarkTabItem(var tabName: String? = null, var tabIcon: Int? = null)
    inner class BookmarkedAdapter : RecyclerView.Adapter<BookmarkedAdapter.MyViewHolder>() {
        /**
         * Receives the row's AttendeeData and its viewType, which may be null.
         */
        var onItemClick: ((AttendeeData, Int?) -> Unit)? = null

        inner class MyViewHolder(val binding: BookmarkItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemBinding =
                BookmarkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(itemBinding)
        }

        @SuppressLint("SetTextI18n")

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The key handed to removeBookmark, set by the branch below; it stays empty for a
            // viewType none of the branches match.
            var bookmarkType = ""
            val userData = bookmarkRVList[position]
            // Each branch sets the visibility of the views it uses explicitly, because holders are
            // recycled and may still carry the state of a row from another category.
            if (userData.viewType == ViewType.SPEAKERS.ordinal) {
                bookmarkType = "bookmarkedSpeakers"
                holder.binding.companyLayout.visibility = View.VISIBLE
                holder.binding.positionName.visibility = View.VISIBLE
                holder.binding.sponsorsLevelIcon.visibility = View.GONE
                // Initials from the first letters of both names, e.g. "ada" and "lovelace" give
                // "AL"; a null name adds nothing.
                holder.binding.profileAlphabet.text =
                    userData.first_name?.first()?.uppercase().orEmpty() + userData.last_name?.first()?.uppercase().orEmpty()
                holder.binding.alphabet.text = "Speakers"
                holder.binding.profileName.text = "${userData.first_name} ${userData.last_name}"
                holder.binding.companyName.text = userData.company
                holder.binding.positionName.text = userData.position
            } else if (userData.viewType == ViewType.ATTENDEES.ordinal) {
                bookmarkType = "bookmarkedAttendees"
                holder.binding.companyLayout.visibility = View.GONE
                holder.binding.positionName.visibility = View.GONE
                holder.binding.sponsorsLevelIcon.visibility = View.GONE
                holder.binding.alphabet.text = "Attendees"
                holder.binding.profileName.text = "${userData.first_name} ${userData.last_name}"
                holder.binding.profileAlphabet.text =
                    userData.first_name?.first()?.uppercase().orEmpty() + userData.last_name?.first()?.uppercase().orEmpty()
            } else if (userData.viewType == ViewType.SPONSORS.ordinal) {
                bookmarkType = "bookmarkedSponsors"
                holder.binding.companyLayout.visibility = View.VISIBLE
                holder.binding.sponsorsLevelIcon.visibility = View.VISIBLE
                holder.binding.positionName.visibility = View.GONE
                holder.binding.alphabet.text = "Sponsors"
                holder.binding.profileName.text = userData.title
                // For sponsors the company line holds the sponsor level rather than a company.
                holder.binding.companyName.text = userData.level
                holder.binding.profileAlphabet.text = userData.title?.first().toString().uppercase()
            } else if (userData.viewType == ViewType.EXHIBITORS.ordinal) {
                bookmarkType = "bookmarkedExhibitors"
                holder.binding.companyLayout.visibility = View.GONE
                holder.binding.positionName.visibility = View.GONE
                holder.binding.sponsorsLevelIcon.visibility = View.GONE
                holder.binding.alphabet.text = "Exhibitors"
                holder.binding.profileAlphabet.text = userData.title?.first().toString().uppercase()
                holder.binding.profileName.text = userData.title

                // Exhibitors use logo here; every other viewType uses photo in the block below.
                val logo = userData.logo
                // With no image, the plain circle is tinted with the primary color and the
                // initials show over it; with an image, the tint is cleared so the picture keeps
                // its own colors.
                if (logo.isNullOrEmpty()) {
                    holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                    holder.binding.profileAlphabet.visibility = View.VISIBLE
                    ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(
                        Color.parseColor(primaryColorString)))

                } else {
                    holder.binding.profilePic.load(logo) { placeholder(R.drawable.ic_user_circle) }
                    holder.binding.profileAlphabet.visibility = View.GONE
                    ImageViewCompat.setImageTintList(holder.binding.profilePic, null)

                }
            }
            // Runs for every non-exhibitor row, including a viewType that matched no branch above.
            if (userData.viewType != ViewType.EXHIBITORS.ordinal) {
                var profile = userData.photo
                if (profile.isNullOrEmpty()) {
                    holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                    holder.binding.profileAlphabet.visibility = View.VISIBLE
                    ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(
                        Color.parseColor(primaryColorString)))

                } else {
                    holder.binding.profilePic.load(profile) { placeholder(R.drawable.ic_user_circle) }
                    holder.binding.profileAlphabet.visibility = View.GONE
                    ImageViewCompat.setImageTintList(holder.binding.profilePic, null)

                }
            }
            // The close icon is hidden; its listener passes the row's id and bookmarkType to
            // removeBookmark, then drops the row from the local list.
            holder.binding.starImg.visibility = View.GONE
            ImageViewCompat.setImageTintList(holder.binding.starImg, ColorStateList.valueOf(
                Color.parseColor(primaryColorString)))
            holder.binding.starImg.setImageResource(R.drawable.ic_close)
            holder.binding.starImg.setOnClickListener {
                viewModel.removeBookmark(bookmarkRVList[position].id,bookmarkType)
                bookmarkRVList.removeAt(position)
                notifyItemRemoved(position)

            }

            // The category header shows on the first row or when the viewType differs from the row
            // above; two speaker rows in a row show it once.
            if (position>0 && bookmarkRVList[position - 1].viewType == bookmarkRVList[position].viewType)
                holder.binding.alphabet.visibility = View.GONE
            else
                holder.binding.alphabet.visibility = View.VISIBLE

            // The row passes itself and its viewType, which setUpViews turns into a ViewType for
            // the detail screen.
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(
                    bookmarkRVList[position],
                    bookmarkRVList[position].viewType
                )
            }

        }

        override fun getItemCount(): Int {
            return bookmarkRVList.size

        }

    }
    /**
     * Lists the shared filteredSessions by position, not bookmarkRVList, so its rows change only
     * when the search results do.
     */
    inner class SessionsAdapter : RecyclerView.Adapter<SessionsAdapter.MyViewHolder>() {

        var onItemClick: ((ScheduleSessionData) -> Unit)? = null

        inner class MyViewHolder(val binding: AgendaItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemBinding =
                AgendaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(itemBinding)
        }

        @SuppressLint("SetTextI18n", "ResourceAsColor")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // The 12-hour pattern adds an AM/PM marker, e.g. 14:05 shows as "02:05 PM".
            val patternTime: String = if (GlobalSearchFragment.is24hourFormat) "HH:mm" else "hh:mm a"

            val data = filteredSessions?.get(position)
            Timber.tag("Date").e(Date((data?.start_time_timestamp ?: 0L) * 1000L).toString())
            // Timestamps are seconds and Date wants milliseconds, hence the factor 1000: 3600
            // becomes 3 600 000 ms; a null time falls back to 0.
            val starTime = data?.start_time_timestamp ?: 0L
            holder.binding.agendaTime.text = DateTimeUtils.formatWithPattern(Date(starTime * 1000L), patternTime)
            holder.binding.sessionTitle.text = data?.title
            // category_color is stored without '#', so it is prefixed for parseColor; a null color
            // draws a white line.
            holder.binding.lineView.setBackgroundColor(
                Color.parseColor(
                    if (data?.category_color != null) "#" + data.category_color else "#FFFFFF"
                )
            )
            val endTime = data?.end_time_timestamp ?: 0L
            holder.binding.timeText.text = ("${DateTimeUtils.formatWithPattern(Date(starTime * 1000L), patternTime)} - ${DateTimeUtils.formatWithPattern(Date(endTime * 1000L), patternTime)}")

            // The room name comes from the shared room list by room_id; with no match the row
            // shows "Default Room".
            val roomItem = GlobalSearchFragment.allRoomList.filter { it.id == data?.room_id }
            holder.binding.roomText.text = if(roomItem.isEmpty()) "Default Room" else roomItem.firstOrNull()?.name
            holder.binding.addToCalendar.visibility = View.GONE
            holder.binding.root.setOnClickListener {
                // A null session leaves the row bound but inert to clicks.
                if (data != null) {
                    onItemClick?.invoke(data)
                }
            }
        }

        override fun getItemCount(): Int {
            // A null list counts as zero rows.
            return if (filteredSessions != null) {
                filteredSessions!!.size
            } else 0
        }
    }
}
