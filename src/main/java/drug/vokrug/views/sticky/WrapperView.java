/*
 * A row view with at most two children: the adapter's row at index 0 and an optional header at
 * index 1. The header is laid out above the row. The height of the whole view is the sum of the
 * two children.
 */
package drug.vokrug.views.sticky;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a StickyListHeadersListView: the adapter's row view (child 0) with, on the first row
 * of a group, the group's header (child 1) laid out above it.
 */
public class WrapperView extends ViewGroup {

    public WrapperView(Context context) {
        super(context);
    }

    /**
     * A new row view clears every child before the row is re-added at index 0. Any old header is
     * always removed, and the given one, if not null, is added at index 1.
     */
    void update(View item, View header) {
        if (getChildAt(0) != item) {
            removeAllViews();
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            addView(item);
        }
        while (getChildCount() > 1) {
            removeViewAt(1);
        }
        if (header != null) {
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            addView(header);
        }
    }

    /**
     * Returns null for rows inside a group, which have only the row child.
     */
    View getHeader() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child gets the full width exactly. A child with a fixed positive height gets that
        // height; any other child gets its natural height. A 40-pixel header over a 72-pixel row
        // makes the row 112 tall.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int childHeightSpec = params != null && params.height > 0
                    ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            height += child.getMeasuredHeight();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View header = getHeader();
        int top = 0;
        if (header != null) {
            // The header takes the top, and the row starts just below it, or at 0 when there is no
            // header.
            header.layout(0, 0, r - l, header.getMeasuredHeight());
            top = header.getMeasuredHeight();
        }
        if (getChildCount() > 0) {
            getChildAt(0).layout(0, top, r - l, top + getChildAt(0).getMeasuredHeight());
        }
    }
}
