package drug.vokrug.utils.emptyness;

import android.animation.Animator;

/**
 * No-op callbacks, so subclasses override only the ones they need.
 */
public class OptionalAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
