/*
 * A bitmap drawable that, when built with animate set, cross-fades from a previous drawable to the
 * new bitmap over 200 ms of uptime. The constructor records the start time. Each draw then paints
 * the previous drawable and raises the new image's alpha as time passes. Once progress reaches 1,
 * the previous drawable is dropped and only the bitmap is drawn.
 */
package drug.vokrug.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;

import drug.vokrug.utils.cache.mem.ResourceRef;

public class BitmapFadeDrawable extends BitmapDrawable implements IFadeDrawable {

    /**
     * Held only while fading; set to null when the fade ends so later frames skip it.
     */
    Drawable previousDrawable;
    boolean  fading;
    long     startTime;
    /**
     * Alpha last set through setAlpha; the fade scales the new image up to this value.
     */
    int      alpha = 255;
    final boolean animate;
    final ResourceRef resourceRef;

    public BitmapFadeDrawable(Context context, Bitmap newImage, Drawable previousDrawable, boolean animate, ResourceRef resourceRef) {
        super(context.getResources(), newImage);
        this.resourceRef = resourceRef;
        this.animate = animate;

        if (animate) {
            this.previousDrawable = previousDrawable;
            fading = true;
            startTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!fading) {
            drawImage(canvas);
        } else {
            // Progress over a 200 ms fade: after 100 ms normalized is 0.5, so with alpha 255 the
            // new image is drawn at 127 over the previous one.
            float normalized = (SystemClock.uptimeMillis() - startTime) / 200.0F;

            if (normalized >= 1f) {

                //we're done fading
                fading = false;
                previousDrawable = null;
                drawImage(canvas);
            } else {
                //fade animation is still going on
                drawPrevious(canvas);
                super.setAlpha((int) (normalized * alpha));

                drawImage(canvas);
                // Restores the requested alpha so the scaled value does not carry into later
                // frames.
                super.setAlpha(alpha);

                // On API level 10 or lower this requests the next frame itself; on later levels no
                // redraw is requested here.
                if (Build.VERSION.SDK_INT <= 10) {
                    invalidateSelf();
                }
            }
        }
    }

    private void drawImage(Canvas canvas) {
        int saved = canvas.save();
        Bitmap newImage = getBitmap();
        Rect bounds = getBounds();
        if (newImage != null && bounds.width() == bounds.height()) {
            float width = newImage.getWidth();
            float height = newImage.getHeight();
            float scale = Math.min(bounds.width() / width, bounds.height() / height);

            float x = bounds.left;
            float y = bounds.top;
        }
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }

    private void drawPrevious(Canvas canvas) {
        if (previousDrawable != null) {
            Rect b1 = getBounds();
            Rect b2 = previousDrawable.getBounds();
            // Centers a previous drawable that is smaller in both directions: bounds 100x100 and
            // 60x80 give dw 20 and dh 10. If either difference is not positive, it is drawn
            // unshifted.
            int dh = (b1.height() - b2.height()) / 2;
            int dw = (b1.width() - b2.width()) / 2;
            if (dh > 0 && dw > 0) {
                canvas.save();
                canvas.translate(dw, dh);
                previousDrawable.draw(canvas);
                canvas.restore();
            } else {
                previousDrawable.draw(canvas);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (previousDrawable != null) {
            previousDrawable.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (previousDrawable != null) {
            previousDrawable.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
    }

    @Override
    public ResourceRef getResourceRef() {
        return resourceRef;
    }

    public boolean isAnimated() {
        return animate;
    }
}
