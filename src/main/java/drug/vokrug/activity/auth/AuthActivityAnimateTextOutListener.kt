/*
 * Animator listener that hides the text view with GONE when its out-animation ends, so it stops
 * taking layout space.
 */
package drug.vokrug.activity.auth

import android.animation.Animator
import android.view.View
import android.widget.TextView
import drug.vokrug.utils.emptyness.OptionalAnimatorListener

private class AuthActivityAnimateTextOutListener(
	private val view: TextView
) : OptionalAnimatorListener() {
	override fun onAnimationEnd(animator: Animator) {
		view.visibility = View.GONE
		// Clears the listener so later animations run through the view's animator do not hide the
		// view again.
		view.animate().setListener(null)
	}
}
