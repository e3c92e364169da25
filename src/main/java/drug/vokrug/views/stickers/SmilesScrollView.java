/*
 * Scroll view that draws a one-pixel divider along its visible top edge whenever the content is
 * scrolled down. It tracks the scroll position through a view tree scroll listener that is
 * registered only while the view is attached.
 */
package drug.vokrug.views.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import fr.im.R;

public class SmilesScrollView extends ScrollView {
    boolean scrolledToTop = true;
    private final Paint dividerPaint;
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    public SmilesScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(context.getResources().getColor(R.color.stickers_top_divier));
        dividerPaint.setStrokeWidth(1);

        scrollChangedListener =
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Any scroll change in the tree recomputes this from the view's own
                        // offset. Only a scroll offset of exactly zero counts as top.
                        scrolledToTop = getScrollY() == 0;
                    }
                };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the superclass detaches, mirroring the registration in onAttachedToWindow
        // so the listener does not stay on the tree's observer after the view leaves it.
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!scrolledToTop) {
            // The canvas here is in scrolled content coordinates, so drawing at getScrollY keeps
            // the line on the visible top edge rather than at the content's start.
            canvas.drawLine(0, getScrollY(), getWidth(), getScrollY(), dividerPaint);
        }

    }
}
