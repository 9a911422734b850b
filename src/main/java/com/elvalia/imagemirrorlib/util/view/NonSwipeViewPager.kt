package com.elvalia.imagemirrorlib.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Custom view pager that doesn't react to swipes (scroll)
 */
class NonSwipeViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    /**
     * Both handlers return false, so swipes never change the page. Pages change only
     * programmatically, and touches pass on to other views.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
