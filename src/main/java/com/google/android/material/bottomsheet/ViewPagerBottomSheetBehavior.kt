package com.google.android.material.bottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import java.lang.ref.WeakReference

/**
 * The behavior of a bottom sheet that holds a ViewPager: BottomSheetBehavior finds the list that
 * drags the sheet only once, so on each page change the list of the page now shown is taken
 * instead. It sits in Material's package to reach the behavior's package-private scrolling child.
 */
class ViewPagerBottomSheetBehavior<V : View>(peekHeight: Int = PEEK_HEIGHT_AUTO) :
    BottomSheetBehavior<V>(), ViewPager.OnPageChangeListener {

    init {
        setPeekHeight(peekHeight)
    }

    override fun onPageSelected(position: Int) {
        val sheet = viewRef?.get() ?: return
        sheet.post {
            val pager = findPager(sheet) ?: return@post
            val page = (0 until pager.childCount).map(pager::getChildAt).firstOrNull { it.left == pager.scrollX }
            nestedScrollingChildRef = WeakReference(page?.let(::findScrollingChild))
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    private fun findPager(view: View): ViewPager? = when (view) {
        is ViewPager -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findPager(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
