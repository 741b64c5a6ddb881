/*
 * Shows the event's sponsors as a list split into tier tabs, with a title search and a bookmark
 * star on each row. setUpViews reads the sponsor JSON from the view model, parses each entry into
 * AttendeeData in allRVList sorted by title, and derives the tier tabs from it. Selecting a tab
 * copies that tier's sponsors into sponsorsRVList for SponsorsAdapter, and typing a query copies
 * title matches from allRVList into sponsorsSearchList for SponsorsSearchAdapter. Both inner
 * adapters read these fragment lists directly, so a list must be refilled before its adapter is
 * notified. Bookmarked ids are fetched into the shared companion list, which both adapters read
 * when they bind stars.
 */
package com.tortavia.app.ui.features.sponsors

import android.content.res.ColorStateList
import android.graphics.Color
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
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.databinding.AgentaTabItemBinding
import com.tortavia.app.databinding.AttendeeItemBinding
import com.tortavia.app.databinding.ViewSponsorsBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.bookmark.BookmarkFragment
import com.tortavia.app.ui.home.HomeActivity

class SponsorsFragment : BaseFragment<FeaturesViewModel, ViewSponsorsBinding>(ViewSponsorsBinding::inflate) {

    /**
     * Both adapters are inner classes, so they bind from this fragment's lists and colors rather
     * than holding their own data.
     */
    var adapter: SponsorsAdapter = SponsorsAdapter()
    var searchAdapter: SponsorsSearchAdapter = SponsorsSearchAdapter()
    var tabList: ArrayList<String> = ArrayList()
    /**
     * Collects each distinct first character of a sponsor title, compared with case, so "acme" and
     * "Apex" add both "a" and "A".
     */
    var alphabetArr: ArrayList<String> = ArrayList()
    /**
     * Holds only the sponsors of the selected tier; getSponsorsWithLevel refills it on every tab
     * selection.
     */
    var sponsorsRVList: ArrayList<AttendeeData> = ArrayList()
    var sponsorsSearchList: ArrayList<AttendeeData> = ArrayList()
    /**
     * Every parsed sponsor, kept sorted by lowercase title; the tab filter and the search both
     * draw from this list.
     */
    var allRVList: ArrayList<AttendeeData> = ArrayList()

