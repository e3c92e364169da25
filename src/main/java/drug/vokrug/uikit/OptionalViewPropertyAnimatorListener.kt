/*
 * Gives each animator callback an empty body, so subclasses override just the ones they need.
 */
package drug.vokrug.uikit

import android.view.View

import androidx.core.view.ViewPropertyAnimatorListener

abstract class OptionalViewPropertyAnimatorListener: ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {}

    override fun onAnimationEnd(view: View) {}

    override fun onAnimationCancel(view: View) {}
}
