/*
 * Button whose text goes through localization. Each non-empty text set on it is treated as a key,
 * translated by L10n and parsed as HTML before it is shown. setTextWithoutLocalization skips both
 * steps.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import drug.vokrug.L10n;

/**
 * Takes the text set on the view and replaces it with
 * a localized value rendered from HTML markup
 */
public class LocalizedButton extends Button {
    public LocalizedButton(Context context) {
        super(context);
    }

    public LocalizedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks up a string resource and passes it through the localizing setText, so the resource
     * value is used as the L10n key.
     */
    public void setL10Text (int id) {
        this.setText(getResources().getString(id));
    }

    public void setTextWithoutLocalization(CharSequence text){
        super.setText(text, BufferType.NORMAL);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        CharSequence spanned = text;
        // Empty text and the layout editor preview skip translation and are shown as given.
        if (!TextUtils.isEmpty(text) && !isInEditMode()) {
            spanned = Html.fromHtml(L10n.translate(text.toString()));
        }
        super.setText(spanned, type);
    }

}
