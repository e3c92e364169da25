/*
 * Row layout that paints its own background colour, chosen from three levels or a pressed colour,
 * plus an optional divider line along its bottom edge. The colours, the divider size and colour,
 * and an anchor view id come from styled attributes. When a divider is set, measuring adds room
 * for it, layout computes its rectangle, and draw paints the background, then the children, then
 * the divider.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import drug.vokrug.R;

public class ListItemView extends drug.vokrug.uikit.widget.ListItemView {
    private final int[] colors = new int[3];
    private final int pressedColor;
    private int colorLevel = 0;
    private final Paint dividerPaint;
    private final Paint backgroundPaint;
    private final int anchorId;
    private final int dividerHeight;
    private final int[] dividerBounds = new int[4];
    private boolean drawDivider = true;

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListItemView);
        colors[0] = a.getColor(0, Color.WHITE);
        // Levels 1 and 2 default to level 0's colour when their attributes are absent.
        colors[1] = a.getColor(1, colors[0]);
        colors[2] = a.getColor(2, colors[0]);
        pressedColor = a.getColor(4, Color.WHITE);
        dividerHeight = a.getDimensionPixelSize(5, 0);
        int dividerColor = a.getColor(3, Color.BLACK);
        anchorId = a.getResourceId(6, 0);
        a.recycle();
        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        backgroundPaint = new Paint();
        updateBackgroundColor();
        // Lets the framework call draw() for this layout, which it may otherwise skip to draw only
        // the children.
        setWillNotDraw(false);
    }

    @Override public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        updateBackgroundColor();
        invalidate();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (dividerHeight != 0) {
            // reserve room for the divider line below the content
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + dividerHeight + 1);
        }
    }

    private void updateDividerBounds(int width, int height) {
        if (dividerHeight != 0) {
            // With an anchor, the divider spans the anchor's left and right within its own parent,
            // minus its horizontal padding; without one it spans the full width.
            final View ancor = anchorId > 0 ? findViewById(anchorId) : null;
            int l = 0;
            int r = width;
            if (ancor != null) {
                l = ancor.getLeft() + ancor.getPaddingLeft();
                r = ancor.getRight() - ancor.getPaddingRight();
            }
            dividerBounds[0] = l;
            // Example: dividerHeight 2 and a measured height of 51 (48 of content plus 3) give a
            // divider from y 48 to 50, just below the content.
            dividerBounds[1] = height - dividerHeight - 1;
            dividerBounds[2] = r;
            dividerBounds[3] = height - 1;
        }
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateDividerBounds(r - l, b - t);
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundPaint.getAlpha() > 0) {
            // The background stops one pixel short of the bottom, and it is skipped when the
            // chosen colour is fully transparent.
            canvas.drawRect(0, 0, getWidth(), getHeight() - 1, backgroundPaint);
        }
        super.draw(canvas);
        if (dividerHeight != 0 && drawDivider) {
            canvas.drawRect(dividerBounds[0], dividerBounds[1], dividerBounds[2], dividerBounds[3],
                    dividerPaint);
        }
    }

    public void resetColorLevel() {
        colorLevel = 0;
        updateBackgroundColor();
    }

    public void setColorLevel(int level) {
        // Clamped to 0–2: a level of 5 becomes 2, and -1 becomes 0.
        colorLevel = Math.max(0, Math.min(level, colors.length - 1));
        updateBackgroundColor();
    }

    private void updateBackgroundColor() {
        // The pressed colour wins over the level colour; setPressed recomputes it on each change.
        int newColor = isPressed() ? pressedColor : colors[colorLevel];
        backgroundPaint.setColor(newColor);
    }

    public void setDrawDivider(boolean drawDivider) {
        this.drawDivider = drawDivider;
    }
}
