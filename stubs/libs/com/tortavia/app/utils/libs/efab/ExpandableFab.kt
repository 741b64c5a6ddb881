// Stands in for the vendored ExpandableFab library (nambimobile efab API): ExpandableFabLayout holds an
// ExpandableFab and its FabOptions. The options start hidden; tapping the ExpandableFab shows or hides
// them, and tapping an option runs the listener the app set on it and then hides the options.
package com.tortavia.app.utils.libs.efab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ExpandableFabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout(context, attrs) {
    var isOpen = false
        private set

    fun setOptionsOpen(open: Boolean) {
        isOpen = open
        children.filterIsInstance<FabOption>().forEach { it.visibility = if (open) View.VISIBLE else View.GONE }
    }
}

class ExpandableFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FloatingActionButton(context, attrs) {
    init {
        setOnClickListener { (parent as? ExpandableFabLayout)?.let { it.setOptionsOpen(!it.isOpen) } }
    }
}

class FabOption @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FloatingActionButton(context, attrs) {
    init {
        visibility = View.GONE
    }

    override fun setOnClickListener(l: OnClickListener?) = super.setOnClickListener {
        l?.onClick(it)
        (parent as? ExpandableFabLayout)?.setOptionsOpen(false)
    }
}
