/*
 * Paints one swipe-menu action onto its row view: background colour, tap handler and tinted icon.
 * The adapter calls bind for each position and onStopUsing on recycling.
 */
package drug.vokrug.uikit.widget.swipemenu

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.uikit.R
import drug.vokrug.uikit.widget.image.showTintDrawable

class SwipeMenuItemHolder(private val root: View) : RecyclerView.ViewHolder(root) {
    fun bind(item: SwipeMenuItem, position: Int) {
        root.setBackgroundColor(item.backgroundColor)
        root.setOnClickListener { item.onClick() }

        // The icon view is looked up on every bind, and the safe call skips tinting when the
        // layout has no such view.
        root.findViewById<AppCompatImageView>(R.id.icon)?.showTintDrawable(
                drawableResId = item.icon,
                color = item.foregroundColor
        )
    }

    fun onStopUsing() {

    }
}
