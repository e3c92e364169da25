/*
 * Draws a rectangle filled with a color derived from a string's hash, and, unless a subclass turns
 * it off through shouldDrawText, the string in white centered on it. onBoundsChange copies the
 * bounds and sets the text size to half their height, so draw depends on bounds having been set.
 */
package drug.vokrug.imageloader;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class ColoredTextShapeDrawable extends Drawable {
    protected final Paint fillPaint = new Paint();
    protected final Paint textPaint = new Paint();
    protected final String text;

    private final RectF bounds = new RectF();

    public ColoredTextShapeDrawable(String text) {
        this.text = text;

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(colorForText(text));

        textPaint.setAntiAlias(true);
        textPaint.setColor(0xffffffff);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setLinearText(true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, fillPaint);
        if (shouldDrawText()) {
            // The baseline is moved by minus half of descent plus ascent (ascent is negative),
            // which puts the middle of the glyphs on the vertical center.
            canvas.drawText(text, (int) bounds.centerX(), (int) (bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2), textPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        fillPaint.setColorFilter(cf);
        textPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);
        float heightTextSize = this.bounds.height() / 2f;
        textPaint.setTextSize(heightTextSize);
    }

    protected boolean shouldDrawText() {
        return true;
    }

    /**
     * One channel is fixed at 200, chosen by hashCode % 3; a negative remainder falls to the last
     * branch. The other two come from the hash's last two decimal digits and the two before them,
     * each plus 100. For hash 1234: the remainder is 1, r is 34 + 100 = 134 and g is 12 + 100 =
     * 112, giving (112, 200, 134). Null text hashes as an empty string (hash 0), giving (200, 100,
     * 100).
     */
    public static int colorForText(String text) {
        if (text == null) {
            text = "";
        }
        int hashCode = text.hashCode();
        int r;
        int g;
        int tmpHash = hashCode % 3;
        r = (int) ((hashCode % 100) / 100f * 100) + 100;
        g = (int) ((hashCode / 100 % 100) / 100f * 100) + 100;
        return tmpHash == 0 ? Color.argb(0xff, 200, r, g) :
                tmpHash == 1 ? Color.argb(0xff, g, 200, r) : Color.argb(0xff, r, g, 200);
    }
}
