package drug.vokrug.views.sticky.expandable;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * An expandable list that keeps the header of the group the list is scrolled into floating at its
 * top, until the next group's header pushes it away.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    private WrapperExpandableListAdapter adapter;
    private boolean floatingGroupEnabled = true;
    private View floatingGroupView;

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WrapperExpandableListAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setFloatingGroupEnabled(boolean floatingGroupEnabled) {
        this.floatingGroupEnabled = floatingGroupEnabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!floatingGroupEnabled || adapter == null || getChildCount() == 0) {
            return;
        }
        long packed = getExpandableListPosition(getFirstVisiblePosition());
        int group = getPackedPositionGroup(packed);
        // The group's own header is on top and not scrolled away: nothing floats.
        if (group < 0 || getPackedPositionType(packed) != PACKED_POSITION_TYPE_CHILD) {
            return;
        }
        floatingGroupView = adapter.getGroupView(group, isGroupExpanded(group), floatingGroupView, this);
        floatingGroupView.measure(
                MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        floatingGroupView.layout(0, 0, floatingGroupView.getMeasuredWidth(), floatingGroupView.getMeasuredHeight());
        int top = 0;
        // The next group's header, once it reaches the floating one, pushes it up.
        for (int i = 1; i < getChildCount(); i++) {
            long next = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(next) == PACKED_POSITION_TYPE_GROUP) {
                top = Math.min(0, getChildAt(i).getTop() - floatingGroupView.getMeasuredHeight());
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), top);
        floatingGroupView.draw(canvas);
        canvas.restore();
    }
}
