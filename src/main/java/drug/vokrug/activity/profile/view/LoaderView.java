/*
 * A loader image that spins without end while shown. On hide it fades out and grows to twice its
 * size, then becomes GONE. Styled attribute 0 picks the drawable: 1 is light, 2 is dark, and
 * anything else is spotty. show and fadeIn make the view visible, reset its scale, start the
 * rotation and fade it in. After disable, the loader appears and disappears at once, with no
 * fades. Detaching cancels the animations, and reattaching while visible restarts the rotation.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import drug.vokrug.utils.emptyness.OptionalAnimatorListener;

import fr.im.R;

public class LoaderView extends ImageView {
    private ValueAnimator animator;
    private ViewPropertyAnimator anim;
    private boolean animating = false;
    private boolean active = true;

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setImageResource(R.drawable.loader_spotty);
        TypedArray a = context.obtainStyledAttributes(attrs, drug.vokrug.R.styleable.LoaderView);
        int v = a.getInteger(0, 0);
        a.recycle();
        switch (v) {
            case 1:
                setImageResource(R.drawable.loader_light);
                break;
            case 2:
                setImageResource(R.drawable.loader_dark);
                break;
            case 0:
            default:
                setImageResource(R.drawable.loader_spotty);
        }

    }

    private void startRotation() {
        // One turn takes 2 s at a constant speed and repeats forever. Each call makes a new
        // animator and stores it in the field used by stopRotation.
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewHelper.setRotation(LoaderView.this, value);
            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    final void stopRotation() {
        if (animator != null)
            animator.cancel();
    }

    public void hide() {
        // Cancels a running fade-in so it does not fight the fade-out.
        if (anim != null) {
            anim.cancel();
        }
        if (!active) {
            setVisibility(GONE);
            stopRotation();
        } else {
            // The animating flag keeps a second hide from starting another fade-out. A view that
            // is not VISIBLE is left as it is.
            if (!animating && getVisibility() == VISIBLE) {
                // Starts from the current alpha, so a loader that is only partly faded in fades
                // out from where it stands.
                ValueAnimator alphaAnim = ValueAnimator.ofFloat(ViewHelper.getAlpha(this), 0f);
                alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ViewHelper.setAlpha(LoaderView.this, value);
                    }
                });
                ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 2f);
                scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        ViewHelper.setScaleX(LoaderView.this, value);
                        ViewHelper.setScaleY(LoaderView.this, value);
                    }
                });
                // This local set hides the field of the same name. It is not stored, so the cancel
                // at the top of hide affects only a fade-in.
                AnimatorSet anim = new AnimatorSet();
                anim.playTogether(alphaAnim, scaleAnim);
                anim.setInterpolator(new AccelerateInterpolator());
                anim.setDuration(300);
                // End and cancel run the same cleanup, so even a cancelled fade-out leaves the
                // rotation stopped and the view GONE.
                anim.addListener(new OptionalAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        stopRotation();
                        setVisibility(GONE);
                    }
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        animating = false;
                        stopRotation();
                        setVisibility(GONE);
                    }

                });
                anim.start();
                animating = true;
            }
        }
    }

    public void show() {
        fadeIn(300L);
    }

    public void fadeIn(long duration) {
        // Does nothing while the view is VISIBLE, and that includes the time a hide fade-out is
        // running.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            // Undoes the 2x scale left behind by a finished hide.
            ViewHelper.setScaleX(this, 1f);
            ViewHelper.setScaleY(this, 1f);
            startRotation();
            // When disabled, there is no fade-in and the alpha is left at its current value.
            if (active) {
                ViewHelper.setAlpha(this, 0f);
                anim = ViewPropertyAnimator.animate(this).alpha(1).setDuration(duration);
                anim.start();
            }
        }
    }

    public void disable() {
        // Nothing here sets active back to true, so disabling lasts for the life of the view.
        active = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (anim != null) {
            anim.cancel();
        }
        stopRotation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the rotation only if it had been started before and is not running now, for
        // example after a detach cancelled it.
        if (getVisibility() == VISIBLE && animator != null && !animator.isRunning()) {
            startRotation();
        }
    }
}
