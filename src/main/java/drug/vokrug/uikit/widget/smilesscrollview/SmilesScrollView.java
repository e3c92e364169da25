/*
 * A ScrollView that draws a one-pixel divider along the top of its visible area whenever it is
 * scrolled away from the top. A scroll listener, registered only while the view is attached, keeps
 * the listOnTop flag current, and draw reads it.
 */
package drug.vokrug.uikit.widget.smilesscrollview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import drug.vokrug.uikit.R;

public class SmilesScrollView extends ScrollView {

    private boolean listOnTop = true;
    private final Paint topDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Recomputes the flag on each scroll change; a scroll offset of zero means the content is at
     * the top.
     */
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = () -> listOnTop = getScrollY() == 0;

    public SmilesScrollView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        topDividerPaint.setColor(context.getResources().getColor(R.color.stickers_top_divier));
        topDividerPaint.setStrokeWidth(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is removed before detaching so the view tree observer no longer refers to
        // this view.
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!listOnTop) {
            // getScrollY is the top edge of the visible area in content coordinates, so the line
            // stays at the top while the content scrolls.
            canvas.drawLine(0, getScrollY(), getWidth(), getScrollY(), topDividerPaint);
        }
    }
}
