/*
 * A CheckBox whose label is run through L10n.localize and then Html.fromHtml before it is shown,
 * the same rule LocalizedButton applies.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;

import drug.vokrug.L10n;

public class LocalizedCheckBox extends CheckBox {

	public LocalizedCheckBox(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocalizedCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedCheckBox(Context context) {
		super(context);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null or empty labels and editor previews bypass both steps and are shown unchanged.
		super.setText(!TextUtils.isEmpty(text) && !isInEditMode() ?
				Html.fromHtml(L10n.localize(text.toString())) : text, type);
	}
}
