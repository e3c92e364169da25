/*
 * A TextView that localizes both its text and its hint, without HTML parsing; setL10Text loads a
 * string resource and localizes it, while setTextWithoutLocalization shows text as given.
 */
package drug.vokrug.uikit.l10n;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import drug.vokrug.L10n;

public class LocalizedTextView extends AppCompatTextView {

	public LocalizedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		localizeHint();
	}

	public LocalizedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		localizeHint();
	}

	public LocalizedTextView(Context context) {
		super(context);
		localizeHint();
	}

	public void setL10Text(int textResourceId) {
		// Goes through the overridden setText, so the resource string is localized too.
		setText(getResources().getString(textResourceId));
	}

	public void setTextWithoutLocalization(CharSequence text) {
		super.setText(text, BufferType.NORMAL);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null or empty text and editor previews skip localize and are set as is.
		super.setText(!TextUtils.isEmpty(text) && !isInEditMode() ?
				L10n.localize(text.toString()) : text, type);
	}

	private void localizeHint() {
		// Called from every constructor after super, so only the hint present at construction is
		// localized.
		if(isInEditMode()) return;
		final CharSequence hint = getHint();
		if (hint != null) {
			setHint(L10n.localize(hint.toString()));
		}
	}

}
