/*
 * Small view-animation helpers built on the NineOldAndroids backports: one-shot pre-draw
 * callbacks, a grow-then-bounce scale effect, and a fade-in that signals a Handler when it
 * finishes. The listener helpers do nothing for a null view or observer. The animations change
 * scale and alpha through ViewHelper.
 */
package drug.vokrug.utils;

import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class MyAnimationUtils {
	/**
	 * True on API level 11 (Honeycomb) and above, the level at which the platform gained its own
	 * property animations.
	 */
	public static final boolean isSdk11OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

	public static void addPreDrawListener(View view, OnPreDrawListener l) {
		if (view != null) {
			ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
			if (viewTreeObserver != null) {
				viewTreeObserver.addOnPreDrawListener(l);
			}
		}
	}

	public static void removePreDrawListener(View view, OnPreDrawListener l) {
		if (view != null) {
			ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
			if (viewTreeObserver != null) {
				viewTreeObserver.removeOnPreDrawListener(l);
			}
		}
	}

	public static void addPreDrawListener(final View view, final Runnable runnable) {
		addPreDrawListener(view, new OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// The runnable runs on the first pre-draw only. The listener then removes itself,
				// and returning true lets that frame draw.
				runnable.run();
				removePreDrawListener(view, this);
				return true;
			}
		});
	}
	
	public static void animateBounce(final View view, float startValue, long duration) {
		
		ValueAnimator.AnimatorUpdateListener l = new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setScale((Float)animation.getAnimatedValue(), view);
			}
		};

		// Two phases share one listener that scales both axes equally. First an accelerating rise
		// from startValue to 1.3 over duration/3, then a bounce down to 1 over 5*duration/6, so
		// the total is longer than duration. With duration 600 the phases last 200 and 500 ms, 700
		// ms in all.
		ValueAnimator a1 = new ValueAnimator();
		a1.setDuration(duration/3);
		a1.setInterpolator(new AccelerateInterpolator());
		a1.setFloatValues(new float[]{startValue, 1.3f});
		a1.addUpdateListener(l);
		
		ValueAnimator a2 = new ValueAnimator();
		a2.setInterpolator(new BounceInterpolator());
		a2.setDuration(5*duration/6);
		a2.setFloatValues(new float[]{1.3f, 1f});
		a2.addUpdateListener(l);
		
		AnimatorSet set = new AnimatorSet();
		set.playSequentially(a1, a2);
		set.start();
	}

	/** Fades the view in, then sends the handler an empty message. */
	public static void animateAppearance(View view, final Handler onAppeared) {
		ViewHelper.setAlpha(view, 0f);
		ViewPropertyAnimator.animate(view).alpha(1f).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				onAppeared.sendEmptyMessage(0);
			}
		});
	}

	public static void setScale(float value, View view) {
		ViewHelper.setScaleX(view, value);
		ViewHelper.setScaleY(view, value);
	}
}