    /**
     * Overwritten in setUpViews with the settings colors before any view or row uses them.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    var isSearchVisible = false

    /**
     * Read from the arguments on every access, so requireArguments throws if the fragment was not
     * given arguments, as newInstance does.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    companion object {
        fun newInstance(id: Int, title: String): SponsorsFragment {
            return SponsorsFragment().apply { arguments = bundleOf("pageId" to id, "pageTitle" to title) }
        }

        /**
         * The bookmarked ids live in the companion object, so all instances share them. The page id
         * and title come from the fragment's arguments.
         */
        var bookmarkedIds: ArrayList<String> = ArrayList()
        // Holds the field name that the code also writes out literally when reading and changing
        // bookmarks.
        var bookmarkedSponsors = "bookmarkedSponsors"
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment is not attached to an activity when onInject runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }


    override fun setUpViews() {
        super.setUpViews()

        binding.toolbarLayout.toolbarTitle.text = "Sponsors"

        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true, 0, true)
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)
        // The tab strip, bookmark button and search bar all take the primary color from the
        // settings.
        binding.sponsorsTab.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.bookmarkFab.backgroundTintList = ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.searchLayout.setBackgroundColor(Color.parseColor(primaryColorString))

        binding.bookmarkFab.setColorFilter(Color.WHITE)

        binding.bookmarkFab.setOnClickListener {
            // The bookmark button opens the bookmark list for the SPONSORS type, passed as its
            // ordinal.
            navigateFromHome(BookmarkFragment.newInstance(ViewType.SPONSORS.ordinal, "My Bookmarks"), "Sponsors", false)
        }

        binding.toolbarLayout.searchIcon.setOnClickListener {
            // Opening the search clears the previous results so an old query's matches do not
            // show; closing goes through closeSearch, which also empties the query.
            isSearchVisible = !isSearchVisible
            if (isSearchVisible) {
                sponsorsSearchList.clear()
                searchAdapter.notifyDataSetChanged()
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchListLayout.visibility = View.VISIBLE
            } else {
                closeSearch()
            }
            // These lines restate the visibility for both branches, so the layouts always end up
            // matching isSearchVisible.
            binding.searchLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
            binding.searchListLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE

            if(!isSearchVisible){
                binding.searchEdt.text?.clear()
            }
        }

        binding.searchCloseButton.setOnClickListener {
            closeSearch()
        }

        binding.searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Matches the query case-insensitively as a substring of each title, so "gold" finds
            // "Goldline Foods"; an empty query hides the results and shows emptyText instead.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    sponsorsSearchList.clear()
                    binding.sponsorsSearchRV.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.GONE
                    val search = s.toString().lowercase()
                    val filteredList = allRVList.filter { it.title?.lowercase()?.contains(search) == true }
                    sponsorsSearchList.addAll(filteredList)
                    searchAdapter.notifyDataSetChanged()
                } else {
                    binding.sponsorsSearchRV.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        val sponsorObj = viewModel.getSponsorData()
        // Only an object with a "sponsors" key builds the page; a "sponsors" object with no
        // entries shows the empty screen, and a missing key leaves both the list and the empty
        // screen untouched.
        if (sponsorObj != null && sponsorObj.has("sponsors")) {
            val sponsorsObj = sponsorObj.optJSONObject("sponsors")
            val keysItr = sponsorsObj?.keys()
            if (keysItr != null && keysItr.hasNext()) {
                while (keysItr.hasNext()) {
                    val key = keysItr.next()
                    val eachSpeakerObj = sponsorsObj?.optJSONObject(key)
                    // Each entry's value object is deserialized on its own; the entry keys
                    // themselves are not kept.
                    val speakerData: AttendeeData = Gson().fromJson(eachSpeakerObj?.toString(), AttendeeData::class.java)
                    allRVList.add(speakerData)

                    speakerData.title?.firstOrNull()?.let { char ->
                        if (!alphabetArr.contains(char.toString())) alphabetArr.add(char.toString())
                    }
                    // The sort runs again after each add, so allRVList stays ordered by lowercase
                    // title; an entry with a null title sorts first.
                    if (allRVList.size > 1) allRVList.sortBy { it.title?.lowercase() }
                    if (tabList.indexOf(speakerData.level) == -1) speakerData.level?.let { tabList.add(it) }
                    // tabList is rebuilt after every sponsor, so it only ever holds tier names
                    // from the fixed list in tier order. Matching ignores case, as the filter
                    // does, and a level such as "Sponsor" gets no tab. For example, levels gold,
                    // Diamond, gold give tabs [diamond, gold].
                    tabList = sortSponsorsLevels(tabList)
                }
                binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
                // The main list's adapter is attached only when the bookmarks arrive, so its stars
                // bind against the loaded ids; a missing field or one of another type leaves
                // bookmarkedIds empty.
                viewModel.getBookmarks { documentSnapshot ->
                    bookmarkedIds.clear()
                    val arr = documentSnapshot.data?.get("bookmarkedSponsors") as? ArrayList<String>
                    arr?.let { bookmarkedIds.addAll(it) }
                    binding.attendeeRV.adapter = adapter
                    binding.sponsorsSearchRV.adapter = searchAdapter
                }

                adapter.onItemClick = { attendeeData ->
                    navigateFromHome(AttendeeDetailFragment.newInstance( attendeeData,ViewType.SPONSORS), "Attendee", false)
                }

                // The search list gets its adapter at once, so it can show matches before the
                // bookmark fetch returns.
                binding.sponsorsSearchRV.layoutManager = LinearLayoutManager(activity)
                binding.sponsorsSearchRV.adapter = searchAdapter

                searchAdapter.onItemClick = { attendeeData ->
                    hideKeyboard()
                    navigateFromHome(AttendeeDetailFragment.newInstance( attendeeData,ViewType.SPONSORS), "Attendee", false)
                }
                // Tabs are added in tabList order, so a tab's position is its index in tabList
                // when a tab is selected.
                for (i in tabList.indices) {
                    val binding2 = AgentaTabItemBinding.inflate(LayoutInflater.from(context), binding.sponsorsTab, false)
                    binding2.dateText.visibility = View.GONE
                    // Tier names are lowercase, so "diamond" is shown as "Diamond".
                    binding2.weekText.text = tabList[i].substring(0, 1).uppercase() + tabList[i].substring(1).lowercase()
                    binding2.weekText.setTextColor(Color.WHITE)
                    binding.sponsorsTab.addTab(binding.sponsorsTab.newTab().setCustomView(binding2.root))
                }
                binding.sponsorsTab.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        getSponsorsWithLevel(tabList[tab?.position ?: 0])
                    }
                    override fun onTabUnselected(p0: TabLayout.Tab?) {}
                    override fun onTabReselected(p0: TabLayout.Tab?) {}
                })
                // With no sponsor at one of the six tier names there is no tab and no list.
                tabList.firstOrNull()?.let { getSponsorsWithLevel(it) }
            } else {
                showEmptyScreen()
            }
        }
        (activity as HomeActivity).showLoading(false)
    }

    private fun showErrorMsg() {
    }

    /**
     * Hides the tab strip and shows the sponsors placeholder image and message.
     */
    private fun showEmptyScreen() {
        binding.emptyLayout.emptyText.text = "Sponsors are coming soon, please check back later!"
        binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_sponsors)
        binding.sponsorsTab.visibility = View.GONE
    }

    /**
     * Clearing the text fires the watcher with an empty query, which hides the results list and
     * shows emptyText before the search layouts are hidden.
     */
    private fun closeSearch() {
        binding.searchEdt.text?.clear()
        isSearchVisible = false
        binding.searchLayout.visibility = View.GONE
        binding.searchListLayout.visibility = View.GONE
    }

    // Keeps only the known levels present in the list, in tier order
    private fun sortSponsorsLevels(levels: ArrayList<String>): ArrayList<String> {
        val tempArr = ArrayList<String>()
        val arrString = arrayListOf("diamond", "platinum", "gold", "silver", "bronze", "supporter")
        for (i in arrString.indices) {
            if (levels.any { it.equals(arrString[i], ignoreCase = true) }) tempArr.add(arrString[i])
        }
        return tempArr
    }

    /**
     * Both sides are lowercased, so sponsors with level "GOLD" or "Gold" fall under the "gold"
     * tab.
     */
    private fun getSponsorsWithLevel(level: String) {
        sponsorsRVList.clear()
        val selectedLevel = level.lowercase()
        val filteredList = allRVList.filter { it.level?.lowercase() == selectedLevel }
        sponsorsRVList.addAll(filteredList)
        // The tier list is ordered by first_name, so it can differ from the title order of
        // allRVList.
        if (sponsorsRVList.size > 1) sponsorsRVList.sortBy { it.first_name }
        adapter.notifyDataSetChanged()
    }

    inner class SponsorsAdapter : RecyclerView.Adapter<SponsorsAdapter.MyViewHolder>() {

        /**
         * Set by the fragment to open the detail page for the tapped sponsor.
         */
        var onItemClick: ((AttendeeData) -> Unit)? = null

        inner class MyViewHolder(val binding: AttendeeItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = AttendeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The section letter is the uppercased first character of the title, or empty when the
            // title is null or empty.
            holder.binding.alphabet.text = sponsorsRVList[position].title?.firstOrNull()?.toString()?.uppercase().orEmpty()
            holder.binding.profileName.text = sponsorsRVList[position].title
            // A row with a logo loads it with a placeholder, hides the initials and clears the
            // tint so the logo keeps its own colors.
            if (!sponsorsRVList[position].logo.isNullOrEmpty()) {
                sponsorsRVList[position].logo?.let {
                    val request = ImageRequest.Builder(holder.binding.profilePic.context)
                        .data(it)
                        .target(holder.binding.profilePic)
                        .placeholder(R.drawable.ic_user_circle)
                        .build()
                    Coil.imageLoader(holder.binding.profilePic.context).enqueue(request)
                }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                // Without a logo the row shows a circle tinted with the primary color, with the
                // initials in the text color on top.
                val request = ImageRequest.Builder(holder.binding.profilePic.context)
                    .data(R.drawable.ic_circle_bg)
                    .target(holder.binding.profilePic)
                    .placeholder(R.drawable.ic_user_circle)
                    .build()
                Coil.imageLoader(holder.binding.profilePic.context).enqueue(request)

                // Initials use the first letters of the first two words, so "Blue Sky Labs" gives
                // "BS"; a one-word title such as "acme" gives "A".
                val name = sponsorsRVList[position].title?.split(" ")
                if ((name?.size ?: 0) > 1)
                    holder.binding.profileAlphabet.text = name?.get(0)?.firstOrNull()?.toString()?.uppercase() + "" + if((name?.size ?: 0) > 1) name?.get(1)?.firstOrNull()?.toString()?.uppercase() else ""
                else holder.binding.profileAlphabet.text = sponsorsRVList[position].title?.firstOrNull()?.toString()?.uppercase().orEmpty()
                holder.binding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
                holder.binding.profileAlphabet.visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            }

            ImageViewCompat.setImageTintList(holder.binding.starImg, ColorStateList.valueOf(Color.parseColor(primaryColorString)))

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(sponsorsRVList[position])
            }

            // Star state comes from the shared bookmarkedIds list that the bookmark fetch fills.
            if (bookmarkedIds.contains(sponsorsRVList[position].id))
                holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
            else
                holder.binding.starImg.setImageResource(R.drawable.fa_star)

            // A tap calls the view model and swaps the icon right away; bookmarkedIds itself is
            // not changed here.
            holder.binding.starImg.setOnClickListener {
                if(bookmarkedIds.contains(sponsorsRVList[position].id)) {
                    viewModel.removeBookmark(sponsorsRVList[position].id, "bookmarkedSponsors")
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                }else {
                    viewModel.addBookmark(sponsorsRVList[position].id, "bookmarkedSponsors")
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }
            }

            // The letter header shows only on the first row of each starting letter, ignoring
            // case: "Acme", "apex", "Beta" show A, nothing, B.
            if (position > 0 && sponsorsRVList[position - 1].title?.firstOrNull()?.lowercase() == sponsorsRVList[position].title?.firstOrNull()?.lowercase()) {
                holder.binding.alphabet.visibility = View.GONE
            } else {
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }

        /**
         * Counts the fragment's tier list, so it changes only after getSponsorsWithLevel refills
         * it.
         */
        override fun getItemCount(): Int = sponsorsRVList.size
    }

    inner class SponsorsSearchAdapter : RecyclerView.Adapter<SponsorsSearchAdapter.MyViewHolder>() {

        var onItemClick: ((AttendeeData) -> Unit)? = null

        inner class MyViewHolder(val binding: AttendeeItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = AttendeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The search rows show a single initial and load images with no placeholder, unlike
            // the main list.
            holder.binding.alphabet.text = sponsorsSearchList[position].title?.first().toString().uppercase()
            holder.binding.profileName.text = sponsorsSearchList[position].title
            if (!sponsorsSearchList[position].logo.isNullOrEmpty()) {
                sponsorsSearchList[position].logo?.let {
                    val request = ImageRequest.Builder(holder.binding.profilePic.context)
                        .data(it)
                        .target(holder.binding.profilePic)
                        .build()
                    Coil.imageLoader(holder.binding.profilePic.context).enqueue(request)
                }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                val request = ImageRequest.Builder(holder.binding.profilePic.context)
                    .data(R.drawable.ic_circle_bg)
                    .target(holder.binding.profilePic)
                    .build()
                Coil.imageLoader(holder.binding.profilePic.context).enqueue(request)
                holder.binding.profileAlphabet.text = sponsorsSearchList[position].title?.first().toString().uppercase()
                holder.binding.profileAlphabet.visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            }

            ImageViewCompat.setImageTintList(holder.binding.starImg, ColorStateList.valueOf(Color.parseColor(primaryColorString)))

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(sponsorsSearchList[position])
            }

            if (bookmarkedIds.contains(sponsorsSearchList[position].id))
                holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
            else
                holder.binding.starImg.setImageResource(R.drawable.fa_star)

            // Behaves like the main list's star: the view model call and the icon change happen
            // here, while bookmarkedIds is left as it is.
            holder.binding.starImg.setOnClickListener {
                if(bookmarkedIds.contains(sponsorsSearchList[position].id)) {
                    viewModel.removeBookmark(sponsorsSearchList[position].id, "bookmarkedSponsors")
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                }else {
                    viewModel.addBookmark(sponsorsSearchList[position].id, "bookmarkedSponsors")
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }
            }

            // Uses the same letter header rule as the main list, applied to the search results in
            // their title order.
            if (position > 0 && sponsorsSearchList[position - 1].title?.first()?.lowercase() == sponsorsSearchList[position].title?.first()?.lowercase()) {
                holder.binding.alphabet.visibility = View.GONE
            } else {
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }

        /**
         * Counts sponsorsSearchList, which the search watcher refills on each non-empty query.
         */
        override fun getItemCount(): Int = sponsorsSearchList.size
    }
}
