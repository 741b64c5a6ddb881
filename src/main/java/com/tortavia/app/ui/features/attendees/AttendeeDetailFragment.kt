/*
 * Shows one exhibitor, sponsor, attendee or speaker record on a detail screen and wires its
 * contact, bookmark, tab, social-link and chat actions. setUpViews does all the binding in one
 * pass. It reads the theme colours and visibility settings from the view model, collects every
 * schedule session, and lists the ones the record refers to. It then fills the contact rows and
 * the header for the view type, and sets up the description and files tabs and the link rows. Last
 * it decides whether the send-message row stays visible, and checkForInvitationModeActive may
 * settle that later through a LiveData observer. Bookmark state lives in static sets on the list
 * fragments, which this screen both reads and passes to the view model.
 */
package com.tortavia.app.ui.features.attendees

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.PrivateMessageData
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.data.model.schedule.ScheduleSessionData
import com.tortavia.app.data.model.settingsdata.MenuItemsItem
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse
import com.tortavia.app.databinding.AgendaItemBinding
import com.tortavia.app.databinding.AttendeeDetailViewBinding
import com.tortavia.app.databinding.AttendeeItemBinding
import com.tortavia.app.databinding.MenuItemBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.exhibitors.ExhibitorsFragment
import com.tortavia.app.ui.features.privatemessage.ChattingFragment
import com.tortavia.app.ui.features.privatemessage.PrivateChatListFragment
import com.tortavia.app.ui.features.schedule.ScheduleDetailFragment
import com.tortavia.app.ui.features.schedule.ScheduleFragment
import com.tortavia.app.ui.features.speakers.SpeakersFragment
import com.tortavia.app.ui.features.sponsors.SponsorsFragment
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import java.util.Date
import org.json.JSONObject
import timber.log.Timber

/**
 * Every instance reads the attendee and view type from its own arguments, so it keeps showing its
 * record when later detail screens open or the system recreates it. The screen renders
 * exhibitors, sponsors, attendees and speakers, and userType picks the branch.
 */
