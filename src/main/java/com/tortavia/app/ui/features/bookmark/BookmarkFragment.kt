/*
 * Shows the user's bookmarked speakers, attendees, sponsors and exhibitors in a tabbed list, with
 * one tab per type and an "All" tab. Setup first parses four catalogs from the view model into
 * full lists. A bookmarks callback then supplies one id list per type, matches the ids against
 * those catalogs to count items, and rebuilds the tabs. Selecting a tab refills the shared row
 * list that the inner adapter reads, so the listener, the callback and the adapter all work on the
 * same fragment lists. Removing a row asks the view model to drop that id under the field name for
 * the row's type.
 */
package com.tortavia.app.ui.features.bookmark

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.BookmarkItemBinding
import com.tortavia.app.databinding.BookmarkTabItemBinding
import com.tortavia.app.databinding.ViewBookmarksBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * setUpViews reads viewModel, which onInject assigns, so onInject has to have run before any view
 * setup.
 */
class BookmarkFragment :
    BaseFragment<FeaturesViewModel, ViewBookmarksBinding>(ViewBookmarksBinding::inflate) {

    /**
     * Tab descriptors, rebuilt from scratch on every bookmarks snapshot: one per non-empty type,
     * followed by "All".
     */
    var tabList = arrayListOf<BookmarkTabItem>()
    var alphabetArr = arrayListOf<String>()
    /**
     * Rows the adapter shows. The tab listener clears and refills it, and the remove button
     * shortens it. Its size is the adapter's item count.
     */
    var bookmarkRVList = arrayListOf<AttendeeData>()
    /**
     * An inner-class instance, so it reads this fragment's bookmarkRVList and primaryColorString
     * directly.
     */
    var adapter = BookmarkedAdapter()
    /**
     * Replaced in setUpViews by the settings colour, then parsed with Color.parseColor for the tab
     * indicator, the row tints and the placeholder circles.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"

    /**
     * Full catalogs filled by the four parsers. Bookmarked ids are looked up here, so an id with
     * no catalog entry yields no row and no count.
     */
    var allAttendeeList = ArrayList<AttendeeData>()
    var allExhibitorsList = ArrayList<AttendeeData>()
    var allSponsorsList = ArrayList<AttendeeData>()
    var allSpeakersList = ArrayList<AttendeeData>()

    var bookmarkedSessionsTemp = arrayListOf<AttendeeData>()
    /**
     * Bookmarked items per type, resolved from the id lists. Their sizes decide which tabs exist
     * and the numbers shown on them.
     */
    var bookmarkAttendees = arrayListOf<AttendeeData>()
    var bookmarkExhibitors = arrayListOf<AttendeeData>()
    var bookmarkSpeakers = arrayListOf<AttendeeData>()
    var bookmarkSponsors = arrayListOf<AttendeeData>()
    /**
     * Raw id lists from the latest bookmarks snapshot, each replaced whole every time. The tab
     * listener resolves them again on every selection.
     */
    var bookmarkedAttendees = arrayListOf<String>()
    var bookmarkedExhibitors = arrayListOf<String>()
    var bookmarkedSpeakers = arrayListOf<String>()
    var bookmarkedSponsors = arrayListOf<String>()
    var bookmarkedSessions = arrayListOf<String>()
    var userData = arrayListOf<UserData>()
    /**
     * Position of the last selected tab, also copied into whichType.
     */
    var globalTabPos = 0

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * Lives on the companion, so every instance shares it. newInstance sets it and the tab
         * listener overwrites it with the selected position. The snapshot callback reads it to
         * restore the selection by position.
         */
        var whichType = 0

        var pageTitle = ""

        /**
         * Stores type and title in the shared companion fields rather than on the new fragment, so
         * the most recent call decides both for whichever instance builds its views next.
         */
        fun newInstance(anInt: Int, title: String): BookmarkFragment {
            val fragment = BookmarkFragment()
            whichType = anInt
            pageTitle = title
            return fragment
        }
    }

    override fun onInject() {
        super.onInject()
        // Builds the factory from the host activity's application, so the fragment has to be
        // attached here; activity?.application!! throws otherwise.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()

        // The colours are read once here. Every row bound later and the tab indicator use these
        // strings.
        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true)
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)

        // The catalogs have to be filled before the bookmarks callback and the tab listener match
        // ids against them. Each parser appends to its list without clearing it first.
        getSponsors()
        getAttendess()
        getExhibitors()
        getSpeakers()


        binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
        binding.attendeeRV.adapter = adapter

        // Registered before any tab exists, so every rebuild in the bookmarks callback triggers it
        // through the selection of the first tab added.
        binding.bookmarksTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                bookmarkRVList.clear()
                // A null tab falls back to position 0. The position goes into whichType so the
                // next snapshot can reselect the same slot.
                globalTabPos = tab?.position ?: 0
                whichType = globalTabPos
                Timber.tag("Tab ==>").e("${tab?.tag}")

                // Tabs are matched by the tag the rebuild sets to the tab name. A tag outside
                // these five leaves the list empty.
                when {
                    tab?.tag == "Speakers" -> {
                        // Walks the bookmarked ids, not the catalog, so rows follow bookmark
                        // order: ids ["b","a"] give b's row, then a's. A duplicated id adds its
                        // row twice, and an id with no catalog entry adds nothing.
                        bookmarkedSpeakers.forEach { id ->
                            bookmarkRVList.addAll(allSpeakersList.filter { it.id == id })
                        }
                    }

                    tab?.tag == "Attendees" -> {
                        bookmarkedAttendees.forEach { id ->
                            bookmarkRVList.addAll(allAttendeeList.filter { it.id == id })

                        }
                    }

                    tab?.tag == "Sponsors" -> {
                        bookmarkedSponsors.forEach { id ->
                            bookmarkRVList.addAll(allSponsorsList.filter { it.id == id })

                        }
                    }

                    tab?.tag == "Exhibitors" -> {
                        bookmarkedExhibitors.forEach { id ->
                            bookmarkRVList.addAll(allExhibitorsList.filter { it.id == id })

                        }
                    }

                    // Appends the four types in this fixed order, so in "All" each type forms one
                    // contiguous block. The adapter's header logic relies on these blocks.
                    tab?.tag == "All" -> {
                        bookmarkedSpeakers.forEach { id ->
                            bookmarkRVList.addAll(allSpeakersList.filter { it.id == id })
                        }
                        bookmarkedAttendees.forEach { id ->
                            bookmarkRVList.addAll(allAttendeeList.filter { it.id == id })
                        }
                        bookmarkedSponsors.forEach { id ->
                            bookmarkRVList.addAll(allSponsorsList.filter { it.id == id })
                        }
                        bookmarkedExhibitors.forEach { id ->
                            bookmarkRVList.addAll(allExhibitorsList.filter { it.id == id })
                        }

                    }
                }

                // A full refresh, because the whole list was replaced rather than edited.
                adapter.notifyDataSetChanged()

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // getBookmarks is started from a coroutine on Dispatchers.IO. The callback below touches
        // views, the adapter and the shared fragment lists.
        lifecycleScope.launch(Dispatchers.IO) {

            // Each call hands over a snapshot whose data map holds one id list per type, under the
            // keys read below.
            viewModel.getBookmarks { snapshot ->

                if (!isVisible) return@getBookmarks
                // The isVisible check just above is the Fragment property, so a snapshot arriving
                // while the fragment is hidden or detached leaves tabs and lists as they were.
                val data = snapshot.data

                // A null map, a missing field, or a value that is not an ArrayList all yield an
                // empty list. Because of erasure, the cast does not check the element type.
                bookmarkedAttendees = data?.get("bookmarkedAttendees") as? ArrayList<String> ?: arrayListOf()
                bookmarkedExhibitors = data?.get("bookmarkedExhibitors") as? ArrayList<String> ?: arrayListOf()
                bookmarkedSpeakers = data?.get("bookmarkedSpeakers") as? ArrayList<String> ?: arrayListOf()
                bookmarkedSponsors = data?.get("bookmarkedSponsors") as? ArrayList<String> ?: arrayListOf()
                bookmarkedSessions = data?.get("bookmarkedSessions") as? ArrayList<String> ?: arrayListOf()
                // Each snapshot holds every bookmark, so the lists built from it start empty.
                bookmarkSpeakers.clear(); bookmarkAttendees.clear(); bookmarkSponsors.clear(); bookmarkExhibitors.clear()

                // Resolved the same way as in the tab listener: bookmark order is kept, duplicates
                // stay and unknown ids are dropped.
                bookmarkedSpeakers.forEach { id ->
                    bookmarkSpeakers.addAll(allSpeakersList.filter { it.id == id })
                }

                bookmarkedAttendees.forEach { id ->
                    bookmarkAttendees.addAll(allAttendeeList.filter { it.id == id })
                }

                bookmarkedSponsors.forEach { id ->
                    bookmarkSponsors.addAll(allSponsorsList.filter { it.id == id })
                }

                bookmarkedExhibitors.forEach { id ->
                    bookmarkExhibitors.addAll(allExhibitorsList.filter { it.id == id })
                }

                // Only positions 0 and -1 empty the visible rows here. The tab rebuild below
                // refills the list through the listener in any case.
                if (whichType == -1 || whichType == 0) bookmarkRVList.clear()


                adapter.notifyDataSetChanged()
                tabList.clear()
                // Kept before the rebuild, which selects the first tab it adds and so sets
                // whichType to 0.
                val selectedTab = whichType
                // Clears the tabs so the loop below can add fresh ones. The selection listener
                // stays registered.
                binding.bookmarksTab.removeAllTabs()

                // A type gets a tab only when it has at least one resolved bookmark, so positions
                // shift with the data. With no attendees, "Sponsors" moves from index 2 to index
                // 1.
                if (bookmarkSpeakers.isNotEmpty()) tabList.add(
                    BookmarkTabItem(
                        "Speakers",
                        R.drawable.fa_microphone,
                        "" + bookmarkSpeakers.size
                    )
                )
                if (bookmarkAttendees.isNotEmpty()) tabList.add(
                    BookmarkTabItem(
                        "Attendees",
                        R.drawable.fa_users,
                        "" + bookmarkAttendees.size
                    )
                )
                if (bookmarkSponsors.isNotEmpty()) tabList.add(
                    BookmarkTabItem(
                        "Sponsors",
                        R.drawable.fa_flag,
                        "" + bookmarkSponsors.size
                    )
                )
                if (bookmarkExhibitors.isNotEmpty()) tabList.add(
                    BookmarkTabItem(
                        "Exhibitors",
                        R.drawable.fa_credit_card,
                        "" + bookmarkExhibitors.size
                    )
                )
                // "All" is always added last, with the sum of the four counts: 2 speakers and 3
                // sponsors show 5.
                tabList.add(
                    BookmarkTabItem(
                    "All",
                    R.drawable.fa_star_filled,
                    ""+(bookmarkSpeakers.size+bookmarkAttendees.size+bookmarkSponsors.size+bookmarkExhibitors.size)
                ))

                // If "All" is the only tab, every type list is empty.
                if (tabList.size <= 1) showEmptyScreen()

                // Each tab gets a custom view, inflated against the TabLayout but not attached to
                // it, and tagged with the name the listener matches.
                for (i in 0 until tabList.size) {
                    val tabItemBinding =
                        BookmarkTabItemBinding.inflate(
                            LayoutInflater.from(context), binding.bookmarksTab,
                            false
                        )
                    tabItemBinding.tabTitle.text = tabList[i].tabName
                    // A null icon falls back to the star. Every item built above sets an icon.
                    tabItemBinding.imgIcon.setImageResource(tabList[i].tabIcon ?: R.drawable.fa_star_filled)
                    tabItemBinding.tabNumber.text = tabList[i].tabNumber
                    binding.bookmarksTab.setSelectedTabIndicatorColor(
                        Color.parseColor(
                            primaryColorString
                        )
                    )
                    val newTab = binding.bookmarksTab.newTab().setCustomView(tabItemBinding.root)
                    // onTabSelected compares against this tag, so changing a tab name here without
                    // changing the listener's strings empties that tab's list.
                    newTab.tag = tabList[i].tabName
                    binding.bookmarksTab.addTab(newTab)
                }

                (activity as HomeActivity).showLoading(false)

                // Restores the saved position, not the type. If a type's tab vanished, the same
                // index now points at the tab that moved into its place. An index past the end
                // gives null, so the first tab stays selected. Selecting the first tab when it is
                // already selected fires only the empty onTabReselected.
                binding.bookmarksTab.getTabAt(selectedTab)?.select()

            }

        }


    }

    private fun showErrorMsg() {
    }

    /**
     * Switches on the empty-state layout with fixed text and image.
     */
    fun showEmptyScreen() {
        binding.emptyLayout.emptyText.text = "There are no bookmarked items"
        binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_bookmark)
    }

    /**
     * Turns each entry of the "sponsors" object into AttendeeData with Gson. Each entry is tagged
     * with the SPONSORS ordinal, so the adapter picks the sponsor layout for it.
     */
    private fun getSponsors() {
        viewModel.getSponsorData()?.let { sponsorsData ->
            if (sponsorsData.has("sponsors")) {
                sponsorsData.optJSONObject("sponsors")?.let { jsonObject ->
                    if (jsonObject.length() > 0) {
                        // The keys are used only to fetch each entry. An absent key or an empty
                        // object leaves the list unchanged.
                        val sponsors = jsonObject.keys()
                        while (sponsors.hasNext()) {
                            val sponsorData = jsonObject.optJSONObject(sponsors.next())
                            val data =
                                Gson().fromJson(
                                    sponsorData?.toString(),
                                    AttendeeData::class.java
                                )
                            data.viewType = ViewType.SPONSORS.ordinal
                            allSponsorsList.add(data)
                            // Re-sorted after every insert, so the list stays ordered by
                            // lowercased title. Under sortBy, null titles come before every title.
                            allSponsorsList.sortBy { it.title?.lowercase() }
                        }
                    }
                }
            }
        }
    }

    fun getAttendess() {
        viewModel.getAttendeeData()?.let { attendeesData ->
            if (attendeesData.has("attendees")) {
                attendeesData.optJSONObject("attendees")?.let { jsonObject ->
                    if (jsonObject.length() > 0) {
                        val attendees = jsonObject.keys()
                        while (attendees.hasNext()) {
                            val attendeeData = jsonObject.optJSONObject(attendees.next())
                            val data =
                                Gson().fromJson(
                                    attendeeData?.toString(),
                                    AttendeeData::class.java
                                )
                            data.viewType = ViewType.ATTENDEES.ordinal
                            allAttendeeList.add(data)
                            // The sort key is "first last" in lowercase. A null part becomes the
                            // text "null", so a missing first name sorts as if the name began with
                            // "null".
                            allAttendeeList.sortBy { "${it.first_name?.lowercase()} ${it.last_name?.lowercase()}" }
                        }
                    }
                }
            }
        }
    }

    fun getExhibitors() {
        viewModel.exhibitorsData?.let { exhibitorsData ->
            if (exhibitorsData.has("exhibitors")) {
                exhibitorsData.optJSONObject("exhibitors")?.let { jsonObject ->
                    if (jsonObject.length() > 0) {
                        val exhibitors = jsonObject.keys()
                        while (exhibitors.hasNext()) {
                            val exhibitorData = jsonObject.optJSONObject(exhibitors.next())
                            val data =
                                Gson().fromJson(
                                    exhibitorData?.toString(),
                                    AttendeeData::class.java
                                )
                            data.viewType = ViewType.EXHIBITORS.ordinal
                            allExhibitorsList.add(data)
                            // Same title ordering as the sponsors list.
                            allExhibitorsList.sortBy { it.title?.lowercase() }
                        }
                    }
                }
            }
        }
    }

    fun getSpeakers() {
        viewModel.getSpeakersData()?.let { speakersData ->
            if (speakersData.has("speakers")) {
                speakersData.optJSONObject("speakers")?.let { jsonObject ->
                    if (jsonObject.length() > 0) {
                        val speakers = jsonObject.keys()
                        while (speakers.hasNext()) {
                            val speakerData = jsonObject.optJSONObject(speakers.next())
                            val data =
                                Gson().fromJson(
                                    speakerData?.toString(),
                                    AttendeeData::class.java
                                )
                            data.viewType = ViewType.SPEAKERS.ordinal
                            allSpeakersList.add(data)
                            // Speakers sort by first name only. sortBy is stable, so entries with
                            // equal first names keep their insertion order.
                            allSpeakersList.sortBy { it.first_name?.lowercase() }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds one row per bookmarkRVList entry and picks which parts of the row to show from the
     * entry's viewType.
     */
    inner class BookmarkedAdapter() :
        RecyclerView.Adapter<BookmarkedAdapter.MyViewHolder>() {

        var onItemClick: ((AttendeeData) -> Unit)? = null

        inner class MyViewHolder(val binding: BookmarkItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        }

        /**
         * Inflated without attaching, because RecyclerView attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                BookmarkItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Each type branch sets this to the field name removeBookmark needs. The names match
            // the snapshot keys read in setUpViews. An entry of any other viewType leaves it
            // empty.
            var bookmarkType = ""

            // viewType holds the enum ordinal set by the parsers, so the branches compare against
            // ordinals.
            when (bookmarkRVList[position].viewType) {

                ViewType.SPEAKERS.ordinal -> {
                    bookmarkType = "bookmarkedSpeakers"

                    // Every branch sets all three visibilities, because holders are recycled
                    // across types.
                    holder.binding.companyLayout.isVisible = true
                    holder.binding.positionName.isVisible = true
                    holder.binding.sponsorsLevelIcon.isVisible = false
                    // An empty or null name leaves its letter out.
                    holder.binding.profileAlphabet.text =
                        "${bookmarkRVList[position].first_name?.firstOrNull()
                            ?.uppercase()
                            .orEmpty()}${bookmarkRVList[position].last_name?.firstOrNull()
                            ?.uppercase()
                            .orEmpty()}"
                    holder.binding.alphabet.text = "Speakers"
                    holder.binding.profileName.text =
                        "${bookmarkRVList[position].first_name} ${bookmarkRVList[position].last_name}"
                    holder.binding.companyName.text = bookmarkRVList[position].company
                    holder.binding.positionName.text = bookmarkRVList[position].position

                    // Reads the holder's current adapter position at click time, so after removals
                    // shift rows the click still opens the item now shown.
                    holder.binding.root.setOnClickListener {
                        hideKeyboard()
                        navigateFromHome(
                            AttendeeDetailFragment.newInstance(
                                bookmarkRVList[holder.adapterPosition],
                                ViewType.SPEAKERS
                            ), "Bookmark",false
                        )
                    }

                }

                ViewType.ATTENDEES.ordinal -> {
                    bookmarkType = "bookmarkedAttendees"
                    holder.binding.companyLayout.isVisible = false
                    holder.binding.positionName.isVisible = false
                    holder.binding.sponsorsLevelIcon.isVisible = false
                    holder.binding.alphabet.text = "Attendees"
                    holder.binding.profileName.text =
                        "${bookmarkRVList[position].first_name} ${bookmarkRVList[position].last_name}"

                    holder.binding.profileAlphabet.text =
                        "${bookmarkRVList[position].first_name?.firstOrNull()
                            ?.uppercase()
                            .orEmpty()}${bookmarkRVList[position].last_name?.firstOrNull()
                            ?.uppercase()
                            .orEmpty()}"

                    holder.binding.root.setOnClickListener {
                        hideKeyboard()
                        navigateFromHome(
                            AttendeeDetailFragment.newInstance(
                                bookmarkRVList[holder.adapterPosition],
                                ViewType.ATTENDEES
                            ), "Bookmark",false
                        )
                    }

                }

                ViewType.SPONSORS.ordinal -> {
                    bookmarkType = "bookmarkedSponsors"
                    holder.binding.companyLayout.isVisible = true
                    holder.binding.sponsorsLevelIcon.isVisible = true
                    holder.binding.positionName.isVisible = false
                    holder.binding.alphabet.text = "Sponsors"
                    // Sponsors show their title as the name and their level in the company field.
                    holder.binding.profileName.text = bookmarkRVList[position].title
                    holder.binding.companyName.text = bookmarkRVList[position].level

                    holder.binding.profileAlphabet.text =
                        "${bookmarkRVList[position].title?.firstOrNull()
                            ?.uppercase()
                            .orEmpty()}"

                    holder.binding.root.setOnClickListener {
                        hideKeyboard()
                        navigateFromHome(
                            AttendeeDetailFragment.newInstance(
                                bookmarkRVList[holder.adapterPosition],
                                ViewType.SPONSORS
                            ), "Bookmark",false
                        )
                    }
                }

                ViewType.EXHIBITORS.ordinal -> {
                    bookmarkType = "bookmarkedExhibitors"
                    holder.binding.companyLayout.isVisible = false
                    holder.binding.positionName.isVisible = false
                    holder.binding.sponsorsLevelIcon.isVisible = false
                    holder.binding.alphabet.text = "Exhibitors"
                    holder.binding.profileAlphabet.text =
                        "${bookmarkRVList[position].title?.firstOrNull()
                            ?.uppercase()
                            .orEmpty()}"
                    holder.binding.profileName.text = bookmarkRVList[position].title

                    // Exhibitors use logo rather than photo. Without a logo, a circle tinted with
                    // the primary colour and the initial letter take its place.
                    if (bookmarkRVList[position].logo.isNullOrEmpty()) {
                        holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                        holder.binding.profileAlphabet.isVisible = true
                        ImageViewCompat.setImageTintList(
                            holder.binding.profilePic,
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    primaryColorString
                                )
                            )
                        )
                    } else {
                        holder.binding.profileAlphabet.isVisible = false
                        ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
                        holder.binding.profilePic.load(bookmarkRVList[position].logo) {
                            placeholder(R.drawable.ic_user_circle)
                        }
                    }
                    holder.binding.root.setOnClickListener {
                        hideKeyboard()
                        navigateFromHome(
                            AttendeeDetailFragment.newInstance(
                                bookmarkRVList[holder.adapterPosition],
                                ViewType.EXHIBITORS
                            ), "Bookmark",false
                        )
                    }
                }
            }

            // Exhibitors already set their image above from the logo, so only the other types use
            // photo here. The tint is cleared before a real image loads, because a recycled holder
            // may still carry the primary-colour tint.
            if (bookmarkRVList[position].viewType != ViewType.EXHIBITORS.ordinal) {
                if (bookmarkRVList[position].photo.isNullOrEmpty()) {

                    holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                    holder.binding.profileAlphabet.isVisible = true
                    ImageViewCompat.setImageTintList(
                        holder.binding.profilePic,
                        ColorStateList.valueOf(
                            Color.parseColor(
                                primaryColorString
                            )
                        )
                    )
                } else {
                    holder.binding.profileAlphabet.isVisible = false
                    ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
                    holder.binding.profilePic.load(bookmarkRVList[position].photo) {
                        placeholder(R.drawable.ic_user_circle)
                    }
                }
            }

            // The star view becomes a remove button tinted with the primary colour.
            ImageViewCompat.setImageTintList(
                holder.binding.starImg,
                ColorStateList.valueOf(Color.parseColor(primaryColorString))
            )

            //remove icon
            holder.binding.starImg.setImageResource(R.drawable.ic_close)

            holder.binding.starImg.setOnClickListener {

                // the bound position is stale once earlier rows were removed
                val currentPosition = holder.adapterPosition
                if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Removes the id under the field for this row's type. Only the local row list
                // shrinks here; the per-type lists and tab counts stay as they are until the next
                // snapshot rebuild.
                viewModel.removeBookmark(bookmarkRVList[currentPosition].id,bookmarkType)
                bookmarkRVList.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)

            }

            // A type header shows on the first row and wherever the type changes. For rows
            // [speaker, speaker, attendee], only rows 0 and 2 show it.
            if (position > 0) {
                if (bookmarkRVList[position - 1].viewType != bookmarkRVList[position].viewType) {
                    holder.binding.alphabet.isVisible = true
                } else {
                    holder.binding.alphabet.isVisible = false
                }
            } else {
                holder.binding.alphabet.isVisible = true
            }

        }

        /**
         * The count is read straight from bookmarkRVList, so every change to that list needs a
         * notify call afterwards.
         */
        override fun getItemCount(): Int {
            return bookmarkRVList.size
        }

    }

    /**
     * tabName doubles as the tab tag. tabNumber is the count already turned into text.
     */
    data class BookmarkTabItem(
        var tabName: String? = null,
        var tabIcon: Int? = null, var tabNumber: String? = null
    )


}
