package com.tortavia.app.core.feedback

import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Both overloads default to Toast.LENGTH_LONG; the resource form resolves the string before
 * showing.
 */
interface Toaster {

    /*
     * show toast notification
     * @param title --> to show in toast
     * @param duration --> LENGTH_LONG,LENGTH_SHORT
     * */
    fun show(title: String, duration: Int = Toast.LENGTH_LONG)

    /*
     * show toast notification
     * @param titleRes --> to get title from string.xml file to show in toast
     * @param duration --> LENGTH_LONG,LENGTH_SHORT
     * */
    fun show(@StringRes titleRes: Int, duration: Int = Toast.LENGTH_LONG)
}
