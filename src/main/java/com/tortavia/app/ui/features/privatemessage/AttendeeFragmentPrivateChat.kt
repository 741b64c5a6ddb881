/*
 * Shows an alphabetised list of event attendees and lets the user open an attendee's details or
 * start a private chat with one. setUpViews parses the attendee JSON from FeaturesViewModel into
 * attendeeRVList, sorts it by full name and binds it to AttendeeAdapter. A toolbar search toggle
 * reveals a second list, drawn by AttendeeSearchAdapter from attendeeSearchList, which is refilled
 * from attendeeRVList whenever the query text is non-empty. Both inner adapters read the
 * fragment's lists and colour strings directly, and setUpViews sets the colours before any list is
 * filled. Bookmark ids are loaded into the companion's shared list on a background coroutine.
 */
package com.tortavia.app.ui.features.privatemessage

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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.PrivateMessageData
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.databinding.AttendeeItemBinding
import com.tortavia.app.databinding.ViewAttendeeBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.home.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AttendeeFragmentPrivateChat : BaseFragment<FeaturesViewModel, ViewAttendeeBinding>(ViewAttendeeBinding::inflate) {

    /**
     * Distinct first letters of attendees' first names, in the order they are first met while
     * parsing; a repeated letter is not added again.
     */
    var alphabetArr = ArrayList<String>()
    /**
     * Full attendee list, kept sorted by lowercase "first last" name; AttendeeAdapter reads it by
     * position and the search filter reads from it.
     */
    var attendeeRVList = ArrayList<AttendeeData>()
    /**
     * Current search hits, a filtered copy of attendeeRVList that the text watcher clears and
     * refills and AttendeeSearchAdapter reads.
     */
    var attendeeSearchList = ArrayList<AttendeeData>()

    var adapter: AttendeeAdapter = AttendeeAdapter()
    var searchAdapter: AttendeeSearchAdapter = AttendeeSearchAdapter()

    /**
     * Both colour strings are replaced in setUpViews from the view model settings; every bind
     * passes them to Color.parseColor, which throws IllegalArgumentException on a string it cannot
     * parse.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    /**
     * Tracks whether the search panel is open; the toolbar search icon flips it and closeSearch
     * resets it.
     */
    var isSearchVisible: Boolean = false

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // Needs the fragment to be attached: with no activity the !! throws a
        // NullPointerException.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()

        val settingsModel = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(settingsModel)
        textColorString = viewModel.getTextColor(settingsModel)
        val toolbarBinding = binding.toolbarLayout
        setUpToolbar("Attendee", toolbarBinding, settingsModel, true, isShowSearchVisible = true)
        // The primary colour tints the bookmark button, which is then hidden, and fills the search
        // bar background.
        binding.bookmarkFab.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.searchLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        binding.bookmarkFab.setColorFilter(Color.WHITE)
        binding.bookmarkFab.visibility = View.GONE
        // Each tap flips the search panel: opening clears the previous results, closing goes
        // through closeSearch.
        binding.toolbarLayout.searchIcon.setOnClickListener {
            isSearchVisible = !isSearchVisible
            if (isSearchVisible) {
                attendeeSearchList.clear()
                searchAdapter.notifyDataSetChanged()
                binding.searchLayout.visibility = View.VISIBLE
                binding.searchListLayout.visibility = View.VISIBLE
            } else
                closeSearch()

            // Set the visibility of the search views based on the current state
            binding.searchLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
            binding.searchListLayout.visibility = if (isSearchVisible) View.VISIBLE else View.GONE
            // Clearing the text fires the watcher's empty-text branch, which hides the results
            // list and shows emptyText.
            if (!isSearchVisible) binding.searchEdt.text?.clear()
        }
        binding.searchCloseButton.setOnClickListener {
            closeSearch()
        }

        // The bookmark request runs on the IO dispatcher inside lifecycleScope, so it is cancelled
        // together with the fragment's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.getBookmarks {
                // If the bookmark entry is missing or is not an ArrayList, the list stays empty
                // after this clear.
                bookmarkedIds.clear()
                (it.data?.get(bookMarkedAttendees) as? ArrayList<String>)?.let { it1 ->
                    bookmarkedIds.addAll(
                        it1
                    )
                }
                // Setting the adapters again makes each RecyclerView redraw its rows once the
                // bookmark callback has run.
                binding.attendeeRV.adapter = adapter
                binding.attendeeSearchRV.adapter = searchAdapter
            }
        }

        binding.searchEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A non-empty query rebuilds the hits from scratch; an empty one leaves
                // attendeeSearchList as it was and only swaps the results list for emptyText.
                if (s.toString().isNotEmpty()) {
                    attendeeSearchList.clear()
                    binding.emptyText.visibility = View.GONE
                    binding.attendeeSearchRV.visibility = View.VISIBLE
                    // Matching is a case-insensitive substring test on "first last", so the query
                    // "a s" matches "Anna Smith" through "anna smith"; a null name part
                    // contributes the text "null" to that string.
                    val filterData = attendeeRVList.filter { attendeeObj ->
                        val seq =
                            attendeeObj.first_name?.lowercase() + " " + attendeeObj.last_name?.lowercase()
                        seq.contains(s.toString().lowercase())
                    }

                    attendeeSearchList.addAll(filterData)
                    searchAdapter.notifyDataSetChanged()

                } else {
                    binding.attendeeSearchRV.visibility = View.GONE
                    binding.emptyText.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        val attendeesJsonObj = viewModel.getAttendeeData()
        // Parsing and click handlers need the JSON to exist and hold an "attendees" object;
        // otherwise both lists stay empty and no row handlers are set.
        if (attendeesJsonObj != null && attendeesJsonObj.has("attendees")) {
            val attendeesObj = attendeesJsonObj.getJSONObject("attendees")
            val iterator = attendeesObj.keys()
            while (iterator.hasNext()) {
                val keyStr = iterator.next()
                // Each key's value is parsed on its own; the key itself is not kept.
                val attendeeObj = attendeesObj.optJSONObject(keyStr)

                val gson = Gson()
                val attendee = gson.fromJson(attendeeObj?.toString(), AttendeeData::class.java)
                attendeeRVList.add(attendee)
                var firstLetter = ""
                // An empty or null first_name skips this block, so no letter is recorded for it.
                attendee.first_name?.firstOrNull()?.let {
                    firstLetter = it.toString()
                    if (!alphabetArr.contains(firstLetter)) alphabetArr.add(firstLetter)
                }

                // The whole list is re-sorted after each insertion, so n attendees cost n-1 sorts,
                // but the final order equals one sort at the end: "bob A" then "Anna B" ends as
                // "anna b", "bob a". sortBy is stable, so equal names keep their insertion order.
                if (attendeeRVList.size > 1) attendeeRVList.sortBy { it.first_name?.lowercase() + " " + it.last_name?.lowercase() }


            }
            binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
            binding.attendeeRV.adapter = adapter
            // Tapping a row opens the attendee's detail screen; the search list gets the same
            // handler below.
            adapter.onItemClick = { item ->
                val fragment = AttendeeDetailFragment.newInstance(item, ViewType.ATTENDEES)
                navigateFromHome(fragment, "Attendee", false)
            }

            binding.attendeeSearchRV.layoutManager = LinearLayoutManager(activity)
            binding.attendeeSearchRV.adapter = searchAdapter
            searchAdapter.onItemClick = { item ->
                val fragment = AttendeeDetailFragment.newInstance(item, ViewType.ATTENDEES)
                navigateFromHome(fragment, "Attendee", false)
            }
        }
        (activity as HomeActivity).showLoading(false)
    }


    /**
     * Clearing the text first lets the text watcher reset the results area before both search
     * containers are hidden.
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
     * Binds rows from the fragment's attendeeRVList and holds no list of its own, so changes to
     * that list show only after the adapter is notified or reattached.
     */
    inner class AttendeeAdapter : RecyclerView.Adapter<AttendeeAdapter.MyViewHolder>() {
        inner class MyViewHolder(val binding: AttendeeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * Set by setUpViews; while it is null, a row tap does nothing.
         */
        var onItemClick: ((AttendeeData) -> Unit)? = null


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val mBinding = AttendeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(mBinding)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The letter header text is the uppercased first character of the first name.
            holder.binding.alphabet.text =
                attendeeRVList[position].first_name?.firstOrNull().toString().uppercase()
            holder.binding.profileName.text =
                attendeeRVList[position].first_name + " " + attendeeRVList[position].last_name
            holder.binding.companyName.text = attendeeRVList[position].company
            holder.binding.positionName.text = attendeeRVList[position].position
            // With a photo URL, Coil loads it over a placeholder and the tint is cleared so the
            // photo keeps its colours; without one, a primary-tinted circle shows initials. Both
            // branches set tint and visibility because view holders are recycled between
            // attendees.
            if (!attendeeRVList[position].photo.isNullOrEmpty() && attendeeRVList[position].photo!!.isNotEmpty()) {
                holder.binding.profilePic.load(attendeeRVList[position].photo!!) { placeholder(R.drawable.ic_user_circle) }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    null
                )
            } else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                holder.binding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
                // Initials are the first letters of first and last name, e.g. "Anna Smith" gives
                // "AS"; a missing part drops out, so "Anna" alone gives "A".
                holder.binding.profileAlphabet.text =
                    attendeeRVList[position].first_name?.firstOrNull()?.uppercase()
                        .orEmpty() + "" + attendeeRVList[position].last_name?.firstOrNull()?.uppercase()
                        .orEmpty()
                holder.binding.profileAlphabet.visibility = View.VISIBLE
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            primaryColorString
                        )
                    )
                )
            }


            // The star image is reused as a chat button: tinted with the primary colour and given
            // the chat icon.
            ImageViewCompat.setImageTintList(
                holder.binding.starImg,
                ColorStateList.valueOf(Color.parseColor(primaryColorString))
            )
            holder.binding.starImg.setImageResource(R.drawable.fa_chat_message)
            holder.binding.starImg.setOnClickListener {
                // Opens ChattingFragment for this attendee, with null as the second
                // PrivateMessageData argument.
                val privateMessageData = PrivateMessageData(attendeeRVList[position], null)
                navigateFromHome(
                    ChattingFragment.newInstance(privateMessageData, false),
                    PrivateChatListFragment::class.java.name,
                    false
                )
            }

            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(attendeeRVList[position])

            }
            // Show the letter header only when the first letter changes
            if (position > 0) {
                // The header shows on row 0 and wherever the letter changes, e.g. "Anna", "Alex",
                // "Ben" gives headers on rows 0 and 2.
                val previousAlphabet = attendeeRVList[position - 1].first_name?.firstOrNull().toString()
                    .uppercase()
                val currentAlphabet =
                    attendeeRVList[position].first_name?.firstOrNull().toString().uppercase()
                if (previousAlphabet == currentAlphabet) {
                    holder.binding.alphabet.visibility = View.GONE
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            } else {
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }

        /**
         * The row count follows attendeeRVList directly.
         */
        override fun getItemCount(): Int {
            return attendeeRVList.size
        }
    }


    /**
     * Same row layout and logic as AttendeeAdapter but over attendeeSearchList; company and
     * position are not set here.
     */
    inner class AttendeeSearchAdapter :
        RecyclerView.Adapter<AttendeeSearchAdapter.MyViewHolder>() {

        inner class MyViewHolder(val binding: AttendeeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        var onItemClick: ((AttendeeData) -> Unit)? = null


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val mBinding = AttendeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(mBinding)
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.binding.alphabet.text =
                attendeeSearchList[position].first_name?.firstOrNull().toString().uppercase()
            holder.binding.profileName.text =
                attendeeSearchList[position].first_name + " " + attendeeSearchList[position].last_name

            if (!attendeeSearchList[position].photo.isNullOrEmpty() && attendeeSearchList[position].photo!!.isNotEmpty()) {
                holder.binding.profilePic.load(attendeeSearchList[position].photo!!) { placeholder(R.drawable.ic_user_circle) }
                holder.binding.profileAlphabet.visibility = View.GONE
                ImageViewCompat.setImageTintList(
                    holder.binding.profilePic,
                    null
                )
            } else {
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)
                holder.binding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
                holder.binding.profileAlphabet.text =
                    attendeeSearchList[position].first_name?.firstOrNull()?.uppercase()
                        .orEmpty() + "" + attendeeSearchList[position].last_name?.firstOrNull()
                        ?.uppercase().orEmpty()
                holder.binding.profileAlphabet.visibility = View.VISIBLE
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
            holder.binding.starImg.setImageResource(R.drawable.fa_chat_message)
            holder.binding.starImg.setOnClickListener {
                val privateMessageData = PrivateMessageData(attendeeSearchList[position], null)
                navigateFromHome(
                    ChattingFragment.newInstance(privateMessageData, false),
                    PrivateChatListFragment::class.java.name,
                    false
                )
            }
            holder.binding.root.setOnClickListener {
                onItemClick?.invoke(attendeeSearchList[position])

            }
            // Show the letter header only when the first letter changes
            if (position > 0) {
                // Headers follow the filtered order, so hits "Anna" then "Ben" both show a header
                // even when other names sit between them in the full list.
                val previousAlphabet = attendeeSearchList[position - 1].first_name?.firstOrNull().toString()
                    .uppercase()

                val currentAlphabet =
                    attendeeSearchList[position].first_name?.firstOrNull().toString().uppercase()
                if (previousAlphabet == currentAlphabet) {
                    holder.binding.alphabet.visibility = View.GONE
                } else {
                    holder.binding.alphabet.visibility = View.VISIBLE
                }
            } else {
                holder.binding.alphabet.visibility = View.VISIBLE
            }
        }

        override fun getItemCount(): Int {
            return attendeeSearchList.size
        }
    }

    /**
     * Reads the id stored by newInstance; requireArguments throws IllegalStateException if the
     * fragment was created without arguments.
     */
    val pageId get() = requireArguments().getInt("pageId")
    companion object {
        fun newInstance(anInt: Int): AttendeeFragmentPrivateChat {
            // pageId is stored in the fragment's arguments, so each instance keeps its own.
            return AttendeeFragmentPrivateChat().apply { arguments = bundleOf("pageId" to anInt) }
        }

        // Key under which the bookmark response's data holds the list of bookmarked attendee ids.
        var bookMarkedAttendees = "bookmarkedAttendees"
        // Lives in the companion object, so every instance of this fragment shares it for the life
        // of the process, and each bookmark load replaces its contents.
        var bookmarkedIds = ArrayList<String>()
    }
}
