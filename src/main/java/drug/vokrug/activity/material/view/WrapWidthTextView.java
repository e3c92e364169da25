/*
 * Subclasses the uikit WrapWidthTextView unchanged, under this package's name.
 */
package drug.vokrug.activity.material.view;

import android.content.Context;
import android.util.AttributeSet;

/** The tab label's name for {@link drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView}. */
public class WrapWidthTextView extends drug.vokrug.uikit.widget.wrapcontenttextview.WrapWidthTextView {

    /**
     * Only the inflation constructor exists.
     */
    public WrapWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
