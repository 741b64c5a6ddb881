/*
 * Shows toasts from plain text or from string resources, and keeps at most one toast from this
 * instance alive. Both show overloads end in showInternal, which cancels the previous toast before
 * it makes and shows the next one.
 */
package com.tortavia.app.core.feedback

import android.content.Context
import android.widget.Toast

open class ApplicationToaster(
    val context: Context
) : Toaster {
    private var toast: Toast? = null

    override fun show(title: String, duration: Int) {
        showInternal(title, duration)
    }

    override fun show(titleRes: Int, duration: Int) {
        showInternal(context.getString(titleRes), duration)
    }

    private fun showInternal(title: String, duration: Int) {
        // Cancelling first stops fast repeated calls from stacking toasts behind one another.
        toast?.cancel()
        toast = null
        Toast.makeText(context, title, duration)
            .apply {
                toast = this
                show()
            }
    }
}
