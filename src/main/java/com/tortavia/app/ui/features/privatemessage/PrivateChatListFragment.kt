/*
 * Shows the user's private chat rooms as a list that is rebuilt whenever
 * viewModel.getPrivateChatRef delivers a snapshot. Each callback clears rooms, turns every room
 * document into a PrivateMessageData by pairing the other participant with their entry in the
 * cached attendee JSON, works out an unread flag, sorts the rooms and then re-binds RoomsAdapter.
 * The adapter reads rooms and myId straight from the fragment, so both must be filled before it
 * binds. Tapping a row or the button adds the next screen over this one, which stays on the back
 * stack.
 */
package com.tortavia.app.ui.features.privatemessage

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.allmodules.PrivateMessageData
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.databinding.PrivatemsgItemBinding
import com.tortavia.app.databinding.ViewAttendeeBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import java.util.Date

/**
 * The user's private chat rooms: the other person, the last message and its time, an unread badge
 * and the blocked state. A row opens the chat; the button opens the attendee list to start one.
 */
class PrivateChatListFragment : BaseFragment<FeaturesViewModel, ViewAttendeeBinding>(ViewAttendeeBinding::inflate) {
    /**
     * Read from the arguments set by newInstance; requireArguments throws if the fragment was
     * created any other way.
     */
    val pageId get() = requireArguments().getInt("pageId")
    val pageTitle: String get() = requireArguments().getString("pageTitle", "")
    companion object {

        fun newInstance(anInt: Int, title: String): PrivateChatListFragment {
            return PrivateChatListFragment().apply { arguments = bundleOf("pageId" to anInt, "pageTitle" to title) }
        }
    }

    /**
     * Filled only by the snapshot callback and read by RoomsAdapter, so every change must be
     * followed by a notify call.
     */
    private val rooms = ArrayList<PrivateMessageData>()
    /**
     * Stays empty until setUpViews reads it, and every "is this me" check compares against it as
     * text.
     */
    private var myId = ""

    override fun onInject() {
        super.onInject()
        // Needs an attached activity, or the !! throws.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
    }

    override fun setUpViews() {
        super.setUpViews()
        val settingsData = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, settingsData, true)
        myId = viewModel.preferenceRepository.getStringValue("MB_user_id")
        binding.attendeeRV.layoutManager = LinearLayoutManager(requireContext())
        binding.attendeeRV.adapter = RoomsAdapter()
        binding.bookmarkFab.visibility = View.VISIBLE
        binding.bookmarkFab.setImageResource(R.drawable.ic_plus_white_24dp)
        binding.emptyLayout.emptyText.text = "There are no messages yet. Start conversation now."
        binding.bookmarkFab.setOnClickListener {
            // The tag puts the attendee list on the back stack under this class's name; replace
            // false keeps this list alive underneath.
            navigateFromHome(AttendeeFragmentPrivateChat.newInstance(pageId), PrivateChatListFragment::class.java.name, false)
        }
        // Keyed by user id; if it is null, each room still appears, but with no attendee and so an
        // empty name.
        val attendees = viewModel.getAttendeeData()?.optJSONObject("attendees")
        viewModel.getPrivateChatRef { snapshot, _ ->
            rooms.clear()
            for (doc in snapshot?.documents ?: emptyList()) {
                // Rooms with no data are skipped.
                val room = HashMap(doc.data ?: continue)
                // The other participant is the first userIds entry that differs from myId. With
                // userIds [12, 40] and myId "12" this gives "40"; a room with only my id is
                // skipped.
                val otherId = (room["userIds"] as? List<*>)?.firstOrNull { it.toString() != myId }?.toString() ?: continue
                val attendee = attendees?.optJSONObject(otherId)?.let { Gson().fromJson(it.toString(), AttendeeData::class.java) }
                // As FirebaseRepository counts for the badges: a room never read (last_read_message null) is not unread.
                val lastRead = (room[myId] as? Map<*, *>)?.get("last_read_message") as? String
                val unread = !lastRead.isNullOrEmpty() && room["lastMessageSenderId"]?.toString() != myId && lastRead != room["lastMessageId"]
                rooms.add(PrivateMessageData(attendee, room, if (unread) "1" else "0"))
            }
            // Newest first; a room with a missing timestamp, or one that is not a Long, sorts as 0
            // and goes last.
            rooms.sortByDescending { it.roomData?.get("lastMessageTimeStamp") as? Long ?: 0L }
            // Rooms are still rebuilt while detached, but views are touched only while the
            // fragment is added.
            if (!isAdded) return@getPrivateChatRef
            (activity as? HomeActivity)?.showLoading(false)
            binding.emptyLayout.root.visibility = if (rooms.isEmpty()) View.VISIBLE else View.GONE
            binding.attendeeRV.adapter?.notifyDataSetChanged()
        }
    }

    inner class RoomsAdapter : RecyclerView.Adapter<RoomsAdapter.Holder>() {
        inner class Holder(val binding: PrivatemsgItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(PrivatemsgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = rooms[position]
            val attendee = item.attendee
            val room = item.roomData
            val name = "${attendee?.first_name ?: ""} ${attendee?.last_name ?: ""}".trim()
            holder.binding.alphabet.visibility = View.GONE
            holder.binding.profileName.text = name
            /**
             * Takes the first letter of each word, so "Ana Lopez" gives "AL" and an empty name
             * gives "".
             */
            holder.binding.profileAlphabet.text = name.split(" ").mapNotNull { it.firstOrNull()?.uppercase() }.joinToString("")
            if (attendee?.photo.isNullOrEmpty()) {
                holder.binding.profilePic.setBackgroundColor(Color.parseColor(viewModel.getPrimaryColor(viewModel.settingsData)))
                holder.binding.profileAlphabet.visibility = View.VISIBLE
            } else {
                holder.binding.profilePic.load(attendee?.photo)
                holder.binding.profileAlphabet.visibility = View.GONE
            }
            holder.binding.lastMessage.text = room?.get("lastMessageText") as? String ?: ""
            val time = room?.get("lastMessageTimeStamp") as? Long
            /**
             * The timestamp is read as epoch milliseconds and shown as the app date format, a
             * space, then the app time format.
             */
            holder.binding.dateTimeText.text = if (time == null) "" else
                DateTimeUtils.formatWithPattern(Date(time), viewModel.getAppDateFormat() + " " + viewModel.getAppTimeFormat())
            /**
             * The flag is "1" or "0", so the badge shows "1" rather than a count.
             */
            holder.binding.badgeCountLayout.visibility = if (item.unreadMessageNumber == "1") View.VISIBLE else View.GONE
            holder.binding.chatCount.text = item.unreadMessageNumber
            val blocked = (room?.get(myId) as? Map<*, *>)?.get("blocked_users") as? List<*>
            holder.binding.blockLayout.visibility =
                if (blocked?.any { it.toString() == attendee?.id } == true) View.VISIBLE else View.GONE
            holder.binding.root.setOnClickListener {
                // The second argument is true when the row has no unread badge.
                navigateFromHome(
                    ChattingFragment.newInstance(item, item.unreadMessageNumber != "1"),
                    PrivateChatListFragment::class.java.name,
                    false
                )
            }
        }

        override fun getItemCount() = rooms.size
    }
}
