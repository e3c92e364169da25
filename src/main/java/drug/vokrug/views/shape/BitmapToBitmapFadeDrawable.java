/*
 * Draws one bitmap over its bounds, cross-fading in from a placeholder over a set duration counted
 * on the uptime clock from construction. While the fade runs, each draw paints the placeholder,
 * then the bitmap at a share of the current alpha, and calls invalidateSelf to ask for another
 * frame. Once the elapsed time reaches the duration, the placeholder is dropped and later draws
 * paint only the bitmap. Both bitmaps go through the same source rectangle, which is built from
 * the main bitmap's size each time the bounds change.
 */
package drug.vokrug.views.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Плавно переключается с плейсхолдера на показываемую картинку.
 * <p/>
 * Если границы не квадратные, из картинки берется центральная часть с пропорциями границ.
 */
public class BitmapToBitmapFadeDrawable extends Drawable {
    private final Bitmap bitmap;
    private Bitmap placeholderBitmap;
    private boolean animating;
    /**
     * Base alpha set through setAlpha. During the fade it is scaled by progress, and the paint is
     * reset to it after each partial draw.
     */
    private int alpha = 255;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect bitmapSrcRect = new Rect();
    private long startTimeMillis;
    /**
     * The default is overwritten by the constructor, so the duration passed in always wins.
     */
    private float fadeDuration = 200;

    public BitmapToBitmapFadeDrawable(Bitmap bitmap, Bitmap placeholderBitmap, float duration) {
        this.bitmap = bitmap;
        this.placeholderBitmap = placeholderBitmap;
        this.fadeDuration = duration;
        animating = true;
        startTimeMillis = SystemClock.uptimeMillis();
    }

    @Override
    public void draw(Canvas canvas) {
        if (!animating) {
            drawBitmap(canvas, bitmap);
        } else {
            // Fraction of the fade that has elapsed. For example, with a 200 ms duration and 50 ms
            // elapsed it is 0.25.
            float normalized = (float) (SystemClock.uptimeMillis() - startTimeMillis) / fadeDuration;
            if (normalized >= 1f) {
                // Finishing is one-way. The placeholder reference is released and the animating
                // branch is never entered again.
                animating = false;
                placeholderBitmap = null;
                drawBitmap(canvas, bitmap);
            } else {
                // The placeholder is cropped with the source rectangle worked out for the main
                // bitmap, so it should have the same size for the crop to match.
                drawBitmap(canvas, placeholderBitmap);
                // With alpha 255 and progress 0.25, the bitmap is drawn at (int)(63.75), which is
                // 63.
                int partialAlpha = (int) (alpha * normalized);
                bitmapPaint.setAlpha(partialAlpha);
                drawBitmap(canvas, bitmap);
                // Restores the full alpha so that the next frame's placeholder and any later plain
                // draws are not left faded.
                bitmapPaint.setAlpha(alpha);
                // Keeps requesting frames until the elapsed time passes the duration.
                invalidateSelf();
            }
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap) {
        // The source rectangle picks the part of the bitmap to use, and the Canvas scales it into
        // the current bounds.
        canvas.drawBitmap(bitmap, bitmapSrcRect, getBounds(), bitmapPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // The alpha takes effect at once, and a running fade uses it as its new maximum.
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The crop depends on the bounds' proportions, so it must be recomputed whenever they
        // change, before the next draw.
        updateBitmapSrcRect();
    }

    private void updateBitmapSrcRect() {
        Rect bounds = getBounds();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        // Square bounds take the whole bitmap, whatever the bitmap's own proportions.
        if (bounds.width() != bounds.height()) {
            // срезаем поля, берем целиковый центр
            float xRatio = bitmapWidth / (float) boundsWidth;
            float yRatio = bitmapHeight / (float) boundsHeight;
            // The smaller ratio makes the crop fit the bitmap on both axes. For a 400x400 bitmap
            // and 200x100 bounds, xRatio is 2 and yRatio is 4, so the ratio is 2.
            float ratio = Math.min(xRatio, yRatio);
            int left = (int) ((bitmapWidth - boundsWidth * ratio) / 2);
            // Continuing the example, left = (400 - 400) / 2 = 0 and top = (400 - 200) / 2 = 100,
            // which gives the source rect 0,100,400,300.
            int top = (int) ((bitmapHeight - boundsHeight * ratio) / 2);

            bitmapSrcRect.set(left,
                    top,
                    (int) (left + boundsWidth * ratio),
                    (int) (top + boundsHeight * ratio)
            );
        } else {
            // по всему размеру
            bitmapSrcRect.set(0, 0, bitmapWidth, bitmapHeight);
        }
    }
}
