package drug.vokrug.utils.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.Views;

import drug.vokrug.bus.EventBus;
import drug.vokrug.views.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import fr.im.R;

/**
 * Picks an age range with two pickers and posts the result on the EventBus as AgeSelectedEvent.
 */
public class AgeDialog extends DoubleChoiceDialog<AgeDialog> {

    NumberPicker toPicker;
    NumberPicker fromPicker;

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
        // -1, -1 is posted for the negative button, labelled "any".
        sendResult(-1, -1);
    }

    private void sendResult(int from, int to) {
        EventBus.instance.post(new AgeDialog$AgeSelectedEvent(from, to));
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
        Bundle args = getArguments();
        // Bundle.getInt yields 0 for a missing key, which is below the picker minimum of 14.
        setupPicker(fromPicker, args.getInt("since"));
        setupPicker(toPicker, args.getInt("to"));

        // Listeners are attached after setupPicker, so the initial values do not trigger them.
        // Both fields must be set before either listener fires, because each listener restores the
        // other's field.
        fromChangeListener = new AgeDialog$1(this);

        toChangeListener = new AgeDialog$2(this);

        fromPicker.setOnValueChangedListener(fromChangeListener);
        toPicker.setOnValueChangedListener(toChangeListener);
    }

    private void setupPicker(NumberPicker picker, int value) {
        // Both pickers share the range 14..100.
        picker.setMinValue(14);
        picker.setMaxValue(100);
        picker.setValue(value);
    }

    /**
     * since and to should lie in 14..100; initViews reads them back from the arguments.
     */
    public static AgeDialog newInstance(int since, int to) {
        AgeDialog dialog = new AgeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("since", since);
        bundle.putInt("to", to);
        dialog.setArguments(bundle);
        return dialog;
    }

}
