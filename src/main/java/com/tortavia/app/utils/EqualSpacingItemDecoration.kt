package com.tortavia.app.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same spacing (in px) around the items of a list. displayMode 0 spaces a row of
 * items horizontally (the gallery's folder row), 1 stacks them vertically (the chat lists).
 */
class EqualSpacingItemDecoration(private val spacing: Int, private val displayMode: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        if (displayMode == 0) {
            outRect.set(spacing, spacing, if (last) spacing else 0, spacing)
        } else {
            outRect.set(spacing, spacing, spacing, if (last) spacing else 0)
        }
    }
}
