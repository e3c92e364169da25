/*
 * A horizontal scroller for a menu. On each touch-down it asks its parent not to intercept the
 * gesture, so ancestors leave the touch stream to it. It reports a fixed color from resources as
 * its solid color, which Android uses to draw the fading edges.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import fr.im.R;

public class HorizontalScrollViewForMenu extends HorizontalScrollView{
	private final int backgroundColor;

	public HorizontalScrollViewForMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Read once at construction and returned by every getSolidColor call.
		backgroundColor = context.getResources().getColor(R.color.bg_orange_menu_container);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {		
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public int getSolidColor() {
		return backgroundColor;
	}
	
}
