/*
 * Lets a feature move each layout edge: every method gets the default edge and the changed flag
 * and returns the edge to use.
 */
package drug.vokrug.uikit.widget

import android.view.View

interface ILayoutFeature : IFeature {
    fun changeDefaultTopOnLayout(view: View, changed: Boolean, t: Int): Int

    fun changeDefaultRightOnLayout(view: View, changed: Boolean, r: Int): Int

    fun changeDefaultBottomOnLayout(view: View, changed: Boolean, b: Int): Int

    fun changeDefaultLeftOnLayout(view: View, changed: Boolean, l: Int): Int
}
