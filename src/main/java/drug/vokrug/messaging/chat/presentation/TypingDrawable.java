/*
 * Draws a pencil bitmap that slides left and right inside its bounds, repeating every 1500 ms.
 * start records an uptime timestamp, and draw turns the elapsed time into a phase and then a
 * horizontal offset. While the drawable is running, draw calls invalidateSelf to ask for the next
 * frame. onBoundsChange centres the bitmap, and draw adds its offset on top of that.
 */
package drug.vokrug.messaging.chat.presentation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import drug.vokrug.ContextUtilsKt;
import drug.vokrug.messaging.R;

public class TypingDrawable extends Drawable {

    private static final long DURATION = 1500;

    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Bitmap pencil;
    private final Matrix pencilMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private long startTime;
    private boolean stopped = true;
    private final int dp1;

    public TypingDrawable(Context context) {
        pencil = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_user_typing);
        dp1 = ContextUtilsKt.dp(context, 1) / 2;
    }

    public void start() {
        // A repeated start while running keeps the first timestamp, so the cycle does not jump
        // back to its beginning.
        if (!stopped) return;
        stopped = false;
        startTime = SystemClock.uptimeMillis();
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // When stopped, t stays 0, so dx is -0.5 and the pencil rests a quarter of the width left
        // of centre.
        float t = 0;
        if (!stopped) {
            // Wraps the elapsed time into one cycle; for example, 2700 ms gives 1200, so t is 0.8.
            float elapsed = (SystemClock.uptimeMillis() - startTime) % (float) DURATION;
            t = elapsed / DURATION;
        }

        Rect bounds = getBounds();

        drawMatrix.reset();
        drawMatrix.set(pencilMatrix);
        float halfWidth = bounds.width() / 2f;
        // Pencil moves right for the first 75% of the cycle, then back left
        final float dx;
        // dx goes from -0.5 at t=0 to 0.5 at t=0.75, then back to -0.5 at t=1. For t=0.8, dx is
        // 0.2/0.25-0.5=0.3. Multiplying by halfWidth keeps the offset within a quarter of the
        // width on either side of centre.
        if (t < 0.75) {
            dx = t / 0.75f - 0.5f;
        } else {
            dx = (1f - t) / 0.25f - 0.5f;
        }
        drawMatrix.postTranslate(dx * halfWidth, 0);
        canvas.drawBitmap(pencil, drawMatrix, basePaint);

        if (!stopped) {
            invalidateSelf();
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        pencilMatrix.reset();
        // Integer division: a width of 41 and a 24 px bitmap give a left offset of 8.
        pencilMatrix.setTranslate(
                (bounds.width() - pencil.getWidth()) / 2,
                (bounds.height() - pencil.getHeight()) / 2
        );
    }

    @Override
    public void setAlpha(int alpha) {
        basePaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        basePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
