/*
 * Base class for preference screens. For the activity's lifetime it keeps a shared-preferences
 * listener that hands each changed key to the subclass's onPreferenceValueChanged. On every resume
 * it translates each preference title and summary. Around resume and pause it attaches and
 * detaches the activity from ClientCore and from statistics tracking.
 */
package drug.vokrug.activity.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;

import drug.vokrug.L10n;
import drug.vokrug.system.ClientCore;
import drug.vokrug.utils.Statistics;

import java.util.Stack;

public abstract class SavablePreferenceActivity extends PreferenceActivity {
	/**
	 * Kept as a field because onDestroy must unregister the same listener instance that onCreate
	 * registered.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
			@Override
			public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
				onPreferenceValueChanged(sharedPreferences, key);
			}
		};
	    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	    prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Localization
		Stack<Preference> preferences = new Stack<Preference>();
		preferences.add(getPreferenceScreen());
		while(!preferences.isEmpty()) {
			Preference preference = preferences.pop();
			localizePreference(preference);
			if(preference instanceof PreferenceGroup) {
				for(int i=0; i<((PreferenceGroup)preference).getPreferenceCount(); i++) {
					preferences.add(((PreferenceGroup)preference).getPreference(i));
				}
			}
		}
		// Attaching comes after localization; onPause detaches before calling super.
		ClientCore.getInstance().attachActivity(this);
		Statistics.trackEnterActivity(this);
	}
	
	@Override
	protected void onPause() {
		ClientCore.getInstance().detachActivity(this);
		Statistics.trackExitActivity(this);
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.unregisterOnSharedPreferenceChangeListener(preferenceListener);
		super.onDestroy();
	}
	
	/**
	 * Called for every changed key in the default shared preferences while the activity exists,
	 * including writes made by the code itself.
	 */
	protected abstract void onPreferenceValueChanged(SharedPreferences sharedPreferences, String key);
	
	public static SharedPreferences getDefaultPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	/**
	 * Treats the current title and summary text as translation keys; a null title or summary is
	 * left unchanged.
	 */
	protected void localizePreference(Preference preference) {
		if(preference.getTitle() != null) {
			preference.setTitle(L10n.translate(preference.getTitle().toString()));
		}
		if(preference.getSummary() != null) {
			preference.setSummary(L10n.translate(preference.getSummary().toString()));
		}
	}
}
