/*
 * Tests public and private chat from the home activity as user 101, checking both what the screens
 * show and the Firestore documents behind them under DEMO26/chat_platform. Other users post
 * through the open fragment's own firebaseRepository with addTextMessage, sendChatMsg and
 * updateLatestMessageAsSeen, passing their user id. Each test then waits with settle until the
 * text reaches the screen. Message rows are long-pressed and an action is chosen by title, and
 * results are read back through docs, room and AppDriver.document. ROOM names the private room
 * between users 102 and 101. The unread badge is read from the drawer's Messages row by drawerRow,
 * which draws frames so the drawer really opens and closes.
 */
package com.tortavia.app.social

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.content.Context
import android.app.DownloadManager
import android.view.View
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.settle
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.privatemessage.AttendeeFragmentPrivateChat
import com.tortavia.app.ui.features.privatemessage.ChattingFragment
import com.tortavia.app.ui.features.privatemessage.PrivateChatListFragment
import com.tortavia.app.ui.features.publicchat.PublicChatFragment
import com.tortavia.app.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric's runner backs the shadows used here for the download manager and started
 * activities.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun publicChatPostsEditsCopiesReportsAndRemoves() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "publicchat")
        val chat = AppDriver.fragment<PublicChatFragment>(home)
        // Posted as user 102, so it shows on the left side at row 0, while user 101's own messages
        // use the right-side views.
        chat.viewModel.firebaseRepository.addTextMessage("Hello from Ben", "102")
        settle(2000) { "Hello from Ben" in AppDriver.screen(home) }
        chat.binding.chatEdt.setText("Hi all")
        chat.binding.sendButton.performClick()
        settle(2000) { "Hi all" in AppDriver.screen(home) }
        assertTrue(AppDriver.screen(home).contains("Hi all"))
        // Whitespace-only text must not create a message document.
        chat.binding.chatEdt.setText("   ")
        chat.binding.sendButton.performClick()
        settle(1000)
        assertTrue(docs(GLOBAL).none { (it["text"] as? String)?.isBlank() == true })

        chat.binding.sendImage.performClick()
        pickImage(home)
        settle(3000) { docs(GLOBAL).any { it["type"] == "image" } }
        val image = docs(GLOBAL).first { it["type"] == "image" }
        // Row 2 is the image, after the other user's message at row 0 and "Hi all" at row 1.
        val shown = row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 2).binding.rightChatImage
        settle(3000) { showsImage(shown) }
        assertTrue(shown.isShown && showsImage(shown))
        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 2).binding.rightCardView.performLongClick()
        choose("Download Image")
        val downloads = shadowOf(home.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Checks download ids 0 to 9; single() requires exactly one queued request.
        val request = (0L..9L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals(image["imgUrl"], shadowOf(request).uri.toString())
        // Marks the download as finished so the app sees a completed request.
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL

        // Row 1 is the user's own "Hi all", which the edit replaces.
        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 1).binding.rightCardView.performLongClick()
        choose("Edit Message")
        chat.binding.chatEdt.setText("Hi everyone")
        chat.binding.sendButton.performClick()
        settle(2000) { "Hi everyone" in AppDriver.screen(home) }
        // The edit must change the existing document rather than add a third text message.
        assertEquals(listOf("Hello from Ben", "Hi everyone"), docs(GLOBAL).mapNotNull { it["text"] as? String }.sorted())

        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 1).binding.rightCardView.performLongClick()
        choose("Copy Message")
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hi everyone", clipboard.primaryClip!!.getItemAt(0).text.toString())

        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.leftCardView.performLongClick()
        choose("Report Message")
        // The reported map records the reporter's id, here user 101, under users.
        assertEquals(listOf("101"), (docs(GLOBAL).first { it["text"] == "Hello from Ben" }["reported"] as Map<*, *>)["users"])
        assertEquals(View.VISIBLE, row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.leftReportedTV.visibility)

        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 1).binding.rightCardView.performLongClick()
        choose("Remove Message")
        assertFalse("Hi everyone" in AppDriver.screen(home))
        // After removal the room holds two documents: the other user's text and the image.
        assertEquals(2, docs(GLOBAL).size)
    }

    @Test
    fun privateChatFromAnAttendeeToTheListWithItsBadge() {
        val home = AppDriver.quickHome()
        val chat = chatWithBen(home)
        chat.binding.chatEdt.setText("Hi Ben")
        chat.binding.sendButton.performClick()
        settle(2000) { "Hi Ben" in AppDriver.screen(home) }
        // A freshly sent private message shows "Not Seen" until the other user reads it.
        assertEquals("Not Seen", lastRow(chat).binding.rightSeenStatus.text.toString())

        // Ben's phone: his rooms hold Anna's message; he reads it, "Seen" follows, and he answers.
        val ben = chat.viewModel.firebaseRepository
        var bensRooms: List<Map<String, Any>>? = null
        // The listener is registered for user 102's rooms; the first snapshot fills bensRooms and
        // ends the wait.
        ben.getPrivateChatRef("102") { snapshot, _ -> bensRooms = snapshot.documents.map { it.data!! } }
        settle(1000) { bensRooms != null }
        assertEquals("Hi Ben", bensRooms!!.single()["lastMessageText"])
        // Marking the last message seen as user 102 must turn the sender's status to "Seen".
        ben.updateLatestMessageAsSeen(ROOM, "102", bensRooms!!.single()["lastMessageId"] as String)
        settle(2000) { lastRow(chat).binding.rightSeenStatus.text == "Seen" }
        assertEquals("Seen", lastRow(chat).binding.rightSeenStatus.text.toString())
        ben.sendChatMsg(ROOM, "102", "Hi Anna")
        settle(2000) { "Hi Anna" in AppDriver.screen(home) }

        // Row 0 is the first message, "Hi Ben", which the edit turns into "Hello Ben".
        row<ChattingFragment.ChatsAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.rightCardView.performLongClick()
        choose("Edit Message")
        chat.binding.chatEdt.setText("Hello Ben")
        chat.binding.sendButton.performClick()
        settle(2000) { "Hello Ben" in AppDriver.screen(home) }
        chat.binding.chatEdt.setText("Typo")
        chat.binding.sendButton.performClick()
        settle(2000) { "Typo" in AppDriver.screen(home) }
        // Row 2 is "Typo", after the reply at row 1.
        row<ChattingFragment.ChatsAdapter.MyViewHolder>(chat.binding.attendeeRV, 2).binding.rightCardView.performLongClick()
        choose("Remove Message")
        assertEquals(listOf("Hello Ben", "Hi Anna"), docs(MESSAGES).map { it["text"] })
        // After removing the newest message, the room's last message text falls back to the reply.
        assertEquals("Hi Anna", room()["lastMessageText"])

        chat.binding.toolbarLayout.searchIcon.performClick()
        choose("Mute")
        // Each user's settings live in the room document under their id: mute sets is_room_muted,
        // block adds user 102 to blocked_users and hides the input field.
        assertEquals(true, (room()["101"] as Map<*, *>)["is_room_muted"])
        chat.binding.toolbarLayout.searchIcon.performClick()
        choose("Block")
        assertEquals(listOf(102L), (room()["101"] as Map<*, *>)["blocked_users"])
        assertEquals(View.GONE, chat.binding.chatFieldLayout.visibility)
        assertTrue("You are blocked this chat room. So you can not send messages" in AppDriver.screen(home))
        chat.binding.toolbarLayout.searchIcon.performClick()
        choose("Unblock")
        assertEquals(listOf<Long>(), (room()["101"] as Map<*, *>)["blocked_users"])
        assertEquals(View.VISIBLE, chat.binding.chatFieldLayout.visibility)

        // Away from the chat, Ben's next message is unread: the drawer's badge, then the list's row.
        home.onBackPressedDispatcher.onBackPressed()
        settle(1000)
        ben.sendChatMsg(ROOM, "102", "See you at the keynote?")
        // The drawer row shows its title plus a count while a message is unread: one message gives
        // ["Messages", "1"].
        settle(2000) { drawerRow(home) == listOf("Messages", "1") }
        assertEquals(listOf("Messages", "1"), drawerRow(home))
        AppDriver.quickOpen(home, "privatechat")
        val list = AppDriver.fragment<PrivateChatListFragment>(home)
        settle(2000) { list.binding.attendeeRV.adapter!!.itemCount == 1 }
        val item = row<PrivateChatListFragment.RoomsAdapter.Holder>(list.binding.attendeeRV, 0).binding
        assertEquals("Ben Okoro", item.profileName.text.toString())
        assertEquals("See you at the keynote?", item.lastMessage.text.toString())
        assertEquals(View.VISIBLE, item.badgeCountLayout.visibility)
        item.root.performClick()
        // Opening the room marks it read, so the drawer badge disappears.
        settle(3000) { drawerRow(home) == listOf("Messages") }
        assertEquals(listOf("Messages"), drawerRow(home))
        assertTrue("See you at the keynote?" in AppDriver.screen(home))
    }

    @Test
    fun chatRefusesEmptyAndReportedMessagesAndIsOfferedOnlyWhereAllowed() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "publicchat")
        val chat = AppDriver.fragment<PublicChatFragment>(home)
        chat.binding.sendButton.performClick()
        settle(500)
        // A send with an empty field must not create a document, and the empty-room text must
        // stay.
        assertEquals(0, docs(GLOBAL).size)
        assertTrue("There are no messages yet. Start conversation now." in AppDriver.screen(home))
        chat.viewModel.firebaseRepository.addTextMessage("Buy cheap tickets", "102")
        settle(2000) { "Buy cheap tickets" in AppDriver.screen(home) }
        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.leftCardView.performLongClick()
        choose("Report Message")
        // A second long press on an already reported message shows the notice instead of the
        // action menu.
        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.leftCardView.performLongClick()
        settle(3000) { "You have reported this message" in AppDriver.screen(home) }
        assertTrue("You have reported this message" in AppDriver.screen(home))

        // No chats yet: the empty list; its button starts one from the attendee list.
        AppDriver.quickOpen(home, "privatechat")
        val list = AppDriver.fragment<PrivateChatListFragment>(home)
        assertTrue(list.binding.emptyLayout.root.isShown)
        assertEquals("There are no messages yet. Start conversation now.", list.binding.emptyLayout.emptyText.text.toString())
        // The floating button on the empty list opens the attendee picker for a new chat.
        list.binding.bookmarkFab.performClick()
        settle(1000)
        val attendees = AppDriver.fragment<AttendeeFragmentPrivateChat>(home)
        // The index into attendeeRVList is taken as the row's adapter position.
        val chen = attendees.attendeeRVList.indexOfFirst { it.first_name == "Chen" }
        row<AttendeeFragmentPrivateChat.AttendeeAdapter.MyViewHolder>(attendees.binding.attendeeRV, chen).binding.starImg.performClick()
        settle(1000)
        val private = AppDriver.fragment<ChattingFragment>(home)
        // The new room id puts the other user first and user 101 second, and userIds keeps the
        // same order.
        settle(3000) { private.roomId == "103_101" }
        assertEquals(listOf(103L, 101L), AppDriver.document("DEMO26/chat_platform/chat_rooms/103_101")["userIds"])
        private.binding.sendButton.performClick()
        settle(500)
        assertEquals(0, docs("DEMO26/chat_platform/chat_rooms/103_101/messages").size)

        // Chen writes into the new room, which Anna has never read: no badge, in the list as in the drawer.
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)
        private.viewModel.firebaseRepository.sendChatMsg("103_101", "103", "Welcome!")
        AppDriver.quickOpen(home, "privatechat")
        val rooms = AppDriver.fragment<PrivateChatListFragment>(home)
        settle(2000) { rooms.binding.attendeeRV.adapter!!.itemCount == 1 }
        // No last_read_message is stored for user 101 in a room never opened, and then neither the
        // list row nor the drawer shows a badge.
        assertEquals(null, (AppDriver.document("DEMO26/chat_platform/chat_rooms/103_101")["101"] as Map<*, *>)["last_read_message"])
        assertEquals(View.GONE, row<PrivateChatListFragment.RoomsAdapter.Holder>(rooms.binding.attendeeRV, 0).binding.badgeCountLayout.visibility)
        assertEquals(listOf("Messages"), drawerRow(home))

        // Anna turns her own private chat off on the server: no attendee offers chat, nor her own profile.
        assertTrue("success" in server("disable_private_chat=1&user_id=101"))
        settle(1000)
        AppDriver.quickOpen(home, "attendees")
        AppDriver.tap(home.window.decorView, "Ben Okoro", 1500)
        val ben = AppDriver.fragment<AttendeeDetailFragment>(home)
        // The send-message row depends on the loaded chat status, so the test waits for it before
        // checking.
        settle(3000) { ben.viewModel.getChatStatusData().value != null }
        assertFalse(ben.binding.sendMessageLayout.isShown)
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)
        AppDriver.tap(home.window.decorView, "Anna Schmidt", 1500)
        assertFalse(AppDriver.fragment<AttendeeDetailFragment>(home).binding.sendMessageLayout.isShown)
    }

    /**
     * Opens user 102's profile from the attendee list and taps its send-message row; the chat is
     * ready once its roomId equals ROOM.
     */
    private fun chatWithBen(home: HomeActivity): ChattingFragment {
        AppDriver.quickOpen(home, "attendees")
        AppDriver.tap(home.window.decorView, "Ben Okoro", 1500)
        val detail = AppDriver.fragment<AttendeeDetailFragment>(home)
        // The send-message row becomes visible only after the chat status loads.
        settle(3000) { detail.binding.sendMessageLayout.isShown }
        detail.binding.sendMessageLayout.performClick()
        settle(1000)
        val chat = AppDriver.fragment<ChattingFragment>(home)
        settle(3000) { chat.roomId == ROOM }
        return chat
    }

    /** The drawer's "Messages" row: its title and the unread badge. Drawn frames let the drawer slide. */
    private fun drawerRow(home: HomeActivity): List<String> {
        // Position of the first privatechat row; the drawer is scrolled to it so its view holder
        // exists.
        val position = home.menuItems.indexOfFirst { it.module == "privatechat" }
        val root = home.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        home.showDrawer()
        // Each check draws a frame so the drawer's slide advances, up to 2000 ms.
        settle(2000) { root.draw(canvas); home.binding.drawerLayout.isDrawerOpen(Gravity.LEFT) }
        home.binding.navigationRv.scrollToPosition(position)
        settle(200)
        val texts = AppDriver.texts(home.binding.navigationRv.findViewHolderForAdapterPosition(position)!!.itemView)
        // Closing the drawer before returning keeps it from covering the views later taps and
        // screen reads rely on.
        home.closeDrawer()
        settle(2000) { root.draw(canvas); !home.binding.drawerLayout.isDrawerVisible(Gravity.LEFT) }
        return texts
    }

    private fun lastRow(chat: ChattingFragment) =
        row<ChattingFragment.ChatsAdapter.MyViewHolder>(chat.binding.attendeeRV, chat.messageRVList.size - 1)

    private fun room() = AppDriver.document("DEMO26/chat_platform/chat_rooms/$ROOM")

    companion object {
        // Room ids put the other user's id first and user 101's second, as in 103_101 created in
        // the test.
        const val ROOM = "102_101"
        // Path of the public room's message collection, read through docs.
        const val GLOBAL = "DEMO26/chat_platform/global_chat_room"
        // Message collection of the 102/101 private room, in the order docs returns it.
        const val MESSAGES = "DEMO26/chat_platform/chat_rooms/$ROOM/messages"
    }
}
