/*
 * An AppCompatEditText that runs its hint through L10n.localize once, at the end of every
 * constructor; its text is left exactly as set.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import drug.vokrug.L10n;

public class LocalizedHintAppCompatEditText extends AppCompatEditText {

    public LocalizedHintAppCompatEditText(Context context) {
        super(context);
        localizeHint();
    }

    public LocalizedHintAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        localizeHint();
    }

    public LocalizedHintAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localizeHint();
    }

    /**
     * Runs after the super constructor, so the hint from XML attributes is already loaded; a hint
     * set later is not localized, and layout previews are skipped.
     */
    private void localizeHint() {
        if (isInEditMode()) {
            return;
        }
        final CharSequence hint = getHint();

        if (hint != null) {
            // toString drops any spans on the hint before it is localized.
            setHint(L10n.localize(hint.toString()));
        }
    }

    @Override
    public void setSupportBackgroundTintList(@Nullable ColorStateList tint) {
        super.setSupportBackgroundTintList(tint);
    }
}
