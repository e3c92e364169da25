/*
 * A FrameLayout that ignores setPressed(true) while its parent view is pressed, so the parent's
 * pressed state does not show on it; setPressed(false) always passes through. isParentPressed
 * holds the shared check.
 */
package drug.vokrug.views.hacks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class DoNotCopyStateOfParentFrameLayout extends FrameLayout {

	public DoNotCopyStateOfParentFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed) {
		if (!isParentPressed(this, pressed)) {
			super.setPressed(pressed);
		}
	}

	public static boolean isParentPressed(View view, boolean pressed) {
		ViewParent parent = view.getParent();
		return pressed && parent instanceof View && ((View) parent).isPressed();
	}
}
