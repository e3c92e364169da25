/*
 * A LinearLayout that adds nothing beyond the standard two-argument constructor used when
 * inflating from XML.
 */
package drug.vokrug.activity.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

@Deprecated
public class GuestPreviewLayout extends LinearLayout {

    public GuestPreviewLayout(Context context, AttributeSet attrs) {
	super(context, attrs);
    }
}
