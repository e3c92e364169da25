/*
 * An AppCompatRadioButton whose text is passed through L10n.localize and Html.fromHtml, so
 * localized labels may contain markup.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import drug.vokrug.L10n;

public class LocalizedRadioButton extends AppCompatRadioButton {

    public LocalizedRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LocalizedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedRadioButton(Context context) {
        super(context);
    }
    
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null, empty and layout-preview text are set unchanged; all other text, including XML
        // text routed here by the TextView constructor, is localized and parsed.
        super.setText(!TextUtils.isEmpty(text) && !isInEditMode() ?
                Html.fromHtml(L10n.localize(text.toString())) : text, type);
    }
}
