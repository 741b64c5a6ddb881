/*
 * Shows one private chat room between the signed-in user and one attendee, with a live message
 * list, sending and editing, and mute and block controls. setUpViews decodes the room from the
 * fragment's arguments and loads the user directory from cache or from the network. If the room
 * data is missing, it fetches the room settings first. It then subscribes to the room's messages,
 * refills messageRVList on every snapshot and asks ChatsAdapter to redraw from that shared list.
 * Toolbar and long-press action sheets call the repository directly, and onDestroyView removes the
 * chat listeners.
 */
package com.tortavia.app.ui.features.privatemessage

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.ImageLoader
import coil.load
import coil.request.CachePolicy

import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.PrivateMessageData
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.PublicChatItemBinding
import com.tortavia.app.databinding.ViewPublicChatBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.EqualSpacingItemDecoration
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.datetime.DateTimeUtils

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

import timber.log.Timber

/**
 * All chat state lives in fields of the fragment, which both the setUpViews callbacks and the
 * inner ChatsAdapter read directly. The adapter keeps no list of its own, so each change to
 * messageRVList is followed by notifyDataSetChanged.
 */
class ChattingFragment :
    BaseFragment<FeaturesViewModel, ViewPublicChatBinding>(ViewPublicChatBinding::inflate) {
    /**
     * Built in setUpViews from Coil's shared loader, with memory and disk caching turned on.
     */
    private var imgLoader: ImageLoader? = null

    /**
     * Set to true by ChatsAdapter.editMessage and cleared by sendMessage or the edit close icon.
     * While it is true, the send button changes the message in editingPostData instead of posting
     * a new one.
     */
    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged", "CommitTransaction")
    var isEditMode: Boolean = false
    /**
     * The message map chosen for editing. Only its "id" entry is read when the edited text is
     * sent.
     */
    var editingPostData: Map<String, Any>? = null
    var alphabetArr: ArrayList<String> = arrayListOf()
    /**
     * Message documents in the order the snapshot delivers them. The list is cleared and refilled
     * on every snapshot, so its last element is the newest row shown and the one the "seen" and
     * removal logic looks at.
     */
    var messageRVList: ArrayList<HashMap<String, Any>> = arrayListOf()
    var adapter: ChatsAdapter = ChatsAdapter()
    /**
     * Replaced in setUpViews by values from the view model's settings. The adapter and editMessage
     * parse primaryColorString into a colour.
     */
    var primaryColorString: String = "489FDF"
    var textColorString: String = "489FDF"
    /**
     * Cached mute and block state, filled by repository callbacks and flipped by the toolbar
     * action sheet. The sheet picks its button titles from these values when it opens.
     */
    var isRoomMuted: Boolean = false
    var isBlocked: Boolean = false

    /**
     * Decoded from the "msgData" argument in setUpViews, and replaced with a new instance when the
     * room settings have to be fetched.
     */
    var msgData: PrivateMessageData? = null
    /**
     * Read from the arguments on every access, so it needs the bundle that newInstance sets. It is
     * passed to getPrivateMessagesRef on each subscription.
     */
    val amIReadLastMessage get() = requireArguments().getBoolean("amIReadLastMessage")

    companion object {
        /**
         * The room data and read flag go into the fragment's arguments, so every instance keeps
         * its own room, also when the system recreates it. setUpViews reads the room data.
         */
        fun newInstance(roomDataLocal: PrivateMessageData, amIReadLastMessageLocal: Boolean):
                ChattingFragment {
            return ChattingFragment().apply {
                // Gson turns the room data into a JSON string so it fits in a Bundle, and
                // setUpViews turns it back with the same class.
                arguments = bundleOf("msgData" to Gson().toJson(roomDataLocal), "amIReadLastMessage" to amIReadLastMessageLocal)
            }
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The factory is built from the application, and the view model is scoped to this
        // fragment, so it lives only as long as the fragment.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    /**
     * Filled by processUserData and searched by id in the adapter's lookup helpers.
     */
    var userData: ArrayList<UserData> = arrayListOf()
    /**
     * Set once the room's "roomId" entry is known. sendMessage refuses to post while it is still
     * empty.
     */
    var roomId: String = ""
    /**
     * Date pattern from preferences, used by the adapter to decide where day separators go.
     */
    var dateFormat: String? = ""

    override fun setUpViews() {
        super.setUpViews()
        // The loading indicator is shown only while the fragment is attached, and it is hidden
        // again once the room listeners are registered.
        if (isAdded) {
            (requireActivity() as? HomeActivity)?.showLoading(true)
        }
        // Rebuilds the room object from the JSON string that newInstance stored.
        msgData = Gson().fromJson(requireArguments().getString("msgData"), PrivateMessageData::class.java)
        println("Msgdata: $msgData")
        dateFormat = viewModel.preferenceRepository.getStringValue("MB_date_formats")
        imgLoader = coil.Coil.imageLoader(requireContext())
            .newBuilder()
            .memoryCachePolicy(CachePolicy.ENABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .build()
        // Uses the cached user directory if the file exists. Otherwise it requests all users, and
        // each emission of eventModuleData schedules processUserData on the main thread one second
        // later.
        if (viewModel.cacheManager.isFileExists(CacheUtils.USERS_DATA)) {
            processUserData()
        } else {
            val config = JSONObject()
            config.accumulate("users", "0")
            viewModel.getAllUsers(config)
            viewModel.eventModuleData.observe(viewLifecycleOwner) {
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { processUserData() }, 1000)
            }
        }
        // Both branches run the same subscription steps. The first one fetches the room settings
        // before it can read the room id, and the second one reads the id from the room data it
        // already has.
        if (msgData?.roomData == null) {
            // The callback builds a new PrivateMessageData that keeps the attendee and takes the
            // fetched settings map as its room data.
            viewModel.getChatRoomSettings(viewModel.userId, msgData) { data ->
                msgData = PrivateMessageData(msgData?.attendee, data as HashMap<String, Any>?)
                roomId = (msgData?.roomData?.get("roomId") as? String).toString()
                // Each snapshot replaces the whole list rather than merging changes into it.
                viewModel.getPrivateMessagesRef(roomId, amIReadLastMessage) { snapshot ->
                    messageRVList.clear()
                    if (snapshot.documents.size > 0) {
                        // The room snapshot decides the "Seen" label. seen becomes true only when
                        // the newest row was sent by this user and the attendee's
                        // last_read_message equals the room's lastMessageId. For example,
                        // lastMessageId "m9" and an attendee entry with last_read_message "m9"
                        // give true, while "m8" gives false. If the newest row is the attendee's,
                        // seen keeps its old value.
                        viewModel.firebaseRepository.getRoomDataSnapshot(roomId) { data ->
                            msgData?.roomData = data
                            val lastReadMessage = (msgData?.roomData?.get(msgData?.attendee?.id)
                                    as? HashMap<*, *>)?.get("last_read_message") as? String
                            val lastMessageId = msgData?.roomData?.get("lastMessageId") as? String
                            if (messageRVList.size > 0) {
                                if ((messageRVList.last()["sender_id"] as? Long) == viewModel.userId.toLongOrNull()) {
                                    seen = lastReadMessage == lastMessageId
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                        // Copies each document's data into the list and skips documents whose data
                        // is null.
                        val size = snapshot.documents.size
                        for (i in 0..<size) {
                            val docData = snapshot.documents[i].data
                            if (docData != null) {
                                messageRVList.add(docData as HashMap<String, Any>)
                            }
                        }
                        adapter.notifyDataSetChanged()
                        // Jumps to the newest row after each refill.
                        binding.attendeeRV.scrollToPosition(messageRVList.size - 1)
                        updateLastMessageSeen(msgData?.attendee?.id.toString())
                        // Hides the empty-state layout when at least one message was added.
                        shoeEmptyScreen(messageRVList.size > 0)
                    } else {
                        adapter.notifyDataSetChanged()
                        shoeEmptyScreen(messageRVList.size > 0)
                    }
                }
                // Keeps isRoomMuted current for the toolbar menu, and treats a null result as not
                // muted.
                viewModel.firebaseRepository.getStatusRoomMute(
                    roomId,
                    viewModel.userId
                ) { muted ->
                    isRoomMuted = muted ?: false
                }
                // Blocking is checked in both directions. The first call, with the attendee id
                // before the user id, sets isBlocked. Only if that is false does a second call
                // check the reverse order, and a true result there hides the list and input
                // without changing isBlocked, so the menu still offers "Block".
                viewModel.firebaseRepository.isBlocked(
                    roomId,
                    msgData?.attendee?.id ?: "0",
                    viewModel.userId
                ) { blocked ->
                    isBlocked = blocked ?: false
                    if (!isBlocked) {
                        viewModel.firebaseRepository.isBlocked(
                            roomId,
                            viewModel.userId,
                            msgData?.attendee?.id ?: "0"
                        ) { blocked ->
                            if (blocked == true) {
                                checkAndUpdateBlocked(true)
                            }
                        }
                    } else {
                        checkAndUpdateBlocked(isBlocked)
                    }
                }
                // Runs right after the listeners are registered, not when the first data arrives.
                if (isAdded) {
                    (requireActivity() as? HomeActivity)?.showLoading(false)
                }
            }
        } else {
            // Same subscription steps as the branch above, with the room id taken from the room
            // data passed in.
            roomId = (msgData?.roomData?.get("roomId") as? String).toString()
            viewModel.getPrivateMessagesRef(roomId, amIReadLastMessage) { snapshot ->
                messageRVList.clear()
                if (snapshot.documents.size > 0) {
                    viewModel.firebaseRepository.getRoomDataSnapshot(roomId) { data ->
                        msgData?.roomData = data
                        val lastReadMessage = (msgData?.roomData?.get(msgData?.attendee?.id)
                                as? HashMap<*, *>)?.get("last_read_message") as? String
                        val lastMessageId = msgData?.roomData?.get("lastMessageId") as? String
                        if (messageRVList.size > 0) {
                            if ((messageRVList.last()["sender_id"] as? Long) == viewModel.userId.toLongOrNull()) {
                                seen = lastReadMessage == lastMessageId
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                    val size = snapshot.documents.size
                    for (i in 0..<size) {
                        val docData = snapshot.documents[i].data
                        if (docData != null) {
                            messageRVList.add(docData as HashMap<String, Any>)
                        }
                    }
                    adapter.notifyDataSetChanged()
                    binding.attendeeRV.scrollToPosition(messageRVList.size - 1)
                    updateLastMessageSeen(msgData?.attendee?.id.toString())
                    shoeEmptyScreen(messageRVList.size > 0)
                } else {
                    adapter.notifyDataSetChanged()
                    shoeEmptyScreen(messageRVList.size > 0)
                }
            }
            viewModel.firebaseRepository.getStatusRoomMute(roomId, viewModel.userId) { muted ->
                isRoomMuted = muted ?: false
            }
            viewModel.firebaseRepository.isBlocked(
                roomId,
                msgData?.attendee?.id ?: "0",
                viewModel.userId
            ) { blocked ->
                isBlocked = blocked ?: false
                if (!isBlocked) {
                    viewModel.firebaseRepository.isBlocked(
                        roomId,
                        viewModel.userId,
                        msgData?.attendee?.id ?: "0"
                    ) { blocked ->
                        if (blocked == true) {
                            checkAndUpdateBlocked(true)
                        }
                    }
                } else {
                    checkAndUpdateBlocked(isBlocked)
                }
            }
            if (isAdded) {
                (requireActivity() as? HomeActivity)?.showLoading(false)
            }
        }
        val settingsData = viewModel.settingsData
        // The toolbar title is the attendee's first and last name joined by a space.
        setUpToolbar(
            "${msgData?.attendee?.first_name} ${msgData?.attendee?.last_name}",
            binding.toolbarLayout,
            settingsData,
            hasSearch = true,
            showAvatar = true
        )
        // Shows the attendee's photo when a non-empty URL exists, and the avatar placeholder
        // otherwise.
        if (msgData?.attendee?.photo != null &&
            msgData?.attendee?.photo?.isEmpty() == false
        ) {
            binding.toolbarLayout.chatterPic.visibility = View.VISIBLE
            binding.toolbarLayout.chatterPic.load(msgData?.attendee?.photo)
        } else {
            binding.toolbarLayout.chatterAvatar.visibility = View.VISIBLE
        }
        // The search icon is reused as a menu button that opens the mute and block action sheet.
        binding.toolbarLayout.searchIcon.setImageResource(R.drawable.fa_three_dots)
        binding.toolbarLayout.searchIcon.setOnClickListener {
            ActionSheet
                .createBuilder(requireContext(), childFragmentManager)
                .setCancelButtonTitle("Cancel")
                .setOtherButtonTitles(
                    if (isRoomMuted) "Unmute" else "Mute",
                    if (isBlocked) "Unblock" else "Block"
                )
                .setListener(object : ActionSheet.ActionSheetListener {
                    override fun onOtherButtonClick(actionSheet: ActionSheet, index: Int) {
                        // Button 0 toggles mute and button 1 toggles block. Each sends the
                        // opposite of the cached state to the repository and then flips the local
                        // flag without waiting for a result.
                        if (index == 0) {
                            viewModel.firebaseRepository.muteRoom(
                                roomId,
                                viewModel.userId,
                                !isRoomMuted
                            )
                            isRoomMuted = !isRoomMuted
                        } else {
                            viewModel.firebaseRepository.blockContact(
                                roomId, viewModel.userId,
                                msgData?.attendee?.id ?: "0",
                                !isBlocked
                            )
                            isBlocked = !isBlocked
                            // Hides or shows the list and input at once, to match the new block
                            // state.
                            checkAndUpdateBlocked(isBlocked)
                        }
                    }

                    override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
                    }
                }).show()
        }
        primaryColorString = viewModel.getPrimaryColor(settingsData)
        textColorString = viewModel.getTextColor(settingsData)

        binding.attendeeRV.setBackgroundColor("#ECECEC".toColorInt())
        // The list gets a light grey background, equal spacing between rows and a vertical linear
        // layout, with the shared adapter attached.
        binding.attendeeRV.addItemDecoration(EqualSpacingItemDecoration(16, 1))
        val lnrLayout =
            LinearLayoutManager(activity)
        binding.attendeeRV.layoutManager = lnrLayout
        binding.attendeeRV.adapter = adapter

        adapter.onItemClick = { document ->

        }
        binding.sendImage.visibility = View.GONE
        // The field is cleared before sendMessage runs. The new row appears only when the next
        // snapshot arrives, so the scroll here uses the current list size.
        binding.sendButton.setOnClickListener { v: View? ->
            // use blank space also
            if ((binding.chatEdt.text?.length ?: 0) > 0) {
                val chatText = binding.chatEdt.text.toString()
                binding.chatEdt.text?.clear()
                sendMessage(chatText, msgData)
                binding.attendeeRV.scrollToPosition(messageRVList.size - 1)
            }
        }
        // Leaves edit mode without sending anything, so the next send posts a new message.
        binding.editCloseIcon.setOnClickListener {
            binding.chatEdt.text?.clear()
            binding.editCloseIcon.visibility = View.GONE
            isEditMode = false
        }
    }

    /**
     * Marks the newest row's id as seen for the current user in the room. A row without a string
     * "id" is skipped, and the call expects the list to hold at least one row.
     */
    fun updateLastMessageSeen(attendeeId: String) {
        val message = messageRVList.last()
        val messgId = message["id"] as? String ?: ""
        if (messgId.isNotEmpty()) {
            viewModel.firebaseRepository.updateLatestMessageAsSeen(
                roomId, viewModel.userId,
                messgId
            )
        }
    }

    /**
     * Computed in the room-data callback and read by the adapter for the label on the newest own
     * message.
     */
    var seen = false

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Removes the private chat listeners, so the list stops updating once the view is gone.
        viewModel.firebaseRepository.removePrivateChatListeners()
        super.onDestroyView()
    }

    /**
     * An inner class, so it reads the fragment's list, colours, seen flag and date pattern
     * directly and reaches the fragment's binding for editing.
     */
    inner class ChatsAdapter : RecyclerView.Adapter<ChatsAdapter.MyViewHolder>() {
        var onItemClick: ((DocumentSnapshot) -> Unit)? = null
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): MyViewHolder {
            // Inflated without attaching to the parent, as RecyclerView adds the row itself.
            val binding = PublicChatItemBinding
                .inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return MyViewHolder(binding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(
            holder: MyViewHolder,
            position: Int
        ) {
            // Compares each row with the row above it; row 0 compares with itself. A separator
            // shows when the formatted dates differ or at position 0. With a pattern such as
            // "dd/MM/yyyy", messages at 23:50 and at 00:10 the next day format differently, so the
            // second one gets a separator.
            val index = if (position == 0) position else position - 1
            val prevPostData = messageRVList[index]
            val postData = messageRVList[position]
            Timber.Forest.tag("Social").e(postData.toString())
            //Prev Date formate
            val prevPost = (prevPostData["date"] as? Long) ?: 0
            val post = (postData["date"] as? Long) ?: 0
            val prevDate =
                DateTimeUtils.formatWithPattern(Date(prevPost), dateFormat)
            val currentDate =
                DateTimeUtils.formatWithPattern(Date(post), dateFormat)
            getUser((postData["userId"] as? Long).toString())
            if ((!currentDate.equals(prevDate)) or (position == 0)) {
                holder.binding.dateSeparatorLayout.visibility = View.VISIBLE
                holder.binding.dateSeparator.text = currentDate
            } else {
                holder.binding.dateSeparatorLayout.visibility = View.GONE
            }
            // A message is this user's own when its Long sender_id, as text, equals userId. For
            // example, 42L becomes "42" and matches a userId of "42". Own messages draw on the
            // right in the primary colour, and all others on the left in white.
            if ((postData["sender_id"] as? Long).toString() == viewModel.userId) {
                holder.binding.leftChatView.visibility = View.GONE
                holder.binding.rightChatView.visibility = View.VISIBLE
                holder.binding.rightCardView.setCardBackgroundColor(primaryColorString.toColorInt())
                holder.binding.rightSeenStatus.setTextColor(primaryColorString.toColorInt())
                // The seen status shows only on the last row of the list.
                if (position == messageRVList.size - 1) {
                    holder.binding.rightSeenStatus.visibility = View.VISIBLE
                } else {
                    holder.binding.rightSeenStatus.visibility = View.GONE
                }
                // Shows the time as HH:mm after a leading space.
                holder.binding.rightChatdetails.text = (
                        "" + " " + DateTimeUtils.formatWithPattern(
                            Date(post), "HH:mm"
                        )
                        )

                holder.binding.rightProfilePicLayout.visibility = View.GONE
                // Text rows show their text. Image rows only hide the text view, and other types
                // leave the view as it was.
                if ((postData["type"] as? String) == "text") {
                    holder.binding.rightChatText.visibility = View.VISIBLE
                    holder.binding.rightChatText.text =
                        (postData["text"] as? String)
                } else if ((postData["type"] as? String) == "image") {
                    holder.binding.rightChatText.visibility = View.GONE
                }
                holder.binding.rightSeenStatus.text = if (seen) "Seen" else "Not Seen"
                // Own messages offer edit, remove and copy. The listener matches on the chosen
                // title, not its index.
                holder.binding.rightCardView.setOnLongClickListener {
                    val text = arrayListOf("Edit Message", "Remove Message", "Copy Message")
                    ActionSheet
                        .createBuilder(requireContext(), childFragmentManager)
                        .setCancelButtonTitle("Cancel")
                        .setOtherButtonTitles(*text.toTypedArray())
                        .setListener(object : ActionSheet.ActionSheetListener {
                            override fun onOtherButtonClick(
                                actionSheet: ActionSheet,
                                index: Int
                            ) {
                                if (text[index] == "Copy Message") {
                                    val clipboardManager =
                                        activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    clipboardManager.setPrimaryClip(
                                        ClipData.newPlainText(
                                            "Chat",
                                            postData["text"] as? String
                                        )
                                    )
                                    showSnackBar("Copied to clipboard")
                                } else if (text[index] == "Edit Message") {
                                    editMessage(postData)

                                } else if (text[index] == "Remove Message") {
                                    // When the removed row is the newest and the list holds more
                                    // than one row, the row above becomes the room's last message.
                                    // For example, removing c from [a, b, c] resets it to b, and
                                    // removing b gives null, so nothing is reset.
                                    val isNewest = messageRVList.size > 1 &&
                                            messageRVList.last()["id"] == postData["id"]
                                    val newLast =
                                        if (isNewest) messageRVList[messageRVList.size - 2] else null
                                    viewModel.firebaseRepository.deletePrivateChat(
                                        roomId,
                                        postData["id"] as String
                                    )
                                    // When the newest message is removed, the room's last message
                                    // is reset to the row above it.
                                    if (newLast != null) {
                                        viewModel.firebaseRepository.resetLastMessage(
                                            roomId, newLast
                                        )
                                    }
                                }
                            }

                            override fun onDismiss(
                                actionSheet: ActionSheet,
                                isCancel: Boolean
                            ) {
                            }
                        }).show()
                    return@setOnLongClickListener true
                }
            } else {
                // The attendee's messages never show a seen status.
                holder.binding.rightSeenStatus.visibility = View.GONE
                holder.binding.leftChatView.visibility = View.VISIBLE
                holder.binding.rightChatView.visibility = View.GONE
                holder.binding.leftCardView.setCardBackgroundColor("#ffffff".toColorInt())
                holder.binding.chatdetails.text = (
                        "" + " " + DateTimeUtils.formatWithPattern(
                            Date(post), "HH:mm"
                        )
                        )

                holder.binding.profilePicLayout.visibility = View.GONE
                if ((postData["type"] as? String) == "text") {
                    holder.binding.chatText.visibility = View.VISIBLE
                    holder.binding.chatText.text =
                        (postData["text"] as? String)
                } else if ((postData["type"] as? String) == "image") {
                    holder.binding.chatText.visibility = View.GONE
                }
                // The attendee's messages offer copy only.
                holder.binding.leftCardView.setOnLongClickListener {
                    val text = arrayListOf("Copy Message")
                    ActionSheet
                        .createBuilder(requireContext(), childFragmentManager)
                        .setCancelButtonTitle("Cancel")
                        .setOtherButtonTitles(*text.toTypedArray())
                        .setListener(object : ActionSheet.ActionSheetListener {
                            override fun onOtherButtonClick(
                                actionSheet: ActionSheet,
                                index: Int
                            ) {
                                if (text[index] == "Copy Message") {
                                    val clipboardManager =
                                        activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    clipboardManager.setPrimaryClip(
                                        ClipData.newPlainText(
                                            "Chat",
                                            postData["text"] as? String
                                        )
                                    )
                                    showSnackBar("Copied to clipboard")
                                }
                            }

                            override fun onDismiss(
                                actionSheet: ActionSheet,
                                isCancel: Boolean
                            ) {
                            }
                        }).show()
                    return@setOnLongClickListener true
                }
            }
        }

        /**
         * Puts the message text in the input field, tints the close icon and stores the message,
         * so that the next send edits it instead of posting a new one.
         */
        fun editMessage(postData: HashMap<String, Any>) {
            binding.chatEdt.setText(postData["text"] as? String)
            binding.editCloseIcon.visibility = View.VISIBLE
            ImageViewCompat.setImageTintList(
                binding.editCloseIcon,
                ColorStateList.valueOf(primaryColorString.toColorInt())
            )
            isEditMode = true
            editingPostData = postData
        }

        override fun getItemCount(): Int {
            return messageRVList.size
        }

        /**
         * Returns the first matching user's first and last name joined by a space, else their
         * title, else "NA".
         */
        private fun getUserName(userId: String): String {
            val controlsList = userData.filter { u -> u.id.toString() == userId }
            if (controlsList.isNotEmpty()) {
                if (controlsList[0].first_name != null)
                    return controlsList[0].first_name + " " + controlsList[0].last_name
                else if (controlsList[0].title != null)
                    return controlsList[0].title ?: ""
                return "NA"
            } else {
                return "NA"
            }
        }

        /**
         * Returns the first user whose id matches as text, or null when none matches.
         */
        private fun getUser(userId: String): UserData? {
            val controlsList = userData.filter { u -> u.id.toString() == userId }
            if (controlsList.isNotEmpty()) {
                return controlsList[0]
            } else {
                return null
            }
        }

        inner class MyViewHolder(val binding: PublicChatItemBinding) :
            RecyclerView.ViewHolder(
                binding.root
            )
    }

    /**
     * Sets the image and text each time because checkAndUpdateBlocked uses the same empty layout
     * for its own message.
     */
    fun shoeEmptyScreen(hasMessages: Boolean) {
        binding.emptyLayout.root.visibility = if (hasMessages) View.GONE else View.VISIBLE
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.empty_public_chat)
        binding.emptyLayout.emptyText.text =
            "There are no messages yet, be the first one!"
    }

    /**
     * Shares the empty layout with shoeEmptyScreen. When blocked, it shows the warning and hides
     * both the list and the input row; when not blocked, it hides the layout and shows the list
     * and input.
     */
    fun checkAndUpdateBlocked(blocked: Boolean) {
        binding.emptyLayout.emptyText.text =
            "You are blocked this chat room. So you can not send messages"
        binding.emptyLayout.emptyImage.setImageResource(R.drawable.warning_sign)
        binding.emptyLayout.root.visibility = if (blocked) View.VISIBLE else View.GONE
        binding.attendeeRV.visibility = if (blocked) View.GONE else View.VISIBLE
        binding.chatFieldLayout.visibility = if (blocked) View.GONE else View.VISIBLE
    }

    /**
     * In edit mode, the text replaces the stored message and edit mode ends. Otherwise the text is
     * posted as a new message, but only once roomId is known.
     */
    private fun sendMessage(
        chatText: String,
        msgData: PrivateMessageData?
    ) {
        hideKeyboard()
        if (isEditMode) {
            isEditMode = false
            // The message id comes from editingPostData and is null if no message was stored.
            viewModel.firebaseRepository.editPrivateChat(
                roomId,
                chatText,
                editingPostData?.get("id") as? String
            )
            binding.chatEdt.text?.clear()
            binding.editCloseIcon.visibility = View.GONE
        } else {
            if (roomId.isNotEmpty()) {
                viewModel.sendChatMsg(
                    roomId,
                    viewModel.userId,
                    chatText
                )
            } else {
                hideKeyboard()
                showSnackBar("Initialising room")
            }
        }
    }

    /**
     * Builds userData from the allUsersData object. Its keys "is_deleted_items" and "version" are
     * skipped, and each other key's object value is added to an array. For example, an object with
     * the keys "version", "17" and "18" yields a two-element array that Gson maps to UserData.
     */
    private fun processUserData() {
        val usersJSONObj =
            viewModel.allUsersData
        val usersData = JSONArray()
        val keys = usersJSONObj?.keys()
        while (keys?.hasNext() == true) {
            val key = keys.next()
            if (key == "is_deleted_items" || key == "version") {
                continue
            }
            if (usersJSONObj?.has(key) == true) {
                val todoItem = usersJSONObj.optJSONObject(key)
                usersData.put(todoItem)
            }
        }
        val gSon = Gson()
        val users = gSon.fromJson(usersData.toString(), Array<UserData>::class.java)
        // Replaces the list, so repeated runs do not add the same users again.
        userData.clear()
        userData.addAll(users)
    }

    private fun showErrorMsg() {
    }
}
