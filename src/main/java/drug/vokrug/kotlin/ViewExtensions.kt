/*
 * Maps true to View.VISIBLE and false to View.GONE, so a hidden view takes no layout space.
 */
package drug.vokrug.kotlin

import android.view.View

fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
