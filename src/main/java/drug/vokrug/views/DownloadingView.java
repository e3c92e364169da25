/*
 * Frame layout that inflates its own content and then injects its label and danceView fields, so
 * both are set when the constructor returns. hideAll hides both, either immediately or by fading
 * alpha to zero over 300 ms and setting GONE when the fade ends. hide is the animated form, and
 * hideDance forwards to the dance view.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Views;

import android.animation.Animator;

import drug.vokrug.utils.emptyness.OptionalAnimatorListener;

import fr.im.R;

public class DownloadingView extends FrameLayout {
    DanceView danceView;
    TextView label;

    public DownloadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.view_downloading_internal_new, this);
        Views.inject(this, this);
    }

	public void hide() {
        hideAll(true);
	}

	private void hideView(final View view, boolean animate) {
        if (animate) {
            // The view stays VISIBLE, only transparent, until the fade finishes.
            view.animate().alpha(0).setDuration(300).setListener(new OptionalAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        } else {
            view.setVisibility(View.GONE);
        }
	}

	public void hideDance() {
		danceView.hide();
	}

    public void hideAll(boolean withAnimation) {
		hideView(label, withAnimation);
		hideView(danceView, withAnimation);
	}
}
