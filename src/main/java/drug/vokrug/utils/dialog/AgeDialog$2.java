package drug.vokrug.utils.dialog;

import android.widget.NumberPicker;

class AgeDialog$2 implements NumberPicker.OnValueChangeListener {
    final AgeDialog dialog;

    AgeDialog$2(AgeDialog argAgeDailog) {
        dialog = argAgeDailog;
    }

    @Override
    public void onValueChange(NumberPicker np, int oldVal, int newVal) {
        // Keeps from <= to: lowering to below from drags from down. With from at 30, setting to to
        // 25 makes from 25. From's listener is detached meanwhile.
        if (newVal < dialog.fromPicker.getValue()) {
            dialog.fromPicker.setOnValueChangedListener(null);
            dialog.fromPicker.setValue(newVal);
            dialog.fromPicker.setOnValueChangedListener(dialog.fromChangeListener);
        }
    }

}
