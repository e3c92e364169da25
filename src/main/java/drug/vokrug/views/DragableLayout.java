/*
 * Layout shown in its own WindowManager window that the user drags around and can drop on a trash
 * icon to remove. It listens to its own touches: a press adds the trash icon as a second window,
 * and release or cancel removes that icon and, if the trash was marked active, this view too.
 * Every event then goes to a GestureDetector, whose scroll callback repositions the window under
 * the finger and marks the trash active when the new position lies inside the trash bounds. Screen
 * bounds come from the visible display frame, read at creation and on configuration changes.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import androidx.core.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import fr.im.R;

public class DragableLayout extends RelativeLayout implements GestureDetector.OnGestureListener, View.OnTouchListener {

    private GestureDetector gestureDetector;
    private int screenLeft;
    private int screenTop;
    private int screenRight;
    private int screenBottom;
    private WindowManager windowManager;
    private ImageView trashIcon;
    private Rect trashBounds;
    private int trashWidth;
    private int trashHeight;
    private boolean trashActive = false;

    public DragableLayout(Context context) {
        super(context);
        init(context);
    }

    public DragableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOnTouchListener(this);
        gestureDetector = new GestureDetector(context, this);
        updateScreenBounds();
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        trashIcon = new ImageView(context);
        trashIcon.setImageResource(R.drawable.overlay_remove_passive);
        // Sizes come from the passive drawable and are reused for the trash bounds whatever image
        // is shown.
        trashHeight = trashIcon.getDrawable().getIntrinsicHeight();
        trashWidth = trashIcon.getDrawable().getIntrinsicWidth();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateScreenBounds();
    }

    private void updateScreenBounds() {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        screenLeft = frame.left;
        screenTop = frame.top;
        screenRight = frame.right;
        screenBottom = frame.bottom;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true lets onTouch report the down event as consumed, so the rest of the
        // gesture keeps arriving.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        float[] downCoords = { e1.getX(), e1.getY() };
        float[] coords = toScreenCoords(e2);
        // Finger position on screen minus where it touched inside the view keeps that offset:
        // touched 30 px from the left and now at x 200 gives x 170.
        float x = coords[0] - downCoords[0];
        float y = coords[1] - downCoords[1];

        moveTo(x, y);
        // Tests the new window corner, not the finger, against the trash rectangle.
        setTrashActive(trashBounds.contains((int) x, (int) y));

        return true;
    }

    private void moveTo(float x, float y) {
        // The cast holds only while this view was added through a WindowManager.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        params.x = (int) x;
        params.y = (int) y;
        windowManager.updateViewLayout(this, params);
    }

    private float[] toScreenCoords(MotionEvent e1) {
        // Raw coordinates are relative to the whole screen; subtracting the frame origin moves
        // them into the visible frame.
        return new float[] { e1.getRawX() - screenLeft,
                e1.getRawY() - screenTop };
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                showTrash();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                hideTrash();
                // released over the trash icon: remove this view from the window
                if (trashActive) {
                    windowManager.removeView(this);
                }
                break;
        }

        return gestureDetector.onTouchEvent(event);
    }

    private void showTrash() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        int screenWidth = screenRight - screenLeft;
        // The icon's bottom sits 20 px above the frame bottom; with a frame 0 to 1080 wide and a
        // 100 px icon, left is 490 and right is 590.
        int screenHeight = screenBottom - 20;
        trashBounds = new Rect((screenWidth - trashWidth) / 2, screenHeight
                - trashHeight, (screenWidth + trashWidth) / 2, screenHeight);
        params.x = trashBounds.left;
        params.y = trashBounds.top;
        // Top-left gravity makes x and y the icon's upper-left corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        windowManager.addView(trashIcon, params);
    }

    private void hideTrash() {
        windowManager.removeView(trashIcon);
    }

    private void setTrashActive(boolean trashActive) {
        this.trashActive = trashActive;
        trashIcon
                .setImageResource(trashActive ? R.drawable.overlay_remove_active
                        : R.drawable.overlay_remove_passive);
    }
}
