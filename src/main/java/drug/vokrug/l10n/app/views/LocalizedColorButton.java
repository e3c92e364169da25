/*
 * ColorButton whose non-empty texts are translated by L10n and parsed as HTML, except in the
 * layout editor.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import drug.vokrug.L10n;
import drug.vokrug.views.ColorButton;

public class LocalizedColorButton extends ColorButton {

    public LocalizedColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Passes text straight to the parent, skipping translation and HTML parsing, for text that is
     * already final.
     */
    public void setTextWithoutLocalization(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence spanned = text;
        if (!TextUtils.isEmpty(text) && !isInEditMode()) {
            spanned = Html.fromHtml(L10n.translate(text.toString()));
        }
        super.setText(spanned, type);
    }


}
