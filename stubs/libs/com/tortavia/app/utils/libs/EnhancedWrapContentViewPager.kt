// Stands in for the vendored EnhancedWrapContentViewPager: a ViewPager whose height, when its parent does
// not fix it, wraps the current page (the tallest page until the pages are laid out), and follows the
// current page after each page change.
package com.tortavia.app.utils.libs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class EnhancedWrapContentViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var wrapping = false
    private var sizedTo: View? = null

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = requestLayout()
            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_IDLE) requestLayout()
            }
        })
    }

    private fun pages() = (0 until childCount).map(::getChildAt).filter { (it.layoutParams as? LayoutParams)?.isDecor != true }

    /** The page scrolled into view, or null before layout and while scrolling. */
    private fun currentPage() = pages().singleOrNull { it.left - paddingLeft == scrollX }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec) // adds the pages
        wrapping = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
        if (!wrapping) return
        val width = MeasureSpec.makeMeasureSpec((measuredWidth - paddingLeft - paddingRight).coerceAtLeast(0), MeasureSpec.EXACTLY)
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        sizedTo = currentPage()
        val content = (sizedTo?.let { listOf(it) } ?: pages()).maxOfOrNull { it.measure(width, unspecified); it.measuredHeight } ?: 0
        val height = resolveSize(content + paddingTop + paddingBottom, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (wrapping && currentPage() != sizedTo) post { requestLayout() }
    }
}
