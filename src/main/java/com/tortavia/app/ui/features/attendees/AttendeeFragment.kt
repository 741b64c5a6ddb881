/*
 * Shows a page's attendees as an alphabetised list with letter headers, avatars and bookmark
 * stars, plus a search panel that filters the same attendees into a second list. setUpViews reads
 * colours and name order from the view model's settings, parses the attendee JSON into
 * attendeeRVList, sorts it, and wires both adapters. The two inner adapters read the fragment's
 * lists and the shared bookmarkedIds directly, so any change to those lists must be followed by a
 * notify call or an adapter reset. The view model must already be set by onInject before
 * setUpViews runs, since setUpViews reads it from its first line.
 */
package com.tortavia.app.ui.features.attendees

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.databinding.AttendeeItemBinding
import com.tortavia.app.databinding.ViewAttendeeBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.bookmark.BookmarkFragment
import com.tortavia.app.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttendeeFragment : BaseFragment<FeaturesViewModel, ViewAttendeeBinding>
(ViewAttendeeBinding::inflate) {

    /**
     * Read from the arguments on every access; requireArguments throws if the fragment was built
     * without arguments, so instances should come from newInstance.
     */
    val pageId get() = requireArguments().getInt("pageId")
    /**
     * Falls back to an empty title when the key is missing.
     */
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")

    /**
     * bookmarkedIds lives in the companion object, so every AttendeeFragment instance shares it;
     * pageId and pageTitle come from the fragment's arguments.
     */
    companion object {

        // Replaced in full by the getBookmarks callback in setUpViews; both adapters check it on
        // every bind to pick the filled or empty star.
        var bookmarkedIds: ArrayList<String> = ArrayList()
        // Key used both to read the id list out of the bookmarks data and to tag add and remove
        // calls on the view model.
        var bookMarkedAttendees = "bookmarkedAttendees"

        /**
         * Stores the page id and title in the returned fragment's arguments.
         */
        fun newInstance(id: Int, title: String): AttendeeFragment {
            val fragment = AttendeeFragment()
            fragment.arguments = bundleOf("pageId" to id, "pageTitle" to title)
            return fragment
        }
    }

    /**
     * Every parsed attendee, kept sorted by the display-order name; AttendeeAdapter indexes it by
     * position and the search watcher scans it.
     */
    var attendeeRVList: ArrayList<AttendeeData> = ArrayList()
    /**
     * Subset of attendeeRVList matching the current query, in the same sorted order; cleared when
     * the panel opens and on each non-empty query.
     */
    var attendeeSearchList: ArrayList<AttendeeData> = ArrayList()
    var adapter = AttendeeAdapter()
    var searchAdapter = AttendeeSearchAdapter()

    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    /**
     * "0" puts the first name first in display, sorting and headers; any other value puts the last
     * name first.
     */
    var accountsNameOrder = "0"

    /**
     * Flipped by the search icon and forced to false by closeSearch, so the icon's next tap always
     * reopens the panel after a close.
     */
    var isSearchVisible = false

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The `!!` throws if the fragment is not attached to an activity when this runs.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        // Read once here; later settings changes are not picked up until the views are set up
        // again.
        val settingsData = viewModel.settingsData
        primaryColorString =
            viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)
        setUpToolbar(
            pageTitle,
            binding.toolbarLayout, settingsData, true, 0, true
        )

        // A null setting falls back to first-name-first.
        accountsNameOrder = settingsData.accounts_name_order ?: "0"

        binding.bookmarkFab.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(primaryColorString)
        )
        binding.searchLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.bookmarkFab.setColorFilter(Color.WHITE)

        binding.bookmarkFab.setOnClickListener {
            // The bookmark page is opened for the attendee view type, passed as its ordinal.
            navigateFromHome(
                BookmarkFragment.newInstance(ViewType.ATTENDEES.ordinal, "My Bookmarks"),
                "Attendee",
                false
            )
        }

        /**
         * Toggle the search panel
         */
        binding.toolbarLayout.searchIcon.setOnClickListener {
            isSearchVisible = !isSearchVisible
            if (isSearchVisible) {
                // Stale matches from the last search are dropped so the opened panel starts empty
                // until the user types.
                attendeeSearchList.clear()
                searchAdapter.notifyDataSetChanged()
                binding.attendeeSearchRV.visibility = View.VISIBLE
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchListLayout.visibility = View.VISIBLE
            } else {
                closeSearch()
            }
            // Runs after both branches, so the panel's visibility always ends up matching
            // isSearchVisible.
            binding.searchLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
            binding.searchListLayout.visibility =
                if (isSearchVisible) View.VISIBLE else View.GONE

            if (!isSearchVisible) {
                // Clearing the text fires the watcher with an empty string, which hides the result
                // list and shows emptyText.
                binding.searchEdt.text?.clear()
            }

        }

        binding.searchCloseButton.setOnClickListener {
            closeSearch()
            hideKeyboard()
        }

        /**
         * Getting bookmarked attendee ids
         */
        lifecycleScope.launch(Dispatchers.IO) {
            // The callback replaces the shared ids, then re-assigns both adapters so the
            // RecyclerViews rebind every visible row and the stars reflect the loaded bookmarks.
            viewModel.getBookmarks { data ->
                bookmarkedIds.clear()
                // The safe cast gives null when the key is absent or the value is not an
                // ArrayList, leaving bookmarkedIds empty; element types are not checked.
                val ids = data.data?.get(bookMarkedAttendees) as? ArrayList<String>
                if (ids != null) {
                    bookmarkedIds.addAll(ids)
                }
                binding.attendeeRV.adapter = adapter
                binding.attendeeSearchRV.adapter = searchAdapter
            }
        }

        binding.searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Matching always uses "first last" regardless of accountsNameOrder, lowercased on
                // both sides, as a substring. Example: first "Ana", last "Lee" gives "ana lee";
                // the query "A L" matches. A null part becomes "null" in the template.
                if (s.toString().isNotEmpty()) {
                    attendeeSearchList.clear()
                    binding.attendeeSearchRV.visibility = View.VISIBLE
                    binding.emptyText.visibility = View.GONE

                    for (i in attendeeRVList) {
                        val name = "${i.first_name?.lowercase()} ${i.last_name?.lowercase()}"
                        if (name.contains(s.toString().lowercase())) {
                            attendeeSearchList.add(i)
                        }
                    }

                    // Results keep attendeeRVList's sorted order, so the search adapter's letter
                    // headers still group correctly.
                    searchAdapter.notifyDataSetChanged()
                } else {
                    // attendeeSearchList is not cleared here; the old matches stay in memory but
                    // the list is hidden.
                    binding.attendeeSearchRV.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        /**
         * Getting Attendees data
         */
        val attendee_data = viewModel.getAttendeeData()
        // Nothing is parsed or wired when the data is null or has no "attendees" object; the
        // adapters then get no layout manager from this method.
        if (null != attendee_data && attendee_data.has("attendees")) {
            val attendees = attendee_data.getJSONObject("attendees")
            val userIter = attendees.keys()
            // The "attendees" object is keyed by id; each value is converted to AttendeeData
            // through its JSON string.
            while (userIter.hasNext()) {
                val id = userIter.next()
                val attendeeObj = attendees.optJSONObject(id)
                val data = Gson().fromJson(
                    attendeeObj?.toString(),
                    AttendeeData::class.java
                )
                attendeeRVList.add(data)
                // The whole list is re-sorted after each add, so it is sorted at every step. The
                // key is the lowercased name in display order, compared by character code. Example
                // with order "0": "ana lee" sorts before "ana li" because 'e' precedes 'i'. The
                // headers in onBindViewHolder depend on this order.
                if (attendeeRVList.size > 1) {
                    attendeeRVList.sortWith { first, second ->
                        val firstChar =
                            if (accountsNameOrder == "0") "${first.first_name?.lowercase()} ${first.last_name?.lowercase()}" else "${first.last_name?.lowercase()} ${first.first_name?.lowercase()}"
                        val secondChar =
                            if (accountsNameOrder == "0") "${second.first_name?.lowercase()} ${second.last_name?.lowercase()}" else "${second.last_name?.lowercase()} ${second.first_name?.lowercase()}"
                        return@sortWith firstChar.compareTo(secondChar)
                    }
                }
            }

            /**
             * Set Adapter
             */
            val layoutManager = LinearLayoutManager(activity)
            binding.attendeeRV.layoutManager = layoutManager
            binding.attendeeRV.adapter = adapter
            // Both adapters share this behaviour: hide the keyboard, then open the detail page for
            // the tapped attendee.
            adapter.onItemClick = {
                hideKeyboard()
                navigateFromHome(
                    AttendeeDetailFragment.newInstance(it, ViewType.ATTENDEES),
                    "Attendee",
                    false
                )
            }

            val layoutManager1 = LinearLayoutManager(activity)
            binding.attendeeSearchRV.layoutManager = layoutManager1
            binding.attendeeSearchRV.adapter = searchAdapter
            searchAdapter.onItemClick = {
                hideKeyboard()
                navigateFromHome(
                    AttendeeDetailFragment.newInstance(it, ViewType.ATTENDEES),
                    "Attendee",
                    false
                )
            }

        }
        (activity as HomeActivity).showLoading(false)
    }

    private fun closeSearch() {
        // Clearing the text first lets the watcher hide the result list and show emptyText before
        // the panel itself is hidden.
        binding.searchEdt.text?.clear()
        isSearchVisible = false
        binding.searchLayout.visibility = View.GONE
        binding.searchListLayout.visibility = View.GONE
        hideKeyboard()
    }

    private fun showErrorMsg() {
    }

    /**
     * Binds rows from attendeeRVList; onItemClick is assigned in setUpViews and stays null until
     * then, so taps before that do nothing.
     */
    inner class AttendeeAdapter : RecyclerView.Adapter<AttendeeAdapter.MyViewHolder>() {
        var onItemClick: ((AttendeeData) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                AttendeeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return attendeeRVList.size
        }

        /**
         * Builds the title, the header letter and the two-letter avatar initials in the configured
         * order. Example: designation "Dr", first "Ana", last "Lee". Order "0" gives "Dr Ana Lee",
         * header "A" and initials "AL". Any other order gives "Dr Lee Ana", "L" and "LA". The
         * trailing space left when there is no designation is removed by trim.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = attendeeRVList[position]
            var name = ""
            
            if (data.designation != null) {

                if (accountsNameOrder == "0") {
                    // A null name yields the string "null" inside the template, so the initial
                    // shown is "N"; the avatar letters leave it out.
                    holder.binding.alphabet.text = "${data.first_name?.firstOrNull()}".uppercase()
                    name = "${data.designation} ${data.first_name} ${data.last_name}"
                    holder.binding.profileAlphabet.text =
                        "${data.first_name?.firstOrNull() ?: ""}".uppercase() + "${data.last_name?.firstOrNull() ?: ""}".uppercase()
                } else {
                    name = "${data.designation} ${data.last_name} ${data.first_name}"
                    holder.binding.alphabet.text = "${data.last_name?.firstOrNull()}".uppercase()
                    holder.binding.profileAlphabet.text =
                        "${data.last_name?.firstOrNull() ?: ""}".uppercase() + "${data.first_name?.firstOrNull() ?: ""}".uppercase()
                }
            } else {
                if (accountsNameOrder == "0") {
                    holder.binding.alphabet.text = "${data.first_name?.firstOrNull()}".uppercase()
                    name = "${data.first_name} ${data.last_name}"
                    holder.binding.profileAlphabet.text =
                        "${data.first_name?.firstOrNull() ?: ""}".uppercase() + "${data.last_name?.firstOrNull() ?: ""}".uppercase()
                } else {
                    name = "${data.last_name} ${data.first_name} "
                    holder.binding.alphabet.text = "${data.last_name?.firstOrNull()}".uppercase()
                    holder.binding.profileAlphabet.text =
                        "${data.last_name?.firstOrNull() ?: ""}".uppercase() + "${data.first_name?.firstOrNull() ?: ""}".uppercase()
                }
            }
            holder.binding.profileName.text = name.trim()
            // Visibility is set on every bind because rows are recycled; otherwise a row would
            // keep the previous attendee's state.
            holder.binding.companyName.visibility =
                if (!data.company.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.binding.positionName.visibility =
                if (!data.position.isNullOrEmpty()) View.VISIBLE else View.GONE

            holder.binding.companyName.text = data.company
            holder.binding.positionName.text = data.position

            // With a photo, it loads with a placeholder, the initials are hidden and the tint is
            // cleared so the photo keeps its own colours. Without one, a tinted circle shows the
            // initials in the text colour. Both branches set every property because rows are
            // recycled.
            if (!data.photo.isNullOrEmpty()) {
                holder.binding.profilePic.load(data.photo) {
                    placeholder(R.drawable.ic_user_circle)
                }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)

            } else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                holder.binding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
                holder.binding.profileAlphabet.visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    ColorStateList.valueOf(Color.parseColor(primaryColorString))
                )
            }
            ImageViewCompat.setImageTintList(
                holder.binding.starImg,
                ColorStateList.valueOf(Color.parseColor(primaryColorString))
            )

            // Star state comes only from the shared bookmarkedIds, so a rebind shows whatever that
            // list holds at the time.
            if (bookmarkedIds.contains(data.id)) {
                holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
            } else {
                holder.binding.starImg.setImageResource(R.drawable.fa_star)
            }

            // The position is captured when the row is bound. The icon switches at once, without
            // waiting for the view model call to finish.
            holder.binding.starImg.setOnClickListener {
                if (bookmarkedIds.contains(attendeeRVList[position].id)) {
                    viewModel.removeBookmark(attendeeRVList[position].id, bookMarkedAttendees)
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                } else {
                    viewModel.addBookmark(attendeeRVList[position].id, bookMarkedAttendees)
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }
            }

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(attendeeRVList[position])
            }

            // The header letter shows on the first row and wherever the initial differs from the
            // row above. Example: Ana, Alex, Ben shows A, hides the second A, and shows B. Two
            // rows that both lack the name part both give "NULL" and count as the same letter.
            if (accountsNameOrder == "0") {
                if (position > 0) {
                    val first = "${attendeeRVList[position - 1].first_name?.firstOrNull()}".uppercase()
                    val second = "${attendeeRVList[position].first_name?.firstOrNull()}".uppercase()
                    val matches = first == second
                    if (matches) {
                        holder.binding.alphabet.visibility = View.GONE
                    } else {
                        holder.binding.alphabet.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            } else {

                if (position > 0) {
                    val first = "${attendeeRVList[position - 1].last_name?.firstOrNull()}".uppercase()
                    val second = "${attendeeRVList[position].last_name?.firstOrNull()}".uppercase()
                    val matches = first == second
                    if (matches) {
                        holder.binding.alphabet.visibility = View.GONE
                    } else {
                        holder.binding.alphabet.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            }
        }

        inner class MyViewHolder(val binding: AttendeeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    }

    /**
     * Mirrors AttendeeAdapter but reads attendeeSearchList, and its names never carry the
     * designation prefix.
     */
    inner class AttendeeSearchAdapter :
        RecyclerView.Adapter<AttendeeSearchAdapter.MyViewHolder>() {
        var onItemClick: ((AttendeeData) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                AttendeeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return attendeeSearchList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val data = attendeeSearchList[position]
            val name: String
            // Same ordering rules as the main list. Example: first "Ana", last "Lee" with order
            // "0" gives "Ana Lee", header "A" and initials "AL"; otherwise "Lee Ana", "L" and
            // "LA".
            if (accountsNameOrder == "0") {
                holder.binding.alphabet.text = "${data.first_name?.firstOrNull()}".uppercase()
                name = "${data.first_name} ${data.last_name}"
                holder.binding.profileAlphabet.text =
                    "${data.first_name?.firstOrNull() ?: ""}".uppercase() + "${data.last_name?.firstOrNull() ?: ""}".uppercase()
            } else {
                name = "${data.last_name} ${data.first_name} "
                holder.binding.alphabet.text = "${data.last_name?.firstOrNull()}".uppercase()
                holder.binding.profileAlphabet.text =
                    "${data.last_name?.firstOrNull() ?: ""}".uppercase() + "${data.first_name?.firstOrNull() ?: ""}".uppercase()
            }

            holder.binding.profileName.text = name.trim()
            holder.binding.companyName.visibility =
                if (!data.company.isNullOrEmpty()) View.VISIBLE else View.GONE
            holder.binding.positionName.visibility =
                if (!data.position.isNullOrEmpty()) View.VISIBLE else View.GONE

            holder.binding.companyName.text = data.company
            holder.binding.positionName.text = data.position

            // Every avatar property is set in both branches so that recycled rows do not carry the
            // previous attendee's photo, tint or initials.
            if (!data.photo.isNullOrEmpty()) {
                holder.binding.profilePic.load(data.photo) {
                    placeholder(R.drawable.ic_user_circle)
                }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                holder.binding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
                holder.binding.profileAlphabet.visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    ColorStateList.valueOf(Color.parseColor(primaryColorString))
                )
            }
            ImageViewCompat.setImageTintList(
                holder.binding.starImg,
                ColorStateList.valueOf(Color.parseColor(primaryColorString))
            )

            if (bookmarkedIds.contains(data.id)) {
                holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
            } else {
                holder.binding.starImg.setImageResource(R.drawable.fa_star)
            }

            // Indexes attendeeSearchList by the position bound here; each query change calls
            // notifyDataSetChanged, which rebinds the rows and resets this listener.
            holder.binding.starImg.setOnClickListener {
                if (bookmarkedIds.contains(attendeeSearchList[position].id)) {
                    viewModel.removeBookmark(attendeeSearchList[position].id, bookMarkedAttendees)
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                } else {
                    viewModel.addBookmark(attendeeSearchList[position].id, bookMarkedAttendees)
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }
            }

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(attendeeSearchList[position])
            }

            // Headers are compared only with the previous row of the filtered list, so a letter
            // reappears whenever the filter drops the rows between two attendees with different
            // initials.
            if (accountsNameOrder == "0") {

                if (position > 0) {
                    val first = "${attendeeSearchList[position - 1].first_name?.firstOrNull()}".uppercase()
                    val second = "${attendeeSearchList[position].first_name?.firstOrNull()}".uppercase()
                    val matches = first == second
                    if (matches) {
                        holder.binding.alphabet.visibility = View.GONE
                    } else {
                        holder.binding.alphabet.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            } else {
                if (position > 0) {
                    val first = "${attendeeSearchList[position - 1].last_name?.firstOrNull()}".uppercase()
                    val second = "${attendeeSearchList[position].last_name?.firstOrNull()}".uppercase()
                    val matches = first == second
                    if (matches) {
                        holder.binding.alphabet.visibility = View.GONE
                    } else {
                        holder.binding.alphabet.visibility = View.VISIBLE
                    }
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            }
        }

        inner class MyViewHolder(val binding: AttendeeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

    }


}
