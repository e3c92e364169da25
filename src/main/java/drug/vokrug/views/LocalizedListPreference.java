/*
 * A list preference whose title and summary pass through L10n.translate on every read; a null
 * summary stays null.
 */
package drug.vokrug.views;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

import drug.vokrug.L10n;

public class LocalizedListPreference extends ListPreference {

	public LocalizedListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedListPreference(Context context) {
		super(context);
	}
	
	@Override
	public CharSequence getTitle() {
		return L10n.translate(super.getTitle().toString());
	};

	@Override
	public CharSequence getSummary() {
		return (super.getSummary() == null) ? null : L10n.translate(super.getSummary().toString());
	}

}
