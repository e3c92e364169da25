/*
 * Dialog preference showing a list of checkboxes, each saved as a separate boolean in
 * SharedPreferences. The entries, keys and optional defaults set beforehand must be parallel
 * arrays; opening reads each key with the matching default, or true when no defaults were given.
 * Clicks change only the working copy, which a positive close writes and commits.
 */
package drug.vokrug.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class CheckboxListPreference extends DialogPreference {

	public CheckboxListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CheckboxListPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private CharSequence[] entries;
	private String[] keys;
	private boolean[] defaultValues;
	/**
	 * Working copy, filled when the dialog is built and set to null on every close, so each
	 * opening reloads from preferences.
	 */
	boolean[] checked;

	@Override
	protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		checked = new boolean[keys.length];
		SharedPreferences prefs = getSharedPreferences();
		for (int i = 0; i < keys.length; ++i)
			checked[i] = prefs.getBoolean(keys[i], defaultValues == null || defaultValues[i]);
		builder.setMultiChoiceItems(entries, checked, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean checked) {
				CheckboxListPreference.this.checked[which] = checked;
			}
		});
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			SharedPreferences.Editor edit = getEditor();
			for (int i = 0; i < keys.length; ++i)
				edit.putBoolean(keys[i], checked[i]);
			edit.commit();
		}
		checked = null;
	}
	
	public void setEntries(CharSequence[] entries) {
		this.entries = entries;
	}
	
	public void setKeys(String[] keys) {
		this.keys = keys;
	}

	public void setDefaultValues(boolean[] defaultValues) {
		this.defaultValues = defaultValues;
	}	
}
