/*
 * Collapses the profile behaviour's peek height to zero over 200 ms, moving the recycler view up
 * by the same amount on each frame. Then it shows the button and hides the badge. When
 * withAnimation is false, nothing is changed.
 */
package drug.vokrug.profile.presentation.my.ui.scrollstate

import android.animation.ValueAnimator
import android.view.View
import drug.vokrug.profile.presentation.my.ui.ProfileView

class PostsScrollingState : IScrollState {

    companion object {
        private const val ANIMATION_DURATION = 200L

        private const val ZERO = 0
    }

    override fun applyState(profileView: ProfileView, withAnimation: Boolean) {
        if (withAnimation) {
            val anim =
                ValueAnimator.ofInt(profileView.getBehaviour()!!.peekHeight, ZERO)
            anim.addUpdateListener { valueAnimator ->
                profileView.getBehaviour()!!.setPeekHeight(valueAnimator.animatedValue as Int)
                // Translation is the negative of the current peek value, starting at -peekHeight
                // and ending at 0, its untranslated position.
                profileView.getRecyclerView()?.translationY =
                    -(valueAnimator.animatedValue as Int).toFloat()
            }
            anim.duration = ANIMATION_DURATION
            anim.start()
            // These run right after start(), so the button and badge change at once rather than
            // when the animation ends.
            profileView.getButton()?.visibility = View.VISIBLE
            profileView.setBadgeVisibility(View.GONE)
        }
    }
}
