/*
 * A localized text view that uses the same check as the frame layout: setPressed(true) is ignored
 * while the parent view is pressed.
 */
package drug.vokrug.views.hacks;

import android.content.Context;
import android.util.AttributeSet;

import drug.vokrug.l10n.app.views.LocalizedTextView;

public class DoNotCopyStateOfParentTextView extends LocalizedTextView {

	public DoNotCopyStateOfParentTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setPressed(boolean pressed) {
		if (!DoNotCopyStateOfParentFrameLayout.isParentPressed(this, pressed)) {
			super.setPressed(pressed);
		}
	}

}
