/*
 * Reacts to vertical scrolling: each change shifts the pager down by half the scroll, capped at
 * the pager height, for parallax, and crossing a threshold animates the host activity's action bar
 * state.
 */
package drug.vokrug.activity.profile

import android.animation.ValueAnimator

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import drug.vokrug.uikit.widget.callbackscrollview.CallbackScrollView
import drug.vokrug.utils.Utils

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class ProfileDataFragmentScrollListener(private val pager: ViewPager?, private val activity: AppCompatActivity?) : CallbackScrollView.OnScrollChangedListener {

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        setParallax(t)
        animateAppBar(t, oldt)
    }

    private fun animateAppBar(t: Int, oldt: Int) {
        // The activity must implement ScrollListenActivity, or this cast throws.
        val scrollActivity = activity as ScrollListenActivity
        val actionBarState = scrollActivity.actionBarState
        val threshold = (pager!!.height - (activity!!.supportActionBar?.height ?: 0) - Utils.dp(90, activity))
        val va = when {
            // Threshold is pager height minus action bar height minus 90 dp; crossing it downward
            // animates the state to 1, upward to 0, over 200 ms.
            oldt + 1 <= threshold && threshold <= t -> ValueAnimator.ofFloat(actionBarState, 1f)
            t + 1 <= threshold && threshold <= oldt -> ValueAnimator.ofFloat(actionBarState, 0f)
            else -> null
        }
        va?.apply {
            duration = 200
            addUpdateListener { animation ->
                val state = (animation.animatedValue as Float)
                scrollActivity.actionBarState = state
            }
            start()
        }
    }

    private fun setParallax(t: Int) {
        pager!!.translationY = (t.coerceAtMost(pager.height).coerceAtLeast(0) / 2).toFloat()
    }
}
