/*
 * Shows a list of speakers taken from a JSON object supplied by the view model, with tabs that
 * re-sort the list by name, company or position, a search panel that filters the same data, and a
 * star on each row to toggle a bookmark. setUpViews does all the wiring in a fixed order: it
 * applies colours and listeners, parses the speakers into speakersRVList, sorts them by name,
 * loads bookmark ids, and then picks the empty or filled state. Both inner adapters keep no data
 * of their own. They read the fragment's lists, sortByItem, accountsNameOrder and colours
 * directly, so any change to those fields must be followed by a notify call. The bookmark id list
 * sits in the companion object and is shared by every instance.
 */
package com.tortavia.app.ui.features.speakers

import android.annotation.SuppressLint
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
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.databinding.SpeakersItemBinding
import com.tortavia.app.databinding.ViewSpeakersBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.bookmark.BookmarkFragment
import com.tortavia.app.ui.home.HomeActivity
import java.util.Locale

class SpeakersFragment :
    BaseFragment<FeaturesViewModel, ViewSpeakersBinding>(ViewSpeakersBinding::inflate) {

    /**
     * Toggled by the toolbar search icon and reset to false by closeSearch; it decides whether the
     * search panel is showing.
     */
    var isSearchVisible = false
    var tabList: ArrayList<String> = ArrayList()
    /**
     * Holds the distinct first characters of first names in the order the speakers were parsed.
     * Case is kept, so "a" and "A" count as separate entries.
     */
    var alphabetArr: ArrayList<String> = ArrayList()
    /**
     * Backing list for SpeakersAdapter. It is filled once in setUpViews and reordered in place by
     * speakersSortBy, so row positions change with each sort.
     */
    var speakersRVList: ArrayList<AttendeeData> = ArrayList()
    /**
     * Backing list for SpeakersSearchAdapter. It is rebuilt from speakersRVList on each non-empty
     * text change, so it keeps whatever sort order the main list has at that moment.
     */
    var speakersSearchList: ArrayList<AttendeeData> = ArrayList()
    var adapter = SpeakersAdapter()
    var searchAdapter = SpeakersSearchAdapter()
    /**
     * Hex colour strings are replaced with view model values at the start of setUpViews. The
     * adapters parse them only after that point.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    /**
     * Sort key used by both adapters for section headers: 0 is name, 1 is company and 2 is
     * position. The initial -1 is handled like 0.
     */
    var sortByItem = -1
    /**
     * "0" puts the first name first for display, name sorting and header letters. Any other value
     * puts the last name first.
     */
    var accountsNameOrder = "0"

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was created
     * without newInstance.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    companion object {
        /**
         * pageId and pageTitle come from the fragment's arguments, so each SpeakersFragment keeps
         * its own.
         */
        fun newInstance(id: Int, title: String) = SpeakersFragment().apply {
            arguments = bundleOf("pageId" to id, "pageTitle" to title)
        }

        // Lives in the companion object, so it is shared by every SpeakersFragment. It is cleared
        // and refilled by the getBookmarks callback, and both adapters read it to choose the star
        // image.
        var bookmarkedIds = ArrayList<String>()
        // Used as the field name read from the bookmark document and as the collection name passed
        // to addBookmark and removeBookmark.
        var bookmarkedSpeakers = "bookmarkedSpeakers"
    }

    override fun onResume() {

        super.onResume()

    }

    /**
     * The factory needs the Application. The `!!` throws if this runs while the fragment is not
     * attached to an activity.
     */
    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    /**
     * Steps run in order: colours, listeners, parsing, the initial name sort, the bookmark fetch
     * and the empty-state check. The empty check must come after parsing because it reads
     * speakersRVList.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true, showSearch = true)
        //Setting up colors
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)
        accountsNameOrder = settingsData.accounts_name_order ?: "0"
        // Every coloured surface, including the FAB tint, uses the primary colour fetched just
        // above.
        binding.speakerFilterLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.speakerCardFilter.setCardBackgroundColor(Color.parseColor(primaryColorString))
        binding.filterTopConstraintLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.bookmarkFab.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.bookmarkFab.setColorFilter(Color.WHITE)
        binding.searchLayout.setBackgroundColor(Color.parseColor(primaryColorString))

        // Opens the bookmark screen filtered to speakers by passing the SPEAKERS ordinal as its
        // view type.
        binding.bookmarkFab.setOnClickListener {
            navigateFromHome(
                BookmarkFragment.newInstance(
                    ViewType.SPEAKERS.ordinal,
                    "My Bookmarks"
                ), "Attendee", false
            )

        }

        // Opening clears results left from a previous search before the panel shows. Closing goes
        // through closeSearch. The visibility lines after the if-else set the same state again
        // from the flag, so both branches end consistent.
        binding.toolbarLayout.searchIcon.setOnClickListener {
            isSearchVisible = !isSearchVisible
            if (isSearchVisible) {
                speakersSearchList.clear()
                searchAdapter.notifyDataSetChanged()
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchListLayout.visibility = View.VISIBLE
            }
            else closeSearch()

            binding.searchLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
            binding.searchListLayout.visibility =
                if (isSearchVisible) View.VISIBLE else View.GONE

            // Runs only when closing; closeSearch has already emptied the field, so clearing again
            // changes nothing.
            if (!isSearchVisible) binding.searchEdt.text?.clear()
        }

        binding.searchCloseButton.setOnClickListener {
            closeSearch()
        }

        binding.searchEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The search text is built as designation, first name and last name joined by
                // spaces and lowercased. For example, "dr jo" matches designation "Dr", first name
                // "John". A null field is written into the text as "null". The word order is fixed
                // and ignores accountsNameOrder.
                if (s.toString().isNotEmpty()) {
                    speakersSearchList.clear()
                    binding.speakersSearchRV.visibility =
                        View.VISIBLE
                    binding.emptyText.visibility =
                        View.GONE
                    speakersSearchList.addAll(speakersRVList.filter {
                        "${it.designation} ${it.first_name} ${it.last_name}".lowercase()
                            .contains(s.toString().lowercase())
                    })
                    searchAdapter.notifyDataSetChanged()
                } else {
                    binding.speakersSearchRV.visibility =
                        View.GONE
                    binding.emptyText.visibility =
                        View.VISIBLE
                }
            }

        })


        // Each value under the "speakers" object is turned into an AttendeeData with Gson. The
        // keys are only used for iteration. If the field is absent or empty, speakersRVList stays
        // empty and the empty state is shown below.
        viewModel.getSpeakersData()?.let {
            if (it.has("speakers")) {
                val speakers =
                    it.optJSONObject("speakers")
                if (speakers != null) {
                    if (speakers.length() > 0) {
                        val iterator = speakers.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val speaker =
                                speakers.optJSONObject(key)
                            val speakerData =
                                Gson().fromJson(speaker?.toString(), AttendeeData::class.java)
                            speakersRVList.add(speakerData)
                            val firstName = speakerData.first_name
                            if (!firstName.isNullOrEmpty()) {
                                if (!alphabetArr.contains(firstName.first().toString()))
                                    alphabetArr.add(firstName.first().toString())
                            }

                            // Re-sorts by lowercased first name after every insert. Nulls come
                            // first with sortBy, and speakersSortBy("name") re-sorts anyway once
                            // the loop ends.
                            if (speakersRVList.size > 1) speakersRVList.sortBy { it.first_name?.lowercase() }
                        }
                    }
                }

                // Both lists get their layout manager and adapter only when the "speakers" key
                // exists. Without it, neither RecyclerView has an adapter attached here.
                binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
                binding.attendeeRV.adapter = adapter
                // A row tap opens the detail screen with the tapped AttendeeData and the SPEAKERS
                // view type.
                adapter.onItemClick = {
                    navigateFromHome(
                        AttendeeDetailFragment.newInstance(
                            it,
                            ViewType.SPEAKERS
                        ), "Attendee", false
                    )
                }

                binding.speakersSearchRV.layoutManager = LinearLayoutManager(activity)
                binding.speakersSearchRV.adapter = searchAdapter
                // Same navigation as the main list, but it hides the keyboard first because the
                // search field still has focus.
                searchAdapter.onItemClick = {
                    hideKeyboard()
                    navigateFromHome(
                        AttendeeDetailFragment.newInstance(
                            it,
                            ViewType.SPEAKERS
                        ), "Attendee", false
                    )
                }


            }
        }

        //sorting
        speakersSortBy("name")
        // Starting state of the tabs: name is highlighted with a white background and
        // primary-coloured text, to match the name sort applied just above.
        binding.nameFilter.setTextColor(Color.parseColor(primaryColorString))
        binding.nameFilter.setBackgroundColor(Color.parseColor("#FFFFFF"))

        // Each tab listener highlights its own tab, resets the other two to white text on a
        // transparent background, then re-sorts. The tab styling and sortByItem therefore always
        // change together.
        binding.nameFilter.setOnClickListener {
            binding.nameFilter.setTextColor(Color.parseColor(primaryColorString))
            binding.positionFilter.setTextColor(Color.WHITE)
            binding.companyFilter.setTextColor(Color.WHITE)
            binding.positionFilter.setBackgroundColor(Color.TRANSPARENT)
            binding.companyFilter.setBackgroundColor(Color.TRANSPARENT)
            binding.nameFilter.setBackgroundColor(Color.parseColor("#FFFFFF"))
            speakersSortBy("name")
        }

        binding.companyFilter.setOnClickListener {
            binding.companyFilter.setTextColor(Color.parseColor(primaryColorString))
            binding.positionFilter.setTextColor(Color.WHITE)
            binding.nameFilter.setTextColor(Color.WHITE)
            binding.nameFilter.setBackgroundColor(Color.TRANSPARENT)
            binding.positionFilter.setBackgroundColor(Color.TRANSPARENT)
            binding.companyFilter.setBackgroundColor(Color.parseColor("#FFFFFF"))
            speakersSortBy("company")
        }

        binding.positionFilter.setOnClickListener {
            binding.positionFilter.setTextColor(Color.parseColor(primaryColorString))
            binding.nameFilter.setTextColor(Color.WHITE)
            binding.companyFilter.setTextColor(Color.WHITE)
            binding.nameFilter.setBackgroundColor(Color.TRANSPARENT)
            binding.companyFilter.setBackgroundColor(Color.TRANSPARENT)
            binding.positionFilter.setBackgroundColor(Color.parseColor("#FFFFFF"))
            speakersSortBy("position")
        }


        //Bookmarks
        viewModel.getBookmarks { doc ->
            bookmarkedIds.clear()
            (doc.data?.get(bookmarkedSpeakers) as? ArrayList<String>)?.let {
                // Only a value that casts to ArrayList adds ids. If the field is missing or has
                // another type, bookmarkedIds stays empty because it was cleared just before.
                bookmarkedIds.addAll(it)
            }
            // Re-assigning the same adapter makes the RecyclerView rebind its rows, so the stars
            // reflect the ids just loaded.
            binding.attendeeRV.adapter = adapter
        }

        // Runs after parsing. An empty list shows the placeholder message and hides the sort tabs;
        // otherwise the tabs show and the placeholder is hidden.
        if (speakersRVList.isEmpty()) {
            binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
            binding.speakerFilterLayout.visibility = View.GONE
            binding.emptyLayout.emptyText.text = "Speakers are coming soon, please check back later"
        } else {
            binding.speakerFilterLayout.visibility = View.VISIBLE
            binding.emptyLayout.emptyLayout.visibility = View.GONE
        }
        (activity as HomeActivity).showLoading(false)

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun closeSearch() {
        binding.searchEdt.text?.clear()
        isSearchVisible = false
        binding.searchLayout.visibility = View.GONE
        binding.searchListLayout.visibility =
            View.GONE
    }

    private fun showErrorMsg() {


    }

    /**
     * Sorts speakersRVList in place and records the key in sortByItem so the adapter draws
     * matching headers. For the name key with accountsNameOrder "1", "Bob Adams" comes before "Ann
     * Zed". Comparisons are lowercase in the default locale, with nulls first. An unknown type
     * leaves the order and sortByItem unchanged but still notifies the adapter.
     */
    private fun speakersSortBy(type: String) {
        when (type) {
            "name" -> {

                sortByItem = 0
                if (speakersRVList.size > 1) speakersRVList.sortWith(Comparator { a, b ->
                    val key1 = if (accountsNameOrder == "0") a.first_name else a.last_name
                    val key2 = if (accountsNameOrder == "0") b.first_name else b.last_name
                    compareValues(
                        key1?.lowercase(Locale.getDefault()),
                        key2?.lowercase(Locale.getDefault())
                    )
                })
            }

            "position" -> {

                sortByItem = 2
                if (speakersRVList.size > 1) speakersRVList.sortBy { it.position?.lowercase(Locale.getDefault()) }
            }

            "company" -> {
                sortByItem = 1
                if (speakersRVList.size > 1) speakersRVList.sortBy { it.company?.lowercase(Locale.getDefault()) }
            }

        }
        // The whole list is refreshed because every row can move, and each header depends on the
        // row above it.
        adapter.notifyDataSetChanged()
    }

    /**
     * An inner class, so it binds straight from speakersRVList and the fragment's settings. It
     * must be notified after that list or sortByItem changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class SpeakersAdapter :
        RecyclerView.Adapter<SpeakersAdapter.MyViewHolder>() {

        /**
         * Set in setUpViews when the speakers field exists. Until then, row taps do nothing.
         */
        var onItemClick: ((AttendeeData) -> Unit)? = null

        inner class MyViewHolder(val binding: SpeakersItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder =
            MyViewHolder(
                SpeakersItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            /**
             * The designation always leads, followed by the two names in the order given by
             * accountsNameOrder. A null part is printed as "null".
             */
            holder.binding.profileName.text =
                if (accountsNameOrder == "0") "${speakersRVList[position].designation} ${speakersRVList[position].first_name} ${speakersRVList[position].last_name}" else "${speakersRVList[position].designation} ${speakersRVList[position].last_name} ${speakersRVList[position].first_name}"
            holder.binding.companyName.text =
                speakersRVList[position].company
            holder.binding.positionName.text =
                speakersRVList[position].position

            /**
             * A non-empty photo URL is loaded into the avatar with a placeholder, and the initials
             * are hidden. Otherwise a tinted circle shows the initials: first name "maria" with a
             * null last name gives "M".
             */
            if ((speakersRVList[position].photo?.length ?: 0) > 0) {

                val request = ImageRequest.Builder(holder.binding.profilePic.context)
                    .data(speakersRVList[position].photo)
                    .target(holder.binding.profilePic)
                    .placeholder(R.drawable.ic_user_circle)
                    .build()
                Coil.imageLoader(holder.binding.profilePic.context).enqueue(request)
                holder.binding.profileAlphabet.visibility = View.GONE
                // The tint has to be cleared because holders are recycled. A row that last showed
                // initials would otherwise keep the primary-colour tint over the photo.
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                Coil.imageLoader(holder.binding.profilePic.context).enqueue(
                    ImageRequest.Builder(holder.binding.profilePic.context)
                        .data(R.drawable.ic_circle_bg)
                        .target(holder.binding.profilePic)
                        .build()
                )
                holder.binding.profileAlphabet.setTextColor(
                    Color.parseColor(
                        textColorString
                    )
                )
                holder.binding.profileAlphabet.text =
                    "${speakersRVList[position].first_name?.firstOrNull()?.toString()?.uppercase() ?: ""}" +
                            "${speakersRVList[position].last_name?.firstOrNull()?.toString()?.uppercase() ?: ""}"
                holder.binding.profileAlphabet.visibility =
                    View.VISIBLE
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            primaryColorString
                        )
                    )
                )
            }

            /**
             * The star is tinted on every bind so recycled holders always carry the primary
             * colour.
             */
            ImageViewCompat.setImageTintList(
                holder.binding.starImg,
                ColorStateList.valueOf(Color.parseColor(primaryColorString))
            )

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(
                    speakersRVList[position]
                )
            }

            /**
             * The star is chosen from the shared bookmarkedIds by the speaker's id. It is redrawn
             * on every bind because holders are reused.
             */
            if (bookmarkedIds.contains(speakersRVList[position].id))
                holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
            else holder.binding.starImg.setImageResource(R.drawable.fa_star)

            /**
             * The add or remove choice is made by checking bookmarkedIds at tap time. The
             * collection name comes from bookmarkedSpeakers, and the star image on this holder is
             * switched at once.
             */
            holder.binding.starImg.setOnClickListener {
                if (bookmarkedIds.contains(speakersRVList[position].id)) {
                    viewModel.removeBookmark(
                        speakersRVList[position].id,
                        bookmarkedSpeakers
                    )
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                } else {
                    viewModel.addBookmark(
                        speakersRVList[position].id,
                        bookmarkedSpeakers
                    )
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }
            }

            /**
             * A section letter shows only when it differs from the row above, which relies on the
             * list being sorted by the same key. For sorted first names "anna", "Alex", "Ben", A
             * shows, A is hidden and B shows. A missing name gives "-".
             */
            when (sortByItem) {
                0, -1 -> {
                    val alphabet =
                        (if (accountsNameOrder == "0") speakersRVList[position].first_name?.firstOrNull() ?: "-" else speakersRVList[position].last_name?.firstOrNull()
                            ?: "-").toString().uppercase()
                    val prev =
                        if (position > 0) (if (accountsNameOrder == "0") speakersRVList[position - 1].first_name?.firstOrNull() ?: "-" else speakersRVList[position - 1].last_name?.firstOrNull()
                            ?: "-").toString().uppercase() else ""
                    holder.binding.alphabet.setText(alphabet)
                    if (position > 0 && prev == alphabet)
                        holder.binding.alphabet.visibility = View.GONE
                    else holder.binding.alphabet.visibility = View.VISIBLE
                }

                // Company headers use the same previous-row comparison on the uppercased first
                // character of company, with "-" for a missing or empty company.
                1 -> {
                    holder.binding.alphabet.text =
                        (speakersRVList[position].company?.firstOrNull() ?: "-")
                            .toString().uppercase()
                    if (position > 0) {
                        val first =
                            (speakersRVList[position - 1].company?.firstOrNull() ?: "-")
                                .toString().uppercase()
                        val sec = (speakersRVList[position].company?.firstOrNull() ?: "-")
                            .toString().uppercase()
                        if (first == sec)
                            holder.binding.alphabet.visibility = View.GONE
                        else holder.binding.alphabet.visibility = View.VISIBLE
                    } else holder.binding.alphabet.visibility = View.VISIBLE
                }

                // Position headers follow the same pattern using the first character of position.
                2 -> {
                    holder.binding.alphabet.text =
                        (speakersRVList[position].position?.firstOrNull() ?: "-")
                            .toString().uppercase()
                    if (position > 0) {
                        val first =
                            (speakersRVList[position - 1].position?.firstOrNull() ?: "-")
                                .toString().uppercase()
                        val sec = (speakersRVList[position].position?.firstOrNull() ?: "-")
                            .toString().uppercase()
                        if (first == sec)
                            holder.binding.alphabet.visibility = View.GONE
                        else holder.binding.alphabet.visibility = View.VISIBLE
                    } else holder.binding.alphabet.visibility = View.VISIBLE
                }
            }

        }

        /**
         * The count follows speakersRVList directly, so the list must not change without a notify.
         */
        override fun getItemCount() = speakersRVList.size
    }

    /**
     * Mirrors SpeakersAdapter but reads speakersSearchList. Headers compare against the previous
     * search result, and because the filter keeps the main list's order, the letters still group
     * correctly.
     */
    @SuppressLint("NotifyDataSetChanged")
    inner class SpeakersSearchAdapter :
        RecyclerView.Adapter<SpeakersSearchAdapter.MyViewHolder>() {

        /**
         * Set in setUpViews; this callback hides the keyboard before navigating.
         */
        var onItemClick: ((AttendeeData) -> Unit)? = null

        inner class MyViewHolder(val binding: SpeakersItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder =
            MyViewHolder(
                SpeakersItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            /**
             * Rows are labelled exactly as in the main list, so a speaker looks the same in both
             * places.
             */
            holder.binding.profileName.text =
                if (accountsNameOrder == "0") "${speakersSearchList[position].designation} ${speakersSearchList[position].first_name} ${speakersSearchList[position].last_name}" else "${speakersSearchList[position].designation} ${speakersSearchList[position].last_name} ${speakersSearchList[position].first_name}"
            holder.binding.companyName.text =
                speakersSearchList[position].company
            holder.binding.positionName.text =
                speakersSearchList[position].position

            /**
             * Avatar rules match the main adapter. The tint is cleared in the photo branch for the
             * same recycling reason.
             */
            if ((speakersSearchList[position].photo?.length ?: 0) > 0) {

                val request = ImageRequest.Builder(holder.binding.profilePic.context)
                    .data(speakersSearchList[position].photo)
                    .target(holder.binding.profilePic)
                    .placeholder(R.drawable.ic_user_circle)
                    .build()
                Coil.imageLoader(holder.binding.profilePic.context).enqueue(request)
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                Coil.imageLoader(holder.binding.profilePic.context).enqueue(
                    ImageRequest.Builder(holder.binding.profilePic.context)
                        .data(R.drawable.ic_circle_bg)
                        .target(holder.binding.profilePic)
                        .build()
                )
                holder.binding.profileAlphabet.setTextColor(
                    Color.parseColor(
                        textColorString
                    )
                )
                holder.binding.profileAlphabet.text =
                    "${speakersSearchList[position].first_name?.firstOrNull()?.toString()?.uppercase() ?: ""}" +
                            "${speakersSearchList[position].last_name?.firstOrNull()?.toString()?.uppercase() ?: ""}"
                holder.binding.profileAlphabet.visibility =
                    View.VISIBLE
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            primaryColorString
                        )
                    )
                )
            }

            ImageViewCompat.setImageTintList(
                holder.binding.starImg,
                ColorStateList.valueOf(Color.parseColor(primaryColorString))
            )

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(
                    speakersSearchList[position]
                )
            }

            /**
             * Uses the same shared bookmarkedIds, so a star shows the same state here and in the
             * main list after the next rebind.
             */
            if (bookmarkedIds.contains(speakersSearchList[position].id))
                holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
            else holder.binding.starImg.setImageResource(R.drawable.fa_star)

            /**
             * Bookmark toggling targets the search result at this position, using the same
             * collection name as the main list.
             */
            holder.binding.starImg.setOnClickListener {
                if (bookmarkedIds.contains(speakersSearchList[position].id)) {
                    viewModel.removeBookmark(
                        speakersSearchList[position].id,
                        bookmarkedSpeakers
                    )
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                } else {
                    viewModel.addBookmark(
                        speakersSearchList[position].id,
                        bookmarkedSpeakers
                    )
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }
            }

            /**
             * sortByItem comes from the main list's active tab, so headers follow the key the
             * search results are ordered by.
             */
            when (sortByItem) {
                0, -1 -> {
                    val alphabet =
                        (if (accountsNameOrder == "0") speakersSearchList[position].first_name?.firstOrNull() ?: "-" else speakersSearchList[position].last_name?.firstOrNull()
                            ?: "-").toString().uppercase()
                    val prev =
                        if (position > 0) (if (accountsNameOrder == "0") speakersSearchList[position - 1].first_name?.firstOrNull() ?: "-" else speakersSearchList[position - 1].last_name?.firstOrNull()
                            ?: "-").toString().uppercase() else ""
                    holder.binding.alphabet.setText(alphabet)
                    if (position > 0 && prev == alphabet)
                        holder.binding.alphabet.visibility =
                            View.GONE
                    else holder.binding.alphabet.visibility =
                        View.VISIBLE
                }

                1 -> {
                    holder.binding.alphabet.text =
                        (speakersSearchList[position].company?.firstOrNull() ?: "-")
                            .toString().uppercase()
                    if (position > 0) {
                        val first =
                            (speakersSearchList[position - 1].company?.firstOrNull() ?: "-")
                                .toString().uppercase()
                        val sec = (speakersSearchList[position].company?.firstOrNull() ?: "-")
                            .toString().uppercase()
                        if (first == sec)
                            holder.binding.alphabet.visibility =
                                View.GONE
                        else holder.binding.alphabet.visibility =
                            View.VISIBLE
                    } else holder.binding.alphabet.visibility =
                        View.VISIBLE
                }

                2 -> {
                    holder.binding.alphabet.text =
                        (speakersSearchList[position].position?.firstOrNull() ?: "-")
                            .toString().uppercase()
                    if (position > 0) {
                        val first =
                            (speakersSearchList[position - 1].position?.firstOrNull() ?: "-")
                                .toString().uppercase()
                        val sec = (speakersSearchList[position].position?.firstOrNull() ?: "-")
                            .toString().uppercase()
                        if (first == sec)
                            holder.binding.alphabet.visibility =
                                View.GONE
                        else holder.binding.alphabet.visibility =
                            View.VISIBLE
                    } else holder.binding.alphabet.visibility =
                        View.VISIBLE
                }
            }

        }

        /**
         * The count tracks speakersSearchList, which onTextChanged refills and then notifies.
         */
        override fun getItemCount() = speakersSearchList.size
    }


}
