/*
 * When the animation ends, hides the given Lottie view with a scale animation and then runs the
 * supplied end action; repeat, cancel and start do nothing.
 */
package drug.vokrug.video

import android.animation.Animator
import android.view.View

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.uikit.visibleScaleAnimate

class ComboAnimatorListener(private val view: LottieAnimationView, private val endAction: ()->Unit): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        view.visibleScaleAnimate(View.GONE, endAction = { endAction() })
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationStart(animation: Animator?) {

    }
}
