/*
 * Listens to a Firestore document whose fields are maps describing module updates, and prompts the
 * user when the event-settings version differs from the stored one. Each snapshot is passed to
 * invoke. Every entry whose moduleToUpdate is "eventSettings" and whose version differs from the
 * saved "MB_parent_settings_version" gets its own dialog on the UI thread. Choosing Update
 * restarts MainActivity and finishes the current activity, while Later only dismisses the dialog.
 */
package com.tortavia.app.ui.eventcode

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.tortavia.app.R
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.utils.libs.kalert.KAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SettingsVersionListener(private val fragment: MultiEventEventsFragment): Function1<DocumentSnapshot, kotlin.Unit> {
    override fun invoke(allUpdatesDoc: DocumentSnapshot) {
        // A snapshot with no data, such as a missing document, is ignored.
        val data = allUpdatesDoc.data ?: return
        data.forEach { property ->
            val propertyMap = data[property.key] as HashMap<String, *>

            if (propertyMap.getValue("moduleToUpdate") == "eventSettings") {
                val currentVersion =
                    fragment.viewModel.preferenceRepository.getStringValue("MB_parent_settings_version")

                // Any difference counts, not only a newer version, and an entry whose version is
                // not a String is compared as null.
                if (currentVersion != propertyMap.getValue("version") as? String) {

                    try {
                        // The listener may be invoked off the main thread, so the dialog is built
                        // and shown on the UI thread.
                        ThreadUtils.runOnUiThread {
                            KAlertDialog(
                                fragment.requireContext(),
                                0
                            )
                                .setTitleText("There is a new version")
                                .setContentText("Do you want to update it now?")
                                .confirmButtonColor(R.color.white)
                                .setConfirmClickListener(
                                    "Update",
                                    R.color.black
                                ) {
                                    it.dismiss()

                                    // The launch is tied to the fragment's lifecycle, so it is
                                    // cancelled if the fragment is destroyed; startActivity itself
                                    // runs on Main.
                                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                                        withContext(Dispatchers.Main) {

                                            fragment.startActivity(
                                                Intent(
                                                    fragment.requireContext(),
                                                    MainActivity::class.java
                                                )
                                            ).also {
                                                // The current activity is finished only after the
                                                // new MainActivity has started, so Back does not
                                                // return to the old screen.
                                                fragment.requireActivity().finish()
                                            }
                                        }
                                    }
                                }
                                .setCancelClickListener(
                                    "Later",
                                    R.color.black
                                ) {
                                    it.dismiss()
                                }?.show()
                        }
                    } catch (e: java.lang.Exception) {
                        // Any exception that reaches this catch is reported to Crashlytics instead
                        // of being rethrown, so the loop goes on with the remaining entries.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }
}
