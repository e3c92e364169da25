package drug.vokrug.utils.dialog;

import android.widget.NumberPicker;

class AgeDialog$1 implements NumberPicker.OnValueChangeListener {
    final AgeDialog dialog;

    AgeDialog$1(AgeDialog argAgeDailog) {
        dialog = argAgeDailog;
    }

    @Override
    public void onValueChange(NumberPicker np, int oldVal, int newVal) {
        // Keeps from <= to: raising from above to drags to along with it. To's listener is
        // detached while setting it so that AgeDialog$2 does not react, then it is restored.
        if (newVal > dialog.toPicker.getValue()) {
            dialog.toPicker.setOnValueChangedListener(null);
            dialog.toPicker.setValue(newVal);
            dialog.toPicker.setOnValueChangedListener(dialog.toChangeListener);
        }
    }

}
