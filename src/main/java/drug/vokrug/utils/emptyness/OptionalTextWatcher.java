package drug.vokrug.utils.emptyness;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * No-op callbacks, so subclasses override only the ones they need.
 */
public class OptionalTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
