/*
 * Draws a horizontal seek bar for video playback and turns touches on it into a position between 0
 * and 1. onMeasure centres the track between the vertical paddings. invalidateCurrentPosition
 * derives the filled part and the knob from currentPosition, and onDraw paints the track, buffered
 * strip, filled part and knob in that order. Positions come from code through setCurrentPosition
 * or from the user through onTouchEvent, and only user changes reach the Listener.
 */
package drug.vokrug.messaging.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import drug.vokrug.ContextUtilsKt;

public class PlaybackControl extends View {
    private final Paint baseLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bufferedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controllerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint controllerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF baseLineRect = new RectF();
    private final RectF bufferedLineRect = new RectF();
    private final RectF controllerLineRect = new RectF();

    private final float lineHeight;
    private final float lineRadius;
    private final float controllerRadius;

    /**
     * Fraction of the track that is filled, kept within 0..1 by setCurrentPosition.
     */
    private float currentPosition = 0;
    private float currentPositionX = 0;
    private float currentPositionY = 0;

    private Listener listener;

    /**
     * Pixel distance a finger must move sideways from the down point before a move counts as
     * seeking.
     */
    private final int touchSlop;
    private float downActionX;
    private float downActionY;

    public PlaybackControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are converted from dp so the bar keeps its size across screen densities. A radius
        // of half the height makes the strip ends fully round.
        lineHeight = ContextUtilsKt.dp(context, 4);
        lineRadius = lineHeight / 2;
        controllerRadius = ContextUtilsKt.dp(context, 8);
        baseLinePaint.setColor(Color.WHITE);
        // Alpha 75 for the track and 150 for the buffered strip keep them lighter than the opaque
        // filled part and knob.
        baseLinePaint.setAlpha(75);
        bufferedLinePaint.setColor(Color.WHITE);
        bufferedLinePaint.setAlpha(150);
        controllerLinePaint.setColor(Color.WHITE);
        controllerPaint.setColor(Color.WHITE);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public void setCurrentPosition(float currentPosition) {
        setCurrentPosition(currentPosition, false);
    }

    /**
     * Input outside 0..1 is clamped, so a touch past the right edge lands at 1. With manual true
     * the listener gets fromManual true; the one-argument overload updates without notifying.
     */
    public void setCurrentPosition(float currentPosition, boolean manual) {
        if (currentPosition < 0) currentPosition = 0;
        if (currentPosition > 1) currentPosition = 1;
        this.currentPosition = currentPosition;
        invalidateCurrentPosition();
        invalidate();
        if (manual && listener != null) {
            listener.positionChange(currentPosition, true);
        }
    }

    private void invalidateCurrentPosition() {
        controllerLineRect.set(baseLineRect);
        // With left 10, width 200 and position 0.5, the filled part ends at 10 + 200 * 0.5 = 110,
        // which is also the knob's x.
        controllerLineRect.right = baseLineRect.left + baseLineRect.width() * currentPosition;
        currentPositionX = controllerLineRect.right;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int top = getPaddingTop();
        final int bottom = getPaddingBottom();
        // Centres the track in the space left by the paddings. With height 100, top and bottom
        // padding 10 and lineHeight 8: (100 - 10 - 10 - 8) / 2 + 10 = 46, so the track spans 46 to
        // 54 and the knob sits at y 50.
        final float padTop = (getMeasuredHeight() - bottom - top - lineHeight) / 2 + top;

        baseLineRect.set(getPaddingLeft(), padTop, getMeasuredWidth() - getPaddingRight(), padTop + lineHeight);
        bufferedLineRect.set(baseLineRect);

        currentPositionY = baseLineRect.centerY();
        // The filled part depends on the track bounds, so it is recomputed after each measure.
        invalidateCurrentPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(baseLineRect, lineRadius, lineRadius, baseLinePaint);
        canvas.drawRoundRect(bufferedLineRect, lineRadius, lineRadius, bufferedLinePaint);
        canvas.drawRoundRect(controllerLineRect, lineRadius, lineRadius, controllerLinePaint);
        canvas.drawCircle(currentPositionX, currentPositionY, controllerRadius, controllerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops the parent from intercepting this gesture, so a surrounding scroll container does
        // not take over the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downActionX = event.getX();
                downActionY = event.getY();
                // A tap seeks at once. For x 60 on a track starting at 10 with width 200: (60 -
                // 10) / 200 = 0.25.
                setCurrentPosition((event.getX() - baseLineRect.left) / baseLineRect.width(), true);
                break;
            case MotionEvent.ACTION_MOVE:
                final float x = event.getX();
                final float y = event.getY();

                final float dx = Math.abs(x - downActionX);
                final float dy = Math.abs(y - downActionY);

                // A move seeks only if the sideways distance from the down point exceeds the touch
                // slop and is larger than the vertical distance. Ties count as vertical and are
                // ignored.
                final boolean isScrollVertical = dx <= dy;
                final boolean needScroll = dx > touchSlop;
                if (!isScrollVertical && needScroll) {
                    setCurrentPosition((event.getX() - baseLineRect.left) / baseLineRect.width(), true);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel reports the last position with fromManual false, marking the
                // end of the gesture.
                if (listener != null) {
                    listener.positionChange(currentPosition, false);
                }
                break;
            default:
                break;
        }

        // Returning true for every event keeps the following move and up events coming to this
        // view.
        return true;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives user-made position changes: fromManual is true while seeking and false once the
     * gesture ends.
     */
    public interface Listener {
        void positionChange(float progress, boolean fromManual);
    }
}
