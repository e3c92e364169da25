/*
 * A checkbox preference whose title, summary and on/off summaries pass through L10n.translate. It
 * can report each click's new state to a callback and can switch to another stored key. On/off
 * summaries are translated once at construction, while the title and summary are translated on
 * every read.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.util.Consumer;
import androidx.preference.CheckBoxPreference;

import drug.vokrug.L10n;

public class LocalizedCheckBoxPreference extends CheckBoxPreference {

	public LocalizedCheckBoxPreference(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		localizeSummaries();
	}

	public LocalizedCheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		localizeSummaries();
	}

	public LocalizedCheckBoxPreference(Context context) {
		super(context);
		localizeSummaries();
	}
	
	private Consumer<Boolean> onCheckedAction;

	/** Called after each click with the new checked state. */
	public void setOnCheckedAction(Consumer<Boolean> onCheckedAction) {
		this.onCheckedAction = onCheckedAction;
	}

	@Override
	protected void onClick() {
		// The superclass toggles the state first, so isChecked already gives the new value passed
		// to the callback.
		super.onClick();
		if (onCheckedAction != null) {
			onCheckedAction.accept(isChecked());
		}
	}

	/** Moves the preference to another stored key and shows the value stored there. */
	public void updateKey(String key) {
		setKey(key);
		// The current state is the fallback when nothing is stored under the new key.
		setChecked(getPersistedBoolean(isChecked()));
	}

	private void localizeSummaries() {
		if (getSummaryOn() != null){
			setSummaryOn(L10n.translate(getSummaryOn().toString()));
		}
		if (getSummaryOff() != null){
			setSummaryOff(L10n.translate(getSummaryOff().toString()));
		}
	}
	
	@Override
	public CharSequence getTitle() {
		return L10n.translate(super.getTitle().toString());
	}
	
	@Override
	public CharSequence getSummary() {
		return (super.getSummary() == null) ? null : L10n.translate(super.getSummary().toString());
	}
	
}
