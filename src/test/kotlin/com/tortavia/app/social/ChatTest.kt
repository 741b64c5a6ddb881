package com.tortavia.app.social

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.settle
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Test
    fun publicChatPostsEditsCopiesReportsAndRemoves() {
        val home = AppDriver.home()
        AppDriver.openModule(home, "publicchat")
        val chat = AppDriver.fragment<PublicChatFragment>(home)
        chat.viewModel.firebaseRepository.addTextMessage("Hello from Ben", "102")
        settle(2000) { "Hello from Ben" in AppDriver.screen(home) }
        chat.binding.chatEdt.setText("Hi all")
        chat.binding.sendButton.performClick()
        settle(2000) { "Hi all" in AppDriver.screen(home) }
        assertTrue(AppDriver.screen(home).contains("Hi all"))

        chat.binding.sendImage.performClick()
        pickImage(home)
        settle(3000) { docs(GLOBAL).any { it["type"] == "image" } }
        val image = docs(GLOBAL).first { it["type"] == "image" }
        assertTrue(File(Uri.parse(image["imgUrl"] as String).path!!).length() > 0)
        assertEquals(View.VISIBLE, row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 2).binding.rightChatImage.visibility)

        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 1).binding.rightCardView.performLongClick()
        choose("Edit Message")
        chat.binding.chatEdt.setText("Hi everyone")
        chat.binding.sendButton.performClick()
        settle(2000) { "Hi everyone" in AppDriver.screen(home) }
        assertEquals(listOf("Hello from Ben", "Hi everyone"), docs(GLOBAL).mapNotNull { it["text"] as? String }.sorted())

        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 1).binding.rightCardView.performLongClick()
        choose("Copy Message")
        val clipboard = home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Hi everyone", clipboard.primaryClip!!.getItemAt(0).text.toString())

        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.leftCardView.performLongClick()
        choose("Report Message")
        assertEquals(listOf("101"), (docs(GLOBAL).first { it["text"] == "Hello from Ben" }["reported"] as Map<*, *>)["users"])
        assertEquals(View.VISIBLE, row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.leftReportedTV.visibility)

        row<PublicChatFragment.SocialWallAdapter.MyViewHolder>(chat.binding.attendeeRV, 1).binding.rightCardView.performLongClick()
        choose("Remove Message")
        assertFalse("Hi everyone" in AppDriver.screen(home))
        assertEquals(2, docs(GLOBAL).size)
    }

    @Test
    fun privateChatFromAnAttendeeToTheListWithItsBadge() {
        val home = AppDriver.home()
        val chat = chatWithBen(home)
        chat.binding.chatEdt.setText("Hi Ben")
        println("T3 " + System.currentTimeMillis())
        chat.binding.sendButton.performClick()
        println("T4 " + System.currentTimeMillis())
        settle(2000) { "Hi Ben" in AppDriver.screen(home) }
        println("T5 " + System.currentTimeMillis())
        assertEquals("Not Seen", lastRow(chat).binding.rightSeenStatus.text.toString())
        println("T6 " + System.currentTimeMillis())

        // Ben's phone: his rooms hold Anna's message; he reads it, "Seen" follows, and he answers.
        val ben = chat.viewModel.firebaseRepository
        var bensRooms: List<Map<String, Any>>? = null
        ben.getPrivateChatRef("102") { snapshot, _ -> bensRooms = snapshot.documents.map { it.data!! } }
        println("T11 " + System.currentTimeMillis())
        settle(1000) { bensRooms != null }
        println("T12 " + System.currentTimeMillis())
        assertEquals("Hi Ben", bensRooms!!.single()["lastMessageText"])
        println("T13 " + System.currentTimeMillis())
        ben.updateLatestMessageAsSeen(ROOM, "102", bensRooms!!.single()["lastMessageId"] as String)
        println("T14 " + System.currentTimeMillis())
        settle(2000) { lastRow(chat).binding.rightSeenStatus.text == "Seen" }
        println("T15 " + System.currentTimeMillis())
        assertEquals("Seen", lastRow(chat).binding.rightSeenStatus.text.toString())
        println("T16 " + System.currentTimeMillis())
        ben.sendChatMsg(ROOM, "102", "Hi Anna")
        println("T17 " + System.currentTimeMillis())
        settle(2000) { "Hi Anna" in AppDriver.screen(home) }
        println("T18 " + System.currentTimeMillis())

        row<ChattingFragment.ChatsAdapter.MyViewHolder>(chat.binding.attendeeRV, 0).binding.rightCardView.performLongClick()
        println("T20 " + System.currentTimeMillis())
        choose("Edit Message")
        println("T21 " + System.currentTimeMillis())
        chat.binding.chatEdt.setText("Hello Ben")
        println("T22 " + System.currentTimeMillis())
        chat.binding.sendButton.performClick()
        println("T23 " + System.currentTimeMillis())
        settle(2000) { "Hello Ben" in AppDriver.screen(home) }
        println("T24 " + System.currentTimeMillis())
        chat.binding.chatEdt.setText("Typo")
        println("T25 " + System.currentTimeMillis())
        chat.binding.sendButton.performClick()
        println("T26 " + System.currentTimeMillis())
        settle(2000) { "Typo" in AppDriver.screen(home) }
        println("T27 " + System.currentTimeMillis())
        row<ChattingFragment.ChatsAdapter.MyViewHolder>(chat.binding.attendeeRV, 2).binding.rightCardView.performLongClick()
        println("T28 " + System.currentTimeMillis())
        choose("Remove Message")
        println("T29 " + System.currentTimeMillis())
        assertEquals(listOf("Hello Ben", "Hi Anna"), docs(MESSAGES).map { it["text"] })
        println("T30 " + System.currentTimeMillis())
        assertEquals("Hi Anna", room()["lastMessageText"])
        println("T31 " + System.currentTimeMillis())

        chat.binding.toolbarLayout.searchIcon.performClick()
        println("T33 " + System.currentTimeMillis())
        choose("Mute")
        println("T34 " + System.currentTimeMillis())
        assertEquals(true, (room()["101"] as Map<*, *>)["is_room_muted"])
        println("T35 " + System.currentTimeMillis())
        chat.binding.toolbarLayout.searchIcon.performClick()
        println("T36 " + System.currentTimeMillis())
        choose("Block")
        println("T37 " + System.currentTimeMillis())
        assertEquals(listOf(102L), (room()["101"] as Map<*, *>)["blocked_users"])
        println("T38 " + System.currentTimeMillis())
        assertEquals(View.GONE, chat.binding.chatFieldLayout.visibility)
        println("T39 " + System.currentTimeMillis())
        assertTrue("You are blocked this chat room. So you can not send messages" in AppDriver.screen(home))
        println("T40 " + System.currentTimeMillis())
        chat.binding.toolbarLayout.searchIcon.performClick()
        println("T41 " + System.currentTimeMillis())
        choose("Unblock")
        println("T42 " + System.currentTimeMillis())
        assertEquals(listOf<Long>(), (room()["101"] as Map<*, *>)["blocked_users"])
        println("T43 " + System.currentTimeMillis())
        assertEquals(View.VISIBLE, chat.binding.chatFieldLayout.visibility)
        println("T44 " + System.currentTimeMillis())

        // Away from the chat, Ben's next message is unread: the drawer's badge, then the list's row.
        home.onBackPressedDispatcher.onBackPressed()
        println("T47 " + System.currentTimeMillis())
        settle(1000)
        println("T48 " + System.currentTimeMillis())
        ben.sendChatMsg(ROOM, "102", "See you at the keynote?")
        println("T49 " + System.currentTimeMillis())
        settle(2000) { home.privateChatCount == 1 }
        println("T50 " + System.currentTimeMillis())
        assertEquals(1, home.privateChatCount)
        println("T51 " + System.currentTimeMillis())
        AppDriver.openModule(home, "privatechat")
        println("T52 " + System.currentTimeMillis())
        val list = AppDriver.fragment<PrivateChatListFragment>(home)
        settle(2000) { list.binding.attendeeRV.adapter!!.itemCount == 1 }
        println("T54 " + System.currentTimeMillis())
        val item = row<PrivateChatListFragment.RoomsAdapter.Holder>(list.binding.attendeeRV, 0).binding
        assertEquals("Ben Okoro", item.profileName.text.toString())
        println("T56 " + System.currentTimeMillis())
        assertEquals("See you at the keynote?", item.lastMessage.text.toString())
        println("T57 " + System.currentTimeMillis())
        assertEquals(View.VISIBLE, item.badgeCountLayout.visibility)
        println("T58 " + System.currentTimeMillis())
        item.root.performClick()
        println("T59 " + System.currentTimeMillis())
        settle(3000) { home.privateChatCount == 0 }
        println("T60 " + System.currentTimeMillis())
        assertEquals(0, home.privateChatCount)
        println("T61 " + System.currentTimeMillis())
        assertTrue("See you at the keynote?" in AppDriver.screen(home))
        println("T62 " + System.currentTimeMillis())
    }

    @Test
    fun attendeeDetailOffersChatOnceTheServerTellsItsStatus() {
        val home = AppDriver.home()
        AppDriver.openModule(home, "attendees")
        clickRow(home, "Ben Okoro")
        val detail = AppDriver.fragment<AttendeeDetailFragment>(home)
        settle(3000) { detail.binding.sendMessageLayout.isShown }
        assertTrue(detail.binding.sendMessageLayout.isShown)
    }

    private fun chatWithBen(home: HomeActivity): ChattingFragment {
        AppDriver.openModule(home, "attendees")
        clickRow(home, "Ben Okoro")
        val detail = AppDriver.fragment<AttendeeDetailFragment>(home)
        settle(3000) { detail.binding.sendMessageLayout.isShown }
        detail.binding.sendMessageLayout.performClick()
        settle(1000)
        val chat = AppDriver.fragment<ChattingFragment>(home)
        settle(3000) { chat.roomId == ROOM }
        return chat
    }

    private fun lastRow(chat: ChattingFragment) =
        row<ChattingFragment.ChatsAdapter.MyViewHolder>(chat.binding.attendeeRV, chat.messageRVList.size - 1)

    private fun room() = doc("DEMO26/chat_platform/chat_rooms/$ROOM")

    companion object {
        const val ROOM = "102_101"
        const val GLOBAL = "DEMO26/chat_platform/global_chat_room"
        const val MESSAGES = "DEMO26/chat_platform/chat_rooms/$ROOM/messages"
    }
}
