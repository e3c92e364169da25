/*
 * Check box that treats every non-empty text set on it as an L10n key and shows the translation
 * parsed as HTML. It has no bypass, so every text it shows is translated.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;

import drug.vokrug.L10n;

public class LocalizedCheckBox extends CheckBox {

    public LocalizedCheckBox(Context context) {
        super(context);
    }

    public LocalizedCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LocalizedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence spanned = text;
        // Empty text is passed on unchanged, and so is any text in the layout editor.
        if (!TextUtils.isEmpty(text) && !isInEditMode()) {
            spanned = Html.fromHtml(L10n.translate(text.toString()));
        }
        super.setText(spanned, type);
    }

}
