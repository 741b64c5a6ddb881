/*
 * Robolectric tests drive the social wall and the live polls through AppDriver and check both the
 * screens and the data behind them: Firestore documents read by docs, and the poll's vote counts.
 * Every test starts from AppDriver.quickHome, opens a feature by its key and then acts on views,
 * calling settle after each action, usually with a condition, so that the asserted state has
 * arrived. Rows are reached through row, which scrolls a RecyclerView to a position before asking
 * for its holder. server sends plain HTTP requests to the address in the tortavia.server system
 * property to act as a second account, and sheet and choose read and tap the buttons of the latest
 * dialog.
 */
package com.tortavia.app.social

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.drawable.CrossfadeDrawable
import com.google.firebase.firestore.FirebaseFirestore
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.settle
import com.tortavia.app.R
import com.tortavia.app.databinding.LivepollProgressItemBinding
import com.tortavia.app.ui.features.livepoll.LivePollFragment
import com.tortavia.app.ui.features.socialwall.SocialAddPost
import com.tortavia.app.ui.features.socialwall.SocialBookmarkList
import com.tortavia.app.ui.features.socialwall.SocialImageFragment
import com.tortavia.app.ui.features.socialwall.SocialWallComments
import com.tortavia.app.ui.features.socialwall.SocialWallFragment
import com.tortavia.app.ui.features.socialwall.SocialWallList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SocialTest {

    @Test
    fun socialWallPostsLikesCommentsBookmarksReportsEditsAndDeletes() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "activityfeed")
        val wall = AppDriver.fragment<SocialWallFragment>(home)
        val list = AppDriver.fragment<SocialWallList>(home)
        // The first post is written straight through the view model's repository, not through the
        // form, so the wall has to pick up a post it did not publish itself.
        list.viewModel.firebaseRepository.addTextPostSocial("activity_feed", "102", "Welcome to Berlin")
        settle(2000) { "Welcome to Berlin" in AppDriver.screen(home) }
        assertTrue("Welcome to Berlin" in AppDriver.screen(home))

        AppDriver.selectTab(wall.binding.socialWallTab, 1)
        val add = AppDriver.fragment<SocialAddPost>(home)
        add.binding.postTextEdt.setText("My first post")
        add.binding.publishButton.performClick()
        settle(2000) { "My first post" in AppDriver.screen(home) }
        // After publishing, the pager is back on the list page, index 0.
        assertEquals(0, wall.binding.socialViewPager.currentItem)

        AppDriver.selectTab(wall.binding.socialWallTab, 1)
        add.binding.addImage.performClick()
        // pickImage must follow the addImage tap, because it answers the activity that this tap
        // started.
        pickImage(home)
        add.binding.postTextEdt.setText("The stage")
        add.binding.publishButton.performClick()
        settle(3000) { "The stage" in AppDriver.screen(home) }
        // The wall lists the newest post first: with three posts, position 0 is "The stage", 1 is
        // "My first post" and 2 is "Welcome to Berlin".
        val photo = post(list, 0)
        assertEquals(View.VISIBLE, photo.postImage.visibility)
        // A visible image view does not prove that the picture loaded, so the test also waits for
        // the bitmap.
        settle(3000) { showsImage(photo.postImage) }
        assertTrue(showsImage(photo.postImage))
        photo.postImage.performClick()
        settle(1000)
        // Tapping the photo opens the image screen, whose like line for a new post reads "0 .
        // Likes".
        assertEquals("0 . Likes", AppDriver.fragment<SocialImageFragment>(home).binding.likeText.text.toString())
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)

        post(list, 2).likeLayout.performClick()
        // One tap gives "1 Like", and the document then lists the liking user ids under
        // likes.users, here only 101.
        settle(1000) { post(list, 2).likeText.text == "1 Like" }
        assertEquals(listOf(101L), (posts().first { it["postText"] == "Welcome to Berlin" }["likes"] as Map<*, *>)["users"])
        post(list, 2).commentsLayout.performClick()
        settle(1000)
        val comments = AppDriver.fragment<SocialWallComments>(home)
        comments.binding.commentsEdt.setText("Great city!")
        comments.binding.sendButton.performClick()
        settle(2000) { "Great city!" in AppDriver.screen(home) }
        home.onBackPressedDispatcher.onBackPressed()
        // The row's count is read after returning, so it must reflect the comment sent from the
        // comments screen.
        settle(1000) { post(list, 2).commentsText.text == "1 Comments" }
        assertEquals("1 Comments", post(list, 2).commentsText.text.toString())
        // Opened before the users are loaded, the comment gets its writer's name once they are.
        File(home.cacheDir, "users.json").delete()
        post(list, 2).commentsLayout.performClick()
        settle(500)
        val reopened = AppDriver.fragment<SocialWallComments>(home).binding.commentsRV
        // The wait looks for the name anywhere, but the assert needs a row that starts with the
        // titled name, so a name shown after other text still fails.
        settle(4000) { AppDriver.texts(reopened).any { "Anna Schmidt" in it } }
        assertTrue(AppDriver.texts(reopened).toString(), AppDriver.texts(reopened).any { it.startsWith("Dr. Anna Schmidt") })
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)

        post(list, 2).bookmarkIcon.performClick()
        // The bookmark shows as the badge "1" on the third tab's custom view; the !! fail the test
        // if the tab or its view is missing.
        settle(1000) { wall.binding.socialWallTab.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tabNumber)?.text == "1" }
        AppDriver.selectTab(wall.binding.socialWallTab, 2)
        val bookmarks = AppDriver.fragment<SocialBookmarkList>(home)
        // Tab 2 lists the bookmarked post, read from the first row of its own RecyclerView.
        assertEquals("Welcome to Berlin", row<SocialBookmarkList.SocialWallAdapter.MyViewHolder>(bookmarks.binding.socialRV, 0).binding.postText.text.toString())
        // The test goes back to the wall list, since the rows below are read from it.
        AppDriver.selectTab(wall.binding.socialWallTab, 0)

        post(list, 2).optionsMenu.performClick()
        choose("Report Post")
        assertEquals(listOf(101L), (posts().first { it["postText"] == "Welcome to Berlin" }["reported"] as Map<*, *>)["users"])
        post(list, 2).optionsMenu.performClick()
        // When the same post's menu is opened again, its sheet contains a "Reported" entry.
        assertTrue(sheet().contains("Reported"))
        choose("Cancel")

        // Position 1 is "My first post", and choosing Edit opens a SocialAddPost form for it.
        post(list, 1).optionsMenu.performClick()
        choose("Edit Post")
        val edit = AppDriver.fragment<SocialAddPost>(home)
        edit.binding.postTextEdt.setText("My edited post")
        edit.binding.publishButton.performClick()
        settle(2000) { "My edited post" in AppDriver.screen(home) }
        AppDriver.selectTab(wall.binding.socialWallTab, 1)
        // add is the form found at the start, used again once its tab is selected.
        add.binding.postTextEdt.setText("One more")
        add.binding.publishButton.performClick()
        settle(2000) { "One more" in AppDriver.screen(home) }
        // The texts are sorted before comparing, so the check does not depend on the date order
        // that docs returns; the edit replaced "My first post" rather than adding a post.
        assertEquals(listOf("My edited post", "One more", "The stage", "Welcome to Berlin"), posts().map { it["postText"] }.sortedBy { it.toString() })
        post(list, 1).optionsMenu.performClick()
        // With "One more" now the newest, position 1 is "The stage", which the delete removes from
        // both the screen and the collection.
        choose("Delete Post")
        settle(1000) { "The stage" !in AppDriver.screen(home) }
        assertEquals(listOf("My edited post", "One more", "Welcome to Berlin"), posts().map { it["postText"] }.sortedBy { it.toString() })
    }

    @Test
    fun livePollVoteCountedByTheServerWithLiveResultsAndAnEditedResponse() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "livepoll")
        val polls = AppDriver.fragment<LivePollFragment>(home)
        assertEquals(listOf("Which session did you enjoy most?", "Will you come again next year?"), (0..1).map { poll(polls, it).pollQuestion.text.toString() })
        answer(polls, 0, "Workshop: Building Event Apps")
        poll(polls, 0).voteButton.performClick()
        settle(3000) { poll(polls, 0).voteButton.text == "EDIT RESPONSE" }
        // This vote makes seven in all; the results show 3, 3 and 1 of them as 42%, 42% and 14%,
        // so the fraction is dropped: 3 of 7 is 42.9 and shows 42%.
        assertEquals("All 7", poll(polls, 0).allVotesText.text.toString())
        assertEquals(listOf("42%", "42%", "14%"), results(polls, 0))

        vote(801, 3, 102)
        // Account 102 votes for answer 3 of poll 801; with 3, 3 and 2 of 8 the shares are 37.5,
        // 37.5 and 25, shown as 37%, 37% and 25%.
        settle(2000) { poll(polls, 0).allVotesText.text == "All 8" }
        assertEquals(listOf("37%", "37%", "25%"), results(polls, 0))

        // A tap on EDIT RESPONSE reopens the choice, and the second tap sends the new answer.
        poll(polls, 0).voteButton.performClick()
        settle(500)
        answer(polls, 0, "Opening Keynote")
        poll(polls, 0).voteButton.performClick()
        settle(3000) { poll(polls, 0).voteButton.text == "EDIT RESPONSE" }
        // Moving this user's vote from the workshop (answer 2) to the keynote (answer 1) gives 4,
        // 2 and 2 of 8, which is 50%, 25% and 25%, matching the counts read back from document
        // 801.
        assertEquals(listOf("50%", "25%", "25%"), results(polls, 0))
        assertEquals(listOf(4L, 2L, 2L), (1..3).map { ((AppDriver.document("DEMO26/contents/livepoll/801")["answers"] as Map<*, *>)["$it"] as Map<*, *>)["votes"] })
    }

    @Test
    fun wallAndPollRefuseEmptyInputAndDropAClosedPoll() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "activityfeed")
        AppDriver.selectTab(AppDriver.fragment<SocialWallFragment>(home).binding.socialWallTab, 1)
        AppDriver.fragment<SocialAddPost>(home).binding.publishButton.performClick()
        // Publishing an empty form shows "Field Required" and writes nothing to the collection.
        settle(3000) { "Field Required" in AppDriver.screen(home) }
        assertTrue("Field Required" in AppDriver.screen(home))
        assertEquals(0, posts().size)

        AppDriver.quickOpen(home, "livepoll")
        val polls = AppDriver.fragment<LivePollFragment>(home)
        poll(polls, 1).voteButton.performClick()
        settle(3000) { "Please choose one of the options" in AppDriver.screen(home) }
        assertTrue("Please choose one of the options" in AppDriver.screen(home))
        // The button keeps its VOTE text, so no vote was taken.
        assertEquals("VOTE", poll(polls, 1).voteButton.text.toString())
        // The back office closes the first poll: it leaves the list at once.
        FirebaseFirestore.getInstance().collection("DEMO26/contents/livepoll").document("801").update("is_active", false)
        // Once the item count falls to 1, position 0 holds what was the second poll.
        settle(1000) { polls.binding.livePollRV.adapter!!.itemCount == 1 }
        assertEquals("Will you come again next year?", poll(polls, 0).pollQuestion.text.toString())
    }

    private fun post(list: SocialWallList, position: Int) = row<SocialWallList.SocialWallAdapter.MyViewHolder>(list.binding.socialRV, position).binding

    /**
     * These are all documents of the activity feed collection, the data behind the wall.
     */
    private fun posts() = docs("DEMO26/social_network_platform/activity_feed")

    private fun poll(polls: LivePollFragment, position: Int) = row<LivePollFragment.LivePollAdapter.MyViewHolder>(polls.binding.livePollRV, position).binding

    /** Taps the answer's radio button in the poll's form. */
    private fun answer(polls: LivePollFragment, position: Int, text: String) = poll(polls, position).radioGroup.let { group ->
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == text }.performClick()
    }

    /**
     * These are the percentage texts of the poll's result rows, one per answer, in layout order;
     * each child must be a progress item view for the binding to work.
     */
    private fun results(polls: LivePollFragment, position: Int) = poll(polls, position).pollResultLinearLayout.let { l ->
        (0 until l.childCount).map { LivepollProgressItemBinding.bind(l.getChildAt(it)).votedPercentage.text.toString() }
    }

    /** Another attendee votes: the server stand-in's vote request, as the app sends it. */
    private fun vote(poll: Int, answer: Int, user: Int) = assertTrue("success" in server("form_id=$poll&answer_id=$answer&account_id=$user"))
}

