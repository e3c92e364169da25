/*
 * An EditText whose text is always passed through L10n.localize, with no HTML parsing and no
 * editor-mode check.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import drug.vokrug.L10n;

public class LocalizedEditText extends EditText {

	public LocalizedEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Only this three-argument constructor localizes the hint read from attributes.
		CharSequence hint = getHint();

		if (hint != null) setHint(L10n.localize(hint.toString()));
	}

	public LocalizedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedEditText(Context context) {
		super(context);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null is passed through unchanged; empty text still goes through localize.
		super.setText(text != null ? L10n.localize(text.toString()) : text, type);
	}
}
