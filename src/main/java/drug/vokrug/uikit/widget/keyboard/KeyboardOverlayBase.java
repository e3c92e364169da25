/*
 * Shows a full-width popup anchored at the bottom of a message panel and keeps it in step with the
 * soft keyboard. The constructor sizes the window and takes a first keyboard reading from the gap
 * between the root view height and the visible display frame. It then registers layout and
 * pre-draw listeners on the input's tree observer. onGlobalLayout shows a deferred popup, or
 * resizes it, when the keyboard opens or grows, and dismisses it when the keyboard closes, the
 * orientation changes or the panel is hidden. onDismiss removes the listeners and drops the
 * references; subclasses supply contentView, which the animated dismissal reads.
 */
package drug.vokrug.uikit.widget.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.config.Config;
import drug.vokrug.uikit.OptionalViewPropertyAnimatorListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public abstract class KeyboardOverlayBase extends PopupWindow implements IKeyboardOverlay, PopupWindow.OnDismissListener, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnPreDrawListener {

    protected View contentView;
    protected int windowHeight;
    protected int windowWidth;
    protected int minHeight;
    protected int messagePanelBottom;
    protected int orientation;
    /** first child of android.R.id.content */
    private View activityRootView;
    private int statusBarHeight;
    @SuppressWarnings("FieldCanBeLocal")
    private int estimatedKeyboardHeight;
    private int currentHeightDiff;
    private boolean isSoftKeyboardOpened;

    protected Context context;
    protected EditText editText;
    protected MessagePanel messagePanel;
    /**
     * Holds the panel's last screen position, so onPreDraw can compare the new Y against the one
     * stored here.
     */
    protected final int[] loc = new int[2];
    /**
     * Set in onDismiss; once it is true, onGlobalLayout ignores every later layout pass.
     */
    private boolean dismissed = false;
    /**
     * Set by show when the panel's bottom space fills the window, so the popup appears only once
     * onGlobalLayout sees the keyboard open.
     */
    private boolean showOnKeyboardShown = false;
    /**
     * Close callback that runs at most once, because whichever of onDismiss or the two dismiss
     * methods runs first clears it.
     */
    protected Runnable onClosed;
    protected ViewTreeObserver editTextViewTreeObserver;
    private final int DefaultKeyboardDP = 100;
    protected CompositeDisposable subscriptions = new CompositeDisposable();

    public KeyboardOverlayBase(MessagePanel messagePanel) {
        super();
        setFocusable(Config.AUTOTEST_POPUPWINDOW_FOCUSABLE.getBoolean());
        this.editText = messagePanel.getInput();
        this.messagePanel = messagePanel;
        this.context = messagePanel.getContext();
        this.editTextViewTreeObserver = editText.getViewTreeObserver();
        // A height of 0 asks for the default, which is the window height minus the panel's bottom
        // space.
        measure(0);

        /** We need to know when parent view get resized because of keyboard showing
         */
        ViewGroup contentViewGroup = (ViewGroup) getActivity().findViewById(android.R.id.content);
        activityRootView = contentViewGroup.getChildAt(0);
        // Smallest height gap that counts as an open keyboard; in portrait on API 21 and above, 48
        // dp is added to the 100 dp base.
        estimatedKeyboardHeight = ContextUtilsKt.px(context, isLandscape() ? DefaultKeyboardDP : DefaultKeyboardDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0));

        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The gap between the root height and the visible frame height; for example, a root of
        // 2000 px with a visible frame from 0 to 1200 gives 800.
        currentHeightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        isSoftKeyboardOpened = (currentHeightDiff >= estimatedKeyboardHeight);

        setOnDismissListener(this);

        editTextViewTreeObserver.addOnGlobalLayoutListener(this);
        editTextViewTreeObserver.addOnPreDrawListener(this);
    }

    /**
     * Re-reads the orientation and window size, then sizes the popup: a height of 0 gives the
     * window height minus the bottom space, and any other height is used as given; the width
     * always matches the parent.
     */
    private void measure(int height) {
        orientation = context.getResources().getConfiguration().orientation;
        minHeight = ContextUtilsKt.dp(context, 44);
        calculateWindowSize();
        messagePanelBottom = messagePanel.getBottomSpaceHeight();
        setHeight(height == 0 ? windowHeight - messagePanelBottom : height);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * statusBarHeight is the top of the visible frame. From API 21 the height is the display size
     * plus, from API 28, the cutout's top safe inset; older versions use the decor view height.
     */
    private void calculateWindowSize() {
        View decorView = getActivity().getWindow().getDecorView();
        android.graphics.Rect r = new android.graphics.Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        statusBarHeight = r.top;

        windowWidth = decorView.getWidth();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarSize = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutout dc = decorView.getRootWindowInsets().getDisplayCutout();
                statusBarSize = dc == null ? 0 : dc.getSafeInsetTop();
            }
            Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point realSize = new Point();
            display.getSize(realSize);
            windowHeight = realSize.y + statusBarSize;
        } else {
            windowHeight = decorView.getHeight();
        }
    }

    protected boolean isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity; the context must lead to one, or
     * else the final cast throws ClassCastException.
     */
    protected Activity getActivity() {
        Context activityContext = context;
        while (activityContext instanceof ContextWrapper
            && !(activityContext instanceof Activity)) {
            activityContext = ((ContextWrapper) activityContext).getBaseContext();
        }
        return (Activity) activityContext;
    }

    /**
     * Runs the pending close callback once, marks the overlay as dismissed, unregisters both tree
     * listeners and disposes any pending delayed dismissals; afterwards editText and context are
     * null.
     */
    @Override
    public void onDismiss() {

        if (onClosed != null) {
            onClosed.run();
            onClosed = null;
        }
        dismissed = true;

        editTextViewTreeObserver.removeOnGlobalLayoutListener(this);
        editTextViewTreeObserver.removeOnPreDrawListener(this);
        editTextViewTreeObserver = null;
        editText = null;
        context = null;
        subscriptions.dispose();
    }

    @Override
    public void onGlobalLayout() {
        // Acts only while the popup is showing or waiting for the keyboard, and never after it has
        // been dismissed.
        if (!((isShowing() || showOnKeyboardShown) && !dismissed)) {
            return;
        }
        // An orientation change or a hidden panel ends the overlay; a popup that was never shown
        // is cleaned up by calling onDismiss directly, because dismiss acts only on a showing
        // popup.
        if (context.getResources().getConfiguration().orientation != orientation
                || !messagePanel.isShown()) {
            if (isShowing()) {
                dismiss();
            } else {
                onDismiss();
            }
            return;
        }

        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // Counts as an opening when the keyboard was closed and the gap reaches the threshold, or
        // when the gap grows past the last recorded one while still at or above the threshold.
        if (!isSoftKeyboardOpened && heightDiff >= estimatedKeyboardHeight
                || heightDiff > currentHeightDiff && heightDiff >= estimatedKeyboardHeight) {
            currentHeightDiff = heightDiff;
            isSoftKeyboardOpened = true;
            // The popup height leaves out the status bar: a gap of 800 px with a 60 px status bar
            // gives 740 px.
            int popupHeight = heightDiff - statusBarHeight;
            if (showOnKeyboardShown) {
                // When the bottom space fills the whole window, the keyboard-based height is used;
                // otherwise measure applies its default height.
                if (messagePanel.getBottomSpaceHeight() == windowHeight) {
                    measure(popupHeight);
                } else {
                    measure(0);
                }
                showAtLocation();
                showOnKeyboardShown = false;
            } else {
                update(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
            }
        } else if (isSoftKeyboardOpened && heightDiff < estimatedKeyboardHeight) {
            isSoftKeyboardOpened = false;
            dismiss();
        }
    }

    /**
     * Dismisses the overlay when the message panel moves down on screen.
     */
    @Override
    public boolean onPreDraw() {
        // loc still holds the previous reading; a previous Y of zero marks the first pass and is
        // not compared.
        int oldTopToScreen = loc[1];
        messagePanel.getLocationOnScreen(loc);
        int newTopToScreen = loc[1];
        if (oldTopToScreen != 0 && newTopToScreen > oldTopToScreen) {
            dismiss();
        }
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public View getView() {
        return this.contentView;
    }

    public IKeyboardOverlay show() {
        // A bottom space at least as tall as the window defers showing to onGlobalLayout; in both
        // cases focus and the soft keyboard are requested.
        if (messagePanel.getBottomSpaceHeight() >= windowHeight) {
            showOnKeyboardShown = true;
        } else {
            showAtLocation();
        }
        editText.requestFocus();
        InputMethodManager mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.showSoftInput(editText, 0);
        return this;
    }

    private void showAtLocation() {
        showAtLocation(messagePanel, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
    }

    @Override
    public void setOnClosed(Runnable onClosed) {
        this.onClosed = onClosed;
    }

    @Override
    public void dismissWithAnimation(long delay) {
        // The close callback runs at once, before the animation starts; clearing it keeps
        // onDismiss from running it a second time.
        if (onClosed != null) {
            onClosed.run();
            onClosed = null;
        }
        // Slides the content down by half its height while fading it out over the given duration,
        // then dismisses the popup.
        ViewCompat.animate(contentView).translationY(contentView.getHeight() / 2).alpha(0).setDuration(delay).setListener(new OptionalViewPropertyAnimatorListener() {
            @Override
            public void onAnimationEnd(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismissAfterDelay(long delay) {
        if (onClosed != null) {
            onClosed.run();
            onClosed = null;
        }
        // The weak reference keeps the pending delay from holding the popup. The subscription is
        // added to subscriptions so onDismiss disposes it, and the dismiss itself runs on the main
        // thread.
        WeakReference<? extends PopupWindow> ref = new WeakReference<>(this);
        subscriptions.add(
                Flowable.just(ref).delay(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        r -> {
                            if (r != null) {
                                r.get().dismiss();
                            }
                        }
                )
        );
    }

    @Override
    public abstract void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, FragmentActivity activity);
}
