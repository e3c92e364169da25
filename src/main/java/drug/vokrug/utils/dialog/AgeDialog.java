/*
 * Dialog with two age pickers bounded 14 to 100 for choosing a from/to range. newInstance stores
 * the starting values in the arguments, and initViews reads them into the pickers before attaching
 * listeners that keep from not above to. The result is posted on EventBus as an AgeSelectedEvent:
 * the positive button sends the picker values, and the negative button, labelled with the "any"
 * key in onCreate, sends -1 and -1.
 */
package drug.vokrug.utils.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.Views;

import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.IEvent;
import drug.vokrug.views.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import fr.im.R;

public class AgeDialog extends DoubleChoiceDialog<AgeDialog> {

    NumberPicker toPicker;
    NumberPicker fromPicker;

    /**
     * Kept as fields so each listener can reattach the other picker's listener after detaching it
     * to move that picker.
     */
    OnValueChangeListener toChangeListener;
    OnValueChangeListener fromChangeListener;

    @Override
    public int getThemeStyle() {
        return R.style.Dialog_Window_NoKeyboard;
    }

    @Override
    protected void onPositive() {
        sendResult(fromPicker.getValue(), toPicker.getValue());
    }

    @Override
    protected void onNegative() {
        sendResult(-1, -1);
    }

    private void sendResult(int from, int to) {
        EventBus.instance.post(new AgeSelectedEvent(from, to));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_select_age;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCaption("user_profile_age");
        setPositiveText("ok");
        setNegativeText("any");
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        Views.inject(this, view);
        // Expects the bundle made by newInstance, where "since" feeds the from picker and "to"
        // feeds the to picker.
        Bundle args = getArguments();
        setupPicker(fromPicker, args.getInt("since"));
        setupPicker(toPicker, args.getInt("to"));

        // The listeners are attached only after the initial values are set, so setting those
        // values cannot trigger them.
        fromChangeListener = new FromChangeListener(this);

        toChangeListener = new ToChangeListener(this);

        fromPicker.setOnValueChangedListener(fromChangeListener);
        toPicker.setOnValueChangedListener(toChangeListener);
    }

    private void setupPicker(NumberPicker picker, int value) {
        picker.setMinValue(14);
        picker.setMaxValue(100);
        picker.setValue(value);
    }

    public static AgeDialog newInstance(int since, int to) {
        AgeDialog dialog = new AgeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("since", since);
        bundle.putInt("to", to);
        dialog.setArguments(bundle);
        return dialog;
    }

    static class FromChangeListener implements OnValueChangeListener {
        final AgeDialog dialog;

        FromChangeListener(AgeDialog argAgeDailog) {
            dialog = argAgeDailog;
        }

        @Override
        public void onValueChange(android.widget.NumberPicker np, int oldVal, int newVal) {
            // Keeps from <= to: raising from above to drags to along with it. To's listener is
            // detached while setting it so that ToChangeListener does not react, then it is restored.
            if (newVal > dialog.toPicker.getValue()) {
                dialog.toPicker.setOnValueChangedListener(null);
                dialog.toPicker.setValue(newVal);
                dialog.toPicker.setOnValueChangedListener(dialog.toChangeListener);
            }
        }

    }

    static class ToChangeListener implements OnValueChangeListener {
        final AgeDialog dialog;

        ToChangeListener(AgeDialog argAgeDailog) {
            dialog = argAgeDailog;
        }

        @Override
        public void onValueChange(android.widget.NumberPicker np, int oldVal, int newVal) {
            // This mirrors the from rule: lowering to below from pulls from down with it, so from
            // 30 with to scrolled to 25 leaves both at 25.
            if (newVal < dialog.fromPicker.getValue()) {
                dialog.fromPicker.setOnValueChangedListener(null);
                dialog.fromPicker.setValue(newVal);
                dialog.fromPicker.setOnValueChangedListener(dialog.fromChangeListener);
            }
        }

    }

    public static class AgeSelectedEvent implements IEvent {
        public final int from;
        public final int to;

        public AgeSelectedEvent(int from, int to) {
            this.from = from;
            this.to = to;
        }

    }
}
