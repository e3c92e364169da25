/*
 * Edit field whose hint, as it stands after any of its constructors, is replaced by its L10n
 * translation. The typed text is left alone.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import drug.vokrug.L10n;

public class LocalizedHintEditText extends EditText {
    public LocalizedHintEditText(Context context) {
        super(context);

        localizeHint();
    }

    public LocalizedHintEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        localizeHint();
    }

    public LocalizedHintEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        localizeHint();
    }

    private void localizeHint() {
        // The layout editor preview keeps the raw hint, and a hint set later through setHint is
        // not translated.
        if (!isInEditMode()) {
            CharSequence hint = getHint();

            if (hint != null) {
                hint = L10n.translate(hint.toString());
                setHint(hint);
            }
        }
    }
}
