/*
 * Draws a microphone bitmap centred in its bounds, with a translucent circle behind it that grows
 * from the centre and fades out, repeating every 700 ms. start records the start time and turns
 * the pulse on, and stop reduces drawing to the bare icon. While running, draw keeps the loop
 * going by invalidating itself after each frame. The bitmap and the shared paint are set up once
 * in the constructor, and onBoundsChange moves the icon whenever the bounds change.
 */
package drug.vokrug.messaging.chat.presentation;

import android.content.Context;
import android.content.res.Resources;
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

import drug.vokrug.messaging.R;

public class AudioDrawable extends Drawable {

    private static final long DURATION = 700;

    private final Paint basePaint;
    private final Bitmap mic;

    private final Matrix micMatrix;
    private boolean stopped;
    private long startTime;

    public AudioDrawable(Context context) {
        super();
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        micMatrix = new Matrix();
        Resources resources = context.getResources();
        mic = BitmapFactory.decodeResource(resources, R.drawable.ic_user_recording);
        basePaint.setColor(resources.getColor(R.color.audio_color));
    }

    public void start() {
        stopped = false;
        startTime = SystemClock.uptimeMillis();
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (stopped) {
            drawMic(canvas);
            return;
        }

        // Elapsed time wraps every DURATION ms into the range 0 to 1. For example, 1050 ms after
        // start gives 350 / 700 = 0.5, so a 100 px high bound gives a radius of 25 and an alpha of
        // 64.
        float progress = ((float) (SystemClock.uptimeMillis() - startTime)) % DURATION / DURATION;
        Rect bounds = getBounds();
        float radius = bounds.height() / 2 * progress;
        basePaint.setAlpha((int)((1 - progress) * 128));
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, basePaint);
        drawMic(canvas);
        if (!stopped) {
            invalidateSelf();
        }
    }

    protected void drawMic(Canvas canvas) {
        // Alpha goes back to full here because draw lowered it for the circle just before drawing
        // the icon.
        basePaint.setAlpha(255);
        canvas.drawBitmap(mic, micMatrix, basePaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        micMatrix.reset();
        // Halves with integer arithmetic before converting to float. A bound 100 wide and an icon
        // 48 wide give an x offset of 26. Until the first bounds change, the matrix stays identity
        // and the icon sits at the top-left corner.
        float x = (bounds.width() - mic.getWidth()) / 2;
        float y = (bounds.height() - mic.getHeight()) / 2;
        micMatrix.setTranslate(x, y);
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
