/*
 * Shows one public chat room as a scrolling list of message bubbles and lets the user send text,
 * send a picked image, and edit, remove, copy, report or download messages. setUpViews first makes
 * sure the user directory is available, either from cache or through the view model's fetch.
 * processUserData then parses that directory into userData and calls getAllGlobalChats, which
 * subscribes to the room and refills attendeeRVList, the list SocialWallAdapter renders. A
 * long-press on a bubble runs through the adapter's callbacks to one of two action sheets, and
 * choosing Edit sets isEditMode and editingPostData, which the send button reads to decide between
 * editing and posting. A picked image goes from the picker result through addFileMessage, which
 * uploads it and then posts its download URL.
 */
package com.tortavia.app.ui.features.publicchat

import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.GalleryImageViewBinding
import com.tortavia.app.databinding.PublicChatItemBinding
import com.tortavia.app.databinding.ViewPublicChatBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.ui.settings.ProfileFragment
import com.tortavia.app.utils.EqualSpacingItemDecoration
import com.tortavia.app.utils.ImageRotate
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import com.tortavia.app.utils.libs.imagepicker.ImagePicker

import java.io.File
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * Chat state lives in plain fields on the fragment, and the inner adapter reads attendeeRVList,
 * userData, dateFormat and the colour strings directly, so changing any of them changes what the
 * next bind shows.
 */
