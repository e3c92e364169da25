/*
 * Pans a bitmap, scaled to cover the whole view, back and forth so that its cropped part comes
 * into sight. updateScale runs on each measure and on each new fade drawable; it computes the
 * cover scale and how far the scaled bitmap overflows the view. A looping ValueAnimator sends a
 * position to onAnimationUpdate, which clamps it per axis into the offsets and invalidates. draw
 * then paints the bitmap through a matrix shifted by those offsets. The animation runs only while
 * the view is attached, holds an IFadeDrawable and has the feature flag on.
 */
package drug.vokrug.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.ValueAnimator;

import drug.vokrug.imageloader.IFadeDrawable;
import drug.vokrug.system.Config;
import drug.vokrug.utils.Utils;

public class MarqueeImageView extends ImageView implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Current pan in scaled pixels, subtracted from the bitmap's position in draw and kept between
     * 0 and the overflow of its axis.
     */
    private int    offsetX      = 0;
    private int    offsetY      = 0;
    /**
     * How far the scaled bitmap reaches past the view on each axis; if both are under 25 the
     * animation stays off.
     */
    private int    overflowX;
    private int    overflowY;
    private float  scale;
    private ValueAnimator animator;
    private Matrix         matrix        = new Matrix();
    private boolean        attached      = false;
    private boolean        hasFadeDrawable  = false;

    public MarqueeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateScale();
    }

    private void updateScale() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof IFadeDrawable)) return;

        Bitmap bitmap = ((IFadeDrawable)drawable).getBitmap();
        int    w      = getMeasuredWidth();
        int    h      = getMeasuredHeight();

        if (h == 0 || w == 0) return;
        // the bitmap may not be loaded yet
        if (bitmap == null) return;

        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        float wRatio = (float) w / bitmapWidth;
        float hRatio = (float) h / bitmapHeight;
        // Cover scale: the larger ratio makes the bitmap fill both sides. E.g. view 300x200,
        // bitmap 400x200: ratios 0.75 and 1.0, scale 1.0, overflowX 400 - 300 = 100, overflowY
        // round(min(200, 300) - 200) = 0.
        scale  = Math.max(wRatio, hRatio);
        overflowY = Math.round(Math.min(bitmapHeight * scale, w) - h);
        overflowX = Math.round(bitmapWidth * scale - w);

        // If an animator already exists it keeps running with its old keyframes; new overflow
        // values still take effect through the clamp in onAnimationUpdate.
        startAnimation();
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (!(drawable instanceof IFadeDrawable)) {
            super.draw(canvas);
            return;
        }

        Bitmap bitmap = ((IFadeDrawable)drawable).getBitmap();

        if (bitmap == null) {
            super.draw(canvas);
            return;
        }

        // super.draw is skipped here, so for a fade drawable with a loaded bitmap only this matrix
        // drawing happens.
        matrix.reset();
        matrix.preScale(scale, scale);
        matrix.postTranslate(-offsetX, -offsetY);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        stopAnimation();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Read before super replaces it, to tell whether the bitmap really changed.
        final Drawable background = getDrawable();
        super.setImageDrawable(drawable);

        if (drawable instanceof IFadeDrawable) {
            final boolean newDrawable = background == null
                                     || (background instanceof IFadeDrawable
                                     && ((IFadeDrawable)background).getBitmap() != ((IFadeDrawable) drawable).getBitmap());

            if (newDrawable) {
                stopAnimation();
                resetOffsets();
                updateScale();
            }

            hasFadeDrawable = true;
            // With the first fade drawable, hasFadeDrawable was still false when updateScale ran,
            // so its startAnimation returned early and the start happens here.
            startAnimation();
        } else {
            hasFadeDrawable = false;
            resetOffsets();
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void startAnimation() {
        if (isInEditMode() || Utils.isLegacyMode() || !Config.PHOTO_EVENT_ANIMATE.asBoolean() || !hasFadeDrawable || !attached) return;

        final int maxOverflow = Math.max(overflowX, overflowY);

        if (maxOverflow < 25) return; // too small to animate...

        if (animator == null) {
            // The duration covers the whole keyframe run, which travels 2 * maxOverflow pixels, so
            // the pan moves at 10 pixels per second. E.g. maxOverflow 100 gives 20000 ms over 50,
            // 100, 50, 0, 50; starting and ending at the middle lets REVERSE repeats carry on
            // without a jump.
            long duration  = maxOverflow * 1000 / 5;
            int[] keyframes = new int[]{ maxOverflow / 2, maxOverflow, maxOverflow / 2, 0, maxOverflow / 2 };
            animator = new ValueAnimator();
            animator.setIntValues(keyframes);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(duration);
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    private void resetOffsets() {
        offsetX = 0;
        offsetY = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // One value drives both axes, each capped at its own overflow: with overflowX 100 and
        // overflowY 30, a value of 50 gives offsets 50 and 30.
        final int value = (Integer)animation.getAnimatedValue();
        offsetX = Math.min(value, overflowX);
        offsetY = Math.min(value, overflowY);
        invalidate();
    }
}
