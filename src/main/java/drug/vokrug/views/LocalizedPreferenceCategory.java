/*
 * A preference category whose title passes through L10n.translate each time it is read, so the
 * title set in XML or code is translated when shown.
 */
package drug.vokrug.views;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;

import drug.vokrug.L10n;

public class LocalizedPreferenceCategory extends PreferenceCategory {

	public LocalizedPreferenceCategory(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocalizedPreferenceCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedPreferenceCategory(Context context) {
		super(context);
	}
	
	@Override
	public CharSequence getTitle() {
		return L10n.translate(super.getTitle().toString());
	}

}
