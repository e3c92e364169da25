/*
 * Draws a progress arc that starts at the top and runs clockwise, at 3.6 degrees per unit, so 100
 * is a full circle. The radius, stroke width and colour come from styled attributes at indexes 1,
 * 0 and 2. The size is fixed by these values whatever the parent allows. setProgress animates from
 * the value currently on screen to the new one, and each animation step updates currentProgress
 * and redraws.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

import drug.vokrug.R;

public class CircleProgress extends View implements ValueAnimator.AnimatorUpdateListener {

    private final RectF outerBounds;
    private final RectF arcBounds;
    private final Paint paint = new Paint();
    private int currentProgress;
    private ValueAnimator animator;
    private int lastProgress;
    private long lastUpdateTime;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        float radius = a.getDimensionPixelSize(1, 0);
        float strokeWidth = a.getDimensionPixelSize(0, 0);
        int progressColor = a.getColor(2, 0);
        a.recycle();

        paint.setColor(progressColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setPathEffect(new CornerPathEffect(strokeWidth / 2));

        // The view is the circle plus two stroke widths on each side, and the arc's rectangle is
        // inset by one stroke. For a radius of 20 and a stroke of 4, the view is 56 square and the
        // arc spans 4 to 52.
        outerBounds = new RectF(0, 0, (radius + strokeWidth) * 2 + strokeWidth * 2, (radius + strokeWidth) * 2 + strokeWidth * 2);
        arcBounds = new RectF(strokeWidth, strokeWidth, (radius + strokeWidth) * 2 + strokeWidth, (radius + strokeWidth) * 2 + strokeWidth);
        if (isInEditMode()) {
            currentProgress = 70;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) outerBounds.width(), (int) outerBounds.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, 270, (float) (3.6 * (float) currentProgress), false, paint);
    }

    public void setProgress(int progress) {
        // A running animation is cancelled, so the new one starts from wherever the old one had
        // reached.
        if (animator != null) {
            animator.cancel();
        }
        // Duration follows the rate of earlier calls. If the last update moved 10 units in 500 ms,
        // 20 remaining units take 1000 ms. The first call, a repeated value, or a result of zero or
        // less, uses 300 ms.
        final long time = System.currentTimeMillis();
        final int dp = progress - lastProgress;
        final int dt;
        if (lastUpdateTime != 0 && dp != 0) {
            // If two calls land in the same millisecond, the rate is infinite, dt becomes 0, and
            // the 300 ms fallback applies.
            final float ticksPerMilli = dp / (float) (time - lastUpdateTime);
            // The remaining distance is measured from the animated value on screen, not from the
            // last requested value.
            dt = (int) ((progress - currentProgress) / ticksPerMilli);
        } else {
            dt = 300;
        }
        animator = new ValueAnimator();
        animator.setDuration(dt > 0 ? dt : 300);
        animator.setIntValues(currentProgress, progress);
        animator.addUpdateListener(this);
        animator.start();
        // The target and the time are stored so the next call can work out the rate of change.
        lastProgress = progress;
        lastUpdateTime = time;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator holds int values set by setIntValues, so the animated value is an Integer.
        currentProgress = (Integer) animation.getAnimatedValue();
        invalidate();
    }
}
