/*
 * Radio button that treats every non-empty text set on it as an L10n key and shows the translation
 * parsed as HTML. setTextWithoutLocalization skips both steps.
 */
package drug.vokrug.l10n.app.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RadioButton;

import drug.vokrug.L10n;

public class LocalizedRadioButton extends RadioButton {

	public LocalizedRadioButton(Context context) {
		super(context);
	}

	public LocalizedRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedRadioButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	
    /**
     * Looks up a string resource and passes it through the localizing setText, so the resource
     * value becomes the key.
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
        // Empty text, and any text in the layout editor, is shown as given.
        if (!TextUtils.isEmpty(text) && !isInEditMode()) {
            spanned = Html.fromHtml(L10n.translate(text.toString()));
        }
        super.setText(spanned, type);
    }

}
