package com.tortavia.app.social

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SocialTest {
}

internal inline fun <reified H> row(list: RecyclerView, position: Int): H {
    list.scrollToPosition(position)
    settle(300)
    return list.findViewHolderForAdapterPosition(position) as H
}

/** The Firestore stand-in's documents of a collection, oldest first where they carry a date. */
internal fun docs(collection: String): List<Map<String, Any>> =
    FirebaseFirestore.getInstance().collection(collection).get().result.documents.map { it.data!! }.sortedBy { it["date"] as? Long ?: 0L }

internal fun doc(path: String): Map<String, Any> =
    FirebaseFirestore.getInstance().collection(path.substringBeforeLast('/')).document(path.substringAfterLast('/')).get().result.data!!

/** Taps the list row that shows [text]. */
internal fun clickRow(activity: Activity, text: String) {
    var v: View = AppDriver.textView(activity, text)
    while (v.parent !is RecyclerView) v = v.parent as View
    v.performClick()
    settle(3000)
}

private var pictures = 0

/** The picker's answer: a PNG file delivered as the started activity's result. */
internal fun pickImage(activity: Activity) {
    val file = File.createTempFile("photo", ".png")
    File("stubs/server/data/files/person.png").copyTo(file, true)
    // The media store (the gallery ImageRotate saves the turned copy into): its next picture's streams.
    val media = shadowOf(activity.contentResolver)
    media.setNextDatabaseIdForInserts(++pictures * 10)
    val saved = File.createTempFile("media", ".jpg")
    val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "${pictures * 10 + 1}")
    media.registerOutputStreamSupplier(uri) { saved.outputStream() }
    media.registerInputStreamSupplier(uri) { saved.inputStream() }
    val started = shadowOf(activity).nextStartedActivityForResult.intent
    shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    settle(2000)
}

/** Taps an entry of the action sheet now shown. */
internal fun choose(title: String) {
    fun buttons(v: View): List<Button> = if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()
    settle(1000) { ShadowDialog.getLatestDialog()?.isShowing == true }
    buttons(ShadowDialog.getLatestDialog().window!!.decorView).first { it.text == title }.performClick()
    settle(2000)
}
