/*
 * A button whose text passes through L10n.localize and is then parsed with Html.fromHtml, so
 * localized strings can carry markup.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import drug.vokrug.L10n;

public class LocalizedButton extends AppCompatButton {

    public LocalizedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LocalizedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedButton(Context context) {
        super(context);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text and layout-editor previews skip both steps and are set as given; text
        // from XML also arrives here because TextView's constructor calls setText.
        super.setText(!TextUtils.isEmpty(text) && !isInEditMode() ?
                Html.fromHtml(L10n.localize(text.toString())) : text, type);
    }
}
