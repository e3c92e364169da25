/*
 * Describes one swipe-menu action: its icon resource, tint and background colours, and the
 * callback run on tap.
 */
package drug.vokrug.uikit.widget.swipemenu

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class SwipeMenuItem(@DrawableRes val icon: Int,
                    @ColorInt val foregroundColor: Int,
                    @ColorInt val backgroundColor: Int,
                    val onClick: () -> Unit)
