package drug.vokrug.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the three password fields: each edit re-checks whether the change button may be pressed.
 */
class ChangePassActivity$1 implements TextWatcher {
	final ChangePassActivity activity;

	ChangePassActivity$1(final ChangePassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.updateSubmitButton();
	}
}
