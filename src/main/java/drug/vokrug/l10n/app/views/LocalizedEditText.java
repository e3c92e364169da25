/*
 * Edit field that translates its text through L10n. Its inflated hint is translated too, but only
 * when it is built with the three-argument constructor.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import drug.vokrug.L10n;

public class LocalizedEditText extends EditText {

    public LocalizedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        CharSequence inflatedHint = getHint();
        if (inflatedHint != null) {
            String hint = L10n.translate(inflatedHint.toString());
            this.setHint(hint);
        }
    }

    public LocalizedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedEditText(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Only null is left untranslated. Unlike the button views, empty text is also passed to
        // L10n, and no HTML is parsed.
        if (text != null) text = L10n.translate(text.toString());
        super.setText(text, type);
    }


}
