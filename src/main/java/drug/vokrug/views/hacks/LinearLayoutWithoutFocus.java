/*
 * A LinearLayout whose requestFocus(direction, rect) reports success without taking focus or
 * passing it on, so no focus lands there through this call.
 */
package drug.vokrug.views.hacks;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutWithoutFocus extends LinearLayout {

	public LinearLayoutWithoutFocus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
		return true;
	}

}
