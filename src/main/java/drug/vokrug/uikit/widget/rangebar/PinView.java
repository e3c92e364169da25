/*
 * Draws one slider thumb as a filled circle at its own stored coordinates and answers hit tests
 * against a square touch zone. init must be called before draw or isInTargetZone, because it
 * creates the paints and sets the radius, target zone and y. While pressed, the circle is drawn
 * slightly larger.
 */
package drug.vokrug.uikit.widget.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/**
 * Point of the Slider drawing class.
 */
class PinView extends View {

    private final static float MINIMUM_TARGET_RADIUS_DP = 24;
    private final static float PRESSED_INCREASE_RADIUS_DP = 4;

    /**
     * Circle radius in pixels as passed to init, and the half-side of the touch square, which is
     * 24dp converted to pixels.
     */
    private float mCircleRadiusPx;
    private float mTargetRadiusPx;

    private Paint mCirclePaint;
    /**
     * Created only when the border width is nonzero; draw skips the border when this is null.
     */
    private Paint mCircleBoundaryPaint;

    private Resources mRes;

    private float mDensity;

    //Properties
    private float mX;
    private float mY;

    private boolean mIsPressed = false;

    public PinView(Context context) {
        super(context);
    }

    public void init(Context context, float y, float circleRadius, int circleColor, int lineColor, float lineWidth) {
        mRes = context.getResources();
        mDensity = getResources().getDisplayMetrics().density;

        //Circle
        mCircleRadiusPx = circleRadius;
        mCirclePaint = new Paint();
        mCirclePaint.setColor(circleColor);
        mCirclePaint.setAntiAlias(true);
        //If boundary width exists
        if (lineWidth != 0) {
            mCircleBoundaryPaint = new Paint();
            mCircleBoundaryPaint.setStyle(Paint.Style.STROKE);
            mCircleBoundaryPaint.setColor(lineColor);
            mCircleBoundaryPaint.setStrokeWidth(lineWidth);
            mCircleBoundaryPaint.setAntiAlias(true);
        }

        //Set target radius & graphic position
        mTargetRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MINIMUM_TARGET_RADIUS_DP, this.mRes.getDisplayMetrics());
        mY = y;
    }

    /**
     * setX and getX hold the position in a field and do not use View translation, so only draw and
     * the hit test use it.
     */
    @Override
    public void setX(float x) {
        mX = x;
    }

    @Override
    public float getX() {
        return this.mX;
    }

    @Override
    public boolean isPressed() {
        return mIsPressed;
    }

    public void press() {
        mIsPressed = true;
    }

    public void release() {
        mIsPressed = false;
    }

    /**
     * A square test, not a circle: the touch counts when both the x and y distances are within the
     * target radius.
     */
    public boolean isInTargetZone(float x, float y) {
        return Math.abs(x - mX) <= mTargetRadiusPx && Math.abs(y - mY) <= mTargetRadiusPx;
    }

    @Override
    public void draw(Canvas canvas) {
        float correctCircleRadiusPx = mCircleRadiusPx;

        if (mIsPressed) {
            // The growth is 4dp: at density 2 the radius grows by 8px.
            correctCircleRadiusPx += mDensity * PRESSED_INCREASE_RADIUS_DP;
        }

        //Draw the bottom circle
        if (mCircleBoundaryPaint != null) {
            // The border is drawn first with the same radius, and the fill then covers its inner
            // half of the stroke.
            canvas.drawCircle(mX, mY, correctCircleRadiusPx, mCircleBoundaryPaint);
        }

        //Draw the center circle
        canvas.drawCircle(mX, mY, correctCircleRadiusPx, mCirclePaint);
        super.draw(canvas);
    }
}