class PublicChatFragment :
    BaseFragment<FeaturesViewModel, ViewPublicChatBinding>(ViewPublicChatBinding::inflate) {
    override fun onResume() {
        super.onResume()
    }

    /**
     * Read from the fragment's arguments, so each instance keeps its own. pageTitle labels the
     * toolbar.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    companion object {
        // Only this factory fills the "pageId" and "pageTitle" arguments. A fragment created
        // without arguments throws from requireArguments when pageId or pageTitle is read, and a
        // bundle lacking the keys reads as 0 and an empty string.
        fun newInstance(id:Int, title: String): PublicChatFragment {

            val myFragment = PublicChatFragment()
            myFragment.arguments = bundleOf("pageId" to id, "pageTitle" to title)
            return myFragment
        }
    }

    /**
     * Assigned in setUpViews and used by onBindViewHolder for message images, so the adapter must
     * not bind rows before setUpViews has run.
     */
    private lateinit var imgLoader: ImageLoader
    /**
     * isEditMode and editingPostData are set together by the "Edit Message" action; on send, only
     * the "id" entry of editingPostData is read.
     */
    var isEditMode = false
    var editingPostData: MutableMap<String, Any?>? = null // Tracks the post data for the message being edited
    var alphabetArr = arrayListOf<String>()
    /**
     * Message snapshots for the room, kept sorted by their "date" field in ascending order; the
     * adapter indexes this list directly by position.
     */
    var attendeeRVList = arrayListOf<DocumentSnapshot>()
    var adapter = SocialWallAdapter()
    /**
     * Replaced in setUpViews with the colours from settings before any bubble or tint uses them.
     */
    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    /**
     * User directory that getUser scans by id; processUserData appends to it rather than replacing
     * its contents.
     */
    var userData = arrayListOf<UserData>()
    /**
     * Date pattern used to format the day-separator text; it is read from the "MB_date_formats"
     * preference in setUpViews.
     */
    var dateFormat: String? = ""

    /**
     * Builds the view model from the activity's application; activity!! throws if the fragment is
     * not attached at this point.
     */
    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity!!.application)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        // Derived from the shared Coil loader with memory and disk caching enabled, so message
        // images that scroll back into view can be served from cache.
        imgLoader = coil.Coil.imageLoader(requireContext()).newBuilder()
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        // If the users cache file exists, processing starts at once. Otherwise the full user list
        // is requested and processing waits for eventModuleData to emit.
        if (viewModel.cacheManager.isFileExists(CacheUtils.USERS_DATA)) {
            processUserData()
        } else {
            val params = JSONObject()
            params.accumulate("users", "0")
            viewModel.getAllUsers(params)
            // The fragment is the lifecycle owner here. Each emission schedules processUserData
            // one second later, and that method reads viewModel.allUsersData instead of the
            // emitted value.
            viewModel.eventModuleData.observe(this){

                Handler(Looper.getMainLooper()).postDelayed({
                    processUserData()
                },1000)
            }
        }

        dateFormat = viewModel.preferenceRepository.getStringValue("MB_date_formats")
        val settingsData = viewModel.settingsData

        // The colours are read once; bubbles and tints bound later use these strings.
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true, 0, true)
        // The toolbar's search icon is reused as a menu button and tinted with the text colour.
        binding.toolbarLayout.searchIcon.setImageResource(R.drawable.fa_three_dots)
        ImageViewCompat.setImageTintList(
            binding.toolbarLayout.searchIcon,
            ColorStateList.valueOf(Color.parseColor(textColorString))
        )

        binding.toolbarLayout.searchIcon.setOnClickListener {
            ActionSheet.createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Edit Profile")
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {
                    }

                    // Index 0 matches the first title passed to setOtherButtonTitles ("Edit
                    // Profile"); the cancel button does not come through this method.
                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                        when (index) {
                            0 -> {
                                navigateFromHome(ProfileFragment(), "Chat", false)
                            }
                        }
                    }

                }).show()
        }
        binding.attendeeRV.setBackgroundColor(Color.parseColor("#ECECEC"))
        binding.attendeeRV.addItemDecoration(EqualSpacingItemDecoration(16, 1))
        binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
        binding.attendeeRV.adapter = adapter
        // Opens a full-screen dialog showing the tapped image through the default Coil loader. The
        // local binding shadows the fragment's binding, and if context is null the dialog is null
        // and nothing is shown.
        adapter.onItemClick = { imagePath ->
            val dialog: Dialog? = context?.let { Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) }
            val binding = GalleryImageViewBinding.inflate(LayoutInflater.from(context))
            binding.closeIcon.setOnClickListener {
                dialog?.dismiss()
            }
            Coil.imageLoader(binding.postImage.context).enqueue(
                ImageRequest.Builder(binding.postImage.context)
                    .data(imagePath)
                    .target(binding.postImage)
                    .build()
            )
            dialog?.setContentView(binding.root)
            dialog?.show()
        }

        adapter.onMyChatLongClick = { data ->
            showMyChatClickDialog(data)
        }

        adapter.onOtherChatLongClick = { data ->
            showOtherChatClickDialog(data)
        }

        // Blank input is ignored. Otherwise the text is trimmed before sending, so "  hi " is sent
        // as "hi" while "   " sends nothing.
        binding.sendButton.setOnClickListener {
            if (binding.chatEdt.text?.isNotBlank() == true) {
                val msg = binding.chatEdt.text.toString().trim()
                // The flag is cleared before the edit call, so the next send posts a new message.
                // A non-String id reaches editChat as null because of the safe cast.
                if (isEditMode) {
                    // Update the existing message
                    isEditMode = false
                    val msgId = editingPostData?.get("id")
                    viewModel.editChat("global_chat_room", msg, msgId as? String)
                    binding.chatEdt.text?.clear()
                    binding.editCloseIcon.visibility = View.GONE
                } else {
                    viewModel.addTextMessage(msg)
                    binding.chatEdt.text?.clear()
                    hideKeyboard()
                }

            }
        }

        // The picker returns through startForProfileImageResult, which uploads the chosen image.
        binding.sendImage.setOnClickListener {
            ImagePicker.with(this)
                .compress(1024)
                .maxResultSize(1080, 1080)
                .createIntent { intent ->
                    startForProfileImageResult.launch(intent)
                }
        }
    }

    /**
     * allUsersData is a JSON object keyed per user; the "is_deleted_items" and "version" entries
     * are skipped. Each other entry's object value goes into an array that Gson parses into
     * UserData. For example, {"12":{…},"version":1} yields a one-element array.
     */
    private fun processUserData(){
        val usersData = viewModel.allUsersData
        val filteredUsersData = JSONArray()

        val keys = usersData?.keys()
        while (keys?.hasNext() == true) {
            val key = keys.next()
            if (key != "is_deleted_items" && key != "version") {
                if (usersData?.has(key) == true) {
                    filteredUsersData.put(usersData.optJSONObject(key))
                }
            }
        }
        val response: Array<UserData> = Gson().fromJson(filteredUsersData.toString(), Array<UserData>::class.java)
        val data = response.toList()
        // The parsed users are appended, so a second run adds the same users again.
        userData.addAll(data)
        // Chats are loaded only after users, so getUser can resolve names and photos on the first
        // bind.
        getAllGlobalChats()
    }

    /**
     * Each callback from getGlobalChatRef replaces the list contents, sorts by "date" with missing
     * or non-Long dates counted as 0 (so those rows come first), and redraws everything. The
     * loading indicator is hidden only while the fragment is attached.
     */
    fun getAllGlobalChats() {
        viewModel.getGlobalChatRef { attendees ->
            attendeeRVList.clear()
            attendeeRVList.addAll(attendees)
            if (attendeeRVList.size > 1) {
                attendeeRVList.sortBy { it.data?.get("date") as? Long ?: 0L }
            }
            adapter.notifyDataSetChanged()
            if (isAdded) (requireActivity() as? HomeActivity)?.showLoading(false)
            // An empty room shows the placeholder. Otherwise the list scrolls to the last index,
            // which after the ascending sort is the newest message.
            if (attendeeRVList.isEmpty()) {
                binding.emptyLayout.emptyText.text = "There are no messages yet. Start conversation now."
                binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
                binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_public_chat)
            } else {
                binding.emptyLayout.emptyLayout.visibility = View.GONE
                binding.attendeeRV.scrollToPosition(attendeeRVList.size - 1)
            }
        }
    }

    /**
     * Uploads to "<collection>/<millis>_<name>", with slashes stripped from the name. A
     * path-derived name "/pic.jpg" becomes "pic.jpg", and a null name becomes the text "null". The
     * message is posted only after both the upload and the download-URL lookup succeed; if either
     * fails, nothing is posted.
     */
    private fun addFileMessage(chatCollection: String, imageUri: Uri) {
        val filePath = "${chatCollection}/"
        val imageRef =
            viewModel.firebaseStorageRef.child("$filePath${Date().time}_${getFileName(requireContext(), imageUri)?.replace("/","")}")
        val uploadTask = imageRef.putFile(imageUri)
        uploadTask.addOnSuccessListener {
            uploadTask.snapshot.storage.downloadUrl.addOnSuccessListener {
                val imgPath = it.toString()
                viewModel.addPublicChatImageMessage(chatCollection,imgPath)
            }
        }
    }

    /**
     * For content URIs this returns the DISPLAY_NAME column of the first row, and use closes the
     * cursor. If there is no row or the scheme differs, it falls back to the path from its last
     * '/' onward. For example, "/x/pic.jpg" gives "/pic.jpg", with the slash kept.
     */
    private fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null

        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    val displayNameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    return it.getString(displayNameIndex)
                }
            }
        }

        val path = uri.path
        if (path != null) {
            val cut = path.lastIndexOf('/')
            result = path.substring(cut)
        }

        return result
    }

    /**
     * Inner class, so it reads the fragment's attendeeRVList, userData, dateFormat, colours and
     * viewModel directly.
     */
    inner class SocialWallAdapter() :
        RecyclerView.Adapter<SocialWallAdapter.MyViewHolder>() {

        /**
         * Set by setUpViews; while a callback is null, the matching tap or long-press does
         * nothing.
         */
        var onItemClick: ((String) -> Unit)? = null
        var onMyChatLongClick: ((MutableMap<String, Any?>?) -> Unit)? = null
        var onOtherChatLongClick: ((MutableMap<String, Any?>?) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                PublicChatItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Each row is compared with the row before it; row 0 compares with itself. data!! throws
         * for a snapshot without data, and the casts require a "reported" map holding a "users"
         * list.
         */
        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val index = if (position != 0) position - 1 else position
            val previousData = attendeeRVList[index].data
            val data = attendeeRVList[position].data!!
            val reportList = (data["reported"] as HashMap<*, *>)["users"] as ArrayList<*>

            // Logs every bound message at error level under the "Social" tag.
            Timber.tag("Social").e(data.toString())

            val previousPostTimestamp = previousData?.get("date") as? Long
            val currentPostTimestamp = data["date"] as? Long
            // Both timestamps are formatted with the same day pattern, and a missing date counts
            // as epoch 0. Comparing the two strings decides whether a day separator is needed.
            val date1 = DateTimeUtils.formatWithPattern(Date(previousPostTimestamp ?: 0), dateFormat)
            val date2 = DateTimeUtils.formatWithPattern(Date(currentPostTimestamp ?: 0), dateFormat)
            // userId is stored as a Long and matched by its string form; a missing id becomes
            // "null" and matches no user. The name joins designation, first and last name, each
            // followed by a space, so "Dr", "Ana" and "" give "Dr Ana ".
            val userName = getUser(((data["userId"] as? Long).toString()))
            val userNameStr = StringBuilder().apply {
                userName?.designation?.let {
                    if (it.isNotEmpty()) {
                        append("$it ")
                    }
                }
                userName?.first_name?.let {
                    if (it.isNotEmpty()) {
                        append("$it ")
                    }
                }
                userName?.last_name?.let {
                    if (it.isNotEmpty()) {
                        append("$it ")
                    }
                }
            }.toString()
            holder.binding.chatdetails.text = "$userNameStr ${
                DateTimeUtils.formatWithPattern(
                    Date(currentPostTimestamp ?: 0), "HH:mm")}"

            // The separator shows on the first row or when the formatted day changes. For example,
            // a message at 23:50 followed by one at 00:10 the next day gets a separator showing
            // the new day.
            if(position==0 || date1!=date2){
                holder.binding.dateSeparatorLayout.visibility = View.VISIBLE
                holder.binding.dateSeparator.text = date2
            }else{
                holder.binding.dateSeparatorLayout.visibility = View.GONE
            }

            // A message counts as the user's own when the string form of its userId equals
            // viewModel.userId. Own messages use the right-hand bubble in the primary colour;
            // others use the left bubble in white.
            if ((data["userId"] as? Long).toString() == viewModel.userId) {
                holder.binding.leftChatView.visibility = View.GONE
                holder.binding.rightChatView.visibility = View.VISIBLE
                holder.binding.rightCardView.setCardBackgroundColor(Color.parseColor(primaryColorString))
                holder.binding.rightChatdetails.text = "$userNameStr ${
                    DateTimeUtils.formatWithPattern(
                        Date(currentPostTimestamp ?: 0), "HH:mm")}"
                val rightProfilePic = holder.binding.rightProfilePic
                Coil.imageLoader(rightProfilePic.context).enqueue(
                    ImageRequest.Builder(rightProfilePic.context)
                        .data(userName?.photo)
                        .target(rightProfilePic)
                        .error(R.drawable.ic_user_circle)
                        .build()
                )
                // Text and image rows each set all three views. The "reported" label appears only
                // when the current user's id is in the message's reported users list.
                when (data["type"] as? String) {
                    "text" -> {
                        holder.binding.rightChatImage.visibility = View.GONE
                        holder.binding.rightReportedTV.visibility = View.GONE
                        holder.binding.rightChatText.visibility = View.VISIBLE
                        holder.binding.rightChatText.text = data["text"] as? String
                        if(reportList.contains(viewModel.userId)) holder.binding.rightReportedTV.visibility = View.VISIBLE
                    }
                    "image" -> {
                        holder.binding.rightChatImage.visibility = View.VISIBLE
                        holder.binding.rightChatText.visibility = View.GONE
                        holder.binding.rightReportedTV.visibility = View.GONE
                        val imageUrl = data["imgUrl"] as? String
                        imgLoader.enqueue(
                            ImageRequest.Builder(holder.binding.rightChatImage.context)
                                .data(imageUrl)
                                .target(holder.binding.rightChatImage)
                                .crossfade(true)
                                .placeholder(R.drawable.ic_image)
                                .build()
                        )
                        if(reportList.contains(viewModel.userId)) holder.binding.rightReportedTV.visibility = View.VISIBLE
                    }
                }
                // A tap opens the full-screen viewer only for image messages that have a URL.
                holder.binding.rightCardView.setOnClickListener {
                    if (data["type"] as? String == "image") {
                        val imageUrl = data["imgUrl"] as? String
                        imageUrl?.let { it1 -> onItemClick?.invoke(it1) }
                    }
                }
                // If the current user already reported the message, the long-press shows a
                // snackbar and returns false, leaving the event unconsumed; otherwise it opens the
                // own-message sheet.
                holder.binding.rightCardView.setOnLongClickListener {
                    if (!reportList.contains(viewModel.userId)) {
                        onMyChatLongClick?.invoke(data)
                        true
                    } else {
                        showSnackBar("You have reported this message")
                        false
                    }
                }
            } else {
                holder.binding.leftChatView.visibility = View.VISIBLE
                holder.binding.rightChatView.visibility = View.GONE
                holder.binding.leftCardView.setCardBackgroundColor(Color.WHITE)
                holder.binding.chatdetails.text = "$userNameStr ${
                    DateTimeUtils.formatWithPattern(
                        Date(currentPostTimestamp ?: 0), "HH:mm")}"
                val profilePic = holder.binding.profilePic
                Coil.imageLoader(profilePic.context).enqueue(
                    ImageRequest.Builder(profilePic.context)
                        .data(userName?.photo)
                        .target(profilePic)
                        .error(R.drawable.ic_user_circle)
                        .build()
                )
                when (data["type"] as? String) {
                    "text" -> {
                        holder.binding.chatImage.visibility = View.GONE
                        holder.binding.leftReportedTV.visibility = View.GONE
                        holder.binding.chatText.visibility = View.VISIBLE
                        holder.binding.chatText.text = data["text"] as? String
                        if(reportList.contains(viewModel.userId)) holder.binding.leftReportedTV.visibility = View.VISIBLE
                    }
                    "image" -> {
                        holder.binding.chatText.visibility = View.GONE
                        holder.binding.leftReportedTV.visibility = View.GONE
                        holder.binding.chatImage.visibility = View.VISIBLE
                        val imageUrl = data["imgUrl"] as? String
                        imgLoader.enqueue(
                            ImageRequest.Builder(holder.binding.chatImage.context)
                                .data(imageUrl)
                                .target(holder.binding.chatImage)
                                .crossfade(true)
                                .placeholder(R.drawable.ic_image)
                                .build()
                        )
                        if(reportList.contains(viewModel.userId)) holder.binding.leftReportedTV.visibility = View.VISIBLE
                    }
                }
                holder.binding.leftCardView.setOnClickListener {
                    if (data["type"] as? String == "image") {
                        val imageUrl = data["imgUrl"] as? String
                        imageUrl?.let { it1 -> onItemClick?.invoke(it1) }
                    }
                }
                // The same report check as on the right-hand bubble, but it opens the sheet for
                // other users' messages, which offers no edit or remove.
                holder.binding.leftCardView.setOnLongClickListener {
                    if (!reportList.contains(viewModel.userId)) {
                        onOtherChatLongClick?.invoke(data)
                        true
                    } else {
                        showSnackBar("You have reported this message")
                        false
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return attendeeRVList.size
        }

        inner class MyViewHolder(val binding: PublicChatItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * Returns "first last" for the first user with a matching id, falls back to the title when
         * first_name is null, and returns "NA" when there is no title or no match.
         */
        private fun getUserName(userId: String): String {
            val userInfo = userData.filter { it.id.toString() == userId }
            if (userInfo.isNotEmpty()) {
                val user = userInfo[0]
                return if(user.first_name != null){
                    user.first_name+" "+user.last_name
                }else if(user.title != null){
                    user.title
                }else "NA"
            }
            return "NA"
        }

        /**
         * Linear scan on each bind; returns the first user whose id string equals userId, or null
         * when none matches.
         */
        private fun getUser(userId: String): UserData? {
            val userInfo = userData.filter { it.id.toString() == userId }
            if (userInfo.isNotEmpty()) {
                val user = userInfo[0]
                return user
            }
            return null
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult? ->
            val resultCode = result!!.resultCode
            val data = result.data

            when (resultCode) {
                Activity.RESULT_OK -> {
                    //Image Uri will not be null for RESULT_OK
                    val fileUri = data?.data
                    // The URI returned by ImageRotate's getRotatedImage is stored in imageUri and
                    // uploaded to "global_chat_room".
                    imageUri = ImageRotate(activity).getRotatedImage(fileUri!!)
                    addFileMessage("global_chat_room",imageUri!!)
                }
                // A picker error shows the library's error text. Any other non-OK code, including
                // a user cancel, shows "Task Cancelled".
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(
                        requireContext(),
                        ImagePicker.getError(data),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    Toast.makeText(requireContext(), "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }
    /**
     * Written only by the picker result handler, right before the upload.
     */
    private var imageUri: Uri? = null

    /**
     * The close-icon listener is set again on every call; tapping it leaves edit mode and clears
     * the field. Menu indexes follow the title order: for images Download=0, Remove=1, Report=2;
     * for text Edit=0, Remove=1, Copy=2, Report=3.
     */
    private fun showMyChatClickDialog(data: MutableMap<String, Any?>?) {
        binding.editCloseIcon.setOnClickListener {
            binding.chatEdt.text?.clear()
            binding.editCloseIcon.visibility = View.GONE
            isEditMode = false
        }
        if(data?.get("type") as? String == "image") {
            ActionSheet.createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Download Image","Remove Message","Report Message")
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {

                    }

                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                        when (index) {
                            0 -> {
                                downloadImageToGallery((data?.get("imgUrl") as? String).toString())
                            }

                            1 -> {
                                val msgId = data?.get("id") as? String
                                viewModel.removeChat("global_chat_room", msgId)
                            }

                            2 ->{
                                showSnackBar("Message reported")
                                // The snackbar appears before the report call. The hard cast
                                // throws if the message has no String "id".
                                viewModel.reportChat(data?.get("id") as String, viewModel.userId)
                            }
                        }
                    }

                })
                .show()
        }else {
            ActionSheet.createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Edit Message", "Remove Message", "Copy Message","Report Message")
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {

                    }

                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                        when (index) {
                            // Loads the message text into the input, shows a close icon tinted
                            // with the primary colour and enters edit mode. The next send then
                            // calls editChat with this message's id.
                            0 -> {
                                val text = data?.get("text") as? String
                                binding.chatEdt.setText(text)
                                binding.editCloseIcon.visibility = View.VISIBLE
                                ImageViewCompat.setImageTintList(
                                    binding.editCloseIcon,
                                    ColorStateList.valueOf(Color.parseColor(primaryColorString))
                                )
                                isEditMode = true
                                editingPostData = data
                            }

                            1 -> {
                                val msgId = data?.get("id") as? String
                                viewModel.removeChat("global_chat_room", msgId)
                            }

                            2 -> {
                                val clipboard: ClipboardManager =
                                    activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip: ClipData =
                                    ClipData.newPlainText("Chat", data?.get("text") as? String)
                                clipboard.setPrimaryClip(clip)
                                showSnackBar("Copied to clipboard")
                            }

                            3 -> {
                                showSnackBar("Message reported")
                                viewModel.reportChat(data?.get("id") as String, viewModel.userId)
                            }
                        }
                    }

                })
                .show()
        }
    }

    /**
     * Other users' messages offer no edit or remove. Images map Download=0 and Report=1; text maps
     * Copy=0 and Report=1.
     */
    private fun showOtherChatClickDialog(data: MutableMap<String, Any?>?) {
        if(data?.get("type") as? String == "image") {
            ActionSheet.createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Download Image", "Report Message")
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {

                    }

                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                        when (index) {
                            0 -> {
                                downloadImageToGallery((data?.get("imgUrl") as? String).toString())
                            }

                            1 -> {
                                showSnackBar("Message reported")
                                viewModel.reportChat(data?.get("id") as String, viewModel.userId)
                            }
                        }
                    }

                })
                .show()
        }else{
            ActionSheet.createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles("Copy Message","Report Message")
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onDismiss(actionSheet: ActionSheet?, isCancel: Boolean) {

                    }

                    override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
                        when (index) {
                            0 -> {
                                val clipboard: ClipboardManager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                val clip: ClipData = ClipData.newPlainText("Chat", data?.get("text") as? String)
                                clipboard.setPrimaryClip(clip)
                                showSnackBar("Copied to clipboard")
                            }

                            1 ->{
                                showSnackBar("Message reported")
                                viewModel.reportChat(data?.get("id") as String, viewModel.userId)
                            }
                        }
                    }

                })
                .show()
        }
    }

    /**
     * Shared by the polling thread: a toast appears only when the status text differs from the
     * last one shown. Because these are fragment fields, overlapping downloads share them.
     */
    var msg: String? = ""
    var lastMsg = ""
    /**
     * The file name comes from the URL's decoded last path segment, cut after its last '/'. For
     * example, a segment "a%2Fb.jpg" decodes to "a/b.jpg" and gives "b.jpg". The download may use
     * Wi-Fi or mobile data but not roaming.
     */
    private fun downloadImageToGallery(imgUrl: String) {
        val directory = File(Environment.DIRECTORY_DOWNLOADS)

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val dm = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(imgUrl)
        val fileName = downloadUri.lastPathSegment?.substringAfterLast("/")
            ?: imgUrl.substring(imgUrl.lastIndexOf("/") + 1)
        val appContext = requireContext().applicationContext
        val request = DownloadManager.Request(downloadUri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(fileName)
                .setDescription("")
                .setDestinationInExternalPublicDir(
                    directory.toString(),
                    fileName
                )
        }

        // enqueue returns the id that the query filters on, so the polling below follows only this
        // download.
        val downloadId = dm.enqueue(request)

        val query = DownloadManager.Query().setFilterById(downloadId)
        // Queries repeatedly on a background thread, with no pause. It stops when the row
        // disappears or the status becomes successful or failed, and each step closes its cursor.
        Thread {
            var downloading = true
            while (downloading) {
                val cursor: Cursor = dm.query(query)
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    break
                }

                val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Stop polling once the download has finished, successfully or not
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    downloading = false
                }
                msg = statusMessage(fileName, directory, cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)))
                if (msg != lastMsg) {
                    val toastMsg = msg
                    // The toast runs on the UI thread with the application context, so it does not
                    // need the fragment to still be attached.
                    ThreadUtils.runOnUiThread {
                        Toast.makeText(appContext, toastMsg, Toast.LENGTH_SHORT).show()
                    }
                    lastMsg = msg ?: ""
                }
                cursor.close()
            }
        }.start()
    }

    /**
     * Maps a DownloadManager status to the toast text. On success it names the directory and file
     * name. Unknown codes get a generic message.
     */
    private fun statusMessage(fileName: String, directory: File, status: Int): String {
        var msg = ""
        msg = when (status) {
            DownloadManager.STATUS_FAILED -> "Download has been failed, please try again"
            DownloadManager.STATUS_PAUSED -> "Paused"
            DownloadManager.STATUS_PENDING -> "Pending"
            DownloadManager.STATUS_RUNNING -> "Downloading..."
            DownloadManager.STATUS_SUCCESSFUL -> "Image downloaded successfully in $directory" + File.separator + fileName
            else -> "There's nothing to download"
        }
        return msg
    }

    private fun showErrorMsg() {
    }

}
