/*
 * Draws a bitmap through a BitmapShader, filling a circle, a hexagon or a rounded rectangle, and
 * fades it in over 200 ms from a previous drawable. It keeps its own copies of the fade state,
 * alpha and resource reference, and its overrides of draw, setAlpha, setColorFilter and
 * onBoundsChange do not call the superclass versions. onBoundsChange scales the shader so the
 * bitmap stretches across the bounds, resizes the previous drawable and rebuilds the hexagon path.
 * draw therefore depends on bounds having been set. The radius field picks the shape, and
 * setRadius triggers a redraw.
 */
package drug.vokrug.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import drug.vokrug.utils.cache.mem.ResourceRef;

public class ShapedBitmapFadeDrawable extends BitmapFadeDrawable {
    /**
     * Kept so onBoundsChange can read the bitmap's size for the shader scale.
     */
    private final Bitmap bitmap;
    public final BitmapShader shader;
    public final Paint  paint;
    private Matrix matrix;
    public float    radius   = 0;

    int alpha2 = 255;
    /**
     * Fade state used by this class's draw, separate from the matching superclass fields.
     */
    Drawable previousDrawable2;
    boolean  fading2;
    long     startTime2;
    /**
     * Always starts at the origin, with the width and height of the last bounds.
     */
    public final RectF bounds;
    private Path clipPath;
    private final CornerPathEffect cornerEffect;
    final ResourceRef resourceRef2;

    public ShapedBitmapFadeDrawable(Context context, Bitmap bitmap, Drawable previousDrawable, boolean animate, ResourceRef resourceRef) {
        super(context, bitmap, previousDrawable, animate, resourceRef);
        bounds = new RectF();
        this.bitmap = bitmap;
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        // Rounds the hexagon's corners with a radius of 10.
        cornerEffect = new CornerPathEffect(10);
        matrix = new Matrix();
        resourceRef2 = resourceRef;
        if (animate) {
            this.previousDrawable2 = previousDrawable;
            fading2 = true;
            startTime2 = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!fading2) {
            drawImage(canvas);
        } else {
            // After 50 ms normalized is 0.25, so with alpha2 255 the image is drawn at 63.
            float normalized = (SystemClock.uptimeMillis() - startTime2) / 200.0F;

            if (normalized >= 1f) {

                //we're done fading
                fading2 = false;
                previousDrawable2 = null;
                drawImage(canvas);

            } else {
                //fade animation is still going on
                if (previousDrawable2 != null) {
                    previousDrawable2.draw(canvas);
                }
                int alphaValue = (int) (normalized * alpha2);
                paint.setAlpha(alphaValue);
                drawImage(canvas);
                paint.setAlpha(alpha2);
                // Requests the next frame on every API level while the fade runs.
                invalidateSelf();
            }
        }
    }

    // radius -1 draws a circle, -2 a hexagon, anything else a rounded rectangle
    private void drawImage(Canvas canvas) {
        if (radius == -1) {
            paint.setPathEffect(null);
            // The circle's diameter is the width, so for non-square bounds the height does not
            // affect it.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2f, paint);
        } else if (radius == -2) {
            paint.setPathEffect(cornerEffect);
            canvas.drawPath(clipPath, paint);
        } else {
            paint.setPathEffect(null);
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        alpha2 = alpha;
        if (previousDrawable2 != null) {
            previousDrawable2.setAlpha(alpha);
        }
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (previousDrawable2 != null) {
            previousDrawable2.setColorFilter(cf);
        }
        paint.setColorFilter(cf);
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        if (previousDrawable2 != null) {
            previousDrawable2.setBounds(rect);
        }
        // Rect (10,20)-(110,120) gives bounds (0,0)-(100,100): shapes are drawn from the canvas
        // origin, not from the rect's offset.
        bounds.set(0, 0, rect.width(), rect.height());
        float ls = rect.height();
        // Each axis is scaled on its own, so a 200x100 bitmap in 100x100 bounds gets 0.5 and 1.0
        // and is stretched, not cropped.
        float scale = (float) rect.width() / bitmap.getWidth();
        float scaleHeight = ls / bitmap.getHeight();
        matrix.reset();
        matrix.preScale(scale, scaleHeight);
        shader.setLocalMatrix(matrix);
        clipPath = buildHexagonPath(bounds);
    }

    /**
     * Builds a hexagon with a vertex at the top, circumradius half the height, centered
     * horizontally. For bounds 0,0,100,100: radius 50, s2x about 43.3, s2y 25. Vertices go through
     * y 0, 25, 75, 100, 75, 25, and x spans about 6.7 to 93.3. The width depends only on the
     * height.
     */
    public static Path buildHexagonPath(RectF bounds) {
        Path clipPath = new Path();
        float radius = bounds.height() / 2f;
        float s2x = (float) (Math.sqrt(3) * radius / 2);
        float s2y = radius / 2;
        float cx = bounds.width() / 2f + bounds.left;
        float cy = bounds.top;
        clipPath.moveTo(cx, cy);
        clipPath.lineTo(cx + s2x, cy + s2y);
        clipPath.lineTo(cx + s2x, cy + 3 * s2y);
        clipPath.lineTo(cx, cy + 2 * radius);
        clipPath.lineTo(cx - s2x, cy + 3 * s2y);
        clipPath.lineTo(cx - s2x, cy + s2y);
        clipPath.close();
        return clipPath;
    }

    @Override
    public ResourceRef getResourceRef() {
        return resourceRef2;
    }

    public void setRadius(float radius) {
        // Any value other than -1 or -2 is used as the corner radius of a rounded rectangle.
        this.radius = radius;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the areas outside the shape stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
