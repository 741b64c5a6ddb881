package com.tortavia.app.utils.extension

import android.widget.TextView
import androidx.core.text.HtmlCompat

// Shows text that may carry HTML markup or entities (e.g. menu titles from the server).
fun TextView.htmlText(text: String) {
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