class AttendeeDetailFragment : BaseFragment<FeaturesViewModel, AttendeeDetailViewBinding>(
    AttendeeDetailViewBinding::inflate
) {
    var alphabetArr=ArrayList<String>()
    /**
     * Backing list for AttendeeAdapter; getItemCount and every bind read it by position, so a
     * position must stay inside its current size.
     */
    var attendeeRVList=ArrayList<AttendeeData>()
    /**
     * Filled by setUpViews from every schedule day and only ever appended to here, so the lookups
     * below use the first match per id.
     */
    var allSessionList=ArrayList<ScheduleSessionData>()
    var adapter =AttendeeAdapter()

    /**
     * Default colour strings; setUpViews overwrites both from the settings before any
     * Color.parseColor call in this class reads them.
     */
    var primaryColorString="489FDF"
    var textColorString="489FDF"
    /**
     * The four chat flags are set by checkForInvitationModeActive and its observer, and they
     * decide when the send-message row is shown.
     */
    var startChat=false
    var alreadyRequested=false
    var acceptInvitation=false
    var sendInvitation=false
    /**
     * Settings strings default to "0" when the event leaves them null; phone and email rows need
     * exactly "1", and a name order of "0" puts the first name first.
     */
    var accountsNameOrder = "0"
    var isAccountEmailVisible = "0"
    var isAccountPhoneVisible = "0"

    /**
     * Parsed once per instance on first access from the JSON string that newInstance stored;
     * requireArguments throws if the fragment has no arguments.
     */
    val attendee: AttendeeData? by lazy {
        Gson().fromJson(requireArguments().getString("attendee"), AttendeeData::class.java)
    }
    /**
     * Re-read from the arguments on every access; an absent key gives null, which the when in
     * setUpViews handles with an empty branch.
     */
    val userType get() = requireArguments().getSerializable("userType") as ViewType?

    companion object {
        /**
         * Stores the record and view type in the fragment's arguments, then returns the fragment.
         */
        fun newInstance(anInt: AttendeeData, user: ViewType):AttendeeDetailFragment{
            // The record is turned into a JSON string so the bundle holds only a string and a
            // Serializable enum, both of which survive the fragment being recreated.
            val frag = AttendeeDetailFragment()
            frag.arguments = bundleOf("attendee" to Gson().toJson(anInt), "userType" to user)
            return frag
        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onInject() {
        super.onInject()

        // The `!!` makes this throw when the fragment is not attached to an activity, so it must
        // run after attachment.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        // Scoped to this fragment, so each detail screen gets its own FeaturesViewModel rather
        // than sharing one with the list screen.
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()


        binding.backButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // Read once and used for the colours, the three visibility flags and the private-chat gate
        // at the end of this method.
        val settingsData: SingleAppEventResponse = viewModel.settingsData

        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)
        accountsNameOrder = settingsData.accounts_name_order ?: "0"
        isAccountEmailVisible = settingsData.is_account_email_visible ?: "0"
        isAccountPhoneVisible = settingsData.is_account_phone_visible ?: "0"

        /*==== All Schedule sessions ======*/

        val scheduleData =viewModel.scheduleData

        // Walks two levels: each top-level value is a day object whose "ScheduleSessions" object
        // maps keys to sessions. For example {"d1":{"ScheduleSessions":{"s7":{...}}}} adds one
        // ScheduleSessionData, and day objects that are missing or empty are skipped.
        val iter = scheduleData?.keys()
        while (iter?.hasNext()==true) {
            val key = iter.next()
            val value: JSONObject? = scheduleData?.optJSONObject(key)
            if (value !=null && value.length()>0) {
                val ScheduleSessions: JSONObject? =value.optJSONObject("ScheduleSessions")
                val iter_nested = ScheduleSessions?.keys()
                while (iter_nested?.hasNext()==true){
                    val key_nested=iter_nested.next()
                    val value_nested: JSONObject? =ScheduleSessions?.optJSONObject(key_nested)
                    val listModel = Gson().fromJson(value_nested?.toString(), ScheduleSessionData::class.java)

                    allSessionList.add(listModel)
                }
            }
        }

        /*==== Filter All Schedule Session according to Attendee Session ======*/

        if(!attendee?.sessions.isNullOrEmpty()){

            binding.scheduleLayout.setVisibility(View.VISIBLE)
            binding.presenterText.setTextColor(Color.parseColor(primaryColorString))


            var sessionsList: List<String> = attendee?.sessions ?: ArrayList<String>();

            for (i in sessionsList){

                val s1=i

                // Scans the whole collected list for each id, and firstOrNull keeps one row per id
                // even if the same session appears under several days.
                val filteredList=allSessionList.filter { sessionItem-> sessionItem.id==s1 }

                filteredList.firstOrNull()?.let {
                    bindSession(it)
                }
            }
        }

        // Set click listeners

        if(!attendee?.phone.isNullOrEmpty() && isAccountPhoneVisible.equals("1")){

            binding.phoneLayout.setVisibility(View.VISIBLE)

            binding.phoneText.setText(attendee?.phone)

            binding.phoneLayout.setOnClickListener {

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                var intent = Intent(Intent.ACTION_DIAL)
                intent.setData(Uri.parse("tel:${attendee?.phone}"))
                startActivity(intent)

            }
        }
        // The website row has no settings gate; openLink checks the text before anything is
        // launched.
        if(!attendee?.website.isNullOrEmpty()){

            binding.websiteLayout.setVisibility(View.VISIBLE)

            binding.websiteText.setText(attendee?.website)

            binding.websiteLayout.setOnClickListener {

                openLink(attendee?.website ?: "")

            }
        }

        println("Email bools: ${attendee?.email?.isNotEmpty()}, $isAccountEmailVisible")

        // Unlike the phone row, the email row is hidden explicitly when the address is empty or
        // the setting is not "1".
        if(!attendee?.email.isNullOrEmpty() && isAccountEmailVisible.equals("1")){

            binding.emailLayout.setVisibility(View.VISIBLE)

            binding.emailText.setText(attendee?.email)

            binding.emailLayout.setOnClickListener {

                var intent = Intent(Intent.ACTION_VIEW).apply {
                    // The subject and body are passed through Uri.encode, so spaces and reserved
                    // characters are percent-encoded inside the mailto query.
                    data = Uri.parse("mailto:${attendee?.email}?subject=" + Uri.encode("Sample Subject") +"&body=" + Uri.encode("Hi"))
                }
                startActivity(intent)
            }
        }else{
            binding.emailLayout.setVisibility(View.GONE)
        }

        // The listener is always attached; whether the row can be tapped depends only on its
        // visibility, which the chat logic at the end of this method decides.
        binding.sendMessageLayout.setOnClickListener {
            val privateMessageData :PrivateMessageData = PrivateMessageData(attendee , null)
            navigateFromHome(ChattingFragment.newInstance(privateMessageData ,false),PrivateChatListFragment::class.java.name,false)
        }

        // Each branch sets the header name, avatar and bookmark toggle for its type; only the
        // ATTENDEES branch leaves the send-message row visible at this stage.
        when(userType){

            ViewType.EXHIBITORS -> {
                binding.sendMessageLayout.setVisibility(View.GONE)

                binding.profileName.setText(attendee?.title)

                if(!attendee?.logo.isNullOrEmpty()){

                    binding.profilePic.load(attendee?.logo) {
                        placeholder(R.drawable.ic_user_circle)
                        error(R.drawable.ic_user_circle)
                    }

                }else{

                    // Initials for exhibitors: with two or more words, the first letter of the
                    // first word is uppercased and the second is used as written, so "acme tools"
                    // shows "At"; with one word, "delta" shows "D".
                    val nameList=attendee?.title?.split(" ")
                    val alphabetStr:String
                    if(nameList?.size ?:0 >1){
                        alphabetStr= "${nameList?.get(0)?.firstOrNull()}".uppercase() + "${nameList?.get(1)?.firstOrNull()}"
                    }else{
                        alphabetStr = "${attendee?.title?.firstOrNull()}".uppercase()
                    }

                    binding.profileAlphabet.setText(alphabetStr)

                    binding.profilePic.load(R.drawable.ic_circle_bg)
                    ImageViewCompat.setImageTintList(binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
                }

                // Reads the static set on ExhibitorsFragment. Each tap below checks the set again
                // and sets the icon directly, without waiting for the view model.
                if(ExhibitorsFragment.bookmarkedIds.contains(attendee?.id)){
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                }else{
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                }

                binding.bookmarkLayout.setOnClickListener {

                    if(ExhibitorsFragment.bookmarkedIds.contains(attendee?.id)){
                        viewModel.removeBookmark(attendee?.id, ExhibitorsFragment.bookmarkedExhibitors)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                    }else{
                        viewModel.addBookmark(attendee?.id, ExhibitorsFragment.bookmarkedExhibitors)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                    }
                }
            }
            // Sponsors also show a level row with a flag icon; their logo load sets a placeholder
            // but no error drawable.
            ViewType.SPONSORS -> {
                binding.sendMessageLayout.setVisibility(View.GONE)
                binding.levelLayout.setVisibility(View.VISIBLE)
                binding.levelIcon.setImageResource(R.drawable.fa_flag)
                binding.levelText.setText(attendee?.level)

                binding.profileName.setText(attendee?.title)

                if(!attendee?.logo.isNullOrEmpty()){

                    binding.profilePic.load(attendee?.logo) {
                        placeholder(R.drawable.ic_user_circle)
                    }

                }else{

                    binding.profilePic.load(R.drawable.ic_circle_bg)
                    ImageViewCompat.setImageTintList(binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))

                    // split always returns at least one element for a non-null title, so the else
                    // branch below runs only when the title is null.
                    val nameList=attendee?.title?.split(" ")

                    println("Name check sponsor: $nameList, ${attendee?.title}")

                    if((nameList?.size ?: 0) >0){

                        // Both initials are uppercased and the second is optional: "blue river co"
                        // gives "BR", and "delta" gives "D" because getOrNull(1) falls back to "".
                        val char1 = nameList?.get(0)?.firstOrNull()?.toString()?.uppercase()
                        val char2 = nameList?.getOrNull(1)?.firstOrNull()?.toString()?.uppercase() ?: ""

                        val title = char1 + char2

                        binding.profileAlphabet.setText(title)

                    }else{
                        val alphabet = "${attendee?.title?.firstOrNull()}".uppercase()
                        binding.profileAlphabet.setText(alphabet)
                    }
                }

                if(SponsorsFragment.bookmarkedIds.contains(attendee?.id)){
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                }else{
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                }

                binding.bookmarkLayout.setOnClickListener {

                    if(SponsorsFragment.bookmarkedIds.contains(attendee?.id)){
                        viewModel.removeBookmark(attendee?.id, SponsorsFragment.bookmarkedSponsors)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                    }else{
                        viewModel.addBookmark(attendee?.id, SponsorsFragment.bookmarkedSponsors)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                    }
                }

            }
            // The name order setting swaps the name parts: with first "ana" and last "ruiz", "0"
            // shows "ana ruiz" and any other value shows "ruiz ana".
            ViewType.ATTENDEES -> {
                if(accountsNameOrder == "0") {
                    binding.profileName.setText("${attendee?.first_name} ${attendee?.last_name}")
                } else {
                    binding.profileName.setText("${attendee?.last_name} ${attendee?.first_name}")
                }

                if(!attendee?.photo.isNullOrEmpty()){

                    binding.profilePic.load(attendee?.photo)

                }else{
                    if(accountsNameOrder == "0") {
                        // Missing name parts fall back to "" here, so a record with only a first
                        // name "ana" shows "A".
                        binding.profileAlphabet.setText("${attendee?.first_name?.firstOrNull() ?: ""}".uppercase() + "${attendee?.last_name?.firstOrNull() ?: ""}".uppercase())
                    } else {
                        binding.profileAlphabet.setText("${attendee?.last_name?.firstOrNull() ?: ""}".uppercase() + "${attendee?.first_name?.firstOrNull() ?: ""}".uppercase())
                    }
                    binding.profilePic.load(R.drawable.ic_circle_bg)
                    ImageViewCompat.setImageTintList(binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
                }

                if(AttendeeFragment.bookmarkedIds.contains(attendee?.id)){
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                }else{
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                }

                binding.bookmarkLayout.setOnClickListener {

                    if(AttendeeFragment.bookmarkedIds.contains(attendee?.id)){
                        viewModel.removeBookmark(attendee?.id, AttendeeFragment.bookMarkedAttendees)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                    }else{
                        viewModel.addBookmark(attendee?.id, AttendeeFragment.bookMarkedAttendees)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                    }
                }
            }
            // Speakers use the same name and initials rules as attendees but hide the send-message
            // row.
            ViewType.SPEAKERS -> {
                binding.sendMessageLayout.setVisibility(View.GONE)

                if(accountsNameOrder == "0") {
                    binding.profileName.setText("${attendee?.first_name} ${attendee?.last_name}")
                } else {
                    binding.profileName.setText("${attendee?.last_name} ${attendee?.first_name}")
                }

                if(!attendee?.photo.isNullOrEmpty()){

                    binding.profilePic.load(attendee?.photo)

                }else{
                    if(accountsNameOrder == "0") {
                        binding.profileAlphabet.setText("${attendee?.first_name?.firstOrNull() ?: ""}".uppercase() + "${attendee?.last_name?.firstOrNull() ?: ""}".uppercase())
                    } else {
                        binding.profileAlphabet.setText("${attendee?.last_name?.firstOrNull() ?: ""}".uppercase() + "${attendee?.first_name?.firstOrNull() ?: ""}".uppercase())
                    }
                    binding.profilePic.load(R.drawable.ic_circle_bg)
                    ImageViewCompat.setImageTintList(binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
                }

                if(SpeakersFragment.bookmarkedIds.contains(attendee?.id)){
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                }else{
                    binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                }

                binding.bookmarkLayout.setOnClickListener {

                    if(SpeakersFragment.bookmarkedIds.contains(attendee?.id)){
                        viewModel.removeBookmark(attendee?.id, SpeakersFragment.bookmarkedSpeakers)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star)
                    }else{
                        viewModel.addBookmark(attendee?.id, SpeakersFragment.bookmarkedSpeakers)
                        binding.bookmarkIcon.setImageResource(R.drawable.fa_star_filled)
                    }
                }
            }
            // With no view type, only the shared fields and colours below are bound.
            null -> {}
        }

        // These fields and the theme tints apply to every view type, after the branch above has
        // set the type-specific views.
        binding.companyName.setText(attendee?.company)
        binding.positionName.setText(attendee?.position)

        binding.backButton.setImageTintList(ColorStateList.valueOf(Color.parseColor(textColorString)))
        binding.profileName.setTextColor(Color.parseColor(textColorString))
        binding.companyName.setTextColor(Color.parseColor(textColorString))
        binding.positionName.setTextColor(Color.parseColor(textColorString))
        binding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
        binding.topProfileLayout.setBackgroundColor(Color.parseColor(primaryColorString))
        ImageViewCompat.setImageTintList(binding.bookmarkIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        ImageViewCompat.setImageTintList(binding.sendMessageIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        ImageViewCompat.setImageTintList(binding.emailIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        ImageViewCompat.setImageTintList(binding.phoneIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        ImageViewCompat.setImageTintList(binding.websiteIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
        ImageViewCompat.setImageTintList(binding.levelIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))

        // post queues the click to run after this method returns, so the description tab listener
        // set just below already exists and the initial tab state comes from the same code as a
        // user tap.
        binding.descriptionTab.post(Runnable{
            binding.descriptionTab.performClick()
        })

        binding.descriptionTab.setOnClickListener {
            // Both tabs share one content area, so each tab hides the other tab's panel and sets
            // the empty image it would use.
            binding.filesLayout.root.setVisibility(View.GONE)
            binding.emptyImage.setImageResource(R.drawable.fa_files_empty)
            binding.descriptionTab.setBackgroundColor(Color.parseColor("#ececec"))
            binding.filesTab.setBackgroundColor(Color.parseColor("#FFFFFF"))
            // The bio is preferred, the description is the fallback, and the empty panel shows
            // only when both are empty.
            if (!attendee?.bio.isNullOrEmpty()){
                binding.descriptionLayout.setVisibility(View.VISIBLE)
                binding.emptyLayout.setVisibility(View.GONE)
                binding.description.setText(attendee?.bio)
            }else{
                if (!attendee?.description.isNullOrEmpty()){
                    binding.descriptionLayout.setVisibility(View.VISIBLE)
                    binding.emptyLayout.setVisibility(View.GONE)
                    binding.description.setText(attendee?.description)
                }else{
                    binding.descriptionLayout.setVisibility(View.GONE)
                    binding.emptyLayout.setVisibility(View.VISIBLE)
                    binding.emptyTitle.setText("No description")
                }
            }
        }

        // Removes an anchor wrapper around the link, so `<a href="X"></a>` becomes X. Any other
        // markup stays in the string, and the result is computed once for the click below.
        val fileUrl=attendee?.files?.replace("<a href=\"","")?.replace("\"></a>","")

        Timber.tag("Files").e(fileUrl)

        binding.filesTab.setOnClickListener {
            binding.emptyImage.setImageResource(R.drawable.fa_files_multi)
            binding.descriptionTab.setBackgroundColor(Color.parseColor("#FFFFFF"))
            binding.filesTab.setBackgroundColor(Color.parseColor("#ececec"))
            // The files panel checks the raw files text, while the view button opens the stripped
            // fileUrl with ACTION_VIEW; sharing is always hidden.
            if (!attendee?.files.isNullOrEmpty()){
                binding.filesLayout.root.setVisibility(View.VISIBLE)
                    binding.filesLayout.filesTitle.text = attendee?.file_name ?: ""

                binding.filesLayout.shareFile.setVisibility(View.GONE)

                binding.filesLayout.viewFile.setOnClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(fileUrl)))
                }
                binding.descriptionLayout.setVisibility(View.GONE)
                binding.emptyLayout.setVisibility(View.GONE)
            }else {
                binding.filesLayout.root.setVisibility(View.GONE)
                binding.descriptionLayout.setVisibility(View.GONE)
                binding.emptyLayout.setVisibility(View.VISIBLE)
                binding.emptyTitle.setText("There are no files")
            }
        }


        // Each non-empty link adds one inflated row to socialLinksLayout in this fixed order. Only
        // the icon, not the title, has a click listener, and each link goes through openLink.
        if(!attendee?.google.isNullOrEmpty()){

            val mb = MenuItemBinding.inflate(LayoutInflater.from(requireContext()))
            mb.menuIcon.setImageResource(R.drawable.fa_google_plus)
            ImageViewCompat.setImageTintList(mb.menuIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            mb.menuTitle.setTextColor(Color.parseColor(primaryColorString))
            mb.menuTitle.setText("Google +")
            binding.socialLinksLayout.addView(mb.root)
            mb.menuIcon.setOnClickListener {
                openLink(attendee?.google ?: "")
            }
        }
        if(!attendee?.twitter.isNullOrEmpty()){

            val mb = MenuItemBinding.inflate(LayoutInflater.from(requireContext()))
            mb.menuIcon.setImageResource(R.drawable.fa_twitter)
            ImageViewCompat.setImageTintList(mb.menuIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            mb.menuTitle.setTextColor(Color.parseColor(primaryColorString))
            mb.menuTitle.setText("Twitter")
            binding.socialLinksLayout.addView(mb.root)
            mb.menuIcon.setOnClickListener {
                openLink(attendee?.twitter ?: "")
            }
        }
        if(!attendee?.linkedin.isNullOrEmpty()){

            val mb = MenuItemBinding.inflate(LayoutInflater.from(requireContext()))
            mb.menuIcon.setImageResource(R.drawable.fa_linkedin)
            ImageViewCompat.setImageTintList(mb.menuIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            mb.menuTitle.setTextColor(Color.parseColor(primaryColorString))
            mb.menuTitle.setText("LinkedIn")
            binding.socialLinksLayout.addView(mb.root)
            mb.menuIcon.setOnClickListener {
                openLink(attendee?.linkedin ?: "")
            }
        }
        if(!attendee?.facebook.isNullOrEmpty()){

            val mb = MenuItemBinding.inflate(LayoutInflater.from(requireContext()))
            mb.menuIcon.setImageResource(R.drawable.fa_facebook)
            ImageViewCompat.setImageTintList(mb.menuIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            mb.menuTitle.setTextColor(Color.parseColor(primaryColorString))
            mb.menuTitle.setText("Facebook")
            binding.socialLinksLayout.addView(mb.root)
            mb.menuIcon.setOnClickListener {
                openLink(attendee?.facebook ?: "")
            }
        }
        if(!attendee?.calendly.isNullOrEmpty()){

            val mb = MenuItemBinding.inflate(LayoutInflater.from(requireContext()))
            mb.menuIcon.setImageResource(R.drawable.fa_calendly)
            ImageViewCompat.setImageTintList(mb.menuIcon, ColorStateList.valueOf(Color.parseColor(primaryColorString)))
            mb.menuTitle.setTextColor(Color.parseColor(primaryColorString))
            mb.menuTitle.setText("Calendly")
            binding.socialLinksLayout.addView(mb.root)
            mb.menuIcon.setOnClickListener {
                openLink(attendee?.calendly ?: "")
            }
        }
        // Private chat needs the event setting 1, the record's disable flag present and 0, and a
        // non-empty user id.
        if(settingsData.has_private_chat==1 && attendee?.disable_private_chat!=null
            && attendee?.disable_private_chat==0 && viewModel.userId.isNotEmpty()){

            // Only for another user's attendee record does this hand over to the invitation check
            // and return, which skips the hide below; every other path ends with the row gone.
            if(attendee?.id != viewModel.userId && userType == ViewType.ATTENDEES){

                checkForInvitationModeActive(settingsData)
                return
            }
        }
        binding.sendMessageLayout.setVisibility(View.GONE)
    }

    private fun bindSession(sessionData: ScheduleSessionData){

        // Inflated without a parent and appended to scheduleLayout at the end, so each call adds
        // one more row below the previous ones.
        val agendaBinding=AgendaItemBinding.inflate(LayoutInflater.from(requireContext()))

        // The time label is hidden here even though its text is still set two steps later; the
        // visible time is the range in timeText.
        agendaBinding.agendaTime.setVisibility(View.GONE)
        agendaBinding.addToCalendar.setVisibility(View.GONE)

        // Follows the static format flag on ScheduleFragment, so "HH:mm" gives 14:05 where "hh:mm
        // a" gives 02:05 PM.
        val outputFormat = if (ScheduleFragment.is24hourFormat) "HH:mm" else "hh:mm a"

        // Timestamps are in seconds and are multiplied by 1000 for Date, so 3600 becomes 3,600,000
        // ms; a null timestamp becomes 0.
        agendaBinding.agendaTime.setText(DateTimeUtils.formatWithPattern(Date((sessionData.start_time_timestamp ?:0L)*1000), outputFormat))

        agendaBinding.sessionTitle.setText(sessionData.title)

        // The stored colour has no leading "#", so one is prepended; a null colour falls back to
        // white.
        val category_color=if(sessionData.category_color!=null) "#"+sessionData.category_color else "#FFFFFF"

        agendaBinding.lineView.setBackgroundColor(Color.parseColor(category_color))

        val locationStr = DateTimeUtils.formatWithPattern(Date((sessionData.start_time_timestamp ?: 0L) * 1000), outputFormat) + " - " +DateTimeUtils.formatWithPattern( Date((sessionData.end_time_timestamp ?: 0L) * 1000), outputFormat)

        agendaBinding.timeText.setText(locationStr)

        // Rooms come from the static list on ScheduleFragment; a session whose room_id matches
        // none shows "Default Room".
        val selectedRooms = ScheduleFragment.allRoomList.filter { it.id == sessionData.room_id }

        val roomName = if (selectedRooms.isNotEmpty()) selectedRooms.firstOrNull()?.name else "Default Room"

        agendaBinding.roomText.setText(roomName)

        agendaBinding.root.setOnClickListener {
            navigateFromHome(ScheduleDetailFragment.newInstance(sessionData),"Schedule",false)
        }

        binding.scheduleLayout.addView(agendaBinding.root)


    }

    /**
     * URLUtil.isValidUrl needs a known scheme prefix, so text such as "example.com" without a
     * scheme fails and only the snackbar is shown.
     */
    private fun openLink(url:String){
        if (URLUtil.isValidUrl(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } else {
            showSnackBar("Invalid external link")
        }
    }

    /**
     * Inner class, so it reads the fragment's attendeeRVList and primaryColorString directly
     * instead of holding its own data.
     */
    inner class AttendeeAdapter() :
        RecyclerView.Adapter<AttendeeAdapter.MyViewHolder>() {

        var onItemClick: ((MenuItemsItem) -> Unit)? = null

        inner class MyViewHolder( val binding: AttendeeItemBinding): RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

            val binding = AttendeeItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)

            return MyViewHolder(
                binding
            )
        }


        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

            // Uses first(), which requires a non-empty first name.
            holder.binding.alphabet.setText("${attendeeRVList?.get(position)?.first_name?.first()}".uppercase())
            holder.binding.profileName.setText("${attendeeRVList?.get(position)?.first_name} ${attendeeRVList?.get(position)?.last_name}")

            if(!attendeeRVList?.get(position)?.photo.isNullOrEmpty()){

                holder.binding.profilePic.load(attendeeRVList?.get(position)?.photo)
                // Visibility is set in both branches because holders are recycled, and a row bound
                // without a photo would otherwise keep the initials when it is reused for a row
                // with one.
                holder.binding.profileAlphabet.visibility=View.GONE
            }else{
                holder.binding.profilePic.load(R.drawable.ic_circle_bg)

                holder.binding.profileAlphabet.setText("${attendeeRVList?.get(position)?.first_name?.first()}".uppercase() + "${attendeeRVList?.get(position)?.last_name?.first()}".uppercase())
                holder.binding.profileAlphabet.visibility=View.VISIBLE

                ImageViewCompat.setImageTintList(holder.binding.profilePic, ColorStateList.valueOf(Color.parseColor(primaryColorString)))



            }

        }

        override fun getItemCount(): Int {
            return attendeeRVList.size
        }


    }

    /**
     * Holds the same four chat flags as the fragment fields, with all of them false by default.
     */
    data class ChatButton(
        var startChat:Boolean=false,
        var alreadyRequested: Boolean=false,
        var acceptInvitation: Boolean=false,
        var sendInvitation: Boolean=false)


    /**
     * When invitation mode is 1 and the stored user id differs from the record, it asks the view
     * model for chat status. In every other case it marks startChat and shows the row at once. The
     * observer is registered in all cases.
     */
    private fun checkForInvitationModeActive(settingsData: SingleAppEventResponse?) {

        /**
         * Reads the logged-in user id stored under "MB_user_id"; the observer uses the same key
         * for the user's own attendee record.
         */
        val userId = viewModel?.preferenceRepository?.getStringValue("MB_user_id")
        if (settingsData?.has_private_chat_invitation_mode != null) {
            if (settingsData?.has_private_chat_invitation_mode == 1) {
                if (userId != attendee?.id) {
                    viewModel?.getAttendeeChatStatus()
                } else {
                    Timber.tag("ELSE").e("StartChat elseee")
                    startChat = true
                    binding.sendMessageLayout.visibility = View.VISIBLE
                }
            }else{
                Timber.tag("ELSE").e("StartChat elseee")
                startChat = true
                binding.sendMessageLayout.visibility = View.VISIBLE
            }
        }else{
            Timber.tag("ELSE").e("StartChat elseee")
            startChat = true
            binding.sendMessageLayout.visibility = View.VISIBLE
        }
        viewModel?.getChatStatusData()?.observe(this) {

            System.out.println("Attendees response: $it")

            if (it != null) {
                // Elvis binds tighter than the comparison, so a missing list counts as -1 and
                // fails. With friends [12, 40] and id "40", indexOf gives 1 and startChat is set;
                // toInt needs the id to be numeric text.
                if (it?.data?.friends?.indexOf(attendee?.id?.toInt()) ?: -1 > -1) {
                    startChat = true
                } else if (it?.data?.requested?.indexOf(attendee?.id?.toInt()) ?: -1 > -1) {
                    alreadyRequested = true
                } else if (it?.data?.pending?.indexOf(attendee?.id?.toInt()) ?: -1 > -1) {
                    acceptInvitation = true
                }else {
                    // The chain checks friends, then requested, then pending, and sets
                    // sendInvitation when none match, so each non-null response sets at least one
                    // flag.
                    sendInvitation = true
                }

                val attendeesJsonNew = viewModel?.getAttendeeData()
                System.out.println("Attendees json: $attendeesJsonNew")
                // The row is shown only if the user's own entry under "attendees" has
                // disable_private_chat equal to 0; a missing entry or a missing key keeps the
                // current visibility.
                if (attendeesJsonNew != null && attendeesJsonNew.has("attendees")) {
                    val _attendeeJson = attendeesJsonNew.getJSONObject("attendees")
                    val attendeeId =
                        viewModel.preferenceRepository.getStringValue("MB_user_id")
                    if (_attendeeJson.has(attendeeId ?: "")) {
                        val attendeeObj =
                            _attendeeJson.getJSONObject(attendeeId ?: "")
                        val isChatEnabled =
                            if (attendeeObj.has("disable_private_chat")) attendeeObj.optInt("disable_private_chat") == 0 else false
                        if (isChatEnabled) {
                            System.out.println("All conditions: $startChat, $alreadyRequested, $sendInvitation, $acceptInvitation")
                            // Because the response always set a flag, one of these branches always
                            // runs once chat is enabled; the order only decides which status tag
                            // is logged.
                            if (startChat) {
                                binding.sendMessageLayout.visibility = View.VISIBLE
                                Timber.tag("CHAT STATUS").e("StartChat")
                            } else if (alreadyRequested) {
                                binding.sendMessageLayout.visibility = View.VISIBLE
                                Timber.tag("CHAT STATUS").e("alreadyRequested")
                            } else if (sendInvitation) {
                                binding.sendMessageLayout.visibility = View.VISIBLE
                                Timber.tag("CHAT STATUS").e("sendInvitation")
                            } else if (acceptInvitation) {
                                binding.sendMessageLayout.visibility = View.VISIBLE
                                Timber.tag("CHAT STATUS").e("acceptInvitation")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showErrorMsg(){

    }

}
