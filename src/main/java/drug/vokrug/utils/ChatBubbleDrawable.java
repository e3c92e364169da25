/*
 * Builds a chat bubble drawable: a rounded rectangle filled with one colour and casting a shadow.
 * The two factories pick the incoming or outgoing colour set from the config. They convert its
 * shadow sizes from dp to whole pixels and parse its colour strings before calling the private
 * constructor. The fill path is rebuilt whenever the bounds change, and draw only replays it.
 */
package drug.vokrug.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import fr.im.R;

/**
 * The shadow values are kept in fields because onBoundsChange needs them to shrink the drawing
 * area. The Paint holds the same values for drawing.
 */
public class ChatBubbleDrawable extends Drawable {

    private final Paint paint;
    private final Path path;
    /**
     * Holds the inset rectangle that the path is built from. It is reused across bounds changes
     * rather than replaced.
     */
    private RectF bounds;
    private final int cornerRadius;
    private final float shadowRadius;
    private final float shadowDx;
    private final float shadowDy;

    public static ChatBubbleDrawable createIncome(Context context, ChatBubbleConfig config) {
        Resources resources = context.getResources();
        ChatBubbleColorsConfig colors = config.income;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Element order matters because createDrawable reads them by index: 0 corner radius, 1
        // shadow radius, 2 shadow dx, 3 shadow dy. All are pixels, and the three shadow values are
        // rounded from dp, so 1.5dp at density 2 becomes 3px.
        int[] dimensions = {
                resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, colors.shadowRadius, displayMetrics)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, colors.shadowDx, displayMetrics)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, colors.shadowDy, displayMetrics))};
        String[] colorStrings = {colors.fillColor, colors.shadowColor};
        return createDrawable(dimensions, colorStrings);
    }

    public static ChatBubbleDrawable createOutcome(Context context, ChatBubbleConfig config) {
        Resources resources = context.getResources();
        ChatBubbleColorsConfig colors = config.outcome;
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int[] dimensions = {
                resources.getDimensionPixelSize(R.dimen.chat_bubble_corner_radius),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, colors.shadowRadius, displayMetrics)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, colors.shadowDx, displayMetrics)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, colors.shadowDy, displayMetrics))};
        String[] colorStrings = {colors.fillColor, colors.shadowColor};
        return createDrawable(dimensions, colorStrings);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a colour string it cannot read, so a
     * bad config fails here rather than at draw time.
     */
    private static ChatBubbleDrawable createDrawable(int[] dimensions, String[] colorStrings) {
        return new ChatBubbleDrawable(dimensions[0], Color.parseColor(colorStrings[0]),
                Color.parseColor(colorStrings[1]), dimensions[1], dimensions[2], dimensions[3]);
    }

    private ChatBubbleDrawable(int cornerRadius, int fillColor, int shadowColor,
                               float shadowRadius, float shadowDx, float shadowDy) {
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        paint.setColor(fillColor);
        path = new Path();
        bounds = new RectF();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // inset the bubble so that its shadow stays inside the drawable bounds
        float left = bounds.left + Math.max(0, shadowRadius - shadowDx);
        float top = bounds.top + Math.max(0, shadowRadius - shadowDy);
        float right = bounds.right - Math.max(0, shadowRadius + shadowDx);
        float bottom = bounds.bottom - Math.max(0, shadowRadius + shadowDy);
        this.bounds.set(left, top, right, bottom);
        updatePath();
    }

    private void updatePath() {
        // rewind empties the path while keeping its storage. Without it, every bounds change would
        // add another rectangle on top of the old ones.
        path.rewind();
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int i) {
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the rounded corners and the soft shadow leave partly transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
