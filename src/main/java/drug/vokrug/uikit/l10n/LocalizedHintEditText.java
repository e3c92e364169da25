/*
 * A plain EditText that runs its hint through L10n.localize once at construction; its text is
 * never touched.
 */
package drug.vokrug.uikit.l10n;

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

    public LocalizedHintEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localizeHint();
    }

    /**
     * Each constructor calls this after super, when the XML hint is loaded; editor previews and a
     * null hint leave it as is, and later setHint calls are not localized.
     */
    private void localizeHint() {
        if (isInEditMode()) {
            return;
        }
        final CharSequence hint = getHint();
        if (hint != null) {
            setHint(L10n.localize(hint.toString()));
        }
    }

}
