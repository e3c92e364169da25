/*
 * Shows a four-level Bluetooth setting label for a seek bar, mapping a progress of 0 to 100 to
 * off, economical, standard or intense.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import drug.vokrug.L10n;

public class BluetoothPreference extends SeekBarPreference {

	private static final int UNDEFINED = -1;
	
	private int oldPreferenceStateIndex = UNDEFINED;
	
	public BluetoothPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BluetoothPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void updatePreference(int newProgress, int oldProgress) {
		if (title != null) {
			String[] values = new String[] {
				L10n.localize("preference_bt_off"),
				L10n.localize("preference_bt_economical"),
				L10n.localize("preference_bt_standard"),
				L10n.localize("preference_bt_intense")
			};
			
			// Zero maps to off and 100 maps to intense; any value in between is raised by one. For
			// example, 33 gives 0+1=1 (economical), 50 gives 1+1=2 and 67 gives 2+1=3. Progress
			// must stay within 0 to 100 to index the four labels.
			int preferenceStateIndex = 3 * newProgress / 100;
			if (newProgress > 0 && newProgress < 100) {
				++preferenceStateIndex;
			}
			title.setText(values[preferenceStateIndex]);
			if (oldPreferenceStateIndex != preferenceStateIndex) {
				title.invalidate();
			}
		}
	}
}
