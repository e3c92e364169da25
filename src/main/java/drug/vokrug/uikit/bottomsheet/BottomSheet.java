/*
 * Base dialog for a sheet that slides up from the bottom over a faded backdrop. onCreate inflates
 * a root layout, lets the subclass inflate its content into it, sets up a transparent full-screen
 * window and then lets the subclass initialise the content. show() first shows the dialog, then
 * slides the content up from its own height while the outside view fades to partial opacity.
 * dismiss() reverses both animations and only ends the dialog once the fade-out finishes. The
 * shared dismissed flag stops a late show animation and repeated dismissals.
 */
package drug.vokrug.uikit.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.uikit.AnimationUtils;
import drug.vokrug.uikit.R;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BottomSheet extends Dialog {
    /**
     * The backdrop ends at 32% opacity, standing in for the window dim that onCreate turns off.
     */
    static final float TARGET_OUTSIDE_ALPHA = 0.32f;
    /**
     * Duration in milliseconds of both the show and the dismiss animations.
     */
    static final int DURATION = 200;
    /**
     * A factor of 1.5 makes the slowdown near the end stronger than the default of 1.
     */
    static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.5f);
    protected final Context context;
    protected ViewGroup root;
    protected BSOutView outside;
    protected View content;
    /**
     * Subscriptions added here are cleared in onStop; clear() keeps the container usable if the
     * dialog starts again.
     */
    protected CompositeDisposable startDisposables = new CompositeDisposable();
    /**
     * Once set to true it is never reset, so after the first dismiss this instance ignores further
     * dismiss calls and pending show animations.
     */
    boolean dismissed = false;
    private IContentVisibilityCallback visibilityCallback;

    public BottomSheet(Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because root itself becomes the dialog's content view.
        root = (ViewGroup) inflater.inflate(R.layout.view_bottomsheet_root, null, false);
        content = inflateContent(inflater, root);
        // Returning root would make the slide animation move the backdrop as well, so this is
        // rejected outright.
        if (content == root) {
            throw new RuntimeException("inflateContent should return real content, not parent!");
        }
        outside = root.findViewById(R.id.outside);
        // Hands the view its sheet so the back key and touches on the backdrop call dismiss.
        outside.setBs(this);
        outside.setOnClickListener((v) -> dismiss());

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestFeature must come before setContentView, otherwise the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Window animations are turned off because the sheet runs its own enter and exit
        // animations.
        window.setWindowAnimations(R.style.WindowNoAnimation);

        setContentView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // System dimming is off; the outside view's alpha dims the screen instead.
        lp.dimAmount = 0;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.flags |= WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
        lp.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;

        if (overlapKeyboard()) {
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }

        window.setAttributes(lp);

        // Called last, after the window is configured and content is attached.
        initContent(content);
    }

    protected abstract void initContent(View view);

    @Override
    protected void onStop() {
        super.onStop();
        startDisposables.clear();
    }

    public void setVisibilityCallback(IContentVisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    protected abstract View inflateContent(LayoutInflater inflater, ViewGroup parent);

    @Override
    public void show() {
        // The dialog is shown first; animateShow relies on content already belonging to a shown
        // window.
        super.show();
        animateIn();
    }

    private void animateIn() {
        AnimationUtils.executeBeforeDraw(content, this::animateShow);
    }

    /**
     * AnimateIn animation. Call after calling super.show(); dialog already shown.
     */
    protected void animateShow() {
        // Start state: backdrop invisible and content pushed down by its own height, e.g. 600 px
        // tall content starts at translationY 600.
        outside.setAlpha(0f);
        content.setTranslationY(content.getHeight());
        // After a 32 ms delay the animations start, unless dismiss was called during that delay.
        content.postDelayed(() -> {
            if (dismissed) {
                return;
            }

            ViewPropertyAnimator a1 = outside
                    .animate()
                    .setInterpolator(decelerateInterpolator)
                    .alpha(TARGET_OUTSIDE_ALPHA)
                    .setDuration(DURATION);
            ViewPropertyAnimator a2 = content
                    .animate()
                    .setInterpolator(decelerateInterpolator)
                    .setDuration(DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        // onContentShown fires only after the slide-in ends.
                        @Override public void onAnimationEnd(Animator animation) {
                            if (visibilityCallback != null) {
                                visibilityCallback.onContentShown();
                            }
                        }
                    })
                    .translationY(0);
        }, 32);
    }

    @Override
    public void dismiss() {
        // All dismiss calls, including those from the outside view, go through the animation
        // instead of closing at once.
        animateDismiss();
    }

    /**
     * Animated dismiss; the dialog is really dismissed via realDismiss() when the animation ends.
     */
    protected void animateDismiss() {
        if (dismissed) {
            return;
        }
        outside.clearAnimation();
        content.clearAnimation();
        // Set before animating so any further dismiss call or pending show step returns early.
        dismissed = true;
        // The backdrop fade's end decides when the dialog really closes.
        outside.animate()
                .setDuration(DURATION)
                .alpha(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        realDismiss();
                    }
                });
        content.animate()
                .setInterpolator(decelerateInterpolator)
                .setDuration(DURATION)
                .setListener(null)
                .translationY(content.getHeight());

        // onContentHidden fires when dismissal starts, not when the animation ends.
        if (visibilityCallback != null) {
            visibilityCallback.onContentHidden();
        }
    }

    protected void realDismiss() {
        try {
            // An exception from Dialog.dismiss is logged through CrashCollector instead of being
            // thrown from the animation callback.
            super.dismiss();
        } catch (Exception e) {
            CrashCollector.logException(e);
        }
    }

    /**
     * When true, the window resizes for the soft keyboard; subclasses return false to keep the
     * window's default input mode.
     */
    protected boolean overlapKeyboard() {
        return true;
    }

    public interface IContentVisibilityCallback {
        void onContentShown();

        void onContentHidden();
    }

}
