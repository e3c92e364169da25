/*
 * Limits a ChipGroup to a maximum number of rows and can append a closure chip when its children
 * overflow. Each step runs in a one-shot pre-draw listener, so getRowIndex reads rows from a
 * finished layout; every listener removes itself and returns true so the frame still draws.
 * addClosureOnOverflow appends the chip from getClosure, then on the next pre-draw calls
 * clampRowsCount with one closure slot. clampRowsCount removes overflowing chips and hands off to
 * alignClosureChip, which retries on later pre-draws until the last child fits.
 */
package drug.vokrug

import android.view.ViewTreeObserver
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

fun ChipGroup.alignClosureChip(maxRows: Int, closureCount: Int = 0) {
    val group = this
    // Needs at least closureCount + 1 children; with fewer there is nothing to align.
    if (group.childCount < closureCount + 1) return
    // With closureCount 1 this is the child just before the last one; with 0 it is the last child
    // itself.
    val closure = group.getChildAt(group.childCount - closureCount - 1)
    val lastChip = group.getChildAt(group.childCount - 1)
    val lastRow = group.getRowIndex(lastChip)
    // Row indices are zero-based, so with maxRows 2 rows 0 and 1 fit and row 2 overflows.
    if (lastRow < maxRows) {
        group.requestLayout()
        group.invalidate()
        return
    } else {
        // Removing a child changes the layout, so the check repeats on the next pre-draw, looping
        // until the last child fits or too few children remain.
        group.removeView(closure)
        group.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                group.alignClosureChip(maxRows, closureCount)
                group.viewTreeObserver?.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}

fun ChipGroup.addClosureOnOverflow(maxRows: Int, getClosure: () -> Chip) {
    val group = this
    group.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val hasLastChip = group.childCount >= 1
            if (hasLastChip && maxRows >= 1) {
                val lastChip = group.getChildAt(group.childCount - 1)
                val lastRow = group.getRowIndex(lastChip)
                // Fires only when the last child lies on row maxRows or later.
                if (lastRow > maxRows - 1) {
                    val closure = getClosure()
                    group.addView(closure)
                    group.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            group.clampRowsCount(maxRows, closureCount = 1)
                            group.viewTreeObserver?.removeOnPreDrawListener(this)
                            return true
                        }
                    })
                }
            }
            group.viewTreeObserver?.removeOnPreDrawListener(this)
            return true
        }
    })
}

fun ChipGroup.clampRowsCount(maxRows: Int, closureCount: Int = 0) {
    val group = this
    group.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val hasChipsToRemove = group.childCount >= 2
            if (hasChipsToRemove && maxRows >= 1) {
                // Skips the last closureCount + 1 children; with 5 children and closureCount 1 it
                // checks indices 0 to 2.
                val totalChips = (0 until group.childCount - closureCount - 1).map { group.getChildAt(it) }
                totalChips.forEach {
                    if (group.getRowIndex(it) >= maxRows) {
                        group.removeView(it)
                    }
                }
                if (closureCount > 0) {
                    group.alignClosureChip(maxRows, closureCount)
                }
                group.requestLayout()
                group.invalidate()
            }
            group.viewTreeObserver?.removeOnPreDrawListener(this)
            return true
        }
    })
}
