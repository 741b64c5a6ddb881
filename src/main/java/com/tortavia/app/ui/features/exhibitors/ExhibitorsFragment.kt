/*
 * Shows an alphabetically ordered list of exhibitors parsed from the view model's exhibitors JSON,
 * with a letter header on the first row of each initial, a title search, and star toggles backed
 * by stored bookmarks. setUpViews does all the wiring: it applies theme colours from settings,
 * fills attendeeRVList from the JSON, attaches both adapters, and then loads bookmark ids in the
 * background. The two inner adapters read the fragment's lists, colours and the shared
 * bookmarkedIds directly instead of holding copies, so those fields must be filled before rows
 * bind. Search filters attendeeRVList into attendeeSearchList, and the second adapter shows that
 * list.
 */
package com.tortavia.app.ui.features.exhibitors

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
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.bookmark.BookmarkFragment
import com.tortavia.app.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Page title and id come from the fragment's arguments, so each instance shows its own.
 */
class ExhibitorsFragment() :
    BaseFragment<FeaturesViewModel, ViewAttendeeBinding>(ViewAttendeeBinding::inflate) {

    /**
     * Tracks whether the search bar and result list are open; the toolbar search icon flips it and
     * closeSearch sets it back to false.
     */
    var isSearchVisible = false
    /**
     * Distinct first characters of titles, in the order they are met while parsing; the check is
     * case-sensitive, so "a" and "A" are both kept.
     */
    var alphabetArr: ArrayList<String> = ArrayList()
    /**
     * Master list shown by AttendeeAdapter, kept sorted by lowercase title so rows sharing an
     * initial sit next to each other, which the letter-header logic depends on.
     */
    var attendeeRVList: ArrayList<AttendeeData> = ArrayList()
    /**
     * Current search hits, rebuilt from attendeeRVList on each text change; filter keeps the
     * master order, so this list is sorted too.
     */
    var attendeeSearchList: ArrayList<AttendeeData> = ArrayList()
    var adapter = AttendeeAdapter()
    var searchAdapter = ExhibitorsSearchAdapter()
    /**
     * Colour strings read by both adapters at bind time; setUpViews overwrites them with the
     * settings values before any row is bound.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"

    /**
     * Read back from the bundle set by newInstance; requireArguments throws if the fragment has no
     * arguments, a missing title falls back to an empty string, and a missing id reads as 0.
     */
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    val pageId get() = requireArguments().getInt("pageId")

    /**
     * Because bookmarkedIds lives in the companion, every ExhibitorsFragment instance shares one
     * list, which is cleared and refilled each time bookmarks load. bookmarkedExhibitors is both
     * the field read from the bookmark document and the key passed to addBookmark and
     * removeBookmark.
     */
    companion object {
        var bookmarkedIds = ArrayList<String>()
        var bookmarkedExhibitors = "bookmarkedExhibitors"

        // Stores position and title under the keys the pageId and pageTitle getters read, so
        // instances made this way always have both.
        fun newInstance(position: Int, title: String): ExhibitorsFragment {
            val fragment = ExhibitorsFragment()
            fragment.arguments = bundleOf("pageId" to position, "pageTitle" to title)
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The factory needs the Application, so this has to run while the fragment is attached;
        // the view model is scoped to this fragment through its ViewModelProvider.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        val settings = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settings, true, isShowSearch = true)

        //region colors
        primaryColorString = viewModel.getPrimaryColor(settings)
        textColorString = viewModel.getTextColor(settings)
        // The FAB tint and the search bar use the primary colour, while the FAB icon is forced
        // white whatever the settings say.
        binding.bookmarkFab.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.searchLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.bookmarkFab.setColorFilter(Color.WHITE)
        //endregion

        // Bookmark Fab
        binding.bookmarkFab.setOnClickListener {
            // Opens the bookmark list filtered to exhibitors, passing the enum ordinal as the page
            // id.
            navigateFromHome(
                BookmarkFragment.newInstance(ViewType.EXHIBITORS.ordinal, "My Bookmarks"),
                "Attendee",
                false
            )
        }

        //region search
        binding.toolbarLayout.searchIcon.setOnClickListener {
            // Opening clears results left over from the last search, so the list starts empty
            // until text is typed; closing goes through closeSearch, which also empties the field.
            isSearchVisible = !isSearchVisible

            if (isSearchVisible) {
                attendeeSearchList.clear()
                searchAdapter.notifyDataSetChanged()
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchListLayout.visibility = View.VISIBLE
            } else {
                closeSearch()
            }
            binding.searchLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
            binding.searchListLayout.visibility =
                if (isSearchVisible) View.VISIBLE else View.GONE

            if (!isSearchVisible) {
                binding.searchEdt.text?.clear()
            }
        }
        binding.searchCloseButton.setOnClickListener {
            closeSearch()
        }
        binding.searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Case-insensitive substring match on the title; entries with a null title never
                // match because the comparison needs an explicit true. Example: typing "ab"
                // matches "Tabula" and "ABC Foods" but not "Bakery". An empty query hides the
                // results list and shows the empty text instead of listing every exhibitor.
                if (s.toString().isNotEmpty()) {
                    attendeeSearchList.clear()
                    binding.emptyText.visibility = View.GONE
                    binding.attendeeSearchRV.visibility = View.VISIBLE
                    attendeeSearchList.addAll(
                        attendeeRVList.filter {
                            it.title?.lowercase()?.contains(s.toString().lowercase()) == true
                        }
                    )
                    searchAdapter.notifyDataSetChanged()
                } else {
                    binding.emptyText.visibility = View.VISIBLE
                    binding.attendeeSearchRV.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        //endregion

        val exhibitorsObject = viewModel.exhibitorsData

        // Nothing is shown when the data is null or lacks an "exhibitors" key; the empty screen
        // appears only when that object exists but has no entries.
        if (exhibitorsObject != null) {
            if (exhibitorsObject.has("exhibitors")) {
                val exhibitorsSubObject = exhibitorsObject.optJSONObject("exhibitors")
                val keys = exhibitorsSubObject?.keys()

                if (keys != null && keys.hasNext()) {
                    while (keys.hasNext()) {
                        // Each entry's key is discarded; only its value object is converted to
                        // AttendeeData by Gson.
                        val key = keys.next()
                        val subObject = exhibitorsSubObject?.optJSONObject(key)

                        val attendeeData =
                            Gson().fromJson(subObject?.toString(), AttendeeData::class.java)
                        attendeeRVList.add(attendeeData)
                        // Records the title's first character once, so alphabetArr ends up with
                        // one item per distinct initial.
                        attendeeData.title?.firstOrNull()?.let {
                            if (!alphabetArr.contains(it.toString())) {
                                alphabetArr.add(it.toString())
                            }
                        }

                        // The list is re-sorted after each insertion, so it is in lowercase title
                        // order once the loop ends; lowercase keys make "apple" sort next to
                        // "Avocado" instead of after every capitalised title, and null titles sort
                        // first.
                        if (attendeeRVList.size > 1) {
                            attendeeRVList.sortBy { it.title?.lowercase() }
                        }
                    }
                    // Layout managers, adapters and click handlers are attached only when at least
                    // one entry was parsed.
                    binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
                    binding.attendeeRV.adapter = adapter
                    adapter.onItemClick = {
                        navigateFromHome(
                            AttendeeDetailFragment.newInstance(it, ViewType.EXHIBITORS),
                            "Attendee",
                            false
                        )
                    }

                    binding.attendeeSearchRV.layoutManager = LinearLayoutManager(activity)
                    binding.attendeeSearchRV.adapter = searchAdapter
                    // Search rows hide the keyboard before navigating, since the search field may
                    // still hold focus.
                    searchAdapter.onItemClick = {
                        hideKeyboard()
                        navigateFromHome(
                            AttendeeDetailFragment.newInstance(it, ViewType.EXHIBITORS),
                            "Attendee",
                            false
                        )
                    }
                }
                else{
                    showEmptyScreen()
                }
            }
        }

        // Bookmarks load after the list is built. The callback replaces bookmarkedIds with the
        // stored list, leaving it empty when the field is missing or is not an ArrayList, then
        // reassigns both adapters so rows already bound are bound again with the right star state.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getBookmarks { document ->
                bookmarkedIds.clear()
                (document.data?.get(bookmarkedExhibitors) as? ArrayList<String>)?.let {
                    bookmarkedIds.addAll(it)
                }
                binding.attendeeRV.adapter = adapter
                binding.attendeeSearchRV.adapter = searchAdapter
            }
        }
        (activity as HomeActivity).showLoading(false)
    }

    /**
     * Fills the shared empty layout with the exhibitors message and image; it is used only when
     * the exhibitors object has no keys.
     */
    private fun showEmptyScreen() {
        binding.emptyLayout.emptyText.text =
            "Exhibitors are coming soon, please check back later!"
        binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_exhibitors)
    }

    /**
     * Clearing the text fires onTextChanged with an empty query, which hides the results list and
     * shows the empty text, so the next open starts from that state.
     */
    private fun closeSearch() {
        binding.searchEdt.text?.clear()
        isSearchVisible = false
        binding.searchLayout.visibility = View.GONE
        binding.searchListLayout.visibility = View.GONE
    }

    private fun showErrorMsg() {

    }

    /**
     * Binds rows straight from the fragment's attendeeRVList by position and keeps no data of its
     * own, so code that changes that list must notify this adapter.
     */
    inner class AttendeeAdapter :
        RecyclerView.Adapter<AttendeeAdapter.MyViewHolder>() {
        var onItemClick: ((AttendeeData) -> Unit)? = null

        inner class MyViewHolder(val binding: AttendeeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): AttendeeAdapter.MyViewHolder {
            val binding = AttendeeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AttendeeAdapter.MyViewHolder, position: Int) {
            // Header text is the uppercased first character of the title.
            holder.binding.alphabet.text =
                attendeeRVList[position].title?.firstOrNull().toString().uppercase()
            holder.binding.profileName.text = attendeeRVList[position].title

            if (!attendeeRVList[position].booth_title.isNullOrEmpty()) {
                holder.binding.companyName.visibility = View.VISIBLE
                holder.binding.companyName.text = attendeeRVList[position].booth_title
            } else {
                holder.binding.companyName.visibility = View.GONE
            }

            // Rows with a logo load it with a placeholder and clear the tint; rows without one
            // show a primary-tinted circle with the title's initial in the text colour. Both
            // branches set the same views, so a recycled holder does not keep the other branch's
            // state.
            if (!attendeeRVList[position].logo.isNullOrEmpty()) {
                holder.binding.profilePic.load(attendeeRVList[position].logo) {
                    placeholder(R.drawable.ic_user_circle)
                }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                holder.binding.profileAlphabet.text =
                    attendeeRVList[position].title?.firstOrNull()?.uppercase().orEmpty()
                holder.binding.profileAlphabet.visibility = View.VISIBLE
                holder.binding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    ColorStateList.valueOf(Color.parseColor(primaryColorString))
                )
            }

            ImageViewCompat.setImageTintList(
                holder.binding.starImg,
                ColorStateList.valueOf(Color.parseColor(primaryColorString))
            )

            // The listener reads the list at the bound position only when tapped, so it passes
            // whichever item sits at that index at tap time.
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(attendeeRVList[position])
            }

            when {
                // Star state comes from membership in the shared bookmarkedIds at bind time.
                bookmarkedIds.contains(attendeeRVList[position].id) -> {
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }

                else -> {
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                }
            }

            // Tapping asks the view model to add or remove the bookmark under bookmarkedExhibitors
            // and swaps the icon at once, choosing the branch by bookmarkedIds membership.
            holder.binding.starImg.setOnClickListener {
                when {
                    bookmarkedIds.contains(attendeeRVList[position].id) -> {
                        viewModel.removeBookmark(
                            attendeeRVList[position].id,
                            bookmarkedExhibitors
                        )
                        holder.binding.starImg.setImageResource(R.drawable.fa_star)
                    }

                    else -> {
                        viewModel.addBookmark(
                            attendeeRVList[position].id,
                            bookmarkedExhibitors
                        )
                        holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                    }
                }
            }

            //letter header only on the first item of each letter
            if (position > 0) {
                val previous: Char? = attendeeRVList[position - 1].title?.firstOrNull()
                val current: Char? = attendeeRVList[position].title?.firstOrNull()
                if (previous.toString().uppercase() == current.toString().uppercase()) {
                    holder.binding.alphabet.visibility = View.GONE
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            } else {
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }

        override fun getItemCount() = attendeeRVList.size
    }

    /**
     * Uses the same row layout and bookmark toggling as AttendeeAdapter but reads
     * attendeeSearchList; it does not set companyName and does not apply the text colour to the
     * initial.
     */
    inner class ExhibitorsSearchAdapter :
        RecyclerView.Adapter<ExhibitorsSearchAdapter.MyViewHolder>() {

        var onItemClick: ((AttendeeData) -> Unit)? = null

        inner class MyViewHolder(val binding: AttendeeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ExhibitorsSearchAdapter.MyViewHolder {
            val binding = AttendeeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return MyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.binding.alphabet.text =
                attendeeSearchList[position].title?.first().toString().uppercase()
            holder.binding.profileName.text = attendeeSearchList[position].title

            if (!attendeeSearchList[position].logo.isNullOrEmpty()) {
                holder.binding.profilePic.load(attendeeSearchList[position].logo) {
                    placeholder(R.drawable.ic_user_circle)
                }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(holder.binding.profilePic, null)
            } else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                holder.binding.profileAlphabet.text =
                    attendeeSearchList[position].title?.first().toString().uppercase()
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
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(attendeeSearchList[position])
            }

            when {
                bookmarkedIds.contains(attendeeSearchList[position].id) -> {
                    holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                }

                else -> {
                    holder.binding.starImg.setImageResource(R.drawable.fa_star)
                }
            }

            holder.binding.starImg.setOnClickListener {
                when {
                    bookmarkedIds.contains(attendeeSearchList[position].id) -> {
                        viewModel.removeBookmark(
                            attendeeSearchList[position].id,
                            bookmarkedExhibitors
                        )
                        holder.binding.starImg.setImageResource(R.drawable.fa_star)
                    }

                    else -> {
                        viewModel.addBookmark(
                            attendeeSearchList[position].id,
                            bookmarkedExhibitors
                        )
                        holder.binding.starImg.setImageResource(R.drawable.fa_star_filled)
                    }
                }
            }

            //letter header only on the first item of each letter
            if (position > 0) {
                val previous: Char? = attendeeSearchList[position - 1].title?.first()
                val current: Char? = attendeeSearchList[position].title?.first()
                if (previous.toString().uppercase() == current.toString().uppercase()) {
                    holder.binding.alphabet.visibility = View.GONE
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            } else {
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }

        override fun getItemCount() = attendeeSearchList.size
    }

}
