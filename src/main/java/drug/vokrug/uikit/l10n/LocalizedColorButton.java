/*
 * A ColorButton with localized, HTML-parsed text; setTextWithoutLocalization shows a string
 * exactly as given.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;

import drug.vokrug.L10n;
import drug.vokrug.uikit.widget.ColorButton;

public class LocalizedColorButton extends ColorButton {
	public LocalizedColorButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextWithoutLocalization(CharSequence text, BufferType type) {
		// Calls the parent's setText directly, skipping the localizing override below.
		super.setText(text, type);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(!TextUtils.isEmpty(text) && !isInEditMode() ?
				Html.fromHtml(L10n.localize(text.toString())) : text, type);
	}
}
