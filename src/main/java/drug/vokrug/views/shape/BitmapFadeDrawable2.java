/*
 * Draws one bitmap center-cropped into its bounds. When created with animate, it fades the bitmap
 * in over the previous drawable for 200 ms. Each draw computes progress from the start time and
 * invalidates itself until the fade ends, and then the previous drawable is released. Alpha and
 * color filter apply to the bitmap paint and also to the previous drawable while it is held.
 */
package drug.vokrug.views.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.Nullable;

class BitmapFadeDrawable2 extends Drawable {
    private final Bitmap bitmap;
    @Nullable
    private Drawable previous;
    /**
     * Uptime in milliseconds when the fade began; it is set only when animate is true.
     */
    private long startTime;
    private boolean fading;
    private final Paint paint;
    private final Rect srcRect;
    private int alpha = 255;

    /**
     * Without animate, the previous drawable is ignored and the bitmap is drawn at the full paint
     * alpha straight away.
     */
    public BitmapFadeDrawable2(final Bitmap bitmap, @Nullable final Drawable previous, boolean animate) {
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        srcRect = new Rect();
        this.bitmap = bitmap;
        if (animate) {
            this.previous = previous;
            fading = true;
            startTime = SystemClock.uptimeMillis();
        }
    }


    @Override
    public void draw(final Canvas canvas) {
        if (!fading) {
            drawBitmap(canvas);
        } else {
            // Example: 100 ms after the start, progress is 0.5, so with alpha 255 the bitmap is
            // drawn at 127 over the previous drawable.
            final float progress = (SystemClock.uptimeMillis() - startTime) / 200f;
            if (progress >= 1f) {
                fading = false;
                previous = null;
                drawBitmap(canvas);
            } else {
                drawPrevious(canvas);
                final int alpha = (int) (progress * this.alpha);
                paint.setAlpha(alpha);
                drawBitmap(canvas);
                // Restores the paint to the configured alpha, so the value from setAlpha survives
                // the partial draw.
                paint.setAlpha(this.alpha);
                // Schedules the next frame; without it the fade would stay at the current
                // progress.
                invalidateSelf();
            }
        }
    }

    private void drawBitmap(Canvas canvas) {
        // srcRect is set only in onBoundsChange, so it stays empty until bounds are set.
        canvas.drawBitmap(bitmap, srcRect, getBounds(), paint);
    }

    /**
     * The previous drawable keeps its own bounds. It is centered in these bounds only when it is
     * smaller in both dimensions, and otherwise it is drawn where its bounds place it. Example:
     * 100x100 bounds and an 80x80 previous drawable shift it by 10,10.
     */
    private void drawPrevious(Canvas canvas) {
        if (this.previous != null) {
            final Rect bounds = getBounds();
            final int dy = bounds.height() - this.previous.getBounds().height();
            final int dx = bounds.width() - this.previous.getBounds().width();
            final int top = dy / 2;
            final int left = dx / 2;
            if (top > 0 && left > 0) {
                final int checkpoint = canvas.save();
                canvas.translate((float) left, (float) top);
                this.previous.draw(canvas);
                canvas.restoreToCount(checkpoint);
            } else {
                this.previous.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(final int alpha) {
        this.alpha = alpha;
        if (this.previous != null) {
            this.previous.setAlpha(alpha);
        }
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter colorFilter) {
        if (this.previous != null) {
            this.previous.setColorFilter(colorFilter);
        }
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    protected void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        updateSrcRect();
    }

    /**
     * For non-square bounds, takes the largest centered part of the bitmap that has the bounds'
     * aspect ratio. Example: a 100x100 bitmap into 100x50 bounds gives factor 1 and the source
     * 0,25,100,75. Square bounds use the whole bitmap, so a non-square bitmap is stretched to fit
     * them.
     */
    private void updateSrcRect() {
        final Rect bounds = getBounds();
        final int bitmapWidth = bitmap.getWidth();
        final int bitmapHeight = bitmap.getHeight();
        final int boundsWidth = bounds.width();
        final int boundsHeight = bounds.height();
        if (bounds.width() != bounds.height()) {
            final float factor = Math.min((float) bitmapWidth / boundsWidth, (float) bitmapHeight / boundsHeight);
            final int left = (int) ((bitmapWidth - boundsWidth * factor) / 2f);
            final int top = (int) ((bitmapHeight - boundsHeight * factor) / 2f);
            srcRect.set(left, top, (int) (boundsWidth * factor + left), (int) (boundsHeight * factor + top));
        } else {
            srcRect.set(0, 0, bitmapWidth, bitmapHeight);
        }
    }
}