/**
 * A RecyclerView only binds holders near the shown rows, so this scrolls first and then waits for
 * the position to get a holder; the reified cast makes a wrong holder type, or a holder still
 * missing, fail here.
 */
internal inline fun <reified H> row(list: RecyclerView, position: Int): H {
    list.scrollToPosition(position)
    settle(500) { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position) as H
}

/** The Firestore stand-in's documents of a collection, oldest first where they carry a date. */
internal fun docs(collection: String): List<Map<String, Any>> =
    FirebaseFirestore.getInstance().collection(collection).get().result.documents.map { it.data!! }.sortedBy { it["date"] as? Long ?: 0L }

/** True once Coil has crossfaded [view] from its placeholder to the fetched bitmap. */
internal fun showsImage(view: ImageView) = (view.drawable as? CrossfadeDrawable)?.end is BitmapDrawable

/** The picker's answer: a PNG file delivered as the started activity's result. */
internal fun pickImage(activity: Activity) {
    val file = File.createTempFile("photo", ".png")
    // copyTo with overwrite true replaces the empty file that createTempFile made; without it the
    // copy fails because the target exists.
    File("stubs/server/data/files/person.png").copyTo(file, true)
    // The picker intent is the last activity started for a result; with none pending this is null
    // and the step fails.
    val started = shadowOf(activity).nextStartedActivityForResult.intent
    // The result carries the file URI as its data, as a picker reply would.
    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    settle(500)
}

/** A request to DEMO26's API on the server stand-in, as another phone sends it. */
internal fun server(query: String): String =
    (URL(System.getProperty("tortavia.server") + "/demo26/mobile/api.php?$query").openConnection() as HttpURLConnection).inputStream.reader().readText()

/** The buttons of the action sheet now shown. */
private fun sheetButtons(): List<Button> {
    // This is a depth-first walk that collects every Button in view order, from the dialog root
    // down.
    fun buttons(v: View): List<Button> =
        if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
    // It waits for a dialog to be showing, so that a sheet opened by the last tap is found.
    settle(1000) { ShadowDialog.getLatestDialog()?.isShowing == true }
    return buttons(AppDriver.dialogRoot())
}

internal fun sheet(): List<String> = sheetButtons().map { it.text.toString() }

/** Taps an entry of the action sheet now shown. */
internal fun choose(title: String) {
    // The title must match exactly; if no button has it, first throws NoSuchElementException.
    sheetButtons().first { it.text == title }.performClick()
    settle(500)
}
